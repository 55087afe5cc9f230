/*
 * Builds a Swing applet that converts Khmer text typed or pasted in a legacy font encoding into
 * Unicode, and it can also run as a desktop window through main. init lays out a vertical stack:
 * the non-Unicode input area, a row with the font combo and three buttons, the Unicode output
 * area, and a status line that names the chosen font. Choosing a font maps its display name
 * through getFontName to a font family name and restyles the input area. Pressing To Unicode hands
 * the input text and the selected display name to ConversionController and shows the sentence it
 * returns. The widget fields are shared between init and the anonymous listeners it registers.
 */
package DraviVio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class DraviVioConversion_CopyPaste_Appl extends JApplet implements ActionListener{
    JTextArea txtNonUnicode;
    JComboBox cboChooseFont;
    JButton btnToUnicode;
    JButton btnClearALL;
    JButton btnQuit;
    JTextArea txtUnicode;
    JLabel lblStatus;
   
    @SuppressWarnings("unchecked")
	public void init(){
        setLayout(new FlowLayout());
        setSize(700,600);
        JPanel panelWhole = new JPanel();
        panelWhole.setBackground(Color.WHITE);
        panelWhole.setLayout(new BorderLayout());
       
        JPanel panel = new JPanel();
        panel.setBackground(Color.WHITE);
        // A one-column GridLayout gives each stacked component an equal-height row, so each of the
        // five components added below gets one seventh of the panel height.
        panel.setLayout(new GridLayout(7,1));
       
        JPanel panelGrid1 = new JPanel();
        panelGrid1.setBackground(Color.WHITE);
        panelGrid1.setLayout(new GridLayout(2,1));
        JLabel lblTitle = new JLabel("Encoding Conversion Utility for Khmer");
        lblTitle.setForeground(Color.BLUE);
        lblTitle.setFont(new Font("Time New Roman",Font.PLAIN, 16));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        panelGrid1.add(lblTitle);
       
        JLabel lblNonUnicode = new JLabel("Non-Unicode Text Content : ");
        txtNonUnicode = new JTextArea();
        txtNonUnicode.setRows(3);
        txtNonUnicode.setAutoscrolls(false);
        txtNonUnicode.setBorder(new CompoundBorder(new LineBorder(Color.GRAY), new EmptyBorder(1,3,1,1)));
        // The input starts in Limon S1 to match the combo's first item and the status label's
        // initial text, so the font, the selection and the label agree before any change.
        txtNonUnicode.setFont(new Font("Limon S1", Font.PLAIN, 30));
        JScrollPane scrollPane = new JScrollPane(txtNonUnicode, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setVisible(true);
       
        panelGrid1.add(lblNonUnicode);
        panel.add(panelGrid1);
        panel.add(scrollPane);
       
        JPanel panelButtons = new JPanel();
        panelButtons.setBackground(Color.WHITE);
        panelButtons.add(new JLabel("Choose Font : "));
       
               
        // Each item is a display name that getFontName translates and that To Unicode passes
        // unchanged to FormatString, so a new family needs the identical string both here and in
        // getFontName.
        cboChooseFont = new JComboBox();
        cboChooseFont.addItem("Limon Family");
        cboChooseFont.addItem("ABC Family");
        cboChooseFont.addItem("ABC Zero SPACE");
        cboChooseFont.addItem("Khek Family");
        cboChooseFont.addItem("FK Family");
        cboChooseFont.addItem("Bhatambang and Shiemreap Font");
        cboChooseFont.addItem("APSARA Font");
        cboChooseFont.addItem("VORLEAK Font");
       
        // The listener is attached after the items are added, so filling the combo does not run
        // it; it reads lblStatus, which is assigned only further down in init.
        cboChooseFont.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                JComboBox cb = (JComboBox) ae.getSource();
                String name = String.valueOf(cb.getSelectedItem());
               
                // Khek Family gets size 20 and every other family gets 35; for example, choosing
                // "APSARA Font" sets the input area to APSARA at 35 and the status label to
                // "APSARA Font".
                if(cboChooseFont.getSelectedItem().equals("Khek Family"))
                txtNonUnicode.setFont(new Font(getFontName(name), Font.PLAIN, 20));
                else  txtNonUnicode.setFont(new Font(getFontName(name), Font.PLAIN, 35));
                lblStatus.setText(name);
            }
        });
       
        panelButtons.add(cboChooseFont);
       
        btnToUnicode = new JButton();
        btnToUnicode.setText("To Unicode");
        btnToUnicode.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                // Any exception from building or converting the text is printed to standard error,
                // and the Unicode area keeps its previous text.
                try{
                    // The conversion receives the combo's display name, not the mapped font
                    // family, so it is keyed on the strings listed in the combo.
                    String font_name = (String) cboChooseFont.getSelectedItem();
                    FormatString formatstring = new FormatString(txtNonUnicode.getText(), font_name);
                    ConversionController cc = new ConversionController();
                    FormatString result = cc.toUnicode(formatstring);
                    txtUnicode.setText(result.getsentence());
                }catch(Exception ex){System.err.println(ex);}
            }
        });
       
       
        btnClearALL = new JButton();
        btnClearALL.setText("Clear ALL");
        btnClearALL.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                txtNonUnicode.setText("");
                txtUnicode.setText("");
            }
        });
       
       
        btnQuit = new JButton();
        btnQuit.setText("Quit");
        btnQuit.addActionListener(new ActionListener(){
            // Exits the whole JVM, which also closes the frame when the program is started through
            // main.
            public void actionPerformed(ActionEvent ae){System.exit(0);}
        });
       
       
        panelButtons.add(btnToUnicode);
        panelButtons.add(btnClearALL);
        panelButtons.add(btnQuit);
       
        JPanel panelGrid2 = new JPanel();
        panelGrid2.setBackground(Color.WHITE);
        panelGrid2.setLayout(new GridLayout(2,1));
        panelGrid2.add(panelButtons);
        JLabel lblUnicode = new JLabel("Unicode Text Content : ");
        txtUnicode = new JTextArea();
        txtUnicode.setRows(3);
        txtUnicode.setBorder(new CompoundBorder(new LineBorder(Color.GRAY), new EmptyBorder(1,3,1,1)));
        txtUnicode.setFont(new Font("Khmer Kep",Font.PLAIN, 20));
        JScrollPane scrollPane2 = new JScrollPane(txtUnicode, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setVisible(true);
       
        panelGrid2.add(lblUnicode);
        panel.add(panelGrid2);
        panel.add(scrollPane2);
       
        JPanel panelBottom = new JPanel();
        panelBottom.setBackground(Color.WHITE);
        panelBottom.setLayout(new BorderLayout());
        panelBottom.add(new JLabel("You are using : "),BorderLayout.BEFORE_LINE_BEGINS);
        lblStatus = new JLabel("Limon Family");
        panelBottom.add(lblStatus);
       
        panel.add(panelBottom);
        // AFTER_LINE_ENDS places the stack on the line-end side of panelWhole, which is the right
        // edge in a left-to-right orientation.
        panelWhole.add(panel, BorderLayout.AFTER_LINE_ENDS);
        // The applet uses a FlowLayout, which ignores the "CENTER" name, so the panel is simply
        // added in flow order.
        add("CENTER", panelWhole);
    }
    public void start(){}
    public void stop() {}
    public void destroy(){}
   
    /**
     * Maps a combo display name to the font family name passed to Font; any name outside the eight
     * listed returns null.
     */
    private String getFontName(String name){
        String font = null;
        if(name.equals("Limon Family"))
            font = "Limon S1";
        else if(name.equals("ABC Family"))
            font = "ABC-FANCY-01";
        else if(name.equals("ABC Zero SPACE"))
            font = "ABC-FANCY-01A";
        else if(name.equals("Khek Family"))
            font = "Khek Anlongvill";
        else if(name.equals("FK Family"))
            font = "FK1";
        else if(name.equals("Bhatambang and Shiemreap Font"))
            font = "Bhatambang";
        else if(name.equals("APSARA Font"))
            font = "APSARA";
        else if(name.equals("VORLEAK Font"))
            font = "VORLEAK";
                       
        return font;
       
    }

	/**
	 * Events from the combo and the buttons go to the anonymous listeners registered in init, not
	 * to this method.
	 */
	public void actionPerformed(ActionEvent arg0) {
	}

	/**
	 * Runs the applet without a browser: init is called directly before the applet is added to a
	 * frame, and pack then sizes the frame to the laid-out preferred size.
	 */
	public static void main(String[] args) {
		DraviVioConversion_CopyPaste_Appl applet = new DraviVioConversion_CopyPaste_Appl();
		applet.init();
		javax.swing.JFrame f = new javax.swing.JFrame("Encoding Conversion Utility for Khmer");
		f.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		f.add(applet);
		f.pack();
		f.setVisible(true);
	}

}
