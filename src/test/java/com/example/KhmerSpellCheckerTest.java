package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class KhmerSpellCheckerTest {

    private static void collect(Container c, List<Component> out) {
        for (Component x : c.getComponents()) {
            out.add(x);
            if (x instanceof Container) {
                collect((Container) x, out);
            }
        }
    }

    @Test(timeout = 120000)
    public void flagsMisspeltWordsAndChangesThemToTheSuggestion() throws Exception {
        new Khmer_Spell_Checker();
        JFrame frame = null;
        for (Frame f : Frame.getFrames()) {
            if (f.isVisible() && f.getTitle().equals("PAN Localization Cambodia (PLC) of IDRC")) {
                frame = (JFrame) f;
            }
        }
        List<Component> all = new ArrayList<>();
        collect(frame.getContentPane(), all);
        List<JTextArea> areas = new ArrayList<>();
        Map<String, AbstractButton> buttons = new HashMap<>();
        for (Component c : all) {
            if (c instanceof JTextArea) {
                areas.add((JTextArea) c);
            } else if (c instanceof AbstractButton) {
                buttons.put(((AbstractButton) c).getText(), (AbstractButton) c);
            }
        }
        JTextArea text = areas.get(0), replacement = areas.get(1);
        AbstractButton detect = buttons.get("Next Phrase"), change = buttons.get("Change");

        text.setText("ខ្ញុំស្រលាញ់ភាសាខ្មែរ។ ខ្ញុំទិញផ្សាឲ្យម្តាយ។");
        detect.doClick();
        assertEquals("ស្រលាញ់", text.getSelectedText());
        assertEquals("ស្រឡាញ់", replacement.getText());
        change.doClick();
        assertEquals("ផ្សា", text.getSelectedText());
        assertEquals("ផ្កា", replacement.getText());
        replacement.setText("");
        change.doClick();
        assertEquals("ខ្ញុំស្រឡាញ់ភាសាខ្មែរ។ ខ្ញុំទិញផ្សាឲ្យម្តាយ។", text.getText());

        buttons.get("ChuonNath Dictionary").doClick();
        text.setText("ភ្លៀងធ្លាក់ខ្លាងនៅពេលយប់។");
        detect.doClick();
        assertEquals("ខ្លាង", text.getSelectedText());
        change.doClick();
        assertEquals("ភ្លៀងធ្លាក់ខ្លាំងនៅពេលយប់។", text.getText());

        // Change with nothing selected answers with a message, and the window stays
        text.setText("ភ្លៀងធ្លាក់ខ្លាងនៅពេលយប់។");
        detect.doClick();
        text.select(0, 0);
        SwingUtilities.invokeLater(change::doClick);
        assertEquals("Error with selected text", Gui.answer("OK"));
        assertTrue(frame.isShowing());
        frame.dispose();
    }
}
