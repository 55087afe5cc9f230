/*
 * Implements a UNO protocol handler that adds four commands to an office text document: converting
 * text from its document font to Unicode, sorting selected lines, inserting word breaks, and spell
 * checking. queryDispatch answers for the handler's own protocol and returns this same object,
 * whose dispatch method runs the chosen command against the frame passed to initialize. The
 * encoding, line-breaking and spell-check commands append a sentinel word to the document and walk
 * it with one shared word cursor until that sentinel is reached. They then remove it with
 * removeDot. Sorting and line breaking pass text through temporary UTF-8 files under the user's
 * home directory. The sort and spell-check commands continue in Swing dialogs whose handlers share
 * the class's fields.
 */
package com.example;

import DraviVio.ConversionController;
import DraviVio.FormatString;

import CyleLin.ErrorWordDetector.ErrorWordDetector;
import CyleLin.ErrorWordDetector.KhDictionary;
import CyleLin.ErrorWordDetector.MMAModel;
import CyleLin.ErrorWordDetector.SEG_METHOD;
import CyleLin.ErrorWordDetector.SegWord;
import CyleLin.ErrorWordDetector.WordBigramModel;

import SortingEngine.Ref_SortingEngine_Class_sort;
import SortingEngine.Ref_SortingEngine_Class_sortWithNormalisedOutput;
import SortingEngine.SortingEngine_2;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.frame.DispatchDescriptor;
import com.sun.star.frame.XDispatch;
import com.sun.star.frame.XDispatchProvider;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XStatusListener;
import com.sun.star.lang.XInitialization;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.lib.uno.helper.Factory;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.text.XSentenceCursor;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextDocument;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextViewCursor;
import com.sun.star.text.XTextViewCursorSupplier;
import com.sun.star.text.XWordCursor;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import com.sun.star.util.URL;
import com.sun.star.view.XSelectionSupplier;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public final class PanAddOnProject extends WeakBase implements XServiceInfo, XDispatchProvider, XInitialization, com.sun.star.frame.XDispatch {

   private final XComponentContext m_xContext;
   /**
    * Frame set by initialize; every dispatch command reads its controller and model, so initialize
    * must have received the frame before any command runs.
    */
   private XFrame m_xFrame;
   /**
    * Implementation name is the fully qualified class name; __getComponentFactory and
    * getImplementationName both rely on this value.
    */
   private static final String m_implementationName = PanAddOnProject.class.getName();
   /**
    * The single service name registers the class only as a protocol handler; supportsService
    * accepts exactly this entry.
    */
   private static final String[] m_serviceNames = {
    "com.sun.star.frame.ProtocolHandler" };
    
    private ConversionController cc;
    private FormatString result;
    private JButton btnSort, btnQuit;
    private JComboBox cboRule, cboFormat;
    private JRadioButton optAscending, optDescending;
    private ButtonGroup bgRadio;
    private JCheckBox chkNormalizedOutput;
    private JLabel lblTitle;
    private Font f;
    private JFrame fr;
    public SortingEngine_2 sortEng;
    /**
     * Document text of the last command, set just before the sentinel is appended; removeDot reads
     * its end, so removeDot cannot run before a command has set it.
     */
    private XText text = null;
    /**
     * Segmentation model for line breaking, chosen on each run from the algorithm preference;
     * segmentView also reads it.
     */
    public ErrorWordDetector khmerworddetector;
    boolean algoMMA;
    private JLabel lblTextArea;
    private JTextArea rtbSentence;
    private JLabel lblInsteadWord;
    private JTextArea txtInsteadWord;
    private JButton btnDetectError;
    private JButton btnChange;
    private JButton btnIgnoreOnce;
    private JLabel lblSuggest;
    private JList lstSuggest;
    private ButtonGroup groupRadio;
    private JRadioButton rabPLCDic;
    private JRadioButton rabCNDic;
    private JButton btnCancel;
    private JLabel lblCountWord;
    private String DELIMITER = "    \n";    
    /**
     * Bigram model used by the spell checker; built anew each time the spell-check dialog opens
     * and queried by FirstDetect and getSuggestions.
     */
    private WordBigramModel khmerworddetector_SpellCheck;
    /**
     * False words of the phrase shown in the dialog, in segmentation order; FirstDetect rebuilds
     * it, and the Change and Ignore Once buttons mark entries as handled.
     */
    private wordRange[] falsewords;    
    /**
     * Latest segmentation of the shown phrase; FirstDetect replaces it, and segmentView returns it
     * unchanged once it is set.
     */
    private Vector result_SpellChecker;
    /**
     * Position in falsewords of the word whose suggestions are shown; it may equal
     * falsewords.length once every word has been handled.
     */
    private int index;
    private boolean finishedParagraph = false;
    private Pattern pat;
    private Matcher mat;
    /**
     * Selection end remembered by viewSuggestions, so a false word that occurs twice is looked up
     * after the previous match.
     */
    private int getEndOfSelection = 0;
    /**
     * Text of the phrase the word cursor currently selects; the spell-check dialog shows it in
     * rtbSentence.
     */
    private String strPhrase = "";
    /**
     * Word cursor shared by all commands and dialog handlers; each command creates it from the
     * view cursor, and removeDot, nextWord and moveToNextWord move it.
     */
    private XWordCursor xWord;
    /**
     * Number of word steps from the document start to the current phrase, used by moveToNextWord;
     * each finished command resets it to 0.
     */
    private int countPhrase = 0;
    private int countSentence = 0;
    /**
     * Dialog shared by the sort and spell-check commands; each opening replaces the previous one,
     * and the close handlers dispose whichever dialog it holds.
     */
    private javax.swing.JDialog frD;
    /**
     * Last range of the current selection; the sort button overwrites it with the sorted text.
     */
    private XTextRange aElementRange;
    private XSentenceCursor xSentence;

    /**
     * Keeps only the context; no frame is attached until initialize runs.
     */
    public PanAddOnProject(final XComponentContext context )
    {   
       m_xContext = context;
    }
    
    /**
    * Gives a factory for creating the service.
    * <p>
    * @return  returns a <code>XSingleComponentFactory</code> for creating the
    * component
    * @param   sImplementationName  the name of the implementation for which a service is desired
    */
   public static XSingleComponentFactory __getComponentFactory(String sImplementationName ) {
    // Any other implementation name yields null, so no factory is offered for it.
    XSingleComponentFactory xFactory = null;
    if ( sImplementationName.equals( m_implementationName) )
     xFactory = Factory.createComponentFactory(PanAddOnProject.class, m_serviceNames);
    return xFactory;
   }
     
   
   /**
    * Writes the service information into the given registry key.
    * <p>
    * @return  returns true if the operation succeeded
    * @param   xRegistryKey  the registryKey
    */
   public static boolean __writeRegistryServiceInfo(
           XRegistryKey xRegistryKey) 
    {
      // Registers this class's name under the protocol-handler service in the given key and
      // returns the helper's result.
      return Factory.writeRegistryServiceInfo( m_implementationName,
                                               m_serviceNames,
                                               xRegistryKey);
   }
         
    // com.sun.star.lang.XServiceInfo:
    public String getImplementationName() {
         return m_implementationName;
    }
    
    /**
     * Exact, case-sensitive comparison against each service name; with one entry, only the
     * protocol-handler service returns true.
     */
    public boolean supportsService( String sService ) 
    {
        int len = m_serviceNames.length;
    
        for( int i=0; i < len; i++) 
        {
           if (sService.equals(m_serviceNames[i]))
           {
               return true;
           }
        }
        return false;
    } 

    public String[] getSupportedServiceNames() 
    {
         // Returns the static array itself, so a caller that changes its contents also changes
         // what supportsService accepts.
         return m_serviceNames;
    }

    // com.sun.star.frame.XDispatchProvider:
    public XDispatch queryDispatch(URL aURL, String sTargetFrameName, int iSearchFlags) {
   
        // Only URLs with this protocol and one of the four command paths are handled, with this
        // same object as the dispatcher; any other URL yields null.
        if ( aURL.Protocol.compareTo("com.example.panaddonproject:") == 0 ) {
            if ( aURL.Path.compareTo("cmdEncoding") == 0 )
                return this;
            if ( aURL.Path.compareTo("cmdCollation") == 0 )
                return this;
            if ( aURL.Path.compareTo("cmdLineBreaking") == 0 )
                return this;
            if ( aURL.Path.compareTo("cmdSpellCheck") == 0 )
                return this;
        }
        return null;
    }
    
    /**
     * One entry per descriptor, in the same order, each found by queryDispatch, so unhandled URLs
     * give null entries and an empty input gives an empty array.
     */
    public XDispatch[] queryDispatches(DispatchDescriptor[] seqDescriptors) {
        int nCount = seqDescriptors.length;
        XDispatch[] seqDispatcher = new XDispatch[seqDescriptors.length];
            for( int i=0; i < nCount; ++i ) 
            {
                seqDispatcher[i] = queryDispatch(seqDescriptors[i].FeatureURL, seqDescriptors[i].FrameName, seqDescriptors[i].SearchFlags);
            }
        return seqDispatcher;
    }

    // com.sun.star.lang.XInitialization:
    public void initialize(Object[] object)
            throws com.sun.star.uno.Exception {
        // Only the first argument is used, as the frame; an empty array leaves m_xFrame unset.
        if ( object.length > 0 ) {
            m_xFrame = UnoRuntime.queryInterface(XFrame.class, object[0]);
        }
    }

    // com.sun.star.frame.XDispatch:
    public void dispatch( URL aURL, PropertyValue[] aArguments ) {
  
        // Protocol and path are checked again here, so an unrecognised URL reaching dispatch does
        // nothing.
        if ( aURL.Protocol.compareTo("com.example.panaddonproject:") == 0 )
        {
            if ( aURL.Path.compareTo("cmdEncoding") == 0 )
            {
                // Encoding rewrites the document in place, so nothing changes unless the user
                // answers Yes.
                int getAnswer = JOptionPane.showConfirmDialog(null,"Khmer Unicode Encoding will affect to your current document!\nPlease make sure you have saved or maked a copy of your current document; otherwise, it will be overridden.", "Khmer Unicode Encoding (PAN Localization Cambodia of IDRC", JOptionPane.YES_NO_OPTION);
                if (getAnswer == JOptionPane.YES_OPTION) {         
                    XTextCursor xModelCursor = null;
                    JDialog frmProcess = null;
                    try {

                        XTextDocument xDoc = UnoRuntime.queryInterface(XTextDocument.class, m_xFrame.getController().getModel());
                        text = xDoc.getText();
                        // sentinel marking the end of the document, removed again by removeDot
                        text.insertString( text.getEnd(), " endOfTextDoc .", false);
                        XTextViewCursorSupplier xViewCursorSupplier = UnoRuntime.queryInterface(XTextViewCursorSupplier.class, m_xFrame.getController());
                        XTextViewCursor xViewCursor = xViewCursorSupplier.getViewCursor();
                        XText xDocumentText = xViewCursor.getText();
                        // A model cursor is created at the view cursor and moved to the start; the
                        // word-cursor interface of that cursor then selects the first word.
                        xModelCursor = xDocumentText.createTextCursorByRange(xViewCursor.getStart());
                        xModelCursor.gotoStart(true);
                        xWord = UnoRuntime.queryInterface(XWordCursor.class, xModelCursor);
                        xWord.gotoStart(false);
                        xWord.gotoNextWord(true);
                        strPhrase = xWord.getString();
                        String font_name = "";
                        boolean checkFirst = true;
                        // One converter serves every word of the document.
                        cc = new ConversionController();
                        // Loop until the selected word is the sentinel; the trimmed,
                        // case-insensitive comparison matches it whatever spaces the selection
                        // picked up around it.
                        while ( !xWord.getString().trim().equalsIgnoreCase("endOfTextDoc") )
                        {
                            // Empty or whitespace-only selections are skipped: the cursor
                            // collapses and selects the next word, stopping if that word is the
                            // sentinel.
                            while (( xWord.getString().trim().equals("")) && ( !xWord.getString().trim().equalsIgnoreCase("endOfTextDoc") ))
                            {
                                xWord.goRight((short) 0, false);
                                xWord.gotoNextWord(true);
                            }
                            if ( xWord.getString().trim().equalsIgnoreCase("endOfTextDoc") )
                            {
                                break;
                            }
                            else if (( !xWord.getString().trim().equals("")) && ( !xWord.getString().trim().equalsIgnoreCase("endOfTextDoc") ))
                            {
                                XPropertySet xCursorProps = UnoRuntime.queryInterface(XPropertySet.class, xWord);
                                // The selected word's font decides which encoding it is converted
                                // from; getFontFamily maps the font name to a family, and an
                                // unrecognised name gives an empty string, replaced here by a
                                // default font name.
                                String getOOFont = String.valueOf(xCursorProps.getPropertyValue("CharFontName"));
                                font_name = getFontFamily(getOOFont.trim());
                                if (font_name.equals("")) {
                                    font_name = "Limon S1";
                                }
                                // ind points at the last character of the selection; for the
                                // selection "ab " it is 2, a space, so the extending loop below
                                // does not run.
                                int ind = xWord.getString().length() - 1;
                                String strConnectedWord = xWord.getString();
                                // extend the selection until it ends with a whitespace character
                                while ((!(strConnectedWord.substring(ind)).trim().equals("")) && (!(strConnectedWord.substring(ind)).equals("\n")) && (!(strConnectedWord.substring(ind)).equals("\r")) && (!(strConnectedWord.substring(ind)).equals("\t")) && (!(strConnectedWord.substring(ind)).equals(" ")))
                                {
                                    xWord.gotoNextWord(true);
                                    strConnectedWord = xWord.getString();
                                    ind = strConnectedWord.length() - 1;
                                }
                                // Trailing whitespace is trimmed before conversion; the converter
                                // returns the converted text together with the font it should be
                                // shown in.
                                FormatString formatstring = new FormatString(xWord.getString().trim(), font_name);
                                result = cc.toUnicode(formatstring);
                                // The selection, less the whitespace character that ends it, is
                                // replaced by the converted text in the converter's output font.
                                xWord.goLeft((short) 1, true);
                                xWord.setString(result.getsentence().trim());
                                // Setting CharFontNameComplex as well matters because Khmer is a
                                // complex script, which the office renders with the complex-script
                                // font property.
                                xCursorProps.setPropertyValue("CharFontName", result.getfontName());
                                xCursorProps.setPropertyValue("CharFontNameComplex", result.getfontName());
                                // Moves on to the word after the replaced text.
                                nextWord();
                            }
                            
                            // The progress dialog is created once, after the first word is
                            // handled, so a document with nothing before the sentinel shows none.
                            if (checkFirst) {
                                frmProcess = new JDialog();
                                JPanel MP = new JPanel();
                                MP.setLayout(new GridLayout(2, 1));
                                JLabel lblMessage = new JLabel("         Khmer Encoding is processing.");
                                MP.add(lblMessage);
                                MP.add(new JLabel("         Please wait ..."));
                                frmProcess.getContentPane().add(MP);
                                frmProcess.setTitle("PAN Localization Cambodia");
                                frmProcess.setSize(300, 100);
                                frmProcess.setResizable(false);
                                frmProcess.setAlwaysOnTop(true);

                                Toolkit kit = Toolkit.getDefaultToolkit();
                                Dimension d = kit.getScreenSize();
                                int w = d.width; // width
                                int h = d.height; // height
                                // Centres the 300 by 100 dialog; on a 1920 by 1080 screen it lands
                                // at (810, 490).
                                frmProcess.setLocation((w - 300) / 2, (h - 100) / 2);
                                frmProcess.setVisible(true);
                                checkFirst = false;
                            }
                        }
                        // Reset so a later spell-check run counts phrases from the document start
                        // again.
                        countPhrase = 0;
                        if (frmProcess != null) {
                            frmProcess.setVisible(false);
                            frmProcess.removeAll();
                        }

                        // The sentinel is removed only after the walk, because the walk relies on
                        // finding it.
                        removeDot(xModelCursor);
                        JOptionPane.showMessageDialog(null, "Encoding is completed!", "PAN Localization Cambodia of IDRC", JOptionPane.INFORMATION_MESSAGE);
                    } catch (Exception ex) {
                        // an error also closes the progress dialog and removes the sentinel
                        if (frmProcess != null) { frmProcess.dispose(); }
                        if (xModelCursor != null) { removeDot(xModelCursor); }
                        JOptionPane.showMessageDialog(null, "Error Here");
                        Logger.getLogger(PanAddOnProject.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                return;
            }
            else if ( aURL.Path.compareTo("cmdCollation") == 0 )
            {
                // Sorting replaces the selected text, so it asks for confirmation first.
                int getAnswer = JOptionPane.showConfirmDialog(null,"Khmer Unicode Sorting will affect to your current document!\nPlease make sure you have saved or maked a copy of your current document; otherwise, it will be overridden.", "Khmer Unicode Encoding (PAN Localization Cambodia of IDRC", JOptionPane.YES_NO_OPTION);
                if (getAnswer == JOptionPane.YES_OPTION) {         
                    try {
                        XSelectionSupplier xSelectionSupplier = UnoRuntime.queryInterface(XSelectionSupplier.class, m_xFrame.getController());
                        StringBuffer strBuffer = null; 
                        // Cleared so a range from an earlier sort is never reused when the current
                        // selection has no text range.
                        aElementRange = null;

                        Object aSelection = xSelectionSupplier.getSelection();
                        if (aSelection != null) {
                            XIndexAccess aIndexAccess = UnoRuntime.queryInterface(XIndexAccess.class, aSelection);
                            if (aIndexAccess != null) {
                                // With several selected ranges each pass overwrites aElementRange
                                // and strBuffer, so only the last range is sorted and later
                                // overwritten.
                                for (int i = 0; i < aIndexAccess.getCount(); i++) {
                                    Object aElement = aIndexAccess.getByIndex(i);
                                    aElementRange = UnoRuntime.queryInterface(XTextRange.class, aElement);
                                    strBuffer = new StringBuffer(aElementRange.getString());
                                }
                            }
                        }
                        
                        // An empty or missing selection is reported instead of opening the sort
                        // dialog.
                        if (aElementRange != null && (!aElementRange.getString().equals(""))) {
                            
                            // The selected text goes to a UTF-8 file under PanData in the user's
                            // home directory; the Sort button reads it back and disposeComponent
                            // deletes it. PanData has to exist, or opening the stream throws
                            // FileNotFoundException.
                            File tmpUnSortFile = new File(System.getProperty("user.home") + "/PanData/tmpUnSort.txt");
                            BufferedWriter dos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmpUnSortFile), "UTF8"));
                            dos.write(String.valueOf(strBuffer), 0, String.valueOf(strBuffer).length());
                            dos.close();
                            // Returns once the dialog is shown; the sorting itself happens in the
                            // Sort button handler.
                            SortInterface();
                        } else {
                            JOptionPane.showMessageDialog(null, "Please select text you want to sort!", "PAN Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);
                        }
                    } catch (FileNotFoundException ex) {
                        Logger.getLogger(PanAddOnProject.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (IOException ex) {
                        Logger.getLogger(PanAddOnProject.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (Exception ex) {
                        Logger.getLogger(PanAddOnProject.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                return;
            }
            else if ( aURL.Path.compareTo("cmdLineBreaking") == 0 )
            {
                // Line breaking rewrites the document, so it asks for confirmation first.
                int getAnswer = JOptionPane.showConfirmDialog(null,"Khmer Line Breaking will affect to your current document!\nPlease make sure you have saved or maked a copy of your current document; otherwise, it will be overridden.", "Khmer Unicode Encoding (PAN Localization Cambodia of IDRC", JOptionPane.YES_NO_OPTION);
                if (getAnswer == JOptionPane.YES_OPTION) {
                    XTextDocument xDoc = UnoRuntime.queryInterface(XTextDocument.class, m_xFrame.getController().getModel());
                    text = xDoc.getText();
                    // sentinel marking the end of the document, removed again by removeDot
                    text.insertString( text.getEnd(), " endOfTextDoc .", false);
                    XTextCursor xModelCursor = null;
                    JDialog frmProcess = null;
                    try 
                    {
                        XTextViewCursorSupplier xViewCursorSupplier = UnoRuntime.queryInterface(XTextViewCursorSupplier.class, m_xFrame.getController());
                        XTextViewCursor xViewCursor = xViewCursorSupplier.getViewCursor();
                        XText xDocumentText = xViewCursor.getText();
                        xModelCursor = xDocumentText.createTextCursorByRange(xViewCursor.getStart());
                        xModelCursor.gotoStart(true);
                        xWord = UnoRuntime.queryInterface(XWordCursor.class, xModelCursor);
                        xWord.gotoStart(false);
                        xWord.gotoNextWord(true);
                        strPhrase = xWord.getString();
                        // the model is loaded once the cursor exists, so a failed load still removes the sentinel
                        algoMMA = getAlgorithm(System.getProperty("user.home") + "/PanData/Preference/AlgoSetting.dat");
                        // getAlgorithm returns true for the setting "0", for a file without the
                        // expected header line and on any read error, so the bigram model is used
                        // only when the header is present and the setting is something other than
                        // "0".
                        if (algoMMA == false) {
                            khmerworddetector = new WordBigramModel();
                        } else {
                            khmerworddetector = new MMAModel(KhDictionary.MIX_DICTIONARY);
                        }
                        
                        boolean checkFirst = true;
                        // The same sentinel-bounded walk as encoding; each non-blank word is
                        // segmented on its own.
                        while ( !xWord.getString().trim().equalsIgnoreCase("endOfTextDoc") )
                        {
                            if (checkFirst) {
                                frmProcess = new JDialog();
                                JPanel MP = new JPanel();
                                MP.setLayout(new GridLayout(2, 1));
                                JLabel lblMessage = new JLabel("         Khmer Line breaking is processing.");
                                MP.add(lblMessage);
                                MP.add(new JLabel("         Please wait ..."));
                                frmProcess.getContentPane().add(MP);
                                frmProcess.setTitle("PAN Localization Cambodia");
                                frmProcess.setSize(300, 100);
                                frmProcess.setAlwaysOnTop(true);

                                Toolkit kit = Toolkit.getDefaultToolkit();
                                Dimension d = kit.getScreenSize();
                                int w = d.width; // width
                                int h = d.height; // height
                                frmProcess.setLocation((w - 300) / 2, (h - 100) / 2);
                                frmProcess.setVisible(true);
                                checkFirst = false;
                            }
                            while (( xWord.getString().trim().equals("")) && ( !xWord.getString().trim().equalsIgnoreCase("endOfTextDoc") ))
                            {
                                xWord.goRight((short) 0, false);
                                xWord.gotoNextWord(true);
                            }
                            if ( xWord.getString().trim().equalsIgnoreCase("endOfTextDoc") )
                            {
                                break;
                            }

                            // Each word makes a round trip through temporary UTF-8 files: written
                            // here, read back for segmentation, and both files deleted after the
                            // result is written into the document.
                            File tmpUnBreakFile = new File(System.getProperty("user.home") + "/PanData/tmpUnBreak.txt");
                            BufferedWriter dos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmpUnBreakFile), "UTF8"));
                            dos.write(xWord.getString(), 0, xWord.getString().length());
                            dos.close();
                            // getFileContent drops blank lines and joins the rest with '\n' before
                            // the text is segmented; the mixed dictionary and the edit-distance
                            // method are fixed for line breaking.
                            Vector result_LineBreak = khmerworddetector.getBestSegmentation(getFileContent((System.getProperty("user.home") + "/PanData/tmpUnBreak.txt").replace('\u200B', ' ')), KhDictionary.MIX_DICTIONARY, SEG_METHOD.WITH_EDIT_DISTANCE);
                            String temp = "";
                            String strtowrite = "";
                            // join the segmented words, separating them with zero-width spaces
                            for (int i = 0; i < result_LineBreak.size(); i++) {
                                // For the segments A, B, " ", C the loop gives A plus a zero-width
                                // space, then "B " with the space segment consumed by i++, then C
                                // plus a zero-width space.
                                boolean status = false;
                                SegWord word = (SegWord) result_LineBreak.get(i);
                                temp = word.Word;
                                if (i < result_LineBreak.size() - 1) {
                                    word = (SegWord) result_LineBreak.get(i + 1);
                                    if (word.Word.equals(" ")) {
                                        strtowrite += temp + ' ';
                                        i++;
                                        status = true;
                                    } else if (word.Word.equalsIgnoreCase("\r")) {
                                        strtowrite += temp + '\n';
                                        i++;
                                        status = true;
                                    }
                                }
                                if (!status) {
                                    // A standalone space segment is copied without a zero-width
                                    // space after it.
                                    if (!temp.equals(" ")) {
                                        strtowrite += temp + '\u200B';
                                    } else {
                                        strtowrite += temp;
                                    }
                                }
                            }

                            // writeToFile turns each '\n' into the platform line separator, and
                            // readLine below splits on it again, dropping the terminators.
                            writeToFile(System.getProperty("user.home") + "/PanData/tmpbreak.txt", strtowrite);
                            result_LineBreak = null;
                            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(System.getProperty("user.home") + "/PanData/tmpbreak.txt"), "UTF8"));
                            String buffer = "";            

                            while ((buffer = reader.readLine()) != null) {
                                xWord.setString(buffer);
                            }
                            reader.close();

                            tmpUnBreakFile.delete();
                            File tmpBreakFile = new File(System.getProperty("user.home") + "/PanData/tmpbreak.txt");
                            tmpBreakFile.delete();
                            nextWord();
                        }
                        countPhrase = 0;
                        if (frmProcess != null) {
                            frmProcess.setVisible(false);
                            frmProcess.removeAll();
                        }

                        removeDot(xModelCursor);
                                       
                        JOptionPane.showMessageDialog(null, "Line breaking is completed successfully!", "PAN Localization Cambodia of IDRC", JOptionPane.INFORMATION_MESSAGE);
                    } catch (FileNotFoundException ex) {
                        // Each failure path closes the progress dialog and removes the sentinel,
                        // the latter only once the cursor exists.
                        if (frmProcess != null) { frmProcess.dispose(); }
                        if (xModelCursor != null) { removeDot(xModelCursor); }
                        Logger.getLogger(PanAddOnProject.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (IOException ex) {
                        if (frmProcess != null) { frmProcess.dispose(); }
                        if (xModelCursor != null) { removeDot(xModelCursor); }
                        Logger.getLogger(PanAddOnProject.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (Exception ex) {
                        if (frmProcess != null) { frmProcess.dispose(); }
                        if (xModelCursor != null) { removeDot(xModelCursor); }
                        Logger.getLogger(PanAddOnProject.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                return;
            }
            else if ( aURL.Path.compareTo("cmdSpellCheck") == 0 )
            {
                // Spell check asks for no confirmation; the document changes only through the
                // dialog's handlers.
                XTextDocument xDoc = UnoRuntime.queryInterface(XTextDocument.class, m_xFrame.getController().getModel());
                        text = xDoc.getText();
                        // sentinel marking the end of the document, removed again by removeDot
                        text.insertString( text.getEnd(), " endOfTextDoc .", false);
                        XTextViewCursorSupplier xViewCursorSupplier = UnoRuntime.queryInterface(XTextViewCursorSupplier.class, m_xFrame.getController());
                        XTextViewCursor xViewCursor = xViewCursorSupplier.getViewCursor();
                        XText xDocumentText = xViewCursor.getText();
                        XTextCursor xModelCursor = xDocumentText.createTextCursorByRange(xViewCursor.getStart());
                        xModelCursor.gotoStart(true);
                        xWord = UnoRuntime.queryInterface(XWordCursor.class, xModelCursor);
                        xWord.gotoStart(false);
                        xWord.gotoNextWord(true);
                        strPhrase = xWord.getString();
                        try {
                            // The dialog keeps running after this returns; the cursor is handed on
                            // so its handlers can remove the sentinel when the check ends.
                            SpellCheckerInterface(xModelCursor);
                        } catch (Exception ex) {
                            Logger.getLogger(PanAddOnProject.class.getName()).log(Level.SEVERE, null, ex);
                        }
                return;
            }
        }
    }

    /**
     * Status listeners are accepted and ignored, so no command state is reported back.
     */
    public void addStatusListener(XStatusListener xControl, URL aURL) {
    }

    public void removeStatusListener(XStatusListener xControl, URL aURL) {
    }

    //get font family name
    public String getFontFamily(String fon) {
        // Maps a document font name to the family the converter expects from its first two
        // characters alone; an "AB" name ending in 'A' gets a family of its own, an unknown prefix
        // returns an empty string, and a name shorter than two characters makes substring throw.
        String getFullFontName;
        String getFontFromNetBean;
        getFullFontName = fon;
        fon = fon.substring(0, 2);
        getFontFromNetBean = "";
        if ("Li".equals(fon)) {
            getFontFromNetBean = "Limon Family";
        } else if ("AB".equals(fon)) {
            if (getFullFontName.charAt(getFullFontName.length() - 1) == 'A') {
                getFontFromNetBean = "ABC Zero SPACE";
            } else {
                getFontFromNetBean = "ABC Family";
            }
        } else if ("Kh".equals(fon)) {
            getFontFromNetBean = "Khek Family";
        } else if ("FK".equals(fon)) {
            getFontFromNetBean = "FK Family";
        } else if ("Bh".equals(fon)) {
            getFontFromNetBean = "Bhatambang and Shiemreap Font";
        } else if ("Sh".equals(fon)) {
            getFontFromNetBean = "Bhatambang and Shiemreap Font";
        } else if ("AP".equals(fon)) {
            getFontFromNetBean = "APSARA Font";
        } else if ("VO".equals(fon)) {
            getFontFromNetBean = "VORLEAK Font";
        } else if ("NO".equals(fon)) {
            getFontFromNetBean = "APSARA Font";
        } else if ("AC".equals(fon)) {
            getFontFromNetBean = "ACLEDA Font";
        }
        return getFontFromNetBean;
    }

    public void SpellCheckerInterface(XTextCursor xTC) throws Exception {

        // The spell checker's own model, built before the dialog so FirstDetect and getSuggestions
        // can use it once the window opens.
        khmerworddetector_SpellCheck = new WordBigramModel();
        
        frD = new javax.swing.JDialog(); 
        Toolkit kit = Toolkit.getDefaultToolkit();
        Dimension d = kit.getScreenSize();
        int w = d.width; // width
        int h = d.height; // height
        frD.setSize(580, 500);
        frD.setLocation((w - 580) / 2, (h - 500) / 2);
        frD.setResizable(false);
        frD.setAlwaysOnTop(true);
        frD.setTitle("PAN Localization Cambodia (PLC) of IDRC");
        // Checking starts when the window opens, because rtbSentence and the other controls are
        // created further down in this method.
        frD.addWindowListener(new WindowAdapter() {  
            @Override
            public void windowOpened(WindowEvent we) {
                rtbSentence.grabFocus();
                rtbSentence.setText(strPhrase);
                // FirstDetect segments the phrase and fills the suggestion box; if the first
                // phrase is already the sentinel, the dialog closes at once.
                FirstDetect();
                    if ( xWord.getString().trim().equalsIgnoreCase("endOfTextDoc") )
                    {
                        frD.removeAll();
                        frD.setVisible(false);
                        frD.dispose();
                        countPhrase = 0;
                        removeDot(xTC);
                        JOptionPane.showMessageDialog(null, "No false word has been found!", "PAN Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);
                    }
                // skip phrases without any false word
                while (( txtInsteadWord.getText().trim().equals("")))
                {
                    // A phrase counts as done whenever txtInsteadWord stays empty, which also
                    // covers false words for which no suggestion was found.
                    moveToNextWord();
                    if ( xWord.getString().trim().equalsIgnoreCase("endOfTextDoc") )
                    {
                        frD.removeAll();
                        frD.setVisible(false);
                        frD.dispose();
                        countPhrase = 0;
                        removeDot(xTC);
                        JOptionPane.showMessageDialog(null, "No false word has been found!", "PAN Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);
                        break;
                    }
                }
            }

            @Override
            public void windowClosing(WindowEvent we) {
                // Closing the window writes the edited phrase back over the current selection,
                // with one trailing space, before the sentinel is removed.
                frD.removeAll();
                frD.setVisible(false);
                frD.dispose();
                countPhrase = 0;
                xWord.setString(rtbSentence.getText()+" ");
                removeDot(xTC);
                
            }
        });
        // The dialog stacks three rows in a flow layout: text areas with buttons, the suggestion
        // list with the dictionary choice, and the word-count label.
        Container content = frD.getContentPane();
        content.setLayout(new FlowLayout());
        JPanel panel1_left = new JPanel();
        panel1_left.setLayout(new java.awt.GridLayout(4, 1));
        panel1_left.setSize(400, 230);
        lblTextArea = new JLabel();
        lblTextArea.setText("Text to Check spelling                                                    ");
        lblTextArea.setFont(new Font("Times New Roman", Font.PLAIN, 16));
        panel1_left.add(lblTextArea);
        rtbSentence = new JTextArea();
        rtbSentence.setRows(4);
        rtbSentence.setFont(new Font("Khmer Kep", Font.PLAIN, 12));
        rtbSentence.setDisabledTextColor(Color.BLACK);
        rtbSentence.setLineWrap(true);
        rtbSentence.setWrapStyleWord(true);
        JScrollPane scrollPane1 = new JScrollPane(rtbSentence, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane1.setVisible(true);
        panel1_left.add(scrollPane1);
        lblInsteadWord = new JLabel();
        lblInsteadWord.setText("Replaced Word                                                   ");
        lblInsteadWord.setFont(new Font("Times New Roman", Font.PLAIN, 16));
        panel1_left.add(lblInsteadWord);
        txtInsteadWord = new JTextArea();
        txtInsteadWord.setRows(4);
        txtInsteadWord.setFont(new Font("Khmer Kep", Font.PLAIN, 14));
        JScrollPane scrollPane2 = new JScrollPane(txtInsteadWord, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane2.setVisible(true);
        panel1_left.add(scrollPane2);
        JPanel panelButton = new JPanel();
        panelButton.setLayout(new java.awt.GridLayout(6, 1));
        panelButton.add(new JLabel(" "));
        panelButton.add(new JLabel(" "));
        btnDetectError = new JButton();
        btnDetectError.setText("Next Phrase");
        btnDetectError.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {  
                // Next Phrase moves on without writing the current phrase back to the document.
                callingNextPhrase(xTC);
            }
        });
        panelButton.add(btnDetectError);
        btnCancel = new JButton();
        btnCancel.setText("  Quit  ");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Quit removes the sentinel without writing the phrase back, unlike closing the
                // window.
                frD.removeAll();
                frD.setVisible(false);
                frD.dispose();
                countPhrase = 0;
                removeDot(xTC);
            }
        });
        panelButton.add(btnCancel);
        btnChange = new JButton();
        btnChange.setText("Change");
        btnChange.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                try {
                    // falsewords stays null until FirstDetect finds a false word.
                    if (falsewords != null) {
                        if (index < falsewords.length) {                             
                            int offset = 0;
                            // offset is the length change of the edit. Replacing a 3-character
                            // selection with 5 characters gives offset = 2, which is added to the start
                            // of every later false word.
                            if (!txtInsteadWord.getText().equals("")) {
                                // A suggestion selected in the list takes priority over text typed
                                // into txtInsteadWord.
                                if (lstSuggest.getSelectedValue() != null) {
                                    txtInsteadWord.setText(String.valueOf(lstSuggest.getSelectedValue().toString()));
                                }
                                rtbSentence.setSelectedTextColor(Color.BLUE);
                                String getTextFromSelection = "";
                                if (rtbSentence.getSelectedText() != null && !rtbSentence.getSelectedText().equals("")) {
                                    getTextFromSelection = rtbSentence.getSelectedText();
                                    offset = txtInsteadWord.getText().length() - getTextFromSelection.length();
                                    // LITERAL makes the selected text match as plain characters,
                                    // so regex symbols in it cannot break the pattern; the match
                                    // only confirms the selection still occurs in the phrase.
                                    pat = Pattern.compile(getTextFromSelection, Pattern.MULTILINE | Pattern.LITERAL);
                                    mat = pat.matcher(rtbSentence.getText());
                                    if (mat.find()) {
                                        rtbSentence.replaceSelection(txtInsteadWord.getText());
                                        // The whole phrase, trimmed and followed by one space,
                                        // replaces the document selection, so the document follows
                                        // each change at once.
                                        xWord.setString(rtbSentence.getText().trim() + " ");
                                    }
                                } else {
                                    JOptionPane.showMessageDialog(null, "Error with selected text");
                                }
                            }
                            // The word is marked handled even when nothing was replaced, so an
                            // empty replacement box still advances.
                            falsewords[index].word.state = true;
                            index = index + 1;
                            if (offset != 0) {
                                Ref_wordRange objRef = moveStartPosition(index, falsewords, offset);
                                falsewords = objRef.getWordRange();
                            }
                            txtInsteadWord.setText("");
                            // viewSuggestions skips words already handled and returns the index it
                            // stopped at, which can be falsewords.length.
                            Ref_viewSuggestions objViewSuggestions = viewSuggestions(index, falsewords);
                            index = objViewSuggestions.getIndex();
                        } else {
                            // Past the last false word, Change writes the phrase back and moves on
                            // to the next phrase that has suggestions.
                            xWord.setString(rtbSentence.getText().trim() + " ");
                            callingNextPhrase(xTC);
                            finishedParagraph = true;
                            pat = null;
                            mat = null;
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "Please select Detect Error first", "Pan Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);
                    }
                } catch (Exception ex) {
                    String message = "";
                    message = ex.getMessage() + "\n" + "Exception Source : " + ex.toString();
                    // Any failure here is reported, and the dialog stays open.
                    javax.swing.JOptionPane.showMessageDialog(null, message, "Pan Localization Cambodia", javax.swing.JOptionPane.ERROR_MESSAGE);
                }

            }
        });
        panelButton.add(btnChange);
        btnIgnoreOnce = new JButton();
        btnIgnoreOnce.setText("Ignore Once");
        btnIgnoreOnce.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

                try {
                    if (falsewords != null) {
                        if (index < falsewords.length) {
                            // Ignore Once marks the word handled without touching the text, so no
                            // start positions need shifting.
                            falsewords[index].word.state = true;
                            index = index + 1;
                            Ref_viewSuggestions objViewSuggestions = viewSuggestions(index, falsewords);
                            index = objViewSuggestions.getIndex();
                        } else {
                            callingNextPhrase(xTC);
                            finishedParagraph = true;
                        }
                        } else {
                        JOptionPane.showMessageDialog(null, "Please select Next Phrase.", "Pan Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);
                    }
                } catch (Exception ex) {
                    String message = ex.getMessage() + "\n" + "Exception Source : " + ex.toString();
                    javax.swing.JOptionPane.showMessageDialog(null, message, "Pan Localization Cambodia", javax.swing.JOptionPane.ERROR_MESSAGE);
                }
            }
        });
        panelButton.add(btnIgnoreOnce);
        JPanel panel1_right = new JPanel();
        panel1_right.setLayout(new BorderLayout());
        panel1_right.add(panelButton, BorderLayout.CENTER);
        JPanel panel1_whole = new JPanel();
        panel1_whole.setLayout(new BorderLayout());
        panel1_whole.add(panel1_left, BorderLayout.CENTER);
        panel1_whole.add(panel1_right, BorderLayout.EAST);
        content.add(panel1_whole);
        JPanel panel2_left = new JPanel();
        panel2_left.setLayout(new GridLayout(2, 1));
        lblSuggest = new JLabel();
        lblSuggest.setText("Suggested Words                                                  ");
        lblSuggest.setFont(new Font("Times New Roman", Font.PLAIN, 16));
        panel2_left.add(lblSuggest);
        lstSuggest = new JList();
        lstSuggest.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        lstSuggest.setLayoutOrientation(JList.VERTICAL_WRAP);
        lstSuggest.setFont(new Font("Khmer Kep", Font.PLAIN, 12));
        lstSuggest.setFixedCellHeight(20);
        lstSuggest.setFixedCellWidth(280);
        // Selecting a suggestion copies it into txtInsteadWord and clearing the selection empties
        // it; focus goes back to rtbSentence, whose selection Change replaces.
        lstSuggest.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent lse) {
                if (lstSuggest.getSelectedValue() != null) {
                    txtInsteadWord.setText(lstSuggest.getSelectedValue().toString());
                } else {
                    txtInsteadWord.setText("");
                }
                rtbSentence.grabFocus();
            }
        });
        JScrollPane listScroller = new JScrollPane(lstSuggest, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        listScroller.setPreferredSize(new Dimension(300, 50));
        panel2_left.add(listScroller);
        JPanel panel2_right = new JPanel();
        panel2_right.setLayout(new GridLayout(3, 1));
        panel2_right.setSize(200, 100);
        // The dictionary choice is read each time FirstDetect and viewSuggestions run, so a change
        // affects the next segmentation or suggestion lookup.
        groupRadio = new ButtonGroup();
        rabPLCDic = new JRadioButton();
        rabPLCDic.setText("PLC Dictionary");
        rabPLCDic.setSelected(true);
        rabCNDic = new JRadioButton();
        rabCNDic.setText("ChuonNath Dictionary");
        groupRadio.add(rabPLCDic);
        groupRadio.add(rabCNDic);
        panel2_right.add(new JLabel(" "));
        panel2_right.add(rabPLCDic);
        panel2_right.add(rabCNDic);
        JPanel panel2_whole = new JPanel();
        panel2_whole.setLayout(new BorderLayout());
        panel2_whole.add(panel2_left, BorderLayout.CENTER);        
        panel2_whole.add(panel2_right, BorderLayout.EAST);
        content.add(panel2_whole);
        JPanel panel3_whole = new JPanel();
        panel3_whole.setLayout(new GridLayout(1, 2));
        lblCountWord = new JLabel();
        lblCountWord.setAlignmentX(0);
        panel3_whole.add(lblCountWord);
        content.add(panel3_whole);
        // Shown last, which fires windowOpened and starts the first check.
        frD.setVisible(true);        
    }

    public void SortInterface() {
        // The text to sort is not passed in; the Sort handler reads it from the temporary file
        // written by dispatch.
        frD = new javax.swing.JDialog ();
        JPanel buttonPanel, contentPanel, mainPanel;

        //Creating buttons, list boxes, check box and radio button group.
        buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout());
        btnSort = new JButton("Sort");
        btnSort.setMnemonic('S');
        btnQuit = new JButton("Quit");
        btnQuit.setMnemonic('Q');

        buttonPanel.add(btnSort);
        buttonPanel.add(btnQuit);
        JPanel ruleRowPanel = new JPanel();
        ruleRowPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        ruleRowPanel.add(new JLabel("       Choose Rule: "));
        // The item texts double as rule keys: the Sort handler compares the trimmed selection with
        // these strings, so renaming an item changes which branch runs.
        cboRule = new JComboBox();
        cboRule.addItem("Choun Nath Dictionary");
        cboRule.addItem("PAN Rule");
        ruleRowPanel.add(cboRule);
        JPanel formatRowPanel = new JPanel();
        formatRowPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        formatRowPanel.add(new JLabel("       Format:          "));
        cboFormat = new JComboBox();
        // Padded with spaces to widen the box; the handler trims before comparing with "Text".
        cboFormat.addItem("Text                            ");
        cboFormat.addItem("Number");
        formatRowPanel.add(cboFormat);

        JPanel ruleFormatPanel = new JPanel();
        ruleFormatPanel.setLayout(new GridLayout(2, 1));
        ruleFormatPanel.add(ruleRowPanel);
        ruleFormatPanel.add(formatRowPanel);

        JPanel orderPanel = new JPanel();
        orderPanel.setLayout(new GridLayout(3, 1));
        optAscending = new JRadioButton("Ascending");
        optDescending = new JRadioButton("Descending");
        bgRadio = new ButtonGroup();
        bgRadio.add(optAscending);
        bgRadio.add(optDescending);
        chkNormalizedOutput = new JCheckBox("Normalized Output");
        orderPanel.add(optAscending);
        orderPanel.add(optDescending);
        orderPanel.add(chkNormalizedOutput);

        JPanel optionsPanel = new JPanel();
        optionsPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        optionsPanel.add(ruleFormatPanel);
        optionsPanel.add(new JLabel("  "));
        optionsPanel.add(orderPanel);

        contentPanel = new JPanel();
        contentPanel.setLayout(new GridLayout(2, 1));
        contentPanel.add(optionsPanel);
        contentPanel.add(buttonPanel);

        mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        lblTitle = new JLabel("             Khmer Unicode Sorting");
        f = new Font("Times New Roman", Font.BOLD, 24);
        lblTitle.setFont(f);
        lblTitle.setForeground(new Color(29, 21, 143));
        mainPanel.add(lblTitle, BorderLayout.NORTH);mainPanel.add(contentPanel, BorderLayout.CENTER);
        frD.getContentPane().add(mainPanel);

        Toolkit kit = Toolkit.getDefaultToolkit();Dimension d = kit.getScreenSize();int w = d.width;int h = d.height;//calculate the positoin
        frD.setSize(560, 225);//set the size
        frD.setLocation((w-560)/2, (h-225)/2);
        frD.setTitle("PAN Localization Cambodia (PLC) of IDRC"); //set title of dialog
        frD.setResizable(false);//disabled resizable
        frD.setVisible(true);//display the component on screen
        try {
            // Creates the sorting engine and selects ascending order; windowOpened repeats both
            // steps.
            sortEng = new SortingEngine_2();
            optAscending.setSelected(true);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage() + '\n' + "Exception Source: " + ex.toString(), "PAN Localization Cambodia", JOptionPane.ERROR_MESSAGE);
        }
        frD.addWindowListener(
                new WindowListener() {
                    @Override
                    public void windowOpened(WindowEvent we) {
                        try {
                            sortEng = new SortingEngine_2();
                            optAscending.setSelected(true);
                        } catch (Exception ex) {
                            JOptionPane.showMessageDialog(null, ex.getMessage() + '\n' + "Exception Source: " + ex.toString(), "PAN Localization Cambodia", JOptionPane.ERROR_MESSAGE);
                        }
                    }

                    @Override
                    public void windowClosing(WindowEvent we) {
                        // Closing the window and Quit both go through disposeComponent, which also
                        // deletes the unsorted temporary file.
                        disposeComponent();
                    }

                    public void windowClosed(WindowEvent we) {
                    }

                    public void windowIconified(WindowEvent we) {
                    }

                    public void windowDeiconified(WindowEvent we) {
                    }

                    public void windowActivated(WindowEvent we) {
                    }

                    public void windowDeactivated(WindowEvent we) {
                    }
                });
        btnQuit.addActionListener(new ActionListener() {           
            public void actionPerformed(ActionEvent ae) {     
                disposeComponent();
            }
        });

btnSort.addActionListener(new ActionListener() {       
            public void actionPerformed(ActionEvent ae) {

                String str = "";
                try {
                    // getFileContent has dropped blank lines, so the split gives one entry per
                    // non-empty selected line, each then trimmed.
                    str = getFileContent(System.getProperty("user.home")+"/PanData/tmpUnSort.txt");

                    String[] array = str.split("\n");
                    for (int d = 0; d < array.length; d++) {
                        array[d] = array[d].trim();
                    }
                    
                    for (int j = 0; j <= array.length - 1; j++) {
                        array[j] = array[j].trim();
                    }

                    // Rule and format choose the engine call and the byte mode passed to it; the
                    // normalised-output box only affects text sorting.
                    if (cboRule.getSelectedItem().toString().trim().equalsIgnoreCase("Choun Nath Dictionary")) {
                        if (cboFormat.getSelectedItem().toString().trim().equalsIgnoreCase("Text")) {
                            if (chkNormalizedOutput.isSelected()) {
                             
                                Ref_SortingEngine_Class_sortWithNormalisedOutput objCSortWNO = sortEng.sortWithNormalisedOutput(array, (byte) 0);
                                array = objCSortWNO.getStrArray();
                           } else {
                           
                                Ref_SortingEngine_Class_sort objCSort = sortEng.sort(array, (byte) 0);
                                array = objCSort.getStrArray();
                            }
                        } else if (cboFormat.getSelectedItem().toString().trim().equalsIgnoreCase("Number")) {
                            sortEng.sortNumber(array, (byte) 1);
                        } else {
                            JOptionPane.showMessageDialog(null, "Format for sorting given is invalid", "PAN Localization Cambodia", JOptionPane.ERROR_MESSAGE);
                        }
                    } else if (cboRule.getSelectedItem().toString().trim().equalsIgnoreCase("PAN Rule")) {
  
                        if (cboFormat.getSelectedItem().toString().trim().equalsIgnoreCase("Text")) {
                            if (chkNormalizedOutput.isSelected()) {
                          
                                Ref_SortingEngine_Class_sortWithNormalisedOutput objCSortWNO = sortEng.sortWithNormalisedOutput(array, (byte) 2);
                                array = objCSortWNO.getStrArray();
                            } else {
                     
                                Ref_SortingEngine_Class_sort objSort = sortEng.sort(array, (byte) 2);
                                array = objSort.getStrArray();
                            }
     
                        } else if (cboFormat.getSelectedItem().toString().trim().equalsIgnoreCase("Number")) {
                         
                            sortEng.sortNumber(array, (byte) 0);
                        } else {
                            JOptionPane.showMessageDialog(null, "Format for sorting given is invalid", "PAN Localization Cambodia", JOptionPane.ERROR_MESSAGE);
                        }
                   
                    }
                 
                    
                    // Ascending joins the array in order; descending prepends each entry, so for
                    // a, b, c it builds "a", then "b\na", then "c\nb\na".
                    str = "";
                    if (optAscending.isSelected()) {
                        for (int i = 0; i <= array.length - 1; i++) {
                            if (i == array.length - 1) {
                                str += array[i];
                            } else {
                                str += array[i] + '\n';
                            }
                        }
                    } else {
                        for (int i = 0; i <= array.length - 1; i++) {
                            if (i == 0) {
                                str = array[i] + str;
                            } else {
                                str = array[i] + '\n' + str;
                            }
                        }
                    }
                    // The trimmed result is stored in tmpSort.txt, which is deleted again after
                    // the range is updated.
                    writeToFile(System.getProperty("user.home")+"/PanData/tmpSort.txt", str.trim());
                    boolean isFirstRead = true;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(System.getProperty("user.home")+"/PanData/tmpSort.txt"), "UTF8"));
                    String buffer, strSort = "";
                    while ((buffer = reader.readLine()) != null) {
                        if (isFirstRead) {
                            strSort += buffer;
                            isFirstRead = false;
                        } else {
                            strSort = strSort + '\n' + buffer;
                        }
                    }
                    reader.close();
                
                // Overwrites the selected range captured by dispatch with the sorted lines.
                aElementRange.setString(str);
                File tmpSortFile = new File(System.getProperty("user.home")+"/PanData/tmpSort.txt");
                tmpSortFile.delete();
                JOptionPane.showMessageDialog(null, "The process has been successfully completed.", "PAN Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);
                // Success closes the dialog and deletes the unsorted file; on failure the message
                // is shown and the dialog stays open.
                disposeComponent();
                
            } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage() + '\n' + "Error Source: " + ex.toString(), "PAN Localization Cambodia", JOptionPane.ERROR_MESSAGE);
                }
            }
        });

    }

    public void disposeComponent() {
        // Deleting a file that is already gone just returns false, so a second call does not throw
        // there.
        File tmpUnSortFile = new File(System.getProperty("user.home")+"/PanData/tmpUnSort.txt");
        tmpUnSortFile.delete();
        frD.removeAll();frD.setVisible(false);frD.dispose();
    }
    
    /**
     * Reads the file as UTF-8, skipping empty lines and joining the rest with '\n'; for the lines
     * "a", "", "b" it returns "a\nb". Any failure, including a file whose lines are all empty, is
     * rethrown with the same "does not exist" message.
     */
    private String getFileContent(String fileName) throws Exception {
        String ret = "";
         BufferedReader reader = null;
         BufferedReader sr = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF8"));
            sr = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF8"));
            String readFile = "";
            String line = "";
            boolean isFirstRead = true;
            while ((line = sr.readLine()) != null) {
                if (!line.equals("")) {
                    if (isFirstRead) {
                        readFile = readFile + line + '\n';
                    } else {
                        readFile = readFile + line + '\n';
                    }
                    isFirstRead = false;
                }
            }
            ret = readFile.substring(0,readFile.length()-1);
            sr.close();
            reader.close();
            return ret;
        } catch (Exception ex) {
            ret = "";
            throw new Exception("The source file does not exist..");

        }
    }
    /**
     * Writes the text as UTF-8, turning each '\n' into the platform line separator through
     * newLine; for "a\nb" where the separator is CR LF the file holds a, CR, LF, b. Any failure is
     * rethrown as a "does not exist" message.
     */
    private void writeToFile(String fileWrite, String output) throws Exception {
        BufferedWriter writer = null;
        char[] getstrtowrite = new char[output.length()];
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileWrite), "UTF8"));
            for (int i = 0; i < output.length(); i++) {
                getstrtowrite[i] = output.charAt(i);
            }
            for (int j = 0; j < output.length(); j++) {
                if (getstrtowrite[j] == (char) 10) {
                    writer.newLine();
                } else {
                    writer.write(getstrtowrite[j]);
                }
            }
            
            writer.close();
        } catch (Exception ex) {
            throw new Exception("The destination file does not exist...");

        }

    }
    /**
     * Reads the preference file only when checkHeader accepts it and keeps the last non-empty line
     * not starting with '#'. The value "0" returns true, which dispatch takes as the MMA model;
     * any other value returns false, and a missing header or any error returns true.
     */
    private boolean getAlgorithm(String filename) {
        String buffer = "", algo = "";
        try {
            if (checkHeader(filename) == true) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF8"));
                while (((buffer = reader.readLine()) != null) || algo.equals("")) {
                    if ((!buffer.equals("")) && (!buffer.substring(0, 1).equals("#"))) {
                        algo = buffer;
                    }
                }
                reader.close();
                if (algo.equals("0")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * Scans lines until one, trimmed and ignoring case, equals the expected author header, and
     * returns true once it is found, wherever it appears. Any exception is rethrown with its
     * message only.
     */
    public boolean checkHeader(String fileName) throws Exception {
        String buffer = "";
         
        try {
            BufferedReader reader =
                             new BufferedReader(new FileReader(fileName));
            boolean v = false;
            do {
                buffer = reader.readLine();
                if (!buffer.equals(null) && !buffer.equals("")) {
                    if (buffer.trim().equalsIgnoreCase("# Author : PAN Localization Cambodia")) {
                        v = true;
                    }
                }
            } while (!buffer.equals(null) && v == false);
            if (!buffer.equals(null)) {
                if (!buffer.equals("")) {
                    if (buffer.trim().equalsIgnoreCase("# Author : PAN Localization Cambodia")) {
                        reader.close();
                        return true;
                    } else {
                       reader.close();
                        return false;
                    }
                } else {
                    reader.close();
                    return false;
                }
            } else {
                reader.close();
                return false;
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }      
    }
    
    /**
     * Returns result_SpellChecker as soon as it is set, without segmenting again; only when it is
     * null does it segment, using khmerworddetector rather than the spell checker's model.
     */
    public Vector segmentView(String text) throws Throwable {
        try {
            if (result_SpellChecker == null) {
                if (rabPLCDic.isSelected()) {
                    result_SpellChecker = khmerworddetector.getBestSegmentation(text, KhDictionary.MIX_DICTIONARY, SEG_METHOD.WITH_EDIT_DISTANCE);
                } else {
                    result_SpellChecker = khmerworddetector.getBestSegmentation(text, KhDictionary.CHOUNNAT_DICTIONARY, SEG_METHOD.WITH_EDIT_DISTANCE);
                }
            }
            return result_SpellChecker;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
        
    }
    /**
     * Skips falsewords entries already marked handled from index on, selects the next unhandled
     * word in rtbSentence and loads its suggestions. The holder returns the index reached and
     * true, or the unchanged index and false when the array is null or the index is out of range.
     */
    private Ref_viewSuggestions viewSuggestions(int index, wordRange[] falsewords) throws Exception {
        Ref_viewSuggestions objRef = new Ref_viewSuggestions();
        try {
            if (falsewords != null) {
                if (index < falsewords.length) {
                    if (index >= 0) {
                        int d = 0;
                        // skip false words that were already handled
                        while (d == 0) {
                            if (index < falsewords.length) {
                                if (falsewords[index].word.state) {
                                    index = index + 1;
                                } else {
                                    d = 1;
                                }
                            } else {
                                d = 1;
                            }
                        }
                        if (index < falsewords.length) {
                            // Finds the word's first occurrence; if that ends at or before the
                            // previous selection end, the search restarts from that end. For "ab
                            // ab" with the first "ab" selected (end 2), the first match ends at 2,
                            // so the second one, 3 to 5, is selected.
                            getEndOfSelection = rtbSentence.getSelectionEnd();
                            pat = Pattern.compile(falsewords[index].word.Word, Pattern.MULTILINE | Pattern.LITERAL);
                            mat = pat.matcher(rtbSentence.getText());
                            rtbSentence.grabFocus();
                            StringBuffer sb = new StringBuffer(rtbSentence.getText());
                            if (mat.find()) {
                                rtbSentence.setSelectionEnd(mat.end());
                                if (mat.end() > getEndOfSelection) {
                                    rtbSentence.select(mat.start(), mat.end());
                                } else {
                                    mat.region(getEndOfSelection, rtbSentence.getText().length());
                                    if (mat.find()) {
                                        rtbSentence.select(mat.start(), mat.end());
                                        getEndOfSelection = mat.end();
                            }
                        mat.region(0, rtbSentence.getText().length());
                                }
                            }
                   mat.appendTail(sb);
                            // The list is cleared to one empty entry before loading, so a word
                            // without suggestions shows nothing left over from the previous one.
                            lstSuggest.setListData(new String[1]);
                            String[] rs;
                    if (rabCNDic.isSelected()) {
                                rs = getSuggestions(falsewords[index], KhDictionary.CHOUNNAT_DICTIONARY);
                            } else {
                                rs = getSuggestions(falsewords[index], KhDictionary.MIX_DICTIONARY);
                            }
                            if (rs != null) {
                                lstSuggest.setListData(rs);
                                lstSuggest.setVisibleRowCount(rs.length);
                                // The first suggestion is prefilled; getSuggestions moves the
                                // auto-suggested word to the front when it is in the list.
                                txtInsteadWord.setText(rs[0]);
                            } else {
                                txtInsteadWord.setText("");
                            }
                        }
                        objRef.setIndex(index);
                objRef.setResult(true);
                return objRef;
                        
                    } else {
                        objRef.setIndex(index);
            objRef.setResult(false);
            return objRef;
                    }
                } else {
                    objRef.setIndex(index);
                    objRef.setResult(false);
        return objRef;
                }
            } else {
                objRef.setIndex(index);
                objRef.setResult(false);
                return objRef;

            }

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }
    /**
     * Adds shift to startRange of every entry from index to the end, changing the given array in
     * place. The returned holder wraps that same array.
     */
    public Ref_wordRange moveStartPosition(int index, wordRange[] falsewords, int shift) throws Exception {
        Ref_wordRange objRef = new Ref_wordRange();
        try {
            // With index 2 and shift -1, entries 2 onward each start one character earlier, while
            // earlier entries keep their start.
            for (int i = index; i <= falsewords.length - 1; i++) {
                falsewords[i].startRange = falsewords[i].startRange + shift;
            }
            objRef.setWordRange(falsewords);
            return objRef;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }        
    }
    public String[] getSuggestions(wordRange w, int khDict) throws Exception {
        // Suggestions come from the spell checker's dictionary: for the Chounnat choice only when
        // existCEInChounnatWithED reports a match, otherwise from all dictionaries. A null result
        // is returned as it is.
        String[] rs = null;
        try {
            if ((!w.word.Word.equals("") && w.word.Word != null) && (!w.word.ce.equals("") && w.word.ce != null)) {
                if (khDict == KhDictionary.CHOUNNAT_DICTIONARY) {
                    if (khmerworddetector_SpellCheck.wrdBigram.khmerDict.existCEInChounnatWithED(w.word.ce, w.word.Word)) {
                        rs = khmerworddetector_SpellCheck.wrdBigram.khmerDict.getWordsFromChounnatWithED(w.word.ce, w.word.Word);
                    }
                } else {
                    rs = khmerworddetector_SpellCheck.wrdBigram.khmerDict.getWordsFromAllDictsWithED(w.word.ce, w.word.Word);
                }
            }
            if (rs != null) {
                // move the auto-suggested word to the front of the list
                int i = 0;
                boolean found = false;
                // The search stops at the match or at the last index; for rs = {x, y, z} with y
                // auto-suggested, i stops at 1 and the swap gives {y, x, z}. If only the last
                // entry matches, ignoring case, it is still swapped to the front.
                do {
                    if (i < rs.length - 1) {
                        if (rs[i].equals(w.word.autoSuggestWord)) {
                            found = true;
                        } else {
                            i = i + 1;
                        }
                    } else {
                        found = true;
                    }
                } while (found == false);
                if (rs[i].equalsIgnoreCase(w.word.autoSuggestWord)) {
                    String tmp = rs[0];
                    rs[0] = rs[i];
                    rs[i] = tmp;
                }
            }
            return rs;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
  }
    
    public void moveToNextWord(){
        // Counts one more phrase and rebuilds the selection from the document start: with
        // countPhrase 3 it moves past three word boundaries and selects the fourth word, then
        // shows it and runs FirstDetect. Each call walks again from the start.
        countPhrase++;
        xWord.gotoStart(true);
        for (int i = 0; i < countPhrase; i++) {
            xWord.gotoNextWord(false);
        }
        xWord.gotoNextWord(true);
        strPhrase = xWord.getString();
        rtbSentence.setText(strPhrase);
        FirstDetect();
    }    
    public void FirstDetect() {
        // An empty phrase only resets the count label, list and replacement box, leaving
        // falsewords and index as they were.
        if (rtbSentence.getText().equals("")) {
            lblCountWord.setFont(new Font("Limon S1", Font.PLAIN, 24));
            lblCountWord.setText("cMnYnBak\u00fc\u00b3 0 Bak\u00fc");
            lstSuggest.setListData(new String[1]);
            txtInsteadWord.setText("");
        } else {
            int correctWordCounts = 0;
            int num = 0;
            try {
                // Clears the previous phrase's state before segmenting with the dictionary chosen
                // by the radio buttons.
                falsewords = null;
                finishedParagraph = false;
                lstSuggest.setListData(new String[1]);
                txtInsteadWord.setText("");
                if (rabPLCDic.isSelected()) {
                    result_SpellChecker = khmerworddetector_SpellCheck.getBestSegmentation(rtbSentence.getText(), KhDictionary.MIX_DICTIONARY, SEG_METHOD.WITH_EDIT_DISTANCE);
                } else {
                    result_SpellChecker = khmerworddetector_SpellCheck.getBestSegmentation(rtbSentence.getText(), KhDictionary.CHOUNNAT_DICTIONARY, SEG_METHOD.WITH_EDIT_DISTANCE);
                }
                // Each false segment is appended to falsewords by copying into an array one entry
                // longer, and every segment's first occurrence is selected with a colour set by
                // whether it is false, tagged or plain.
                for (Object word : result_SpellChecker) {
                    if (((SegWord) word).state == false) {
                        if (falsewords == null) {
                            falsewords = new wordRange[num + 1];
                            falsewords[num] = new wordRange();
                        } else {
                            wordRange[] newFalseword = new wordRange[num + 1];
                            System.arraycopy(falsewords, 0, newFalseword, 0, num);
                            falsewords = newFalseword;
                            falsewords[num] = new wordRange();
                        }
                        rtbSentence.setSelectedTextColor(Color.RED);
                        falsewords[num].word = (SegWord) word;
                        num++;
                        pat = Pattern.compile(((SegWord) word).Word, Pattern.MULTILINE | Pattern.LITERAL);
                        StringBuffer sb = new StringBuffer(rtbSentence.getText());
                        mat = pat.matcher(String.valueOf(sb));
                        if (mat.find(0)) {
                            rtbSentence.grabFocus();
                            rtbSentence.select(mat.start(), mat.end());
                        }
                        } else {
                        correctWordCounts = correctWordCounts + 1;
                        if (((SegWord) word).tag == null) {
                            rtbSentence.setSelectedTextColor(Color.BLACK);
                        } else {
                            rtbSentence.setSelectedTextColor(Color.GRAY);
                        }
                        pat = Pattern.compile(((SegWord) word).Word, Pattern.MULTILINE | Pattern.LITERAL);
                        mat = pat.matcher(rtbSentence.getText());
                        if (mat.find(0)) {
                            rtbSentence.grabFocus();
                            rtbSentence.select(mat.start(), mat.end());
                        }
                    }
                }
                // The label counts all segments, false ones included.
                if (result_SpellChecker != null) {
                    lblCountWord.setFont(new Font("Limon S1", Font.PLAIN, 24));
                    lblCountWord.setText("cMnYnBak\u00fc\u00b3 " + result_SpellChecker.size() + " Bak\u00fc");
                } else {
                    lblCountWord.setFont(new Font("Limon S1", Font.PLAIN, 24));
                    lblCountWord.setText("cMnYnBak\u00fc\u00b3 0 Bak\u00fc");
                }
                // Starts at the first false word, skips any already marked handled as
                // viewSuggestions does, then selects that word's first occurrence and loads its
                // suggestions.
                index = 0;
                result = null;
                if (falsewords != null) {
                    if (index < falsewords.length) {
                        if (index >= 0) {
                            int d = 0;
                            while (d == 0) {
                                if (index < falsewords.length) {
                                    if (falsewords[index].word.state) {
                                        index = index + 1;
                                    } else {
                                        d = 1;
                                    }
                                } else {
                                    d = 1;
                                }
                            }
                            if (index < falsewords.length) {
                                pat = Pattern.compile(falsewords[index].word.Word, Pattern.MULTILINE | Pattern.LITERAL);
                                mat = pat.matcher(rtbSentence.getText());
                                rtbSentence.grabFocus();
                                StringBuffer sb = new StringBuffer(rtbSentence.getText());
                                if (mat.find()) {
                                    rtbSentence.select(mat.start(), mat.end());
                                }
                                mat.appendTail(sb);
                                lstSuggest.removeAll();
                                String[] rs;
                                if (rabCNDic.isSelected()) {
                                    rs = getSuggestions(falsewords[index], KhDictionary.CHOUNNAT_DICTIONARY);
                                } else {
                                    rs = getSuggestions(falsewords[index], KhDictionary.MIX_DICTIONARY);
                                }
                                if (rs != null) {
                                    lstSuggest.setListData(rs);
                                    lstSuggest.setVisibleRowCount(rs.length);
                                    txtInsteadWord.setText(rs[0]);
                                } else {
                                    txtInsteadWord.setText("");
                                }
                            }
                            }
                            }
                    }
            } catch (Exception ex) {
                // Errors are shown in a message box; falsewords keeps whatever entries were
                // collected before the failure.
                String message = "";
                message = ex.getMessage() + "\n" + "Exception Source : " + ex.toString();
                javax.swing.JOptionPane.showMessageDialog(null, message, "Pan Localization Cambodia", javax.swing.JOptionPane.ERROR_MESSAGE);
            }                
        }
    }
    // removes the " endOfTextDoc ." sentinel from the end of the document
    public void removeDot(XTextCursor xtextC) {
        // Moves the given cursor to the document end and clears the previous word twice through
        // the word cursor: first the closing dot, then the sentinel word.
        xtextC.gotoRange(text.getEnd(), false);
        xWord.gotoPreviousWord(true);
        xWord.setString("");
        xWord.gotoPreviousWord(true);
        xWord.setString("");
    }
    
    public void callingNextPhrase(XTextCursor xTC) {
        // Moves to the next phrase and keeps moving while txtInsteadWord is empty, that is, while
        // no suggestion is shown; reaching the sentinel closes the dialog, resets countPhrase and
        // removes the sentinel.
        moveToNextWord();
        if ( !xWord.getString().trim().equalsIgnoreCase("endOfTextDoc") )
        {
            while (( txtInsteadWord.getText().trim().equals("")))
            {
                moveToNextWord();
                if ( xWord.getString().trim().equalsIgnoreCase("endOfTextDoc") )
                {
                    frD.removeAll();
                    frD.setVisible(false);
                    frD.dispose();
                    countPhrase = 0;
                    removeDot(xTC);
                    JOptionPane.showMessageDialog(null, "No false word has been found!", "PAN Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);
                    break;
                }
            }
        }
        else
        {
            frD.removeAll();
            frD.setVisible(false);
            frD.dispose();
            countPhrase = 0;
            removeDot(xTC);
            JOptionPane.showMessageDialog(null, "No false word has been found!", "PAN Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);
        }
        
    }

    public void nextWord() {
 
        // Moves right by the length of the current selection without selecting, then selects up to
        // the next word; the encoding and line-breaking walks advance this way instead of counting
        // from the start.
        xWord.goRight((short)xWord.getString().length() , false);
        xWord.gotoNextWord(true);
    }
    public void nextSentence(XTextCursor xTC) {
        countSentence++;
        xTC.gotoStart(true);
        for (int i = 0; i < countSentence; i++) {
            xSentence.gotoNextSentence(false);
        }
        xSentence.gotoNextSentence(true);
    }
    public void nextWord(XWordCursor word) {
        // The same count-from-start walk as moveToNextWord, moving the shared xWord, but without
        // refreshing the dialog.
        countPhrase++;
        xWord.gotoStart(true);
        for (int i = 0; i < countPhrase; i++) {
            xWord.gotoNextWord(false);
        }
        xWord.gotoNextWord(true);
    }
}
