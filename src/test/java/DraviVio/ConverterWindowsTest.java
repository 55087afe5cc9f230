/*
 * Drives the three converter windows end to end. Each main runs on the event thread, the frame is
 * then found by its title through Gui, and its widgets are worked as a user would. The copy-paste
 * and applet windows convert a Limon-typed line through their two text areas. The text-file window
 * converts a small OpenDocument file built in a temporary folder. That run needs LibreOffice,
 * which the test shuts down through the Desktop service once the window is disposed.
 */
package DraviVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.Gui;
import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.frame.XDesktop;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The three converter windows, started as their main does, converting Limon-typed text. */
public class ConverterWindowsTest {

    /**
     * LIMON is the legacy-encoded input and UNICODE the text every window must produce from it.
     */
    private static final String LIMON = "Ps\u00fe\u00fatagGMBIBak\u00fcfa Ex\u00b5r", UNICODE = "ភស្តុតាងអំពីពាក្យថា ខ្មែរ";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Puts the legacy text in the first box, chooses another font and then the Limon family again, presses To Unicode;
     * the first box's font name, a space and the second box's text.
     */
    private static String toUnicode(String title) throws Exception {
        // The frame the main has just opened is found by title; its first text area takes the
        // input and its second shows the output.
        JFrame f = Gui.frame(title);
        Container pane = f.getContentPane();
        List<JTextArea> areas = Gui.all(pane, JTextArea.class);
        String[] out = new String[1];
        // invokeAndWait runs the text entry, selection and click on the event thread and finishes
        // them before returning; the one-slot array carries the result out of the lambda.
        SwingUtilities.invokeAndWait(() -> {
            areas.get(0).setText(LIMON);
            // Choosing another family and then Limon Family again makes sure a change to Limon
            // takes place, whatever was selected before.
            Gui.all(pane, JComboBox.class).get(0).setSelectedItem("ABC Family");
            Gui.all(pane, JComboBox.class).get(0).setSelectedItem("Limon Family");
            Gui.button(pane, "To Unicode").doClick();
            // The input area's font name is part of the result, so the callers also check the font
            // the Limon choice gives that area, Limon S1.
            out[0] = areas.get(0).getFont().getName() + " " + areas.get(1).getText();
            // Disposing here keeps this frame from being found by a later lookup by title.
            f.dispose();
        });
        return out[0];
    }

    @Test
    public void copyPasteConvertsThePastedText() throws Exception {
        // Running main through invokeAndWait means its window is built before toUnicode looks the
        // frame up.
        SwingUtilities.invokeAndWait(() -> DraviVioUtility_CopyPaste.main(new String[0]));
        assertEquals("Limon S1 " + UNICODE, toUnicode("Example Encoding Lab"));
    }

    @Test
    public void appletConvertsThePastedText() throws Exception {
        SwingUtilities.invokeAndWait(() -> DraviVioConversion_CopyPaste_Appl.main(new String[0]));
        assertEquals("Limon S1 " + UNICODE, toUnicode("Encoding Conversion Utility for Khmer"));
    }

    @Test(timeout = 300000)
    public void textFileWritesAConvertedDocument() throws Exception {
        // The spaces and # in the folder name must survive: the output path asserted below lies in
        // this same folder.
        File in = new File(tmp.newFolder("my odt files #1"), "in.odt");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(in))) {
            byte[] mimetype = "application/vnd.oasis.opendocument.text".getBytes(StandardCharsets.US_ASCII);
            // OpenDocument wants mimetype as the first entry and uncompressed; a STORED entry
            // needs its size and CRC set before putNextEntry, or ZipOutputStream throws.
            ZipEntry first = new ZipEntry("mimetype");
            first.setMethod(ZipEntry.STORED);
            first.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            first.setCrc(crc.getValue());
            z.putNextEntry(first);
            z.write(mimetype);
            // The manifest lists the package root and content.xml as a text document and its
            // content.
            z.putNextEntry(new ZipEntry("META-INF/manifest.xml"));
            z.write(("<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\" manifest:version=\"1.2\">"
                    + "<manifest:file-entry manifest:full-path=\"/\" manifest:media-type=\"application/vnd.oasis.opendocument.text\"/>"
                    + "<manifest:file-entry manifest:full-path=\"content.xml\" manifest:media-type=\"text/xml\"/>"
                    + "</manifest:manifest>").getBytes(StandardCharsets.UTF_8));
            z.putNextEntry(new ZipEntry("content.xml"));
            // content.xml holds one paragraph with the Limon text.
            z.write(("<office:document-content xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
                    + " xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\" office:version=\"1.2\">"
                    + "<office:body><office:text><text:p>" + LIMON + "</text:p></office:text></office:body>"
                    + "</office:document-content>").getBytes(StandardCharsets.UTF_8));
        }
        SwingUtilities.invokeAndWait(() -> DraviVioUtility_TextFile.main(new String[0]));
        JFrame f = Gui.frame("PAN Localization Cambodia (PLC) of IDRC");
        Container pane = f.getContentPane();
        // Browse is clicked with invokeLater because the file chooser it opens is modal and would
        // block invokeAndWait until closed.
        SwingUtilities.invokeLater(Gui.button(pane, "Browse")::doClick);
        JFileChooser chooser = null;
        // Polls every 50 ms over all windows until a showing one holds a JFileChooser; only the
        // test timeout bounds the wait.
        while (chooser == null) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && !Gui.all(w, JFileChooser.class).isEmpty()) chooser = Gui.all(w, JFileChooser.class).get(0);
            }
        }
        // An effectively final copy, so the lambda below can use it.
        JFileChooser browse = chooser;
        SwingUtilities.invokeAndWait(() -> {
            browse.setSelectedFile(in);
            browse.approveSelection();
        });
        // The expected output name is the input's base name with (Unicode) added before .odt, in
        // the input's folder.
        File out = new File(in.getParentFile(), "in(Unicode).odt");
        // The first field shows the input path and the second the output path; the loop waits for
        // the second to fill before the fields are checked.
        List<JTextField> fields = Gui.all(pane, JTextField.class);
        while (fields.get(1).getText().isEmpty()) Thread.sleep(50);
        assertEquals(in.getPath(), fields.get(0).getText());
        assertEquals(out.getPath(), fields.get(1).getText());

        // invokeLater again, since the conversion ends in a modal message that Gui.answer closes
        // with OK and hands back.
        SwingUtilities.invokeLater(Gui.button(pane, "To Unicode")::doClick);
        try {
            assertTrue(Gui.answer("OK").toString().startsWith("The process has been successfully complete."));
        } finally {
            SwingUtilities.invokeAndWait(f::dispose);
            // the same LibreOffice that the window started
            XComponentContext office = Bootstrap.bootstrap();
            // Terminating through the Desktop service shuts that LibreOffice down, so no office
            // outlives the test.
            UnoRuntime.queryInterface(XDesktop.class, office.getServiceManager()
                    .createInstanceWithContext("com.sun.star.frame.Desktop", office)).terminate();
        }
        // The output is read as a zip, and its content.xml must now hold the Unicode text.
        try (ZipFile z = new ZipFile(out)) {
            String content = new String(z.getInputStream(z.getEntry("content.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(content, content.contains(UNICODE));
        }
    }
}
