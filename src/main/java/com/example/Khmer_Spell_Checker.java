/*
 * A Swing window that checks the spelling of Khmer text with a word bigram model. "Next Phrase"
 * segments the input against the dictionary chosen by the radio buttons, using edit distance. It
 * collects every word whose state is false into falsewords, highlights the first one and loads
 * suggestions for it. "Change" and "Ignore Once" then walk that array through the shared index,
 * marking each handled entry's state true. They call viewSuggestions to select the next flagged
 * occurrence and refill the list through getSuggestions. "Next Phrase" must run first, or those
 * buttons only report that detection is needed.
 */
package com.example;

import CyleLin.ErrorWordDetector.KhDictionary;
import CyleLin.ErrorWordDetector.SEG_METHOD;
import CyleLin.ErrorWordDetector.SegWord;
import CyleLin.ErrorWordDetector.WordBigramModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class Khmer_Spell_Checker{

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
 private WordBigramModel khmerworddetector;
 /**
  * Words flagged as errors by the last "Next Phrase", in segmentation order; null until a phrase
  * with at least one flagged word is checked, and reset to null on every new check.
  */
 private wordRange[] falsewords;
 /**
  * Segmentation of the current text; cleared to null after each check so segmentView segments
  * again instead of returning stale words.
  */
 private Vector result;
 /**
  * Position in falsewords of the error currently selected; equal to falsewords.length once every
  * entry has been changed or ignored.
  */
 private int index;
 /**
  * Set true when Change or Ignore Once runs past the last flagged word, and reset to false by each
  * new check.
  */
 private boolean finishedParagraph = false;
 private Pattern pat;
 private Matcher mat;
 /**
  * End offset of the selection before the next error is searched, so viewSuggestions can skip
  * occurrences that lie before it.
  */
 private int getEndOfSelection = 0;

 /**
  * Builds the model and the whole window, wiring each button to handlers that share this object's
  * fields; creating the model can throw, and that propagates to main.
  */
 public Khmer_Spell_Checker () throws Exception
 {
  //ctor
  khmerworddetector = new WordBigramModel();
  
  //1. Prepare letters
  //1.1 Prepare the top level frame
  JFrame frame = new JFrame("PAN Localization Cambodia (PLC) of IDRC");  
  frame.setSize(580,465);
  // closing the window ends the program, as Quit does
  frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  Container content = frame.getContentPane();
  // FlowLayout lays the three stacked panels (input area, suggestions, word count) out in a row
  // that wraps at the frame width.
  content.setLayout(new FlowLayout());

  //1.2 First Panel
  //1.2.1 Left Panel (Contains 2 label and TextArea Control for Input text & auto-suggest word)
  JPanel panel1_left = new JPanel(); //Left Panel
  // Four rows: the input label, the input text area, the replacement label and the replacement
  // text area, in the order they are added below.
  panel1_left.setLayout(new GridLayout(4,1));
  panel1_left.setSize(400, 230);

  //>1.2.1.1 First Label (Left,Top)
  lblTextArea = new JLabel();
  lblTextArea.setText("Text to Check spelling                                                    ");
  lblTextArea.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 16));
  panel1_left.add(lblTextArea); 

  //>1.2.1.2 First TextArea (Left,Top)
  rtbSentence = new JTextArea();
  rtbSentence.setRows(4);
  rtbSentence.setFont(new java.awt.Font("Khmer Kep", Font.PLAIN, 12));
  rtbSentence.setDisabledTextColor(new java.awt.Color(0, 0, 0));
  JScrollPane scrollPane1 = new JScrollPane(rtbSentence,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
   scrollPane1.setVisible(true);
  panel1_left.add( scrollPane1 );

  //>1.2.1.3 Second Label (Left,Bottom)
  lblInsteadWord = new JLabel();
  lblInsteadWord.setText("Replaced Word                                                   ");
  lblInsteadWord.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 16));
  panel1_left.add(lblInsteadWord);

  //>1.2.1.4 Second TextArea (Left,Bottom)
  txtInsteadWord = new JTextArea();
  txtInsteadWord.setRows(4);
  txtInsteadWord.setFont(new java.awt.Font("Khmer Kep", Font.PLAIN, 14));
  JScrollPane scrollPane2 = new JScrollPane(txtInsteadWord,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  scrollPane2.setVisible(true);
  panel1_left.add( scrollPane2 );


  //1.2.2 Right Panel (Contains the buttons)
  JPanel panelButton = new JPanel();
  // Six rows: two blank labels pad the top, then Next Phrase, Quit, Change and Ignore Once in the
  // order they are added.
  panelButton.setLayout(new GridLayout(6,1));
  panelButton.add( new JLabel(" ") );
  panelButton.add( new JLabel(" ") );
  //>>1.2.2.1 Detect Error Button
  btnDetectError = new JButton();
  btnDetectError.setText("Next Phrase");
  btnDetectError.addActionListener(new ActionListener(){ // handle event that occur in btnDetectError
        // event handler
	public void actionPerformed( ActionEvent ae ){
		
		// With empty input, the word count is shown as zero and the suggestion list and
		// replacement box are cleared without segmenting.
		if(rtbSentence.getText().equals(""))
		{	
                lblCountWord.setFont(new java.awt.Font("Limon S1", Font.PLAIN, 24));
                lblCountWord.setText("cMnYnBak\u00fc\u00b3 0 Bak\u00fc");
                // An array of one null entry leaves the list with a single blank row, which drops
                // the previous suggestions.
                lstSuggest.setListData(new String[1]);
                txtInsteadWord.setText("");
		
                }
		else
		{
			int correctWordCounts =0;
                        int num=0;
			try
			{				
                            // Clears the state of any previous check so Change and Ignore Once
                            // work only on this text's errors.
                            falsewords = null;
                            finishedParagraph = false;
                            lstSuggest.setListData(new String[1]);
                            txtInsteadWord.setText("");
                           
                                    // The PLC choice segments with the mixed dictionary and the
                                    // other choice with the Chounnat one; both use edit distance.
                                    if(rabPLCDic.isSelected())
                                    {
                                        result=khmerworddetector.getBestSegmentation(rtbSentence.getText(),KhDictionary.MIX_DICTIONARY,SEG_METHOD.WITH_EDIT_DISTANCE);
                                    }
                                    else
                                    {
                                        result=khmerworddetector.getBestSegmentation(rtbSentence.getText(),KhDictionary.CHOUNNAT_DICTIONARY,SEG_METHOD.WITH_EDIT_DISTANCE);
                                    }  
                            
				// Each segmented word has its first occurrence selected in turn, so the selection
				// left at the end belongs to the last word in the result.
				for (Object w:result )
				{
					// A false state marks the word as an error. It is appended to falsewords by
					// copying into an array one slot longer, so n errors cause n allocations.
					if(((SegWord)w).state==false)
					{
						if(falsewords==null)
						{ falsewords = new wordRange[num+1];
							falsewords[num] = new wordRange();
						}
						else
						{ wordRange[] newFalseword = new wordRange[num+1];
							System.arraycopy(falsewords, 0, newFalseword, 0, num);
							falsewords = newFalseword;
							falsewords[num] = new wordRange();
						}
						rtbSentence.setSelectedTextColor(Color.RED);

						falsewords[num].word=(SegWord)w;

						num++;
                                                
						// LITERAL makes Khmer characters and any regex symbols in the word match
						// as plain text; find(0) always takes the first occurrence, so repeated
						// words select the same spot.
						pat =Pattern.compile(((SegWord)w).Word,Pattern.MULTILINE | Pattern.LITERAL);
                                                StringBuffer sb = new StringBuffer(rtbSentence.getText());
						mat = pat.matcher(String.valueOf(sb));
						if(mat.find(0))
						{	
                                                    rtbSentence.grabFocus();
                                                    rtbSentence.select(mat.start(),mat.end());
                                                }
					
					}
					else
					{
						correctWordCounts++;
						
                                                // Correct words get black as their selected-text
                                                // colour when they carry no tag, and gray when they
                                                // do.
                                                if(((SegWord)w).tag == null)
						{rtbSentence.setSelectedTextColor(Color.BLACK);}
                                                else
                                                {rtbSentence.setSelectedTextColor(Color.GRAY);}
						
						pat =Pattern.compile(((SegWord)w).Word,Pattern.MULTILINE | Pattern.LITERAL);
						mat = pat.matcher(rtbSentence.getText());
						if(mat.find(0))
						{
                                                 rtbSentence.grabFocus();
                                                 rtbSentence.select(mat.start(),mat.end());
                                                }
					}
				}

				// The label reports the total number of segmented words, correct and flagged, not
				// just the errors.
				if(result!= null)
				{lblCountWord.setFont(new java.awt.Font("Limon S1", Font.PLAIN, 24));
				lblCountWord.setText("cMnYnBak\u00fc\u00b3 "+result.size()+" Bak\u00fc");
										
				}
				else
				{lblCountWord.setFont(new java.awt.Font("Limon S1", Font.PLAIN, 24));
				lblCountWord.setText("cMnYnBak\u00fc\u00b3 0 Bak\u00fc");
				}
                                
				//get first error word to move cursor.
				index=0;		
                                // Dropping the cached segmentation makes the next segmentView call
                                // segment the text again.
                                result = null;
                               
                                
				if (falsewords!=null)
				{
                                    
                                    if (index>=0 &&  index <falsewords.length )
                                      {
					// Skips entries whose state is already true; right after detection, every
					// entry was added with state false, so index stays at 0 here.
					boolean done = false;
					while (done==false)
					{
						if (index<falsewords.length )
						{
						 if (falsewords[index].word.state ==true)
						  {
                                                           index++;
						  }
						else
						{done =true;}
                                                }
					else done =true;							
					}				
					
					// Selects the first occurrence of the first flagged word so the user sees
					// which word the suggestions belong to.
					if(index< falsewords.length)
                                        {
						pat=Pattern.compile(falsewords[index].word.Word,Pattern.MULTILINE | Pattern.LITERAL);
						mat = pat.matcher(rtbSentence.getText());
						rtbSentence.grabFocus();

                                               StringBuffer sb = new StringBuffer(rtbSentence.getText());
						if(mat.find())
						{
                                                    rtbSentence.select(mat.start(),mat.end());
                                                }

                                                mat.appendTail(sb);
						lstSuggest.removeAll();
						String[] rs;
                                                // Suggestion lookup uses Chounnat only when that
                                                // button is chosen, and the mixed dictionary
                                                // otherwise, matching the segmentation choice above.
                                                if(rabCNDic.isSelected())
                                                {
                                                    rs = getSuggestions(falsewords[index],KhDictionary.CHOUNNAT_DICTIONARY);
                                                }
                                                else
                                                {
                                                    rs = getSuggestions(falsewords[index],KhDictionary.MIX_DICTIONARY);
                                                }

                                                // The first suggestion is pre-filled as the
                                                // replacement, which getSuggestions arranges to be
                                                // the model's auto-suggested word when it is found.
                                                if(rs!=null)
						{lstSuggest.setListData(rs);
						lstSuggest.setVisibleRowCount(rs.length);
						txtInsteadWord.setText(rs[0]);
						}
						else
						{txtInsteadWord.setText("");}

					}
                                    }
                                 }
			}//end try statement
			catch(Exception ex)
			{String str="";
			str = ex.getMessage() + "\n" + "Exception Source : "+ex.toString();
			// Any failure shows the message, and the window stays open.
			JOptionPane.showMessageDialog	(null,str, "Pan Localization Cambodia", JOptionPane.ERROR_MESSAGE);
			}
		}//end else		
		}//end actionPerformed
	}//end ActionListener 
  );

  panelButton.add(btnDetectError);

  //>>1.2.2.2 Cancel Button
  btnCancel = new JButton();
  btnCancel.setText("  Quit  ");
  // Quit ends the whole program, not just this window.
  btnCancel.addActionListener(new ActionListener(){ // handle event that occur in btnCancel
	public void actionPerformed( ActionEvent ae ){
		System.exit(0);		
		}
	}
  );
  panelButton.add(btnCancel);
  
  //>>1.2.2.3 Change Button
  btnChange = new JButton();
  btnChange.setText("Change");
  btnChange.addActionListener(new ActionListener(){ // handle event that occur in btnChange
	public void actionPerformed( ActionEvent ae ){
		try
		{
                    // Null falsewords means no check has found errors yet, so there is nothing to
                    // change.
                    if (falsewords!=null)
                    {
                    	if (index<falsewords.length)
			{
                            int offset = 0;
                            // An empty replacement box skips the text edit, but the current entry
                            // is still marked handled and the index still advances.
                            if(!txtInsteadWord.getText().equals(""))
                            {
                                // A selected list item overrides whatever was typed in the
                                // replacement box.
                                if(lstSuggest.getSelectedValue() != null)
                                {
                                     txtInsteadWord.setText(String.valueOf(lstSuggest.getSelectedValue().toString()));
                                }                                 
                                rtbSentence.setSelectedTextColor(Color.BLUE);
									String getTextFromSelection ="";		
									
                                    // Replaces only the live selection; if the user has cleared
                                    // the selection, an error dialog is shown and the text is left
                                    // unchanged.
                                    if(rtbSentence.getSelectedText() != null && rtbSentence.getSelectedText().equals("")==false)
                                    {
                                      getTextFromSelection = rtbSentence.getSelectedText();
                                      // The length difference between the new word and the
                                      // selected one; replacing a 5-character word with a
                                      // 7-character one gives offset 2.
                                      offset = txtInsteadWord.getText().length()- getTextFromSelection.length();
                                      pat=Pattern.compile(getTextFromSelection,Pattern.MULTILINE | Pattern.LITERAL);
                                      mat=pat.matcher(rtbSentence.getText());	
                                        if(mat.find())
                                        {	
					// replaceSelection edits the text in place, which shifts every later position
					// by offset.
					rtbSentence.replaceSelection(txtInsteadWord.getText());
                                        }
                                    }
                                    else
                                    {
                                    JOptionPane.showMessageDialog (null,"Error with selected text");
                                    }
                            }
                            falsewords[index].word.state=true; //After user changed the error word, we consider it is correct in Bigram and try to find other error word by using function viewSuggestion().
                            index++;
                            
                            //the index is moved on to the next error word in function viewSuggestions()
                            if(offset !=0)
                            {
                            // Only entries from the new index onward are moved, since earlier ones
                            // lie before the edit; with offset 2, a startRange of 10 becomes 12.
                            Ref_wordRange objRef = moveStartPosition( index,falsewords,offset);
                            falsewords = objRef.getWordRange();
                            }
                            // The replacement box is cleared before viewSuggestions, which refills
                            // it only when the next error has suggestions.
                            txtInsteadWord.setText("");
                            // viewSuggestions skips handled entries and returns the index of the
                            // next unhandled one, or the array length when none remain.
                            Ref_viewSuggestions objViewSuggestions = viewSuggestions(index,falsewords);
                            index = objViewSuggestions.getIndex();
			}
                    	else
		 	{
                            // Reached only on the click after the last error is handled, because
                            // the index is past the end of falsewords.
                            JOptionPane.showMessageDialog (null,"The process has been successfully completed.","Pan Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);
                            finishedParagraph = true;
                            pat=null;
                            mat=null;
			}
                    }
                    else
                    {JOptionPane.showMessageDialog (null,"Please select Detect Error first", "Pan Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);}
                }
		catch(Exception ex)
  		{String str="";
		str = ex.getMessage() + "\n" + "Exception Source : "+ex.toString();
		JOptionPane.showMessageDialog	(null,str, "Pan Localization Cambodia", JOptionPane.ERROR_MESSAGE);
		}
		}
	}
  );
  panelButton.add(btnChange);  

  //>>1.2.2.4 Ignore Once Button
  btnIgnoreOnce = new JButton();
  btnIgnoreOnce.setText("Ignore Once");
  btnIgnoreOnce.addActionListener(new ActionListener(){ // handle event that occur in btnIgnoreOnce
	public void actionPerformed( ActionEvent ae ){
		try
		{
                    if (falsewords!=null)
			{
				if (index<falsewords.length)
				{
                                    // Marking the entry handled without editing the text makes
                                    // viewSuggestions step past it.
                                    falsewords[index].word.state=true;  
                                    
                                    index++;            
                                    //the index is moved on to the next error word in function viewSuggestions()
                                    Ref_viewSuggestions objViewSuggestions = viewSuggestions(index,falsewords);
                                    index = objViewSuggestions.getIndex();
                                }
                    		else
		 		{JOptionPane.showMessageDialog (null,"The process has been successfully completed.","Pan Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);
                                finishedParagraph = true;
				}
			}
			else{JOptionPane.showMessageDialog (null,"Please select Detect Error first", "Pan Localization Cambodia", JOptionPane.INFORMATION_MESSAGE);}
		}

                catch(Exception ex)
  		{String str="";
		str = ex.getMessage() + "\n" + "Exception Source : "+ex.toString();
		JOptionPane.showMessageDialog	(null,str, "Pan Localization Cambodia", JOptionPane.ERROR_MESSAGE);
		}
            }
	}
  );
  panelButton.add(btnIgnoreOnce);  

  //1.2.3 Right Panel (Contains above panelButton)
  JPanel panel1_right = new JPanel();
  panel1_right.setLayout(new BorderLayout());
  panel1_right.add(panelButton,"Center");

  //1.2.1.2 last Add whole first panel
  JPanel panel1_whole = new JPanel();
  panel1_whole.setLayout(new BorderLayout());
  panel1_whole.add(panel1_left,"Center");
  panel1_whole.add(panel1_right,"East");
  content.add(panel1_whole);

  //1.3 Second Panel
  //1.3.1 Left Panel (Contains first label and list-box control)
  JPanel panel2_left = new JPanel(); //Left Panel
  panel2_left.setLayout(new GridLayout(2,1));
  
  //1.3.2.1 First Label (Left,Top)
  lblSuggest = new JLabel();
  lblSuggest.setText("Suggested Words                                                  ");
  lblSuggest.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 16));
  panel2_left.add(lblSuggest);

  //1.3.2.2 First list-box (Left)
  lstSuggest = new JList();
  // The layout wraps items vertically into columns of the visible row count, which is set to the
  // number of suggestions.
  lstSuggest.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
  lstSuggest.setLayoutOrientation(JList.VERTICAL_WRAP);
  lstSuggest.setFont(new java.awt.Font("Khmer Kep", Font.PLAIN, 12));
  lstSuggest.setFixedCellHeight(20);
  lstSuggest.setFixedCellWidth(280);
   lstSuggest.addListSelectionListener(//anonymous inner-class
  		new ListSelectionListener() //registers the listener
		{
                    // Copies the clicked suggestion into the replacement box and puts keyboard
                    // focus back on the input area that holds the highlighted word.
                    public void valueChanged(ListSelectionEvent lse) { //called when user clicks on a name in listbox
                    	if(lstSuggest.getSelectedValue() !=null)
                    	{
                            txtInsteadWord.setText(lstSuggest.getSelectedValue().toString());}
                    	else
			{txtInsteadWord.setText("");}
                        	rtbSentence.grabFocus();
			}//end method valueChanged
		} //end anonymous inner class
	  ); // end call to addListSelectionListener

  // No horizontal scrollbar, so the fixed 280-pixel cells must fit the 300-pixel viewport.
  JScrollPane listScroller = new JScrollPane(lstSuggest,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
  listScroller.setPreferredSize(new Dimension(300,50));
  panel2_left.add(listScroller);

  
  //1.3.2 Right Panel (Contains two radio button control)
  JPanel panel2_right = new JPanel();
  panel2_right.setLayout(new GridLayout(3,1));
  panel2_right.setSize(200, 100);
  // The group makes the two dictionary choices mutually exclusive; PLC starts selected.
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

  //1.3.3.1 last Add whole second panel
  JPanel panel2_whole = new JPanel();
  panel2_whole.setLayout(new BorderLayout());
  panel2_whole.add(panel2_left,"Center");
  panel2_whole.add(panel2_right,"East");
  content.add(panel2_whole);

  //1.4 Third Panel
  JPanel panel3_whole = new JPanel();
  panel3_whole.setLayout(new GridLayout(1,2));
  // Empty until the first check, when it shows the word count.
  lblCountWord = new JLabel();
  lblCountWord.setAlignmentX(0);
  panel3_whole.add(lblCountWord);

  content.add(panel3_whole);


  //4. Display Forme
  frame.setVisible(true);
  
 }

 /**
  * Constructing the checker builds and shows the window; event handlers then run the program until
  * Quit or the close button.
  */
 public static void main(String[] args) throws Exception
 {
  new Khmer_Spell_Checker();
 }
 
 
 //method to segment the text, reusing the last result if there is one.
 public Vector segmentView (String text)throws Throwable 
 {
 	try
 	{
		// Segments only when there is no cached result, using the same dictionary choice as "Next
		// Phrase"; otherwise it returns the cached result unchanged, and the text argument is then
		// ignored.
		if (result==null)
                {
                    if(rabPLCDic.isSelected())
                    {
			result = khmerworddetector.getBestSegmentation(text,KhDictionary.MIX_DICTIONARY,SEG_METHOD.WITH_EDIT_DISTANCE);
                    }
                    else
                    {
                        result = khmerworddetector.getBestSegmentation(text,KhDictionary.CHOUNNAT_DICTIONARY,SEG_METHOD.WITH_EDIT_DISTANCE);
                    }
                }

		return result;
	}
	catch(Exception ex)
  	{
		// Any failure is rethrown as a plain Exception carrying only the original message.
		throw new Exception(ex.getMessage());
	}	
 }




 
 //view suggesstion word.
 private Ref_viewSuggestions viewSuggestions(int index,wordRange[] falsewords )throws Exception
{
  // The returned object carries the updated index plus a flag: true when the search ran, and false
  // when falsewords is null or the index is out of range.
  Ref_viewSuggestions objRef = new  Ref_viewSuggestions();
  
  try
  {
      if (falsewords!=null)
      {
          if (index<falsewords.length)
   	  {
		if (index>=0)
		{
                    // Advances past entries whose state is true; if all remaining ones are
                    // handled, index ends at falsewords.length and nothing is selected.
                    boolean done=false;
                    while (done==false)
                    {
                        if (index<falsewords.length )
                        {
                         if (falsewords[index].word.state ==true)
                            {index++;
                            }
                    else
                        {done =true;}
                     }
                    else done =true;							
                    }
                            				
                    if(index < falsewords.length)
                    {
                         // The previous selection end is remembered before searching, since an
                         // earlier duplicate of the word must not be selected again.
                         getEndOfSelection = rtbSentence.getSelectionEnd();
                         pat=Pattern.compile(falsewords[index].word.Word,Pattern.MULTILINE | Pattern.LITERAL);
			 mat=pat.matcher(rtbSentence.getText());
			 rtbSentence.grabFocus();
                         StringBuffer sb = new StringBuffer(rtbSentence.getText());
                         if(mat.find())
                         {                       
                            // If the first match ends after the old selection, it is selected.
                            // Otherwise the search restarts from the old end. For example, with
                            // the word at 0–2 and 6–8 and an old end of 5, the first match ends at
                            // 2, so the region [5, length) finds 6–8.
                            rtbSentence.setSelectionEnd(mat.end());
                            if (mat.end() > getEndOfSelection)
                            {rtbSentence.select(mat.start(),mat.end());}
                             else
                             {
                                mat.region(getEndOfSelection,rtbSentence.getText().length());//This line to prevent to dulicate "finding word"
                                if(mat.find())
                                  {
                                    rtbSentence.select(mat.start(),mat.end());
                                    getEndOfSelection = mat.end();
                                  }
                                // Resetting the region restores a full-text search for the matcher
                                // stored in the shared field.
                                mat.region(0,rtbSentence.getText().length());
                             }      
                        }
			mat.appendTail(sb);
                        // The old suggestions are cleared first, so an error with no suggestions
                        // shows a blank list.
                        lstSuggest.setListData(new String[1]);
                        String[] rs;

                        if(rabCNDic.isSelected())
                        {
                            rs = getSuggestions(falsewords[index],KhDictionary.CHOUNNAT_DICTIONARY);
                        }
                        else
                        {
                            rs = getSuggestions(falsewords[index],KhDictionary.MIX_DICTIONARY);
                        }

			if(rs!=null)
			{
                            lstSuggest.setListData(rs); //set all suggesstions to listbox.
                            lstSuggest.setVisibleRowCount(rs.length);
                            txtInsteadWord.setText(rs[0]);
                        }
			else
			{txtInsteadWord.setText("");}
		    }
                }
                else
                {
                    // The index is returned unchanged with a false flag.
                    objRef.setIndex(index);
                    objRef.setResult(false);
                    return objRef;
                }

            }
            else
            {
                objRef.setIndex(index);
                objRef.setResult(false);
                return objRef;
            }
      }

      else 
      {
          objRef.setIndex(index);
          objRef.setResult(false);
          return objRef;
      }

      // The returned index points at the newly selected error, or equals the array length when
      // every entry was handled.
      objRef.setIndex(index);
      objRef.setResult(true);
      
      return objRef;
  }

  catch(Exception ex)
  {throw new Exception(ex.getMessage());}
}

/**
 * Adds shift to startRange of every entry from index to the end of the array, editing it in place;
 * the wrapper returns that same array.
 */
public Ref_wordRange moveStartPosition(int index, wordRange[] falsewords,int shift)throws Exception
{
	Ref_wordRange objRef = new Ref_wordRange();

	try
	{
		for (int i = index ;i<=falsewords.length - 1;i++)
		{
                    falsewords[i].startRange = falsewords[i].startRange + shift;
		}
	}
	catch(Exception ex)
	{throw new Exception(ex.getMessage());}
	
	objRef.setWordRange(falsewords);
	return objRef;
}

//get suggested words.
public String[] getSuggestions(wordRange w, int khDict) throws Exception
{
 // rs stays null when no lookup runs, and callers then leave the replacement box empty.
 String[] rs=null;
 try
 {
     if (w.word.Word !="" && w.word.Word !=null  && w.word.ce !="" && w.word.ce !=null)
     {
         if(khDict==KhDictionary.CHOUNNAT_DICTIONARY)
         {
             // Chounnat words are fetched only when the existence check passes for this ce value
             // and word; the mixed dictionaries are queried without that check.
             if (khmerworddetector.wrdBigram.khmerDict.existCEInChounnatWithED(w.word.ce, w.word.Word))
             rs=khmerworddetector.wrdBigram.khmerDict.getWordsFromChounnatWithED(w.word.ce, w.word.Word);
         }
         else
         {
             rs=khmerworddetector.wrdBigram.khmerDict.getWordsFromAllDictsWithED(w.word.ce, w.word.Word);
         }
     }
     if(rs!=null)
     {
 		int i=0;
 		boolean found = false;
 		// Scans rs for the model's auto-suggested word, stopping at the last index even when
 		// nothing matched, so i ends at the match or at rs.length - 1.
 		do
		{	
 			if (i<rs.length-1)
 			{
 				if (rs[i].equals(w.word.autoSuggestWord)==false)
 				{i++;}
 				else
 				{found = true;}								
 			}
			else{found = true;}								
 		}while (found == false);				

 		// When found, the auto-suggested word is swapped to the front. For [a, b, c] with
 		// auto-suggestion c, i reaches 2 and rs becomes [c, b, a].
 		if (rs[i].equals(w.word.autoSuggestWord))
 		{
			String tmp;
			tmp=rs[0];
			rs[0]=rs[i];
			rs[i] = tmp;
		}
 	}
		
                return rs;
     }
     catch(Exception ex)
     {throw new Exception(ex.getMessage());}
}

}
