/*
 * Checks Khmer normalization, word sorting and number sorting in SortingEngine_2, and the
 * data-file loaders of GeneralRuleCollation and ReaderEngine. One engine is built once for the
 * class, and each rule or reader test writes its own small data file to a temporary file.
 */
package SortingEngine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import CybeVan.CybeVan_2;
import CybeVan.ReaderEngine;
import CyroMex.GeneralRuleCollation;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.BeforeClass;
import org.junit.Test;

public class SortingEngine_2Test {

    private static SortingEngine_2 engine;

    @BeforeClass
    public static void load() throws Exception {
        engine = new SortingEngine_2();
    }

    @Test
    public void normalizeOrdersEachClusterAndAddsNoCoeng() throws Exception {
        CybeVan_2 n = new CybeVan_2();
        // A vowel typed before its subscript is moved after it; the clusters that are already in
        // order come back unchanged.
        assertEquals("ខ្មែរ", n.Normalize("ខែ្មរ"));
        assertEquals("ខ្មែរ", n.Normalize("ខ្មែរ"));
        assertEquals("កា", n.Normalize("កា"));
        assertEquals("ចំ", n.Normalize("ចំ"));
        assertEquals("ចន្ទ", n.Normalize("ចន្ទ"));
    }

    @Test
    public void consonantsComeBeforeVowelsAndVowelsBeforeSubscripts() throws Exception {
        String[] in = {"ក្រុង", "ចន្ទា", "កា", "ខ", "ក", "ចន្ទ", "កក", "កិ"};
        String[] out = {"ក", "កក", "កា", "កិ", "ក្រុង", "ខ", "ចន្ទ", "ចន្ទា"};
        // Options 2 and 1 must both give this one order.
        assertArrayEquals(out, engine.sort(in, (byte) 2).getStrArray());
        assertArrayEquals(out, engine.sort(in, (byte) 1).getStrArray());
    }

    @Test
    public void numberFormatsReadTheirOwnDecimalSign() throws Exception {
        // With option 1 a comma is the decimal sign and with option 0 a point; the Khmer digits
        // sort by value, so ០ comes between -2 and one half.
        assertArrayEquals(new String[] {"-2", "០", "0,5", "១", "10"},
                engine.sortNumber(new String[] {"10", "១", "-2", "0,5", "០"}, (byte) 1));
        assertArrayEquals(new String[] {"-2", "០", "0.5", "១", "10"},
                engine.sortNumber(new String[] {"10", "១", "-2", "0.5", "០"}, (byte) 0));
    }

    @Test
    public void chounNathOrderIsTheSameWhateverTheInputOrder() throws Exception {
        String[] out = {"ចាប់", "ចិន", "ចេក", "ចំ", "ចាំ", "ចាំង", "ចុះ", "ចេះ"};
        // Two different input orders must give one output, so the order depends only on the words.
        assertArrayEquals(out, engine.sort(new String[] {"ចាំង", "ចេះ", "ចំ", "ចាប់", "ចុះ", "ចាំ", "ចិន", "ចេក"}, (byte) 0).getStrArray());
        assertArrayEquals(out, engine.sort(new String[] {"ចេក", "ចិន", "ចាំ", "ចុះ", "ចាប់", "ចំ", "ចេះ", "ចាំង"}, (byte) 0).getStrArray());
    }

    /** Writes a data file that starts with the author line the loaders ask for. */
    private static String dataFile(String lines) throws Exception {
        Path f = Files.createTempFile("rule", ".dat");
        Files.write(f, ("# Author : PAN Localization Cambodia\n" + lines).getBytes(StandardCharsets.UTF_8));
        return f.toString();
    }

    @Test
    public void ruleKeyOfThreeElementsFollowsTheEarlierOnes() throws Exception {
        // ឬ expands to រ, ឺ and a closing weight, after the element of ក
        GeneralRuleCollation rule = new GeneralRuleCollation(dataFile("ក\t1.1\nខ\t2.1\nរ\t3.1\nឺ\t4.1\nឬ\t3.1;4.1;5.1\n"));
        // Both pairs share ក first. In the first pair the elements of រ and ឺ match too, leaving
        // only ឬ's closing 5.1 weight; the second pair is decided at once by 1.1 against 2.1.
        assertEquals(1, rule.collate("កឬ", "ករឺ"));
        assertEquals(2, rule.collate("កឬ", "ខ"));
    }

    @Test
    public void dataFilesSkipBlankAndIndentedCommentLines() throws Exception {
        String lines = "    \n  # consonants\n";
        // A blank line and an indented comment come before the data. The reader must still find
        // 1780 C and answer 12 for ក, and the rule file must still order ក against ខ.
        assertEquals(12, new ReaderEngine(dataFile(lines + "1780 C\n")).getUnicodeType('ក'));
        assertEquals(2, new GeneralRuleCollation(dataFile(lines + "ក\t1.1\nខ\t2.1\n")).collate("ក", "ខ"));
    }
}
