package com.example;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Test helper: finds the components of the programs' windows and answers their message dialogs. */
public final class Gui {

    private Gui() {
    }

    /** The components of a type under c, in layout order. */
    public static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) found.add(type.cast(k));
            if (k instanceof Container) found.addAll(all((Container) k, type));
        }
        return found;
    }

    /** The button under c whose text, trimmed, is text. */
    public static AbstractButton button(Container c, String text) {
        for (AbstractButton b : all(c, AbstractButton.class)) if (text.equals(b.getText().trim())) return b;
        throw new AssertionError("no button " + text);
    }

    /** The showing frame with this title. */
    public static JFrame frame(String title) {
        for (Frame f : Frame.getFrames()) if (f.isShowing() && f.getTitle().equals(title)) return (JFrame) f;
        throw new AssertionError("no window " + title);
    }

    /** Waits for a showing window with this title that holds no option pane. */
    public static Window window(String title) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JDialog && title.equals(((JDialog) w).getTitle())
                        && all(w, JOptionPane.class).isEmpty()) return w;
            }
        }
        throw new AssertionError("no window " + title);
    }

    /** Waits for a showing option pane, presses its button answer and returns its message. */
    public static Object answer(String answer) throws Exception {
        for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            for (Window w : Window.getWindows()) {
                List<JOptionPane> panes = w.isShowing() ? all(w, JOptionPane.class) : new ArrayList<>();
                if (!panes.isEmpty()) {
                    SwingUtilities.invokeAndWait(button(w, answer)::doClick);
                    return panes.get(0).getMessage();
                }
            }
        }
        throw new AssertionError("no message");
    }
}
