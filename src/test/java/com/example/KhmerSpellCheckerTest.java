/*
 * Drives the spell checker window through its own buttons, finding the frame by title and its text
 * areas, list and buttons through the Gui helpers. Each test builds a fresh checker, types a
 * phrase, presses Next Phrase to select a flagged word and put a suggestion in the replacement
 * area, then checks what Change writes back. Each frame is disposed at the end, so the next test's
 * title lookup finds only its own window.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class KhmerSpellCheckerTest {

    @Test(timeout = 120000)
    public void flagsMisspeltWordsAndChangesThemToTheSuggestion() throws Exception {
        new Khmer_Spell_Checker();
        JFrame frame = Gui.frame("PAN Localization Cambodia (PLC) of IDRC");
        List<JTextArea> areas = Gui.all(frame.getContentPane(), JTextArea.class);
        // Gui.all returns components in layout order, so the first area is the checked text and
        // the second holds the replacement.
        JTextArea text = areas.get(0), replacement = areas.get(1);
        AbstractButton detect = Gui.button(frame, "Next Phrase"), change = Gui.button(frame, "Change");

        text.setText("ខ្ញុំស្រលាញ់ភាសាខ្មែរ។ ខ្ញុំទិញផ្សាឲ្យម្តាយ។");
        detect.doClick();
        assertEquals("ស្រលាញ់", text.getSelectedText());
        assertEquals("ស្រឡាញ់", replacement.getText());
        change.doClick();
        assertEquals("ផ្សា", text.getSelectedText());
        assertEquals("ផ្កា", replacement.getText());
        // With the replacement emptied, Change leaves the second flagged word as it was, so only
        // the first word differs from the typed phrase.
        replacement.setText("");
        change.doClick();
        assertEquals("ខ្ញុំស្រឡាញ់ភាសាខ្មែរ។ ខ្ញុំទិញផ្សាឲ្យម្តាយ។", text.getText());

        // Switching dictionaries changes which words get flagged and suggested.
        Gui.button(frame, "ChuonNath Dictionary").doClick();
        text.setText("ភ្លៀងធ្លាក់ខ្លាងនៅពេលយប់។");
        detect.doClick();
        assertEquals("ខ្លាង", text.getSelectedText());
        change.doClick();
        assertEquals("ភ្លៀងធ្លាក់ខ្លាំងនៅពេលយប់។", text.getText());

        // Change with nothing selected answers with a message, and the window stays
        text.setText("ភ្លៀងធ្លាក់ខ្លាងនៅពេលយប់។");
        detect.doClick();
        // This empties the selection that Next Phrase made.
        text.select(0, 0);
        // Change now opens a modal message, so it is clicked later on the event thread; Gui.answer
        // can then press OK from this thread instead of blocking on the click.
        SwingUtilities.invokeLater(change::doClick);
        assertEquals("Error with selected text", Gui.answer("OK"));
        assertTrue(frame.isShowing());
        frame.dispose();
    }

    @Test(timeout = 120000)
    public void aFalseWordWithoutSuggestionsOffersNoneAndTakesATypedReplacement() throws Exception {
        new Khmer_Spell_Checker();
        JFrame frame = Gui.frame("PAN Localization Cambodia (PLC) of IDRC");
        List<JTextArea> areas = Gui.all(frame.getContentPane(), JTextArea.class);
        JTextArea text = areas.get(0), replacement = areas.get(1);
        // The first list in layout order holds the suggestions.
        JList<?> suggestions = Gui.all(frame.getContentPane(), JList.class).get(0);

        // In the ChuonNath dictionary កា has suggestions and ល has none
        Gui.button(frame, "ChuonNath Dictionary").doClick();
        text.setText("គាត់មកពីភ្នំពេញកាលពីម្សិលមិញ");
        Gui.button(frame, "Next Phrase").doClick();
        assertEquals("កា", text.getSelectedText());
        Gui.button(frame, "Ignore Once").doClick();
        assertEquals("ល", text.getSelectedText());
        // A word without suggestions leaves only null rows in the list.
        for (int i = 0; i < suggestions.getModel().getSize(); i++) assertNull(suggestions.getModel().getElementAt(i));

        // the blank row picked and a word typed: Change puts the typed word in
        suggestions.setSelectedIndex(0);
        replacement.setText("លើ");
        Gui.button(frame, "Change").doClick();
        assertEquals("គាត់មកពីភ្នំពេញកាលើពីម្សិលមិញ", text.getText());
        frame.dispose();
    }
}
