/*
 * Builds a fixed-size Swing window that sorts the lines of a text file with a SortingEngine_2
 * instance. Pressing Sort reads tmpUnSort.txt from the working directory and trims each line. It
 * then passes the array to one of the engine's sort calls, chosen by the rule combo, the format
 * combo and the normalised-output box. The result is joined in ascending or reversed order and
 * written to tmpSort.txt in the same directory. The engine is created only when the window first
 * opens, and any failure during sorting or engine setup shows a dialog and ends the process.
 */
package BelsaLix;

import SortingEngine.Ref_SortingEngine_Class_sort;
import SortingEngine.Ref_SortingEngine_Class_sortWithNormalisedOutput;
import SortingEngine.SortingEngine_2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class MainInterface extends JFrame {

private static final long serialVersionUID = 1L;
private JFrame jf;
  private JButton btnSort, btnQuit;
  private JLabel lblTitle;
  private JComboBox cboRule, cboFormat;
  private JRadioButton optAscending, optDescending;
  private ButtonGroup bgRadio;
  private JCheckBox chkNormalizedOutput;
  private Font f;
  private JFileChooser fc;  
  /**
   * Null until windowOpened runs; every Sort click dereferences it, and a failure while building
   * it ends the process.
   */
  public SortingEngine_2 sortEng;

  /**
   * Lays out the title above a grid of controls and buttons, wires the handlers, then sizes,
   * centres and shows the frame; showing it is what later fires windowOpened.
   */
  public MainInterface()  {
		JPanel panelButtons = new JPanel();
		panelButtons.setLayout(new FlowLayout());
		btnSort = new JButton("Sort");
		btnSort.setMnemonic('S');
		btnQuit = new JButton("Quit");
		btnQuit.setMnemonic('Q');
		panelButtons.add(btnSort);
		panelButtons.add(btnQuit);
		
		JPanel panelRule = new JPanel();
		panelRule.setLayout(new FlowLayout(FlowLayout.LEFT));
		panelRule.add(new JLabel("       Choose Rule: "));
		// The Sort handler matches these exact strings ignoring case, so renaming an item here
		// means changing the comparisons in the handler too.
		cboRule = new JComboBox();
		cboRule.addItem("Choun Nath Dictionary");
		cboRule.addItem("PAN Rule");
		panelRule.add(cboRule);
		
		JPanel panelFormat = new JPanel();
		panelFormat.setLayout(new FlowLayout(FlowLayout.LEFT));
		panelFormat.add(new JLabel("       Format:           "));
		cboFormat = new JComboBox();
		// The trailing spaces widen the combo box; the handler trims the selection before
		// comparing it with "Text", so they do not affect matching.
		cboFormat.addItem("Text                                  ");
		cboFormat.addItem("Number");
		panelFormat.add(cboFormat);
		
		JPanel panelRuleFormat = new JPanel();
		panelRuleFormat.setLayout(new GridLayout(2,1));
		panelRuleFormat.add(panelRule);
		panelRuleFormat.add(panelFormat);
		
		JPanel panelOptions = new JPanel();
		panelOptions.setLayout(new GridLayout(3,1));
		optAscending = new JRadioButton("Ascending");
		optDescending = new JRadioButton("Descending");
		// Grouping makes the two options exclusive; neither is selected until windowOpened picks
		// Ascending, and with neither selected the handler takes the descending branch.
		bgRadio = new ButtonGroup();
		bgRadio.add(optAscending);
		bgRadio.add(optDescending);
		chkNormalizedOutput = new JCheckBox("Normalized Output");
		panelOptions.add(optAscending);
		panelOptions.add(optDescending);
		panelOptions.add(chkNormalizedOutput);
		
		JPanel panelControls = new JPanel();
		panelControls.setLayout(new FlowLayout(FlowLayout.LEFT));
		panelControls.add(panelRuleFormat);
		panelControls.add(new JLabel("     "));
		panelControls.add(panelOptions);
		
		JPanel panelCenter = new JPanel();
		panelCenter.setLayout(new GridLayout(2,1));
		panelCenter.add(panelControls);
		panelCenter.add(panelButtons);
	
		JPanel rootPanel = new JPanel();
		rootPanel.setLayout(new BorderLayout());
		lblTitle = new JLabel("                  Khmer Unicode Sorting");
		f = new Font("Times New Roman", Font.BOLD, 24);
		lblTitle.setFont(f);
		lblTitle.setForeground(new Color(29,21,143));	
		rootPanel.add(lblTitle, BorderLayout.NORTH);
		rootPanel.add(panelCenter, BorderLayout.CENTER);
		
		getContentPane().add(rootPanel);
		
		// Quit only disposes the frame rather than calling System.exit.
		btnQuit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				disposeComponent();
			}
		});
		
		btnSort.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				  
				  String str = "";
				  
				  try {
					 // Receives the whole input with empty lines already dropped and any leading
					 // byte-order mark removed; a missing or unreadable file arrives as an
					 // exception and ends the run through the catch below.
					 str = getFileContent(System.getProperty("user.dir") + "/tmpUnSort.txt");
					  // Splitting on '\n' alone is enough because getFileContent rejoins lines
					  // with '\n'.
					  String array[] = str.split("\n");
					  for(int d=0; d < array.length; d++){
						  array[d] = array[d].trim();
					  }
					  int j = 0;
					  while(j<= array.length-1){
						  array[j] = array[j].trim();
						  j++;
					  }
					  int i;
					  // Each rule branch passes its own byte selector to the engine. The Text
					  // calls return a wrapper whose array replaces the input, while sortNumber's
					  // return value is not read here, so array keeps whatever contents that call
					  // leaves in it.
					  if (cboRule.getSelectedItem().toString().trim().equalsIgnoreCase("Choun Nath Dictionary")) {
						  if (cboFormat.getSelectedItem().toString().trim().equalsIgnoreCase("Text")) {
							  if (chkNormalizedOutput.isSelected()) {
								  Ref_SortingEngine_Class_sortWithNormalisedOutput objCSortWNO = sortEng.sortWithNormalisedOutput(array, (byte) 0);
								  array = objCSortWNO.getStrArray();
							  }
							  else {
								  Ref_SortingEngine_Class_sort objCSort = sortEng.sort(array, (byte) 0);
								  array = objCSort.getStrArray();
							  }
						  }
						  else if (cboFormat.getSelectedItem().toString().trim().equalsIgnoreCase("Number"))
							  sortEng.sortNumber(array, (byte) 1);
						  else {
							  // An unmatched format shows this dialog but does not stop the
							  // handler, so the lines are still written out and the success
							  // message follows.
							  JOptionPane.showMessageDialog(null,
										"Format for sorting given is invalid",
										"PAN Localization Cambodia", JOptionPane.ERROR_MESSAGE);
						  }
					  }
					  else if (cboRule.getSelectedItem().toString().trim().equalsIgnoreCase("PAN Rule")) {
						  if (cboFormat.getSelectedItem().toString().trim().equalsIgnoreCase("Text")) {
							  if (chkNormalizedOutput.isSelected()) {
								  Ref_SortingEngine_Class_sortWithNormalisedOutput objCSortWNO = sortEng.sortWithNormalisedOutput(array, (byte) 2);
								  array = objCSortWNO.getStrArray();
							  }
							  else {
								  Ref_SortingEngine_Class_sort objSort = sortEng.sort(array, (byte) 2);
								  array = objSort.getStrArray();
							  }
						  }
						  else if (cboFormat.getSelectedItem().toString().trim().equalsIgnoreCase("Number"))
							  sortEng.sortNumber(array, (byte) 0);
						  else {
							  JOptionPane.showMessageDialog(null,
										"Format for sorting given is invalid",
										"PAN Localization Cambodia", JOptionPane.ERROR_MESSAGE);
						  }
					  }
					  // Ascending keeps the returned order; any other state prepends each line,
					  // reversing it. For [a, b, c] the first loop yields "a\nb\nc" and the second
					  // "c\nb\na".
					  str = "";
					  if (optAscending.isSelected()) {
						  for (i = 0; i <= array.length-1; i++) {
							  if (i == (array.length - 1))
								  str = str + array[i];
							  else
								  str = str + array[i] + '\n';
						  }
					  }
					  else {
						  for (i = 0; i <= array.length-1; i++) {
							  if (i == 0)
								  str = array[i] + str;
							  else
								  str = array[i] + '\n' + str;					    
						  }
					  }
					  // trim() drops leading and trailing whitespace of the whole text, so the
					  // output never starts or ends with a newline; the file is overwritten on
					  // each run.
					  writeToFile (System.getProperty("user.dir") + "/tmpSort.txt", str.trim());
					  JOptionPane.showMessageDialog (null, "The process has been successfully completed.",
							  "PAN Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);
				  }
				  catch (Exception ex) {
					  // Shows the exception's message and its toString, then exits the whole JVM,
					  // so a failed sort closes the application.
					  JOptionPane.showMessageDialog (null, ex.getMessage() + '\n' + "Error Source: " + ex.toString(),
							  "PAN Localization Cambodia", JOptionPane.ERROR_MESSAGE);
					  System.exit(0);	      
				  }		  
			 	}
		});

		addWindowListener(new WindowListener() {
			
			// Fires once, the first time the frame becomes visible, so the engine is built after
			// the constructor has shown the window rather than inside it.
			public void windowOpened (WindowEvent we){
				try {
					sortEng = new SortingEngine_2();
					optAscending.setSelected(true);
				}
				catch (Exception ex) {
					JOptionPane.showMessageDialog (null, ex.getMessage() + '\n' + "Exception Source: " + ex.toString(),
							  "PAN Localization Cambodia", JOptionPane.ERROR_MESSAGE);
					System.exit(0);	      
				}				
			}

			public void windowActivated(WindowEvent event) {
			}

			public void windowClosed(WindowEvent event) {
			}

			public void windowClosing(WindowEvent event) {
			}

			public void windowDeactivated(WindowEvent event) {
			}

			public void windowDeiconified(WindowEvent event) {
			}

			public void windowIconified(WindowEvent event) {
			}

		});
  
		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension d = kit.getScreenSize();
		int w = d.width;
		int h = d.height;
		this.setSize(560, 225);
		// Centres the fixed 560x225 frame. On a 1920x1080 screen its corner sits at (680, 427).
		this.setLocation((w-560)/2, (h-225)/2);
		this.setTitle("PAN Localization Cambodia (PLC) of IDRC");
		this.setResizable(false);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setVisible(true);
  }
     
  public static void main(String[] args) {
		new MainInterface();
  }

  /**
   * Clears the frame's contents, hides it and releases its native resources; unlike the close box,
   * this path does not trigger EXIT_ON_CLOSE.
   */
  public void disposeComponent() {
		this.removeAll();
		this.setVisible(false);
		this.dispose();	  
  } 
  
  @SuppressWarnings("deprecation")
	  private String getFileContent(String fileName) throws Exception {
		String ret = "";
		try{
			  BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF8"));
			  BufferedReader sr = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF8"));
			  String readFile = "";
			  String line = "";
			  boolean isFirstRead = true;
			  while(true){
				  line = sr.readLine();
				  if(line == null)
					  break;
				  // Skipping blank lines here means the caller never sees empty entries, so the
				  // output can have fewer lines than the input.
				  if(!line.equals("")){
					  if(isFirstRead){
						  // a byte-order mark at the start of the first non-empty line is dropped
						  readFile += line + '\n';
						  if (readFile.charAt(0) == '\uFEFF')
							  readFile = readFile.substring(1, readFile.length());
						  isFirstRead = false;
					  }else
						  readFile += line + '\n';					  
				  }
			  }
			  // Removes the last '\n'. A file with no non-empty lines leaves readFile empty, so
			  // substring(0, -1) throws and the caller gets the missing-file message.
			  ret = readFile.substring(0, readFile.length()-1);
			  sr.close();
			  reader.close();
			  return ret;
		  }catch(Exception ex){
			  ret = "";			  
			  throw new Exception("The source file does not exist..");
		  }
	  }
	  
	  /**
	   * Writes the text as UTF-8, replacing any previous contents; each '\n' becomes the platform
	   * line separator through newLine(), so on Windows lines end with CRLF.
	   */
	  private void writeToFile(String fileWrite, String output) throws Exception {
		  char outputChars[] = new char[output.length()];
		  try{
			  BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileWrite), "UTF8"));
			  for (int i =0; i<output.length(); ++i) {
				  outputChars[i] = output.charAt(i);
			  }
			  for (int j =0; j<output.length(); ++j) {
				  if (outputChars[j] == '\n')
					  writer.newLine();
				  else
					  writer.write(outputChars[j]);
			  }
			  // Closing flushes the buffer; without it the last buffered characters would not
			  // reach the file.
			  writer.close();
		  }catch(Exception ex){
			  throw new Exception("The destination file does not exist...");
		  }
	  }	
}
