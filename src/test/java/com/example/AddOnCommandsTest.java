/*
 * Runs the add-on's four commands against a real LibreOffice. One headless office per class is
 * started on a free port with a temporary profile and is reached over a UNO socket bridge. Each
 * test loads a hidden Writer document and fills it. It then dispatches a command through a newly
 * initialized PanAddOnProject on a thread of its own, while the test thread answers that command's
 * Swing dialogs through Gui. The document is closed after every test and the office after the
 * class. Some tests point user.home at altered PanData folders and restore it in finally.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.bridge.UnoUrlResolver;
import com.sun.star.bridge.XUnoUrlResolver;
import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.frame.XComponentLoader;
import com.sun.star.frame.XDesktop;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextFrame;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import com.sun.star.util.URL;
import com.sun.star.util.XCloseable;
import com.sun.star.util.XURLTransformer;
import com.sun.star.view.XSelectionSupplier;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The four commands through PanAddOnProject as LibreOffice calls it: a LibreOffice of the test's own, a Writer
 * document, initialize with its frame, queryDispatch and dispatch; the commands' dialogs answered from the test.
 */
public class AddOnCommandsTest {

    /**
     * The office process, its component context and its desktop are shared by every test in the
     * class; doc belongs to the running test and is closed after it.
     */
    private static Process office;
    private static XComponentContext ctx;
    private static XDesktop desktop;
    private XComponent doc;

    @BeforeClass
    public static void startOffice() throws Exception {
        // Binding port 0 lets the system pick a free port; the socket is closed at once so soffice
        // can accept on it.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // A new temporary profile, passed as a file URL through UserInstallation, keeps this
        // office's settings apart from any other.
        File profile = Files.createTempDirectory("office").toFile();
        String connection = "socket,host=127.0.0.1,port=" + port + ";urp;";
        // The office's output is merged and discarded, so no unread pipe can fill up.
        office = new ProcessBuilder("soffice", "--headless", "--norestore", "--nologo",
                "-env:UserInstallation=" + profile.toURI(), "--accept=" + connection)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // A local bootstrap context is used only to make the resolver that reaches the started
        // office over the socket.
        XUnoUrlResolver resolver = UnoUrlResolver.create(Bootstrap.createInitialComponentContext(null));
        // Retries every 100 ms while the office is still starting; the 601st failed attempt, about
        // a minute in, rethrows NoConnectException.
        for (int i = 0; ctx == null; i++) {
            try {
                ctx = UnoRuntime.queryInterface(XComponentContext.class,
                        resolver.resolve("uno:" + connection + "StarOffice.ComponentContext"));
            } catch (com.sun.star.connection.NoConnectException ex) {
                if (i == 600) throw ex;
                Thread.sleep(100);
            }
        }
        // The desktop loads the documents and is what stopOffice terminates.
        desktop = UnoRuntime.queryInterface(XDesktop.class, service("com.sun.star.frame.Desktop"));
    }

    @AfterClass
    public static void stopOffice() throws Exception {
        try {
            desktop.terminate();
        } catch (com.sun.star.lang.DisposedException ex) {
            // the bridge closes as LibreOffice ends
        }
        // Up to 30 seconds is given for a clean exit before the process is killed.
        if (!office.waitFor(30, TimeUnit.SECONDS)) office.destroyForcibly();
    }

    @After
    public void closeDocument() throws Exception {
        // Closing each test's document keeps documents from piling up in the shared office.
        UnoRuntime.queryInterface(XCloseable.class, doc).close(true);
    }

    /**
     * Creates the service in the remote office's context, so the object lives in that office.
     */
    private static Object service(String name) throws Exception {
        return ctx.getServiceManager().createInstanceWithContext(name, ctx);
    }

    /** A new Writer document holding text, with its whole text in the font given. */
    private XText document(String content, String font) throws Exception {
        // The Hidden load property keeps the Writer window from showing.
        PropertyValue hidden = new PropertyValue();
        hidden.Name = "Hidden";
        hidden.Value = Boolean.TRUE;
        doc = UnoRuntime.queryInterface(XComponentLoader.class, desktop)
                .loadComponentFromURL("private:factory/swriter", "_blank", 0, new PropertyValue[] {hidden});
        XText text = UnoRuntime.queryInterface(XTextDocument.class, doc).getText();
        text.setString(content);
        if (font != null) {
            // The font is set on a cursor over the whole text, so every character carries it; a
            // null font leaves the default.
            UnoRuntime.queryInterface(XPropertySet.class, all(text)).setPropertyValue("CharFontName", font);
        }
        return text;
    }

    private static XTextCursor all(XText text) {
        XTextCursor c = text.createTextCursor();
        c.gotoStart(false);
        c.gotoEnd(true);
        return c;
    }

    /** Starts the command as the frame does, on a thread of its own since its dialogs wait for an answer. */
    private Thread dispatch(String command) throws Exception {
        // The document's frame is handed to initialize as its only argument, which is how the
        // add-on is tied to this document.
        XFrame frame = UnoRuntime.queryInterface(XModel.class, doc).getCurrentController().getFrame();
        // A new add-on instance for each dispatch, so nothing is carried over from one command to
        // the next.
        PanAddOnProject addOn = new PanAddOnProject(ctx);
        addOn.initialize(new Object[] {frame});
        URL[] url = {new URL()};
        url[0].Complete = "com.example.panaddonproject:" + command;
        // parseStrict fills the other fields of the URL from its Complete string before
        // queryDispatch reads it.
        UnoRuntime.queryInterface(XURLTransformer.class, service("com.sun.star.util.URLTransformer")).parseStrict(url);
        // A thread of its own lets the test thread answer the modal dialogs; callers join it to
        // wait for the command to end.
        Thread t = new Thread(() -> addOn.queryDispatch(url[0], "", 0).dispatch(url[0], new PropertyValue[0]));
        t.start();
        return t;
    }

    @Test(timeout = 300000)
    public void encodingConvertsLimonTextToUnicodeInTheOutputFont() throws Exception {
        // The whole text is set in Limon S1, the legacy font the encoding command converts from.
        XText text = document("Ps\u00fe\u00fatagGMBIBak\u00fcfa Ex\u00b5r", "Limon S1");
        Thread t = dispatch("cmdEncoding");
        // The first dialog asks whether to go on, and the second reports the result.
        Gui.answer("Yes");
        assertEquals("Encoding is completed!", Gui.answer("OK"));
        // Joining makes sure the command has finished writing before the text is read.
        t.join();
        assertEquals("ភស្តុតាងអំពីពាក្យថា ខ្មែរ", text.getString().trim());
        // The first three characters must carry Khmer Kep as their complex-script font.
        XTextCursor c = text.createTextCursor();
        c.gotoStart(false);
        c.goRight((short) 3, true);
        assertEquals("Khmer Kep", UnoRuntime.queryInterface(XPropertySet.class, c).getPropertyValue("CharFontNameComplex"));
    }

    @Test(timeout = 300000)
    public void encodingErrorLeavesNoEndMarkAndNoProgressDialog() throws Exception {
        XText text = document("Ps\u00fe\u00fatagGMBIBak\u00fcfa Ex\u00b5r", "Limon S1");
        // a one-letter font name on the second run fails its encoding, after the progress dialog is up
        XTextCursor c = text.createTextCursor();
        // The last four characters get font X, so they form a run of their own.
        c.gotoEnd(false);
        c.goLeft((short) 4, true);
        UnoRuntime.queryInterface(XPropertySet.class, c).setPropertyValue("CharFontName", "X");
        Thread t = dispatch("cmdEncoding");
        Gui.answer("Yes");
        assertEquals("Error Here", Gui.answer("OK"));
        t.join();
        // The first run was converted before the failure, and the X run is left as typed.
        assertEquals("ភស្តុតាងអំពីពាក្យថា Ex\u00b5r", text.getString().trim());
        // No dialog titled PAN Localization Cambodia may still be showing once the command has
        // ended.
        for (Window w : Window.getWindows()) {
            assertFalse(w.isShowing() && w instanceof JDialog && "PAN Localization Cambodia".equals(((JDialog) w).getTitle()));
        }
    }

    @Test(timeout = 300000)
    public void collationSortsTheSelectedLines() throws Exception {
        XText text = document("ចេះ\nចំ\nចាប់\nចាំ", null);
        // The whole text is made the document's current selection, which the command sorts.
        UnoRuntime.queryInterface(XSelectionSupplier.class,
                UnoRuntime.queryInterface(XModel.class, doc).getCurrentController()).select(all(text));
        Thread t = dispatch("cmdCollation");
        Gui.answer("Yes");
        // This dispatch ends after Yes and leaves a sort dialog open; its Sort button does the
        // work.
        t.join();
        Window dialog = Gui.window("PAN Localization Cambodia (PLC) of IDRC");
        // invokeLater, because Sort ends in a modal message that is answered next.
        SwingUtilities.invokeLater(Gui.button(dialog, "Sort")::doClick);
        assertEquals("The process has been successfully completed.", Gui.answer("OK"));
        // CR LF is turned into LF before comparing, so the check holds whichever line end
        // getString returns.
        assertEquals("ចាប់\nចំ\nចាំ\nចេះ", text.getString().replace("\r\n", "\n"));
    }

    @Test(timeout = 300000)
    public void collationWithAFrameSelectedAsksForText() throws Exception {
        XText text = document("ចេះ\nចំ", null);
        // A text frame is added and selected, so the current selection is not text.
        XTextFrame frame = UnoRuntime.queryInterface(XTextFrame.class,
                UnoRuntime.queryInterface(XMultiServiceFactory.class, doc).createInstance("com.sun.star.text.TextFrame"));
        text.insertTextContent(text.getEnd(), frame, false);
        UnoRuntime.queryInterface(XSelectionSupplier.class,
                UnoRuntime.queryInterface(XModel.class, doc).getCurrentController()).select(frame);
        Thread t = dispatch("cmdCollation");
        Gui.answer("Yes");
        assertEquals("Please select text you want to sort!", Gui.answer("OK"));
        t.join();
        // The text is left unsorted.
        assertEquals("ចេះ\nចំ", text.getString().replace("\r\n", "\n"));
    }

    private void breakLines() throws Exception {
        // Line breaking first asks Yes and then reports success; the thread is joined before the
        // text is read.
        Thread t = dispatch("cmdLineBreaking");
        Gui.answer("Yes");
        assertEquals("Line breaking is completed successfully!", Gui.answer("OK"));
        t.join();
    }

    @Test(timeout = 300000)
    public void lineBreakingPutsZeroWidthSpacesBetweenWords() throws Exception {
        XText text = document("ខ្ញុំទៅផ្សារ", null);
        breakLines();
        // Zero-width spaces are put only between words, so the text looks the same.
        assertEquals("ខ្ញុំ\u200Bទៅ\u200Bផ្សារ", text.getString().trim());
        // a second run on the broken text adds no visible space
        breakLines();
        // Only zero-width spaces are stripped before comparing, so any other character added would
        // fail the check.
        assertEquals("ខ្ញុំទៅផ្សារ", text.getString().replace("\u200B", "").trim());
    }

    @Test(timeout = 300000)
    public void lineBreakingUsesTheMaximalMatchingTheSettingChooses() throws Exception {
        // a home whose PanData is the project's but for an AlgoSetting.dat of 0
        String home = System.getProperty("user.home");
        // Each PanData entry but Preference is linked, not copied, into a temporary home;
        // Preference gets only a new AlgoSetting.dat.
        File data = new File(Files.createTempDirectory("home").toFile(), "PanData");
        new File(data, "Preference").mkdirs();
        for (File f : new File(home, "PanData").listFiles()) {
            if (!f.getName().equals("Preference")) Files.createSymbolicLink(new File(data, f.getName()).toPath(), f.toPath());
        }
        Files.write(new File(data, "Preference/AlgoSetting.dat").toPath(), "# Author : PAN Localization Cambodia\n0\n".getBytes());
        // The add-on runs in this JVM, so changing user.home points it at the new data; finally
        // restores the old value.
        System.setProperty("user.home", data.getParent());
        try {
            XText text = document("ខ្ញុំស្រលាញ់ភាសាខ្មែរ", null);
            breakLines();
            // With setting 0, ស្រលាញ់ must come out split into three pieces.
            assertEquals("ខ្ញុំ\u200Bស្រ\u200Bលា\u200Bញ់\u200Bភាសា\u200Bខ្មែរ", text.getString().trim());
        } finally {
            System.setProperty("user.home", home);
        }
    }

    @Test(timeout = 300000)
    public void lineBreakingWhoseModelFailsToLoadLeavesTheTextAsItWas() throws Exception {
        // a home whose PanData holds only an AlgoSetting.dat choosing the word bigram model
        String home = System.getProperty("user.home");
        // This PanData holds nothing but the setting file, so the model it chooses has no data to
        // load.
        File data = new File(Files.createTempDirectory("home").toFile(), "PanData/Preference");
        data.mkdirs();
        Files.write(new File(data, "AlgoSetting.dat").toPath(), "# Author : PAN Localization Cambodia\n1\n".getBytes());
        System.setProperty("user.home", data.getParentFile().getParent());
        try {
            XText text = document("ខ្ញុំទៅផ្សារ", null);
            Thread t = dispatch("cmdLineBreaking");
            // Only Yes is answered; the test expects no success message here.
            Gui.answer("Yes");
            t.join();
            assertEquals("ខ្ញុំទៅផ្សារ", text.getString().trim());
        } finally {
            System.setProperty("user.home", home);
        }
    }

    /** The selected false word and its replacement once the dialog shows one. */
    private static String[] falseWord(JTextArea sentence, JTextArea replacement) throws Exception {
        // Reads both text areas on the event thread every 50 ms until the replacement box holds
        // text, failing after 60 seconds.
        String[] seen = new String[2];
        for (long end = System.currentTimeMillis() + 60000; seen[1] == null || seen[1].isEmpty(); Thread.sleep(50)) {
            assertTrue(System.currentTimeMillis() < end);
            SwingUtilities.invokeAndWait(() -> {
                seen[0] = sentence.getSelectedText();
                seen[1] = replacement.getText();
            });
        }
        return seen;
    }

    @Test(timeout = 300000)
    public void spellCheckChangesTheMisspeltWord() throws Exception {
        XText text = document("ខ្ញុំស្រលាញ់ភាសាខ្មែរ។ ខ្ញុំទិញផ្សាឲ្យម្តាយ។", null);
        // This dispatch returns with the spell-check dialog still open, and the dialog is then
        // driven by its buttons.
        dispatch("cmdSpellCheck").join();
        Window dialog = Gui.window("PAN Localization Cambodia (PLC) of IDRC");
        JTextArea sentence = Gui.all(dialog, JTextArea.class).get(0), replacement = Gui.all(dialog, JTextArea.class).get(1);
        // The selected false word and the replacement shown for it are read as a pair.
        assertEquals("[ស្រលាញ់, ស្រឡាញ់]", Arrays.toString(falseWord(sentence, replacement)));
        SwingUtilities.invokeAndWait(Gui.button(dialog, "Change")::doClick);
        SwingUtilities.invokeAndWait(Gui.button(dialog, "Next Phrase")::doClick);
        assertEquals("[ផ្សា, ផ្កា]", Arrays.toString(falseWord(sentence, replacement)));
        // Change with nothing selected answers with a message, and the dialog stays
        SwingUtilities.invokeAndWait(() -> sentence.select(0, 0));
        // invokeLater, since Change with nothing selected answers with a modal message.
        SwingUtilities.invokeLater(Gui.button(dialog, "Change")::doClick);
        assertEquals("Error with selected text", Gui.answer("OK"));
        assertTrue(dialog.isShowing());
        SwingUtilities.invokeAndWait(Gui.button(dialog, "Quit")::doClick);
        // Only the first word was changed; ផ្សា stays because its Change had nothing selected.
        assertEquals("ខ្ញុំស្រឡាញ់ភាសាខ្មែរ។ ខ្ញុំទិញផ្សាឲ្យម្តាយ។", text.getString().trim());
    }

    @Test(timeout = 300000)
    public void spellCheckOffersNoSuggestionForAWordWithoutAnyAndTakesATypedWord() throws Exception {
        XText text = document("ខ្ញុំស្រលាញ់ភាសាខ្មែរ។ គាត់មកពីភ្នំពេញកាលពីម្សិលមិញ។", null);
        dispatch("cmdSpellCheck").join();
        Window dialog = Gui.window("PAN Localization Cambodia (PLC) of IDRC");
        JTextArea sentence = Gui.all(dialog, JTextArea.class).get(0), replacement = Gui.all(dialog, JTextArea.class).get(1);
        // The suggestion list is checked once the dialog reaches a word that has no suggestions.
        JList<?> suggestions = Gui.all(dialog, JList.class).get(0);
        assertEquals("[ស្រលាញ់, ស្រឡាញ់]", Arrays.toString(falseWord(sentence, replacement)));
        // in the ChuonNath dictionary កា has suggestions and ល has none
        SwingUtilities.invokeAndWait(Gui.button(dialog, "ChuonNath Dictionary")::doClick);
        SwingUtilities.invokeAndWait(Gui.button(dialog, "Next Phrase")::doClick);
        assertEquals("[កា, ការ]", Arrays.toString(falseWord(sentence, replacement)));
        // Ignore Once moves on to ល, which has no suggestions, so each row of the list must be
        // null.
        SwingUtilities.invokeAndWait(Gui.button(dialog, "Ignore Once")::doClick);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("ល", sentence.getSelectedText());
            for (int i = 0; i < suggestions.getModel().getSize(); i++) assertNull(suggestions.getModel().getElementAt(i));
            // the blank row picked and a word typed: Change puts the typed word in
            suggestions.setSelectedIndex(0);
            replacement.setText("លើ");
        });
        SwingUtilities.invokeAndWait(Gui.button(dialog, "Change")::doClick);
        SwingUtilities.invokeAndWait(Gui.button(dialog, "Quit")::doClick);
        // ស្រលាញ់ stays, since Change was never pressed on it; only ល became the typed លើ.
        assertEquals("ខ្ញុំស្រលាញ់ភាសាខ្មែរ។ គាត់មកពីភ្នំពេញកាលើពីម្សិលមិញ។", text.getString().trim());
    }
}
