package DraviVio;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConversionControllerTest {

    /** The labels the three windows offer and the add-on's getFontFamily returns. */
    static final String[] FAMILIES = {"Limon Family", "ABC Family", "ABC Zero SPACE", "Khek Family", "FK Family",
        "Bhatambang and Shiemreap Font", "APSARA Font", "VORLEAK Font", "ACLEDA Font"};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static String convert(ConversionController cc, String text, String family) throws Exception {
        return cc.toUnicode(new FormatString(text, family)).getsentence();
    }

    @Test(timeout = 20000)
    public void everyFamilyConvertsALine() throws Exception {
        ConversionController cc = new ConversionController();
        for (String family : FAMILIES) {
            assertEquals(family, "ភស្តុតាងអំពីពាក្យថា ខ្មែរ", convert(cc, "Ps\u00fe\u00fatagGMBIBak\u00fcfa Ex\u00b5r", family));
            // PO + AA + NIKAHIT stays PO before a consonant; PO + AA before a vowel is NYO.
            assertEquals(family, "ពាំនាំ ញិ", convert(cc, "BaMnaM Bai", family));
            // PO + AA + NIKAHIT before a subscript (J) is NYO, and the NIKAHIT stays.
            assertEquals(family, "ញ្ញំ", convert(cc, "BaMJ", family));
            // QU + TRIISAP is one letter, the TRIISAP consumed.
            assertEquals(family, "ឨក", convert(cc, "]\u2018k", family));
            // ³ after a blank, a tab among them, is ៖; after any other character ៈ.
            assertEquals(family, "ក\t៖ ក៩ៈ", convert(cc, "k\t\u00b3 k9\u00b3", family));
        }
    }

    @Test
    public void leftVowelsAndSubscriptRoAreReordered() throws Exception {
        ConversionController cc = new ConversionController();
        assertEquals("ក្រោយ ស្ត្រី កើត រៀន នៅ", convert(cc, "eRkay Rs\u00feI ekIt eron enA", "Limon Family"));
        // a left vowel or subscript RO after a consonant goes with the next consonant
        assertEquals("កកេ កក្រ", convert(cc, "kek kRk", "Limon Family"));
    }

    @Test
    public void pseudoCodesExpand() throws Exception {
        ConversionController cc = new ConversionController();
        assertEquals("ខ្ញុំ ឱ្យ កិ៍ ឬ ឮ ឰ ៖", convert(cc, "\u00b4 [ k\u00d7 b\u00a4 B\u00a4 B\u00a7 \u00b3", "Limon Family"));
        assertEquals("ឱ្យ ឬ", convert(cc, "[ b\u00a4", "ACLEDA Font"));
    }

    @Test(timeout = 20000)
    public void acledaPoLookAheadEnds() throws Exception {
        ConversionController cc = new ConversionController();
        assertEquals("ព ពាក ពេញ", convert(cc, "B Bak eBj", "ACLEDA Font"));
    }

    /** Lets edit change a copy of PanData/data under a temporary home, and reads a controller from it. */
    ConversionController fromTables(TableEdit edit) throws Exception {
        File data = tmp.newFolder("PanData", "data");
        for (File f : new File(System.getProperty("user.home"), "PanData/data").listFiles()) {
            Files.copy(f.toPath(), new File(data, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        edit.edit(data);
        String home = System.getProperty("user.home");
        System.setProperty("user.home", tmp.getRoot().getPath());
        try {
            return new ConversionController();
        } finally {
            System.setProperty("user.home", home);
        }
    }

    interface TableEdit {
        void edit(File data) throws Exception;
    }

    static void append(File f, String text) throws Exception {
        try (FileWriter w = new FileWriter(f, true)) {
            w.write(text);
        }
    }

    @Test(timeout = 20000)
    public void zeroSpaceLabelAndNhoAngUseTheirTables() throws Exception {
        ConversionController cc = fromTables(data -> {
            try (FileWriter w = new FileWriter(new File(data, "ABCZSFile.dat"))) {
                w.write("# Author : PAN Localization Cambodia\n0061 1780 1\n");
            }
            append(new File(data, "AcledaFile.dat"), "0060 3006 2\n");
        });
        assertEquals("ក", convert(cc, "a", "ABC Zero SPACE"));
        assertEquals("ា", convert(cc, "a", "ABC Family"));
        assertEquals("បញក", convert(cc, "b`k", "ACLEDA Font"));
        // NHO_ANG first in the text has no BA before it
        assertEquals("ពាក", convert(cc, "`k", "ACLEDA Font"));
    }

    @Test
    public void extraTableKeysAndLinesOfSpaces() throws Exception {
        ConversionController cc = fromTables(data -> {
            append(new File(data, "khekFile.dat"), " \t\n0060 3008 2\n");
            append(new File(data, "fkFile.dat"), "0060 3017 2\n");
            append(new File(data, "terminatorGraph.dat"), "  \n");
        });
        // ILLEGAL_NYO keeps the consonant after it
        assertEquals("ញក", convert(cc, "`k", "Khek Family"));
        // SRAK_OM's NIKAHIT stays in the cluster, after the subscript typed behind it
        assertEquals("ខ្ញុំ", convert(cc, "x`J", "FK Family"));
    }
}
