/*
 * Drives the sort window end to end through its Swing controls. A helper writes the input to
 * tmpUnSort.txt, sets both combo boxes and the order and output buttons, clicks Sort, answers the
 * completion dialog and reads tmpSort.txt back. The test first points user.dir at a new temporary
 * folder. It then checks text order by word list, descending normalised output after a byte-order
 * mark, and number sorting under both rules.
 */
package BelsaLix;

import static org.junit.Assert.assertEquals;

import com.example.Gui;

import java.awt.Container;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class MainInterfaceTest {

    /** Sets the window's choices, writes tmpUnSort.txt, presses Sort and returns tmpSort.txt's lines. */
    private static List<String> sort(MainInterface w, Path dir, int rule, int format, boolean descending,
            boolean normalized, String input) throws Exception {
        Files.write(dir.resolve("tmpUnSort.txt"), input.getBytes(StandardCharsets.UTF_8));
        Container pane = w.getContentPane();
        // The control state is changed on the event thread, and invokeAndWait makes sure it is all
        // set before Sort is clicked.
        SwingUtilities.invokeAndWait(() -> {
            List<JComboBox> combos = Gui.all(pane, JComboBox.class);
            // The first combo box found takes the rule index and the second takes the format
            // index.
            combos.get(0).setSelectedIndex(rule);
            combos.get(1).setSelectedIndex(format);
            Gui.button(pane, descending ? "Descending" : "Ascending").setSelected(true);
            Gui.button(pane, "Normalized Output").setSelected(normalized);
        });
        // invokeLater queues the click without waiting for it to finish, so this thread can go on
        // to answer the OK dialog.
        SwingUtilities.invokeLater(Gui.button(pane, "Sort")::doClick);
        // A sort that reports anything other than this exact message fails here, before
        // tmpSort.txt is read.
        assertEquals("The process has been successfully completed.", Gui.answer("OK"));
        return Files.readAllLines(dir.resolve("tmpSort.txt"), StandardCharsets.UTF_8);
    }

    @Test
    public void sortButtonWritesTmpSortInEveryMode() throws Exception {
        Path dir = Files.createTempDirectory("sort");
        String userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", dir.toString());
        // The one-slot array lets the lambda on the event thread hand the new window back to this
        // thread.
        MainInterface[] w = new MainInterface[1];
        try {
            // The window is built on the event thread, and the loop below polls sortEng so that no
            // sort is tried before the engine exists.
            SwingUtilities.invokeAndWait(() -> w[0] = new MainInterface());
            while (w[0].sortEng == null) Thread.sleep(50);
            // The words ខ្មែរ and ខែ្មរ differ only in the order of the subscript and the vowel
            // sign.
            String words = "ខ្មែរ\nកុំ\nចន្ទា\nកៅអី\nចន្ទ\nខែ្មរ\nកា\n";
            // Choun Nath Dictionary, Text, ascending: the word list puts កៅអី before កុំ
            assertEquals(Arrays.asList("កា", "កៅអី", "កុំ", "ខ្មែរ", "ខែ្មរ", "ចន្ទ", "ចន្ទា"),
                    sort(w[0], dir, 0, 0, false, false, words));
            // PAN Rule, Text, descending, normalized, a byte-order mark first: ខែ្មរ is written as ខ្មែរ
            assertEquals(Arrays.asList("ចន្ទា", "ចន្ទ", "ខ្មែរ", "ខ្មែរ", "កៅអី", "កុំ", "កា"),
                    sort(w[0], dir, 1, 0, true, true, "\uFEFF" + words));
            // Number: Choun Nath Dictionary reads a decimal comma, PAN Rule a decimal point
            assertEquals(Arrays.asList("-2", "០", "1,5", "10"), sort(w[0], dir, 0, 1, false, false, "10\n-2\n1,5\n០"));
            // Rule index 1 reads a decimal point, so in descending order 1.5 falls between 10 and
            // the Khmer zero.
            assertEquals(Arrays.asList("10", "1.5", "០", "-2"), sort(w[0], dir, 1, 1, true, false, "10\n-2\n1.5\n០"));
        } finally {
            // The original user.dir is restored even when an assertion fails, so later tests see
            // the usual working directory.
            System.setProperty("user.dir", userDir);
            if (w[0] != null) SwingUtilities.invokeAndWait(w[0]::dispose);
        }
    }
}
