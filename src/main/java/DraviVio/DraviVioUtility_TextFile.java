/*
 * Builds a Swing window that converts a Khmer OpenDocument text file written with a legacy font
 * encoding into Unicode. The Browse and Save To handlers fill the two path fields, sharing one
 * file chooser. The To Unicode handler reads those fields and starts a local office process
 * through UNO. It loads the input document, reads the whole body text as one string and passes it
 * with the chosen font family to ConversionController. It then writes the converted text back into
 * the same document and stores it under the output path.
 */
package DraviVio;

import com.sun.star.beans.PropertyValue;
import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.comp.helper.BootstrapException;
import com.sun.star.frame.XComponentLoader;
import com.sun.star.frame.XStorable;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.util.XCloseable;
import com.sun.star.text.XText;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DraviVioUtility_TextFile
{
   /**
    * Main window; the button handlers use it as dialog parent and dispose() releases it, so it
    * must be set before any handler runs.
    */
   private JFrame f;
   private JTextField txtNonUnicode;
   private JButton btnBrowse;
   private JTextField txtUnicode;
   private JButton btnSaveTo;
   private JComboBox cboChooseFont;
   private JButton btnToUnicode;
   private JButton btnQuit;
   private JLabel lblStatus;
   /**
    * One chooser serves both the open and the save dialog, so each dialog starts in the directory
    * last used by either.
    */
   private JFileChooser browse;
   /**
    * Replaced with a new instance on every conversion; kept as a field only to hold the latest
    * one.
    */
   private ConversionController cc;
   private FormatString result;

   public DraviVioUtility_TextFile()
   {
      try
      {
         f = new JFrame("PAN Localization Cambodia (PLC) of IDRC");
         Toolkit kit = Toolkit.getDefaultToolkit();
         Dimension d = kit.getScreenSize();
         int w = d.width;
         int h = d.height;
         f.setSize(500, 350);
         // Centres the fixed 500x350 window: on a 1920x1080 screen the top-left corner lands at
         // (710, 365).
         f.setLocation((w-500)/2, (h-350)/2);
         Container content = f.getContentPane();
         content.setLayout(new BorderLayout());

         //Heading panel
         JPanel panel1 = new JPanel();
         panel1.setLayout(new FlowLayout());
         JLabel lblTitle = new JLabel("Encoding Conversion Utility for Khmer");
         lblTitle.setForeground(Color.BLUE);
         lblTitle.setFont(new Font("Time New Roman", Font.PLAIN, 16));
         panel1.add(lblTitle);
         //non-unicode file path
         JPanel panel2 = new JPanel();
         panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
         panel2.add(new JLabel("                 Input non-unicode OpenDocument Text file :"));
         JPanel panel3 = new JPanel();
         panel3.setLayout(new FlowLayout());
         txtNonUnicode = new JTextField();
         txtNonUnicode.setPreferredSize(new Dimension(300, 30));
         btnBrowse = new JButton("Browse");
         browse = new JFileChooser();
         browse.addChoosableFileFilter(new TextFileFilter());
         panel3.add(txtNonUnicode);
         panel3.add(btnBrowse);
         //unicode file path
         JPanel panel4 = new JPanel();
         panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
         panel4.add(new JLabel("                 Output Unicode OpenDocument Text file :"));
         JPanel panel5 = new JPanel();
         panel5.setLayout(new FlowLayout());
         txtUnicode = new JTextField();
         txtUnicode.setPreferredSize(new Dimension(300, 30));
         btnSaveTo = new JButton("Save To");
         panel5.add(txtUnicode);
         panel5.add(btnSaveTo);
         //Choose Font
         JPanel panel6 = new JPanel();
         panel6.setLayout(new FlowLayout(FlowLayout.LEFT));
         panel6.add(new JLabel("                 Choose Font :"));
         // These item strings are passed unchanged to FormatString as the font name and are also
         // the exact keys getFontName compares, so renaming an item means changing both places.
         cboChooseFont = new JComboBox();
         //items
         cboChooseFont.addItem("Limon Family");
         cboChooseFont.addItem("ABC Family");
         cboChooseFont.addItem("ABC Zero SPACE");
         cboChooseFont.addItem("Khek Family");
         cboChooseFont.addItem("FK Family");
         cboChooseFont.addItem("Bhatambang and Shiemreap Font");
         cboChooseFont.addItem("APSARA Font");
         cboChooseFont.addItem("VORLEAK Font");
         cboChooseFont.addItem("ACLEDA Font");
         panel6.add(cboChooseFont);
         //To Unicode
         JPanel panel7 = new JPanel();
         panel7.setLayout(new FlowLayout(FlowLayout.RIGHT));
         btnToUnicode = new JButton("To Unicode");
         btnQuit = new JButton("Quit");
         panel7.add(btnToUnicode);
         panel7.add(btnQuit);
         panel7.add(new JLabel("              "));
         //Status bar
         JPanel panel8 = new JPanel();
         panel8.setLayout(new FlowLayout(FlowLayout.LEFT));
         panel8.add(new JLabel("                 You are using : "));
         // Starts on the first combo item because the combo listener only fires when the selection
         // changes.
         lblStatus = new JLabel("Limon Family");
         panel8.add(lblStatus);
         //main panel
         JPanel panelWhole = new JPanel();
         panelWhole.setLayout(new BoxLayout(panelWhole, BoxLayout.Y_AXIS));
         panelWhole.add(panel1);
         panelWhole.add(panel2);
         panelWhole.add(panel3);
         panelWhole.add(panel4);
         panelWhole.add(panel5);
         panelWhole.add(panel6);
         panelWhole.add(panel7);
         panelWhole.add(panel8);
         //add main panel to the frame
         f.add(panelWhole, BorderLayout.CENTER);
         f.setVisible(true);
         f.setResizable(false);

         //add an action listener for combo box
         cboChooseFont.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent ae)
            {
               // String.valueOf turns a null selection into the text "null" rather than throwing.
               JComboBox cb = (JComboBox) ae.getSource();
               String name = String.valueOf(cb.getSelectedItem());
               lblStatus.setText(name);
            }
         });
         //add an action listener for the browse button
         btnBrowse.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent ae)
            {
               browse.setFileSelectionMode(JFileChooser.FILES_ONLY);
               int returnVal = browse.showOpenDialog(f);
               if (returnVal == JFileChooser.APPROVE_OPTION)
               {
                  File file = browse.getSelectedFile();
                  //set the path of select file to the input document.
                  String path = file.getPath();
                  txtNonUnicode.setText(path);
                  //put (Unicode) tag to create Unicode filename
                  String[] pathParts = path.split("\\.odt");
                  String UnicodePath = pathParts[0] + "(Unicode).odt";
                  //set the unicode filename to the output document.
                  txtUnicode.setText(UnicodePath);
               }
            }
         });
         //add an action listener for the SaveTo button
         btnSaveTo.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent ae)
            {
               browse.setFileSelectionMode(JFileChooser.FILES_ONLY);
               // The chosen path is used exactly as typed; no ".odt" extension is added here.
               int returnVal = browse.showSaveDialog(f);
               if (returnVal == JFileChooser.APPROVE_OPTION)
               {
                  File file = browse.getSelectedFile();
                  //set the path of select file to the output document.
                  String path = file.getPath();
                  txtUnicode.setText(path);
               }
            }
         });
         //add an action listener for the To Unicode button
         btnToUnicode.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent ae)
            {
               // Only the input field is checked for emptiness; the output field is read as it
               // stands when the document is stored.
               if(txtNonUnicode.getText().equals(""))
               {
                  JOptionPane.showMessageDialog(f, "Please select the file", "PAN Localixation Cambodia", JOptionPane.INFORMATION_MESSAGE);
               }
               else
               {
                  try
                  {
                     //local office context
                     XComponentContext xContext = Bootstrap.bootstrap();
                     //local USO servicemanger
                     XMultiComponentFactory xMCF = xContext.getServiceManager();
                     //Desktop instance
                     Object oDesktop = xMCF.createInstanceWithContext("com.sun.star.frame.Desktop", xContext);
                     //XComponentLoader inteface to load a document
                     XComponentLoader xCLoader = UnoRuntime.queryInterface(XComponentLoader.class, oDesktop);
                     // File.toURI turns the typed path into a file: URL. No load properties are
                     // passed, so the office opens the document in a visible frame. The whole
                     // conversion runs on the Swing event thread, and the window does not respond
                     // until it returns.
                     XComponent document = xCLoader.loadComponentFromURL(new File(txtNonUnicode.getText()).toURI().toString(), "_default", 0, new PropertyValue[0]);
                     // queryInterface yields null when the loaded component is not a text
                     // document, and getText then throws; the last catch block only logs that
                     // failure.
                     XTextDocument xTextDocument = UnoRuntime.queryInterface(XTextDocument.class, document);
                     XText xText = xTextDocument.getText();
                     // The combo's display name is what gets passed, not the font name getFontName
                     // would map it to.
                     String font_name = (String) cboChooseFont.getSelectedItem();
                     String nonUnicode = "";
                     // Reads the entire body text as one plain string; conversion works on this
                     // flat text.
                     nonUnicode += xText.getString();
                     //Enter a string to be converted along with
                     //the selected font name.
                     FormatString formatstring=new FormatString(nonUnicode,font_name);
                     cc = new ConversionController();
                     //To convert the string from non-unicode to Unicode
                     result = cc.toUnicode(formatstring);
                     //Convert Khmer string to Unicode document in local office
                     xText.setString(result.getsentence());
                     //create the save path
                     XStorable xStorable = UnoRuntime.queryInterface(XStorable.class, document);
                     // Empty store properties, so the document is written in its own default
                     // format.
                     PropertyValue storeProps[]=new PropertyValue[0];

                     // The input file on disk is left unchanged; only the in-memory copy was
                     // altered before being stored at the output URL.
                     xStorable.storeAsURL(new File(txtUnicode.getText()).toURI().toString(), storeProps);
                     XCloseable xTargetcloseable = UnoRuntime.queryInterface(XCloseable.class, document);
                     // Passing true hands ownership to the document so it closes itself even if
                     // the close is vetoed for now.
                     xTargetcloseable.close(true);
                     JOptionPane.showMessageDialog(f, "The process has been successfully complete.\nPlease resave your output document.", "PAN Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);
                  }
                  catch (com.sun.star.uno.Exception e)
                  {
                     // Each failure below is only printed or logged; the user gets no dialog, and
                     // a document already loaded is not closed on these paths.
                     System.err.println(e);
                  }
                  catch (IllegalArgumentException ex1)
                  {
                     // This is java.lang.IllegalArgumentException, since the UNO one is not
                     // imported.
                     Logger.getLogger(DraviVioUtility_TextFile.class.getName()).log(Level.SEVERE, null, ex1);
                  }
                  catch (BootstrapException ex2)
                  {
                     Logger.getLogger(DraviVioUtility_TextFile.class.getName()).log(Level.SEVERE, null, ex2);
                  }
                  catch (Exception ex4)
                  {
                     Logger.getLogger(DraviVioUtility_TextFile.class.getName()).log(Level.SEVERE, null, ex4);
                  }
               }
            }
         });
         //add an action listener for the quit button
         btnQuit.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent ae)
            {
               // Quit hides and then disposes the frame; the title-bar close button keeps JFrame's
               // default of only hiding it.
               f.setVisible(false);
               dispose();
            }
         });
      }
      catch (IllegalArgumentException ex)
      {
         Logger.getLogger(DraviVioUtility_TextFile.class.getName()).log(Level.SEVERE, null, ex);
      }
   }
   public static void main(String[] args)
   {
      // The window is built and shown on the main thread, and every later action runs in the
      // listeners.
      new DraviVioUtility_TextFile();
   }
   public void dispose()
   {
      f.removeAll();
      f.dispose();
   }
   /*
    * getFontName method will return a font name to match with a Family name.
    */
   private static String getFontName(String name)
   {
      String font=null;
      if (name.equals("Limon Family"))
      {
         font="Limon S1";
      }
      else if(name.equals("ABC Family"))
      {
         font="ABC-FANCY-01";
      }
      else if(name.equals("ABC Zero SPACE"))
      {
         font="ABC-FANCY-01A";
      }
      else if(name.equals("Khek Family"))
      {
         font="Khek Anlongvill";
      }
      else if(name.equals("FK Family"))
      {
         font="FK1";
      }
      else if(name.equals("Bhatambang and Shiemreap Font"))
      {
         font="Bhatambang";
      }
      else if(name.equals("APSARA Font"))
      {
         font="APSARA";
      }
      else if(name.equals("VORLEAK Font"))
      {
         font="VORLEAK";
      }
      else if(name.equals("ACLEDA Font"))
      {
         font="ACLEDA BANK";
      }
      return font;
   }
}
