/*
 * Converts a string of Khmer characters into a Vector of KhmerScript glyph objects. Each char is
 * mapped through eng.getUnicode to a code and type. toCSS then routes it to writeSpecialScript,
 * catchIndependentScriptCase or catchSpecialCases. The catch helpers may look ahead and merge
 * several chars into one combined code, then getKhmerScript picks the glyph class from the type.
 * Every helper takes the current index and returns the index of the last char it consumed, which
 * toCSS writes back into its loop counter.
 */
package DraviVio;

import java.util.Vector;

public class KhekEngine 
{

/**
 * Lookup from a single char to its code and type, built once by the constructor and used by every
 * conversion method.
 */
private Engine   eng;
/**
 * Any failure while building the Engine from filename is rethrown as a plain Exception carrying
 * only the message, so the original exception type and stack trace are lost; every method here
 * wraps its errors the same way.
 */
public KhekEngine(String filename) throws Exception 
{
	try
	{
		eng = new Engine(filename);
	}
	catch(Exception ex)
	{
		throw new Exception (ex.getMessage());
	}

}
	/**
	 * Returns the glyph objects in input order, and an empty string yields an empty Vector. One
	 * input char can yield two or three glyphs, as with the composite special scripts, or several
	 * chars can collapse into one glyph, as with PO followed by subscript NYO.
	 */
	public Vector toCSS(String str) throws Exception
	{
  		KhmerScript khmerCode = null;
  		UnicodeWithType khmerUni = null;
   		UnicodeWithType khmerUSpecialcases = null;
  		Vector khmerArray=new Vector();
  		ReferentABC referentABC;
  		ReferentLimon_ABC referentObject;
  		try
     	{
     		// Helpers return the index of the last char they consumed, so the loop's own i++ moves
     		// past everything they merged; a helper that looked ahead but matched nothing steps
     		// back so that char is read again here.
     		for (long i =0; i<str.length(); i++)
     		{  
        		khmerUni=eng.getUnicode(str.charAt((int)i));                     	   	    
       			// Codes above LOW_BOUND are composite or special scripts, except ILLEGAL_NYO,
       			// which is sent on to catchSpecialCases through the else branch.
       			if (khmerUni.code > SpecialScriptSet.LOW_BOUND & khmerUni.code !=SpecialScriptSet.ILLEGAL_NYO) 
		 		{ 
	         		referentABC=writeSpecialScript(khmerUni,str,i,khmerArray);
	         		khmerArray=referentABC.getKhmerArray();
	         		i=referentABC.getI();
		 		}
				else 
				{
	            	if (khmerUni.type==KhmerScriptSet.INDEPENDENT_SCRIPT)
	            	{
	             		referentABC=catchIndependentScriptCase(khmerUni,khmerArray,str,i);
	             		khmerArray=referentABC.getKhmerArray();
	             		i=referentABC.getI();
	            	}	
					else {
						// Ordinary chars go through the merge check first, so a QU, BA, PO or
						// ILLEGAL_NYO may take in the following chars before a glyph is built.
						referentObject=catchSpecialCases(khmerUni,str,i); 
				 		khmerUSpecialcases=referentObject.getUnicodeWithType();  
				 		i=referentObject.getI();
			     		// getKhmerScript returns null for an unrecognised type, and Vector accepts
			     		// the null as an element.
			     		khmerCode=getKhmerScript(khmerUSpecialcases);
			     		khmerArray.addElement(khmerCode);	
					}
				}          
     		} // end for  
     		return khmerArray;
	  	}// end try
  		catch(Exception ex)
  		{
  		 	throw new Exception (ex.getMessage());  	
  		}
   
 	 }// end toCSS  

	/**
	 * Expands one composite code into its component glyphs and appends them to khmerArray. The
	 * index only changes when a BA form takes in a following consonant shifter. Any other code
	 * above LOW_BOUND is appended as a single SpecialScript.
	 */
	private ReferentABC writeSpecialScript(UnicodeWithType khmerUni,String str,long i,Vector khmerArray) throws Exception
	{
	 	UnicodeWithType khmerCode=null;
	 	ReferentABC referentABC=new ReferentABC();
	 	try
	 	{ 
			if (khmerUni.code==SpecialScriptSet.SRAK_I_TOANDAKHIAT)  
		 	{
				// SRAK_I_TOANDAKHIAT becomes two glyphs, an upper SRAK_I vowel followed by the
				// TOANDAKHIAT sign.
				khmerArray.addElement(new NorthVowel(DependentVowelSignSet.SRAK_I));
				khmerArray.addElement(new VariousSign(VariousSignSet.TOANDAKHIAT));
				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
		 	}
			else if (khmerUni.code==SpecialScriptSet.BA_AA)
		 	{
	       		khmerArray.addElement(new ConsonantMuusikatoan(ConsonantSet.BA));
	       		// True only when a next char exists; for a 3-char string at i = 2, 3 <= 2 fails
	       		// and no lookahead happens.
	       		if (i+1<=str.length()-1)
	       		{
		  			khmerCode=eng.getUnicode(str.charAt((int)(i+1)));
		  			if(khmerCode.code==ConsonantShifterSet.MUUSIKATOAN ||
		  				khmerCode.code==ConsonantShifterSet.TRIISAP) 
			 		{
						// A MUUSIKATOAN or TRIISAP right after the combined BA form goes between
						// the consonant and its vowel. i += 1 marks that shifter as consumed, so
						// toCSS does not emit it a second time.
						khmerArray.addElement(new ConsonantShifter(khmerCode.code));
	             		i+=1;
			 		}
	       		}   
	       		khmerArray.addElement(new EastVowel(DependentVowelSignSet.SRAK_AA));
	       		referentABC.setI(i);
	       		referentABC.setKhmerArray(khmerArray);
		 	}
			else if (khmerUni.code==SpecialScriptSet.BA_AU)
		 	{
	       		khmerArray.addElement(new ConsonantMuusikatoan(ConsonantSet.BA));
	       		if (i+1<=str.length()-1)
	       		{
		  			khmerCode=eng.getUnicode(str.charAt((int)(i+1)));
		  			if(khmerCode.code==ConsonantShifterSet.MUUSIKATOAN ||
		  				khmerCode.code==ConsonantShifterSet.TRIISAP) 
			 		{
						khmerArray.addElement(new ConsonantShifter(khmerCode.code));
	             		i+=1;
			 		}
	       		}   
	       		khmerArray.addElement(new EastVowel(DependentVowelSignSet.SRAK_AU));
	       		referentABC.setI(i);
	       		referentABC.setKhmerArray(khmerArray);
		 	}
			else if (khmerUni.code==SpecialScriptSet.SRAK_AM)
		 	{
				// SRAK_AM is emitted as SRAK_AA plus NIKAHIT, with NIKAHIT placed as an upper
				// vowel glyph.
				khmerArray.addElement(new EastVowel(DependentVowelSignSet.SRAK_AA));
				khmerArray.addElement(new NorthVowel(VariousSignSet.NIKAHIT));
				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
		 	}
			else if (khmerUni.code==SpecialScriptSet.SRAK_AA_REAHMUK)
		 	{
				// SRAK_AA_REAHMUK splits into SRAK_AA and a REAHMUK, which is built as an
				// IndependentScript.
				khmerArray.addElement(new EastVowel(DependentVowelSignSet.SRAK_AA));
				khmerArray.addElement(new IndependentScript(VariousSignSet.REAHMUK));
				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
		 	}	
	 		else
	 		{ 
			 	khmerArray.addElement(new SpecialScript(khmerUni.code));
		     	referentABC.setI(i);
		     	referentABC.setKhmerArray(khmerArray);
	 		}   
	 		return referentABC;  
	 	} // end try
	 	catch(Exception ex)
	 	{
	 		throw new Exception (ex.getMessage());	
	 	}
	 }// end writeSpecialScript
	
 	/**
 	 * Handles chars whose type is INDEPENDENT_SCRIPT. Only YUUKALEAPINTU gets its own treatment.
 	 * Every other independent char goes through the same merge and build path that toCSS uses for
 	 * ordinary chars.
 	 */
 	private ReferentABC catchIndependentScriptCase(UnicodeWithType khmerUni,Vector khmerArray,
			 									   String str, long i) throws Exception
 	{
	 	UnicodeWithType khmerUSpecialcases=null;
		KhmerScript khmerCode=null;
		UnicodeWithType tmp=null;
		ReferentABC referentABC=new ReferentABC();
 		ReferentLimon_ABC referentObject;
  		try
	 	{
     		if (khmerUni.code==VariousSignSet.YUUKALEAPINTU)  //YUUKALEAPINTU after a space or at the start becomes CAMNU_PII_KUUK
		    {  
		 		if (i-1>=0)
		 		{ 
					tmp=eng.getUnicode(str.charAt((int)(i-1)));
					// The previous char counts as a separator if its mapped code is 32 or the raw
					// char is a space or a tab. Both the mapped and the raw forms are checked.
					if (tmp.code==32 || str.charAt((int)(i-1))==' ' || str.charAt((int)(i-1))=='\t')                     
			    	{ 
				    	khmerArray.addElement(new VariousSign(VariousSignSet.CAMNU_PII_KUUK)); 
				     	referentABC.setI(i);
				    	referentABC.setKhmerArray(khmerArray);	  
			    	}
					else
					{ 
				 		referentObject=catchSpecialCases(khmerUni,str,i);
				 		khmerUSpecialcases=referentObject.getUnicodeWithType();
				 		i=referentObject.getI();
			     		khmerCode=getKhmerScript(khmerUSpecialcases);
			     		khmerArray.addElement(khmerCode);
				     	referentABC.setI(i);
			     		referentABC.setKhmerArray(khmerArray);	
					}
		 		} // end if 
		 		else
		 		{
					if (i==0)// first letter
			    	{
				    	khmerArray.addElement(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));  
				     	referentABC.setI(i);
				     	referentABC.setKhmerArray(khmerArray);        
			    	}
					else
					{
				 		referentObject=catchSpecialCases(khmerUni,str,i);
				 		khmerUSpecialcases=referentObject.getUnicodeWithType();
				 		i=referentObject.getI();
			     		khmerCode=getKhmerScript(khmerUSpecialcases);
			     		khmerArray.addElement(khmerCode);
				     	referentABC.setI(i);
			     		referentABC.setKhmerArray(khmerArray);	
					}
				}
      		} // end YUUKALEAPINTU
			else
			{
				referentObject=catchSpecialCases(khmerUni,str,i);
		 		khmerUSpecialcases=referentObject.getUnicodeWithType();
		 		i=referentObject.getI();
		 		khmerCode=getKhmerScript(khmerUSpecialcases);
		 		khmerArray.addElement(khmerCode);
				referentABC.setI(i);
			    referentABC.setKhmerArray(khmerArray);	  
			}
	     	return referentABC;
	 	}// end try
	 	catch(Exception ex)
	 	{
	 		throw new Exception (ex.getMessage()); 	
	 	}
 	}
 	
	 /**
	  * Dispatches the four chars that can merge with what follows: QU, BA, PO and ILLEGAL_NYO. Any
	  * other char is returned unchanged with the same index, so the caller builds exactly one
	  * glyph from it.
	  */
	 private ReferentLimon_ABC catchSpecialCases(UnicodeWithType khmerUni,String str,long i) throws Exception
	 {
	 	ReferentLimon_ABC referentObject=new ReferentLimon_ABC();
	 	try
     	{ 
        	if (khmerUni.code==IndependentVowelSet.QU)  
        	{
        		referentObject=catchQU6055(khmerUni,str,i);
        	}           
      		else if (khmerUni.code==ConsonantSet.BA)  
      		{
				referentObject=catchBA6036(khmerUni,str,i);
      		}
      		else if (khmerUni.code==ConsonantSet.PO)
			{
				referentObject=catchPO6038(khmerUni,str,i);
			}	  
      		else if (khmerUni.code==SpecialScriptSet.ILLEGAL_NYO)
			{
				referentObject=catchIllegalNYO(khmerUni,str,i); 
			}	
      		else //other case
        	{
        		referentObject.setI(i);
        		referentObject.setUnicodeWithType(khmerUni);
        	}
      		return referentObject; 
      	}// end try
      	catch(Exception ex)
      	{
      		throw new Exception (ex.getMessage()); 	
      	}
	 }//end catchSpecialCases
	 
	 /**
	  * Returns NYO as a CONSONANT_MUUSIKATOAN in every branch. The only difference between
	  * branches is whether the next char is consumed, which happens only when it is a NYO with
	  * SOUTH_SUBSCRIPT type.
	  */
	 private ReferentLimon_ABC catchIllegalNYO1(UnicodeWithType khmerUni,String str,long i) throws Exception
	 {
		 UnicodeWithType uRet;
		 UnicodeWithType uni=null;
		 ReferentLimon_ABC referentObject=new ReferentLimon_ABC();
		 try
		 {
			 if (i<str.length()-1)
			 {
				 i+=1;
				 uni=eng.getUnicode(str.charAt((int)i));
				 if(uni.code==(ConsonantSet.NYO))
				 {
					 if (uni.type==KhmerScriptSet.SOUTH_SUBSCRIPT)
					 {
						 uRet=new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN);
					 }	 
					 else
					 {
						 i-=1;
						uRet=new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN);
					 }  
				 }
				 else
				 {
					 i-=1;
					 uRet=new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN);
				 }	 
			 }// end i
			 else
			 {
				uRet=new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN);
			 }
			referentObject.setI(i);
			referentObject.setUnicodeWithType(uRet);
			return referentObject;
		 } // end try
		 catch(Exception ex)
		 {
			 throw new Exception (ex.getMessage());
		 }
		 
	 }//End catchIllegalNYO1
	 
/**
 * Always yields NYO as a CONSONANT_MUUSIKATOAN and only decides whether the following char is
 * swallowed. At the end of the string nothing is looked at and i is returned unchanged.
 */
private ReferentLimon_ABC catchIllegalNYO(UnicodeWithType khmerUni,String str,long i) throws Exception
	 {
		 UnicodeWithType uRet;
		 UnicodeWithType uni=null;
		 ReferentLimon_ABC referentObject=new ReferentLimon_ABC();
		 try
		 {
			 if (i<str.length()-1)
			 {
				 i+=1;
				 uni=eng.getUnicode(str.charAt((int)i));
				 // When the raw next char equals this literal, it is compared before its mapped
				 // code and is always left for the main loop.
				 if(str.charAt((int)i)=='ï')
				{
				 	i=i-1;
				 	uRet=new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN);
				}
				 else
				 {
					 if(uni.code!=(ConsonantSet.NYO) || uni.type!=KhmerScriptSet.SOUTH_SUBSCRIPT)
					 {
						 // Any next character but a subscript NYO is left for the main loop; a
						 // subscript NYO stays consumed.
						 i-=1;
					 }
					 uRet=new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN);
				 }	 

			 }// end i
		else
			 {
				 uRet=new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN);
			 }
			referentObject.setI(i);
			referentObject.setUnicodeWithType(uRet);
			return referentObject;
		 } // end try
		 catch(Exception ex)
		 {
			 throw new Exception (ex.getMessage());
		 }
		 
	 }//End catchIllegalNYO
 	
 	
 	/**
 	 * QU followed by TRIISAP merges into QUK, and both chars count as consumed. For QU followed by
 	 * anything else, or at the end of the string, QU is returned alone with the index back on QU.
 	 */
 	private ReferentLimon_ABC catchQU6055(UnicodeWithType khmerUni,String str,long i) throws Exception
 	{
	 	UnicodeWithType uRet=null;
	 	UnicodeWithType uni=null;
     	ReferentLimon_ABC referentObject=new ReferentLimon_ABC();
     	try
     	{
        	if (i<str.length()-1)
        	{
	     		i+=1;
	     		uni=eng.getUnicode(str.charAt((int)i));
	     		if (uni.code==ConsonantShifterSet.TRIISAP)
	     		{
			 		uRet=new UnicodeWithType(IndependentVowelSet.QUK,KhmerScriptSet.INDEPENDENT_SCRIPT);
	     		} 
	     		else
	     		{
			 		uRet=khmerUni;
			 		i-=1;
	     		}   
        	} // end if
        	else
        	{
	     		uRet=khmerUni;
        	}
        	referentObject.setI(i);
        	referentObject.setUnicodeWithType(uRet);
        	return referentObject;
  		} // end try
  		catch(Exception ex)
  		{
  			throw new Exception (ex.getMessage());	
  		}
 	 }// end catchQU6055
 	    
 	/**
 	 * BA followed by a subscript NYO merges into the independent RY. In every other case BA is
 	 * kept and the index returns to it.
 	 */
 	private ReferentLimon_ABC catchBA6036(UnicodeWithType khmerUni,String str,long i) throws Exception
 	{
	 	UnicodeWithType uRet=null;
	 	UnicodeWithType uni=null;
     	ReferentLimon_ABC referentObject=new ReferentLimon_ABC();
     	try
     	{
		 	if (i<str.length()-1)
		 	{
	     		i+=1;
	     		uni=eng.getUnicode(str.charAt((int)i));
	     		if (uni.code==ConsonantSet.NYO)
	     		{
			 		if (uni.type==KhmerScriptSet.SOUTH_SUBSCRIPT)
			 		{
				 		uRet=new UnicodeWithType(IndependentVowelSet.RY,KhmerScriptSet.INDEPENDENT_SCRIPT);
			 		}
			 		else
			 		{
				 		uRet=khmerUni; 
				 		i-=1;
			 		}
	     		}
	     		else
	     		{
			 		uRet=khmerUni; 
			 		i-=1;
	     		}
		 	} // end if
		 	else
		 	{
	     		uRet=khmerUni;
		 	}
		 	referentObject.setI(i);
		 	referentObject.setUnicodeWithType(uRet);
		 	return referentObject;
  		} // end try
  		catch(Exception ex)
  		{
  			throw new Exception (ex.getMessage()); 	
  		}
	 }// end catchBA6036
 	
 	/**
 	 * PO merges with what follows in three ways. PO followed by subscript NYO becomes LY, and PO
 	 * followed by subscript THO becomes QAI. PO followed by SRAK_AA leads into a deeper lookahead
 	 * that can produce a NYO glyph. Every branch that keeps PO alone steps the index back to PO's
 	 * own position.
 	 */
 	private ReferentLimon_ABC catchPO6038(UnicodeWithType khmerUni,String str,long i) throws Exception
 	{
	 	UnicodeWithType uRet=null;
	 	UnicodeWithType uni=null;
     	ReferentLimon_ABC referentObject=new ReferentLimon_ABC();
     	try
     	{
        	if (i<str.length()-1)
        	{
	     		i+=1;
	     		uni=eng.getUnicode(str.charAt((int)i));
	     		if (uni.code==ConsonantSet.NYO)
	     		{
			 		if(uni.type==KhmerScriptSet.SOUTH_SUBSCRIPT)
			 		{  
				 		uRet=new UnicodeWithType(IndependentVowelSet.LY,KhmerScriptSet.INDEPENDENT_SCRIPT);
			 		}  
			 		else
			 		{
				 		uRet=khmerUni;
				 		i-=1;
			 		}  
	     		}// end NYO 
		 		else
		 		{
					if (uni.code==ConsonantSet.THO)
					{
						if (uni.type==KhmerScriptSet.SOUTH_SUBSCRIPT)
						{       
							uRet=new UnicodeWithType(IndependentVowelSet.QAI,KhmerScriptSet.INDEPENDENT_SCRIPT);
						} 
						else
						{
							uRet=khmerUni;
							i-=1;
						} 
					}// end THO
					else
					{
						// With p as PO's position, i is now p+1 on SRAK_AA and moves to p+2 for
						// the next char. PO, SRAK_AA, NIKAHIT followed by a vowel or subscript
						// returns NYO with i = p+1, so the loop resumes at the NIKAHIT. The same
						// three chars followed by anything else return PO with i = p.
						if (uni.code==DependentVowelSignSet.SRAK_AA)
						{
							UnicodeWithType nextUni=null; 
							if (i<str.length()-1)
							{
								i+=1;
								nextUni=eng.getUnicode(str.charAt((int)i));
								if (nextUni.code==VariousSignSet.NIKAHIT)
								{
									UnicodeWithType nUni=null; 
									if (i<str.length()-1)
									{
										i+=1;
										nUni=eng.getUnicode(str.charAt((int)i));
										if (nUni.type==KhmerScriptSet.EAST_SUBSCRIPT || 
							          		nUni.type==KhmerScriptSet.SOUTH_SUBSCRIPT ||
									  		nUni.type==KhmerScriptSet.EAST_VOWEL 		 ||
									  		nUni.type==KhmerScriptSet.SOUTH_VOWEL 	 ||
								            nUni.type==KhmerScriptSet.NORTH_VOWEL ) 
										{  
								   			uRet=new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN);//case B.3
								  			// Subtracting 2 from p+3 leaves i at p+1. PO and
								  			// SRAK_AA are consumed as one NYO, and the NIKAHIT and
								  			// the following char are processed normally.
								  			i-=2;
										}
										else //case B.2
										{  
								    		uRet=khmerUni;
								    		i-=3;
										} 
									} // end i 
								   	else // case B.2
								   	{
								    	uRet=khmerUni;
								    	// NIKAHIT was the last char, so i is p+2. Subtracting 2
								    	// leaves only PO consumed.
								    	i-=2;
								   	}   
								} // end if nextUni.code==VariousSignSet.NIKAHIT
								else // nextUni.code!=VariousSignSet.NIKAHIT
								{          
							    	// PO, SRAK_AA followed directly by a vowel or subscript also
							    	// becomes NYO. The third char is normally left for the loop,
							    	// with i = p+1.
							    	if (nextUni.type==KhmerScriptSet.EAST_SUBSCRIPT || 
										nextUni.type==KhmerScriptSet.SOUTH_SUBSCRIPT||
								    	nextUni.type==KhmerScriptSet.EAST_VOWEL 	 ||
	                            		nextUni.type==KhmerScriptSet.SOUTH_VOWEL 	 ||
								    	nextUni.type==KhmerScriptSet.NORTH_VOWEL) 
							 		{  
							    		// If that third char is NYO, it stays consumed with i =
							    		// p+2 unless its raw char equals the literal below.
							    		// Otherwise the index drops back to p+1.
							    		if (nextUni.code==ConsonantSet.NYO)  
							   		 	{
						         			if (str.charAt((int)i)=='ï')
							    	     	{
							        			i-=1;             
							     			}
							    		}
							    		else
							    		{
							        		i-=1;
							    		}
							    		uRet=new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN); //case B.4: NYO
							 		} // end if
							 		else
							 		{
								 		// don't move
								 		uRet=khmerUni;
								 		// Here i = p+2 and the third char neither is NIKAHIT nor
								 		// attaches to a base. Subtracting 2 returns to p, so
								 		// SRAK_AA is read again by the loop as its own glyph.
								 		i-=2;
							 		}
								}	
				    		} // end if i
							else 
							{
							  	uRet=khmerUni;
							  	// SRAK_AA was the last char of the string, so stepping back one
							  	// keeps PO alone.
							  	i-=1;
							}
						 
				     	}// end SRAK_AA
						else
						{
							uRet=khmerUni;
							i-=1;
						}
		 			} // end else THO ...
		 		}
        		} // end if 
        		else
        		{
				 	uRet=khmerUni;
		 		}
        		referentObject.setI(i);
        		referentObject.setUnicodeWithType(uRet);
        		return referentObject;
     		} // end try
     		catch(Exception ex)
     		{
     			throw new Exception (ex.getMessage()); 
     		}
 	}// end catchPO6038

   

 
 	/**
 	 * Picks the glyph class purely from kCode.type and passes kCode.code to its constructor. That
 	 * is how merged results such as RY, LY, QAI and the NYO CONSONANT_MUUSIKATOAN get their glyph
 	 * kind.
 	 */
 	private KhmerScript getKhmerScript(UnicodeWithType kCode) throws Exception
 	{
	 	KhmerScript kh=null;
     	try
     	{
		 	if (kCode.type==KhmerScriptSet.CONSONANT)
		 	{
	      		kh=new Consonant(kCode.code);
		 	}  
		 	else if (kCode.type==KhmerScriptSet.SPECIAL_SCRIPT)
		 	{
		  		kh=new SpecialScript(kCode.code);
		 	}        
		 	else if (kCode.type==KhmerScriptSet.INDEPENDENT_SCRIPT)
		 	{
	      		kh=new IndependentScript(kCode.code);
		 	}        
		 	else if (kCode.type==KhmerScriptSet.CONSONANT_SHIFTER)
		 	{
		 		kh=new ConsonantShifter(kCode.code); 
		 	}        
		 	else if (kCode.type==KhmerScriptSet.WEST_SUBSCRIPT)
		 	{
	      		kh=new WestSubScript(kCode.code);
		 	}        
		 	else if (kCode.type==KhmerScriptSet.EAST_SUBSCRIPT)
		 	{
		  		kh=new EastSubscript(kCode.code);
		 	}        
		 	else if (kCode.type==KhmerScriptSet.SOUTH_SUBSCRIPT)
		 	{
           		kh=new SouthSubscript(kCode.code);
		 	}        
		 	else if (kCode.type==KhmerScriptSet.WEST_VOWEL)
		 	{
            	kh=new WestVowel(kCode.code);
		 	}        
		 	else if (kCode.type==KhmerScriptSet.EAST_VOWEL)
		 	{
	      		kh=new EastVowel(kCode.code);
		 	}       
		 	else if (kCode.type==KhmerScriptSet.SOUTH_VOWEL)
		 	{
            	kh=new SouthVowel(kCode.code);
		 	}        
		 	else if (kCode.type==KhmerScriptSet.NORTH_VOWEL)
		 	{
	      		kh=new NorthVowel(kCode.code);
		 	}        
		 	else if (kCode.type==KhmerScriptSet.VARIOUS_SIGN)
		 	{
           		kh=new VariousSign(kCode.code);
		 	}        
		 	else if (kCode.type==KhmerScriptSet.CONSONANT_MUUSIKATOAN)
		 	{
	      		kh=new ConsonantMuusikatoan(kCode.code);
		 	}        
		 	else if (kCode.type==KhmerScriptSet.CONSONANT_TRIISAP)
		 	{
            	kh=new ConsonantTriisap(kCode.code);
		 	}        
		 	else
		 	{
	    		// Types outside the listed set produce null rather than an exception, and callers
	    		// append that null as it is.
	    		kh=null;
	 		}
	 		return kh;
 		}// end try
 		catch(Exception ex)
 		{
 			throw new Exception(ex.getMessage());
 		}
	
	 }// end getKhmerScript

}
