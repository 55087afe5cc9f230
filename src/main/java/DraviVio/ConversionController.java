/*
 * Converts a sentence in a legacy Khmer font encoding into Unicode text. The constructor loads one
 * table-driven engine per font family and a terminator graph from data files; toUnicode picks an
 * engine by the font name's prefix and turns the sentence into a vector of KhmerScript elements.
 * reformKhmerSentence then feeds those elements one by one to their own render methods, which fill
 * a core buffer (consonant, two subscripts, shifter) and a vowel buffer for one syllable. Whenever
 * an element refuses to advance, the buffered syllable is flushed in Unicode order by
 * combineBuffers and the buffers are cleared in place for the next one.
 */
package DraviVio;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

public class ConversionController 
{
	/**
	 * One engine per font family; each is built once in the constructor and reused for every call
	 * to toUnicode.
	 */
	private LimonEngine limonEngine;
		private ABCEngine abcEngine;
	private KhekEngine khekEngine;
	private ABCEngine abcZSEngine; // for ABC with Zawsy
	private FKEngine fkEngine;
	private BattSiemEngine battSiemEngine;
	private ApsaraEngine apsaraengine;
	private VORLEAKEngine vorleakEngine;
	private AcledaEngine acledaengine;

	/**
	 * Rows are parser states and columns are symbol kinds; render methods read a false cell as
	 * meaning the state ends a syllable for that kind. The size is fixed at 10 by 10, so the graph
	 * file may hold at most ten data rows of ten digits.
	 */
	private boolean [][] terminatorGraph = new boolean[10][10];

	/**
	 * Paths to the engines' table files and the graph file; all are built in the constructor under
	 * a fixed data folder in the user's home directory.
	 */
	private String limonF ;
	private String abcF;
	private String khekF;
	private String graphF;
	private String abcZSF;
	private String fkFile;
	private String BattSiemFile;
	private String apsaraFile;
	private String vorleakFile;
	private String acledaFile;
	
	/**
	 * Builds every engine before reading the graph, so a missing or bad table file stops
	 * construction before the graph is loaded.
	 */
	public ConversionController() throws Exception
	{
		try {
			// Each path is the user's home directory plus a fixed relative folder and file name;
			// nothing here checks that the file exists, so a missing file shows up only when its
			// engine or the graph reader opens it.
			limonF = System.getProperty("user.home")+"/PanData/data/"+"limonFile.dat";				
			abcF = System.getProperty("user.home")+"/PanData/data/"+"ABCFile.dat";	
			khekF = System.getProperty("user.home") + "/PanData/data/" + "khekFile.dat";
			graphF = System.getProperty("user.home") + "/PanData/data/" + "terminatorGraph.dat";
			abcZSF = System.getProperty("user.home") + "/PanData/data/" + "ABCZSFile.dat";
			fkFile = System.getProperty("user.home") + "/PanData/data/" + "fkFile.dat";
			BattSiemFile = System.getProperty("user.home") + "/PanData/data/" + "BattSiemFile.dat";
			apsaraFile = System.getProperty("user.home") + "/PanData/data/" + "ApsaraFile.dat";
			vorleakFile = System.getProperty("user.home") + "/PanData/data/" + "VORLEAKFile.dat";
			acledaFile = System.getProperty("user.home") + "/PanData/data/" + "AcledaFile.dat";
			limonEngine = new LimonEngine(getlimonFile());
			khekEngine = new KhekEngine(getkhekFile());
			abcEngine = new ABCEngine(getabcFile());
			// These engines get their paths straight from the fields, while the first three go
			// through the getters, which return the same values here.
			abcZSEngine = new ABCEngine(abcZSF);
			fkEngine = new FKEngine(fkFile);
			battSiemEngine = new BattSiemEngine(BattSiemFile);

			apsaraengine = new ApsaraEngine(apsaraFile);
		    vorleakEngine =new VORLEAKEngine(vorleakFile);
			acledaengine = new AcledaEngine(acledaFile);
	
            // this is the terminatorGraph file
			initialTerminatorGraph(graphF);
		} 
		catch (Exception  ex) {
		
			// Every failure is rethrown as a plain Exception carrying only the message, so callers
			// cannot tell an I/O error from a parse error by its type.
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Returns the input object itself when the font prefix is not known, and a new object holding
	 * the converted text otherwise.
	 */
	public FormatString toUnicode(FormatString inputString) throws Exception
	{
		FormatString outputString = null;
		Vector khScrArray = null;
		String fontName = null;
		String str = null;
		try 
		{
			fontName = inputString.getfontName();
			// The font name must have at least two characters, or substring throws and the error
			// is rethrown as a plain Exception.
			fontName = fontName.substring(0, 2);
			str = inputString.getsentence();
	
			if("Li".equals(fontName))
			{
				khScrArray = limonEngine.toCSS(str);
			}
			else if ("AB".equals(fontName))
			{
                // Within the AB family, the "ABC Zero SPACE" label or a font name whose last
                // character is 'A' selects the ZS table.
                if (inputString.getfontName().charAt(inputString.getfontName().length() - 1) == 'A' || inputString.getfontName().equals("ABC Zero SPACE"))
                {
                    khScrArray = abcZSEngine.toCSS(str);
                }
                else
                {
                    khScrArray = abcEngine.toCSS(str);
                }
			}
			else if("Kh".equals(fontName))
			{
				khScrArray = khekEngine.toCSS(str);
			}
			else if("FK".equals(fontName))	
			{
				khScrArray = fkEngine.toCSS(str);
			}
			else if("Bh".equals(fontName))	
			{
				khScrArray = battSiemEngine.toCSS(str);
			}
			else if("Sh".equals(fontName))	
			{
			   // also handled by the BattSiemEngine
			   khScrArray = battSiemEngine.toCSS(str);
			}
			else if("AP".equals(fontName))	
			{
			    //with engine
				khScrArray = apsaraengine.toCSS(str);
			}
			else if("VO".equals(fontName))	
			{
				//Vorleak module
				khScrArray = vorleakEngine .toCSS(str);
			}
			else if("NO".equals(fontName))	
			{
			   //use apsara's code
				khScrArray = apsaraengine.toCSS(str);
			}	
			else if("AC".equals(fontName))	
			{
			    //new font for ACLEDA
				khScrArray = acledaengine.toCSS(str);
			}		
			else
			{
				// Unknown font families pass through untouched, with no conversion.
				return inputString;
			}
			// now it is time to new Formate string object
			outputString = reformKhmerSentence(khScrArray);
		} 
		catch (Exception  ex) {
			
			throw new Exception(ex.getMessage());
		}
		return outputString;
		
	}
	
	/**
	 * Runs the syllable loop over the elements from an engine. A ReferentObject carries the two
	 * buffers, the output so far, the parser state and the next index in and out of each render
	 * call. The result is labelled with a fixed Unicode font name.
	 */
	public FormatString reformKhmerSentence(Vector khScrArray) throws Exception 
	{  
         
		//this is the final Buffer (In accordant with private/public meaning)
        KhmerScript[] CoreBuffer     = new KhmerScript[ConversionCoreBufferInfo.SIZE];
        KhmerScript[] VowelBuffer    = new KhmerScript[ConversionVowelBufferInfo.SIZE];
        String     output         = "";
        // A state of -1 means no syllable is open; render methods such as the shifter's then
        // append their own character straight to the output.
        int        CurrentState   = -1;
        long        index = 0;
        long ret = 1;
				FormatString formatString;
        ReferentObject referentObject = new ReferentObject();
        //pass value by reference
        referentObject.setCoreBuffer(CoreBuffer);
        referentObject.setVowelBuffer(VowelBuffer);

        // this is the value is not important at beginning,but we pass it later
        referentObject.setCurrentState(CurrentState);
        referentObject.setOutput(output);
        //-----------------------------------
         //this value will be passed
        ReferentObject referentResetBuffer;
		try 
		{
			// The arrays are new and already all null, but the reset keeps the start of the loop
			// the same as after each flush.
			referentResetBuffer = resetBuffers(referentObject.getCoreBuffer(), referentObject.getVowelBuffer());
			referentObject.setCoreBuffer(referentResetBuffer.getCoreBuffer());
		    referentObject.setVowelBuffer(referentResetBuffer.getVowelBuffer());

        // An empty vector skips the loop, so the output stays "" and no flush happens.
        while (index < khScrArray.size() && index >= 0)
        {

            // Each element decides from the current state and the terminator graph whether to add
            // itself to the buffers and return index + 1, or to return the same index to close the
            // syllable.
            referentObject = ((KhmerScript) khScrArray.get((int) index)).render(referentObject.getCoreBuffer(), referentObject.getVowelBuffer(), referentObject.getOutput(), referentObject.getCurrentState(), index, terminatorGraph);

                ret = referentObject.getIndex();
                // An unchanged index closes the syllable: the buffers are written to the output,
                // cleared, and the state goes back to -1. Index is not moved, so the same element
                // is rendered again as the start of a new syllable. For example, with two
                // consonants in a row the second returns its own index, the first is flushed, and
                // the second is then rendered again with state -1.
                if (ret == index)
                {
                    referentObject.setOutput(combineBuffers(referentObject.getCoreBuffer(), referentObject.getVowelBuffer(), referentObject.getOutput()));
                    referentResetBuffer = resetBuffers(referentObject.getCoreBuffer(), referentObject.getVowelBuffer());
                    referentObject.setCoreBuffer(referentResetBuffer.getCoreBuffer());
		            referentObject.setVowelBuffer(referentResetBuffer.getVowelBuffer());
                    ret = index;
                    referentObject.setCurrentState(-1);
                    continue;
                } 
                // Only a step forward updates index; the flush branch has already continued
                // without moving it.
                index = ret;

        } //end while1

        // The last syllable is never closed inside the loop, so it is written here unless the
        // state is -1, meaning nothing is open.
        if (referentObject.getCurrentState() != -1)//there are something not finish yet
        {
            referentObject.setOutput(combineBuffers(referentObject.getCoreBuffer(), referentObject.getVowelBuffer(), referentObject.getOutput()));
             //prepair to using again
			referentResetBuffer = resetBuffers(referentObject.getCoreBuffer(), referentObject.getVowelBuffer());
            referentObject.setCoreBuffer(referentResetBuffer.getCoreBuffer());
		    referentObject.setVowelBuffer(referentResetBuffer.getVowelBuffer());
         }

        //Extracting the output and put it into the coding layer
         formatString = new FormatString(referentObject.getOutput(), "Khmer Kep");

        
        return formatString;
		} 
		catch (Exception  ex) {
			throw new Exception (ex.getMessage());
			
		}
    }

	/**
	 * Writes one buffered syllable in Unicode order and returns the extended output. With a base
	 * consonant this is the core from the consonant class, then any zero-width non-joiner, then
	 * the vowel block; without one only the stand-alone pieces are written.
	 */
	private String combineBuffers(KhmerScript[] CoreBuffer,
			KhmerScript[] VowelBuffer,
			String output
			) throws Exception
	{
		String coreString = "";
		String vowelBlocString = "";
		try
		{
			//FIRST STEP: if core buffer has any thing in fact at least consonant
			if(CoreBuffer[ConversionCoreBufferInfo.CONSONANT] != null)
			{

				// The CONSONANT slot must hold a Consonant, or the cast throws.
				coreString =  ((Consonant) CoreBuffer[ConversionCoreBufferInfo.CONSONANT]).combineCore(CoreBuffer);
				
				// Catches the joiner after the core and before any vowel so that it sits between
				// the consonant stack and its vowels.
				coreString = coreString +  catchZeroNonJoiner(CoreBuffer, VowelBuffer);// needed fixed on [rule 2]
	
				// forming signs now
				vowelBlocString =  combineVowelBloc(CoreBuffer,VowelBuffer );
				output = output + coreString + vowelBlocString;
				
			}
			else // here it is possible that there is only various sign
			{
				coreString = "";
				// With no base consonant, each subscript is written as the subscript sign followed
				// by its letter, then the shifter, so orphan marks are kept rather than dropped.
				if( CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1] != null)
				{
					
					output = output +  (String.valueOf( (char)VariousSignSet.COEUNG) +
							           String.valueOf((char)CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1].khUnicode));
							
				}
				
				
				if( CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2] != null)
				{
					
					output = output +  (String.valueOf( (char)VariousSignSet.COEUNG) +
							           String.valueOf((char)CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2].getkhmerUnicode()));
							
				}	
				if( CoreBuffer[ConversionCoreBufferInfo.CONSONANT_SHIFTER] != null)
				{
					
					output = output +  (String.valueOf( (char)CoreBuffer[ConversionCoreBufferInfo.CONSONANT_SHIFTER].getkhmerUnicode())
					          );
							
				}	
								
				
				 // The vowel block is added even when every core slot is empty, which is how a
				 // syllable made only of vowels or signs reaches the output.
				 output = output  + combineVowelBloc(CoreBuffer,VowelBuffer );
			}
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}     
		
		return output;
	}
	
	/**
	 * Builds a consonant object only for the two groups that carry a shifter; group 0x00 or any
	 * other group gives null, so callers must check before use.
	 */
	private Consonant creatConsonant( int KhmerCode , byte GroupType) throws Exception
	{
		try
		{
			if(GroupType == 0x00)
			{
			  return null;
			}
			else if(GroupType == KhmerScriptSet.CONSONANT_TRIISAP)
			{
				return new ConsonantTriisap(KhmerCode);
			}
			else if(GroupType == KhmerScriptSet.CONSONANT_MUUSIKATOAN )
			{
				return new ConsonantMuusikatoan(KhmerCode);
			}
			else 
			{
				return null;
			}//fi if else of outside group types
			 
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());		}
	}
	
	/**
	 * Asks the consonant that decides the shifter whether a zero-width non-joiner must follow the
	 * core. The second subscript wins over the first, which wins over the base consonant, so the
	 * last consonant in the stack decides. It returns "" when the deciding slot is empty or its
	 * group is 0x00.
	 */
	private String catchZeroNonJoiner(
			KhmerScript[] CoreBuffer,
			KhmerScript[] VowelBuffer
			)throws Exception
	{
	  Consonant tmp = null;
	  byte GroupType = 0x00;
	  try
	  {
		if(CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2] != null)// RULE 3 APPLY HERE
		{  
			GroupType = ConsonantSet.identifyConsonantGroup(CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2].getkhmerUnicode());
			if(GroupType != 0x00)
			{
				tmp = creatConsonant(CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2].getkhmerUnicode(),GroupType);
				// For the triisap group the joiner (0x200C) is returned when the shifter in the
				// buffer is TRIISAP and a north vowel exists that is not NIKAHIT, or that is
				// NIKAHIT together with an east SRAK_AA.
				return tmp.getZeroNonJoiner(VowelBuffer, CoreBuffer[ConversionCoreBufferInfo.CONSONANT_SHIFTER]);
			}
			else
			{
				return "";
			}
		}
		else if(CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1] != null) // RULE 2 AND 3 APPLY HERE
		{
			GroupType = ConsonantSet.identifyConsonantGroup(CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1].getkhmerUnicode());
			if(GroupType != 0x00)
			{
				tmp = creatConsonant(CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1].getkhmerUnicode(),GroupType);
				return tmp.getZeroNonJoiner(VowelBuffer, CoreBuffer[ConversionCoreBufferInfo.CONSONANT_SHIFTER]);
			}
			else
			{
				return "";
			}
			
		}
		else // if there are no subscripts
		{
			if(CoreBuffer[ConversionCoreBufferInfo.CONSONANT] != null)
			{
				GroupType = ConsonantSet.identifyConsonantGroup(CoreBuffer[ConversionCoreBufferInfo.CONSONANT].getkhmerUnicode());
				if(GroupType == 0x00)
				{
				 //there are something here , but no group type (shouln't be like this)
				  return "";
				}
				else
				{
					tmp = creatConsonant(CoreBuffer[ConversionCoreBufferInfo.CONSONANT].getkhmerUnicode(),GroupType);
					return tmp.getZeroNonJoiner(VowelBuffer, CoreBuffer[ConversionCoreBufferInfo.CONSONANT_SHIFTER]);
				}
			}
			else
			{
				return "";
			}//fi if else of store the value!
		}//fi if else of the core buffer
	  }
	  catch(Exception ex)
	  {
		 throw new Exception(ex.getMessage());  
	  }
	}// end function
	
	/**
	 * Uses the same slot order as catchZeroNonJoiner to pick the consonant whose group supplies an
	 * implicit shifter; it returns null when no slot is filled or the chosen letter has no group.
	 */
	private Consonant chooseConsonant(KhmerScript[] CoreBuffer) throws Exception
    {
        Consonant tmp = null;
        byte GroupType =0x00;
        try
        {
            
            //------------------
            if (CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2] != null)
            {
                GroupType = ConsonantSet.identifyConsonantGroup(CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2].getkhmerUnicode());
                if (GroupType != 0x00)
                {
                    tmp = creatConsonant(CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2].getkhmerUnicode(),GroupType);
                }
                else 
                {
                    tmp = null;
                }//fi if else of the Nill group type
            }
            else if (CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1] != null)
            {
                GroupType = ConsonantSet.identifyConsonantGroup(CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1].getkhmerUnicode());
                if (GroupType != 0x00)
                {
                    tmp = creatConsonant(CoreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1].getkhmerUnicode(), GroupType);
                }
                else
                {
                    tmp = null;
                }////fi if else of the Nill group type
            }
            else if (CoreBuffer[ConversionCoreBufferInfo.CONSONANT] != null)
            {
                GroupType = ConsonantSet.identifyConsonantGroup(CoreBuffer[ConversionCoreBufferInfo.CONSONANT].getkhmerUnicode());
                if (GroupType != 0x00)
                {
                    tmp = creatConsonant(CoreBuffer[ConversionCoreBufferInfo.CONSONANT].getkhmerUnicode(), GroupType);
                }
                else
                {
                    tmp = null;
                }////fi if else of the Nill group type
            }
            else //there is nothing!
            {
                tmp = null;
            }
            return tmp;
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    } //end function
		
	/**
	 * Builds the vowel part of a syllable: first any implicit shifter, then either the west
	 * vowel's own combination or the plain slot order as a fallback.
	 */
	public String combineVowelBloc(
			KhmerScript[] CoreBuffer,
			KhmerScript[] VowelBuffer
			) throws Exception
	{
		String ret = "";
		String implicitShifter = "";
		 String output = "";
		 try
		 {
			 // Must run first, because it may clear the south vowel from the buffer, which changes
			 // what both later vowel paths write.
			 implicitShifter = catchImplicitConsonantShifter(CoreBuffer, VowelBuffer);
			 output = implicitShifter;//empty if there is no implicit shifter
			 // if the west vowel exist
			 if(VowelBuffer[ConversionVowelBufferInfo.WEST_VOWEL] !=null)
			 {
				
			 ret = ((WestVowel)VowelBuffer[ConversionVowelBufferInfo.WEST_VOWEL]).combineWith(VowelBuffer);
			 // An empty result from combineWith means the west vowel did not form a known pattern
			 // with the others, so the plain slot order is used instead.
			 if(ret != "") // receive valid west output
				{
					 if(VowelBuffer[ConversionVowelBufferInfo.VARIOUS_SIGN]!= null)
							{
								// The various sign goes in front of the combined vowel when an
								// east vowel is present and after it otherwise, the same rule
								// vowelBuffer2output keeps.
								if(VowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL] != null)
								{
									ret = String.valueOf((char)VowelBuffer[ConversionVowelBufferInfo.VARIOUS_SIGN].khUnicode)
							    	+ ret;
								}
								else
								{
									ret = ret + String.valueOf((char)VowelBuffer[ConversionVowelBufferInfo.VARIOUS_SIGN].khUnicode);
								}//inner fi 2	
							}//// if there is a various sign!
					
					 output = output + ret;
					 
				}//fi inner testing the correct pattern between wests
				 else// the information has false pattern!
				 {
					 ret = vowelBuffer2output(VowelBuffer);
					 output = output + ret ;
					
				 }
			 }//fi outer testing the west exist
			 else // there is no west existing! But something order between vowels
			 {
				 ret = vowelBuffer2output(VowelBuffer);
				 output = output + ret ;
			 }
				 return output; 
			
		 }
		 catch(Exception ex)
		 {
			 throw new Exception(ex.getMessage());
		 }
	}
	
	/**
	 * Writes the filled vowel slots in a fixed order (west, east, south, north), then places the
	 * various sign. For example, west plus south gives west then south; east plus a various sign
	 * gives the sign first, then east.
	 */
	private String vowelBuffer2output(KhmerScript[] VowelBuffer) throws Exception
	{
		String output = "";
		try
		{
		
		if(VowelBuffer[ConversionVowelBufferInfo.WEST_VOWEL] !=null)
				{
					output = output + String.valueOf((char)VowelBuffer[ConversionVowelBufferInfo.WEST_VOWEL].khUnicode);
				}
		if(VowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL] !=null)
				{
					output = output + String.valueOf((char)VowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL].khUnicode);
				}
		if(VowelBuffer[ConversionVowelBufferInfo.SOUTH_VOWEL] !=null)
				{
					output = output + String.valueOf((char)VowelBuffer[ConversionVowelBufferInfo.SOUTH_VOWEL].khUnicode);
				}
		if(VowelBuffer[ConversionVowelBufferInfo.NOTH_VOWEL] !=null)
				{
					output = output + String.valueOf((char)VowelBuffer[ConversionVowelBufferInfo.NOTH_VOWEL].khUnicode);
				}
		// With an east vowel the various sign is prepended to the whole vowel string, not placed
		// next to the east vowel.
		if(VowelBuffer[ConversionVowelBufferInfo.VARIOUS_SIGN] !=null)
				{
					if(VowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL]== null)
					{
						output = output + String.valueOf((char)VowelBuffer[ConversionVowelBufferInfo.VARIOUS_SIGN].khUnicode);
					}
					else
					{
						output = String.valueOf((char)VowelBuffer[ConversionVowelBufferInfo.VARIOUS_SIGN].khUnicode)+ output;
					}
				}//fi  if else considering the east vowel!
		
				return output;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}
	
	/**
	 * Turns a SRAK_U south vowel into an explicit consonant shifter when a north vowel is present.
	 * If the north vowel is NIKAHIT, an east SRAK_AA is needed too; any other north vowel is
	 * enough. On success the shifter from the chosen consonant is returned and the south slot of
	 * the caller's buffer is set to null, so the u sign is not written again later.
	 */
	private String catchImplicitConsonantShifter(
            KhmerScript[] CoreBuffer,
            KhmerScript[] vowelbuffer)throws Exception
      {
		String ret = "";
        Consonant tmp = null;
		try
        {

            if (vowelbuffer[ConversionVowelBufferInfo.NOTH_VOWEL] != null)
            {
                if (vowelbuffer[ConversionVowelBufferInfo.SOUTH_VOWEL] != null)
                {
                    // Nothing happens unless both the north and south slots are filled and the
                    // south one is SRAK_U.
                    if (vowelbuffer[ConversionVowelBufferInfo.SOUTH_VOWEL].khUnicode == DependentVowelSignSet.SRAK_U)
                    {
                        if (vowelbuffer[ConversionVowelBufferInfo.NOTH_VOWEL].khUnicode == VariousSignSet.NIKAHIT)
                        {
                            if (vowelbuffer[ConversionVowelBufferInfo.EAST_VOWEL] != null)
                            {
                                // NIKAHIT alone is not enough; the three-vowel form with SRAK_AA
                                // is the only NIKAHIT case that makes a shifter.
                                if (vowelbuffer[ConversionVowelBufferInfo.EAST_VOWEL].khUnicode == DependentVowelSignSet.SRAK_AA)
                                {
                                    tmp = chooseConsonant(CoreBuffer);
                                    if (tmp == null)
                                    {
                                        // it must exist a consonant in the coreBuffer
                                        ret = "";
                                    }
                                    else
                                    {
                                        // The consonant class gives the code point, for example
                                        // TRIISAP for a triisap consonant; the south vowel is
                                        // cleared only in this case, so with no usable consonant
                                        // the buffer is left whole.
                                        ret = String.valueOf((char) tmp.getShifter());
                                        // empty the south Vowel from VowelBuffer
                                         vowelbuffer[ConversionVowelBufferInfo.SOUTH_VOWEL] = null;
                                    }
                                }
                                else
                                {
                                    //Not a three combination vowels
                                    ret = "";
                                } //inner fi 2
                            }
                            else//inner fi 1
                            {
                                //Not a three combination vowels
                                ret = "";
                            }
                            //there is a nikahit here
                        }
                        else
                        {
                            // there is no nikahit here!
                            tmp = chooseConsonant(CoreBuffer);
                            if (tmp == null)
                            {
                                // it must exist a consonant in the coreBuffer
                                ret = "";
                            }
                            else
                            {
                                ret = String.valueOf((char) tmp.getShifter());
                                // empty the south Vowel from VowelBuffer
                                vowelbuffer[ConversionVowelBufferInfo.SOUTH_VOWEL] = null;
                            }//fi if else of choosing the consonant not null
                        }//fi if else of the nikahit situation
                    }
                    else//middle fi
                    {
                        //Not a three combination vowels
                        ret = "";
                    }//middle fi
                }
                else
                {
                    //Not a three combination vowels
                    ret = "";
                }
            }
            else // outer FI
            {
                //Not a three combination vowels
                ret = "";
            }//fi if else of the position testing

            return ret;
        }
		
	
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}
		
	/**
	 * Sets every slot of both arrays to null in place and returns the same arrays, so the caller's
	 * references stay valid across syllables. An array shorter than its SIZE constant throws, and
	 * the matching message names which buffer failed.
	 */
	private ReferentObject resetBuffers(KhmerScript[] CoreBuffer,
			KhmerScript[] VowelBuffer
			)throws Exception
	{
		//to return result
		ReferentObject referentObject = new ReferentObject();
		// using for loop
		int i = 0;
		try
		{
			for(i=0; i < ConversionCoreBufferInfo.SIZE; i++)
			{
				CoreBuffer[i] = null;
			}
		}
		catch(Exception ex)
		{
			throw new Exception("CORE:constant conflict error");
		}
		i = 0;
		try
		{
			for(i=0; i < ConversionVowelBufferInfo.SIZE; i++)
			{
				VowelBuffer[i] = null;
			}
			
		}
		catch(Exception ex)
		{
			throw new Exception("Vowel:constant conflict error");
		}
		
		//set return values
		referentObject.setCoreBuffer(CoreBuffer);
		referentObject.setVowelBuffer(VowelBuffer);
		return  referentObject;
	}
	
	/**
	 * Fills terminatorGraph row by row from the file, skipping blank lines and lines that start
	 * with '#'. Each data line must hold at least 19 characters after trimming, with a digit at
	 * every even position; 0 becomes false and any other digit true. Rows past the tenth or short
	 * lines throw and are rethrown as Exceptions.
	 */
	protected void initialTerminatorGraph(String filename) throws Exception
	{
		BufferedReader reader = null;
		String buffer = null;
		int i = 0;
		int j = 0;
		try
		{
			reader = new BufferedReader(new FileReader(filename));
			buffer = "";
			while((buffer=reader.readLine()) != null)
			{
				// The header check opens and scans the file again on every line read, so a file
				// without the marker line fails on its first line.
				if(!checkHeader(filename))
				{
					throw new Exception("NOT PLC FILE : The file < " + filename + "> might have been changed. Please check again!!!");
				}
				// A line of spaces or tabs alone is blank too. A '#' after leading spaces is not
				// treated as a comment.
				if(buffer.trim().equals("")|| buffer.substring(0,1).equals("#"))
				{
					//do nothing (these are comment or blank lines in the file
				}
				else
				{
					buffer = buffer.trim();
					// Only positions 0, 2, ..., 18 are read, so any single separator character
					// between digits is ignored. For example "1 0 1 1 1 1 1 1 1 0" gives true,
					// false, true, ..., false.
					for(j=0 ; j<= 9; j++)
					{
						if(Integer.parseInt(buffer.substring(j*2,(j*2)+1))== 0)
						{
							terminatorGraph[i][j] = false;
						}
						else
						{
							terminatorGraph[i][j] = true;
						}
					}
					// The row counter moves only on data lines, so comments and blank lines do not
					// leave empty rows.
					i++;
				}//end testing valid line '#'
			}///end while
			reader.close();
		}//end try block
		catch(IllegalArgumentException ex)
	    {
			throw new IllegalArgumentException(ex.getMessage());
		}
		catch(Exception ex)
		{
			
			throw new Exception(ex.getMessage());
		}
		
	}

	/**
	 * Returns true only if some line, once trimmed, equals the fixed author marker line; it reads
	 * until that line or the end of the file and returns false at the end of the file.
	 */
	public boolean checkHeader(String fileName) throws Exception
	{
		BufferedReader reader = null;
		String buffer = "";
		int i = 0;
		try {
			reader = new BufferedReader(new FileReader(fileName));
			do
			{
				buffer = reader.readLine();
				if(buffer == null || buffer.equals("") || !buffer.trim().equals("# Author : PAN Localization Cambodia"))
				{
				}
				else
				{
					i = 1;
				}
			}while ((buffer != null) && (i == 0));
			reader.close();
			// After the loop buffer is either null (end of file, not found) or the marker line
			// itself, so the test only separates those two cases.
			if(buffer == null || buffer.equals(""))
			{
				return false;
			}
			else
			{
				if(buffer.trim().equals("# Author : PAN Localization Cambodia"))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		} catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}
	
	/**
	 * Getters and setters cover only three of the paths; a setter changes the field only, so
	 * engines already built in the constructor keep their tables.
	 */
	public String getlimonFile()
	   {
	        return limonF;
	    }

	    public void setlimonFile(String Value)
	    {
	        limonF = Value;
	    }
	    
	    public String getkhekFile()
	    {
	        return khekF;
	    }

	    public void setkhekFile(String Value)
	    {
	        khekF = Value;
	    }
	    	    
	    public String getabcFile()
	    {
	        return abcF;
	    }

	    public void setabcFile(String Value)
	    {
	        abcF = Value;
	    }
	
}
