/*
 * Turns a string into a Vector of KhmerScript units, using the Engine built from a file to map
 * each char to a code and a type. toCSS walks the string with one index. Codes above
 * SpecialScriptSet.LOW_BOUND go to writeSpecialScript, independent scripts to
 * catchIndependentScriptCase, and all others to catchSpecialCases and then getKhmerScript. The
 * helpers read ahead, fold some char pairs into one unit, and return the index through ReferentABC
 * or ReferentLimon_ABC. writeSpecialScript returns the index of the last char it used, while the
 * other helpers return the first unread index, so only the special branch steps forward
 * afterwards.
 */
package DraviVio;

import java.util.Vector;

public class VORLEAKEngine 
{

	/**
	 * Built once by the constructor; every char the methods below read is mapped through its
	 * getUnicode.
	 */
	Engine eng;
	/**
	 * Any failure is rethrown as a plain Exception that carries only the message; each method here
	 * wraps its body the same way.
	 */
	public VORLEAKEngine(String filename)throws Exception
	{
		try
		{
			eng = new Engine(filename);
		}
		catch(Exception ex)
		{
			throw new Exception( ex.getMessage());
		}
	}

	/**
	 * Returns the units in input order, and an empty string gives an empty Vector. The loop ends
	 * only when i reaches the length, so every branch must move i forward.
	 */
	public Vector toCSS(String str)throws Exception
	{
		KhmerScript khmerCode = null;
		UnicodeWithType khmerUni = null;
		UnicodeWithType khmerUSpecialcases = null;
		Vector khmerArray = new Vector();
		ReferentABC referentABC;
		ReferentLimon_ABC referentObject;
		long i = 0;//index
		try
		{
			while (i<str.length()) 
			{
				khmerUni = eng.getUnicode(str.charAt((int)i));
				if (khmerUni.code > SpecialScriptSet.LOW_BOUND) // Special Unicode           
				{ 
					referentABC = this.writeSpecialScript(khmerUni,str,i,khmerArray);
					khmerArray = referentABC.getKhmerArray();
					i = referentABC.getI();
					// Example: a special code at 4 that also takes a shifter at 5 returns 5, and
					// this step moves on to 6.
					i++;
					continue;
				}
																
				// Independent scripts may depend on the char before them, so their handler appends
				// to the vector itself and returns the first unread index.
				if(khmerUni.type == KhmerScriptSet.INDEPENDENT_SCRIPT)
				{
					referentABC = this.catchIndependentScriptCase(khmerUni,khmerArray,str,i);
					khmerArray = referentABC.getKhmerArray();
					i = referentABC.getI();
				}//end if (independent script)
				else // Dependent Script
				{
					// This may fold the next one or two chars into the unit; the returned index is
					// already past every char it used.
					referentObject = catchSpecialCases(khmerUni, str, i);
					khmerUSpecialcases = referentObject.getUnicodeWithType();
					i = referentObject.getI();
					
					khmerCode = getKhmerScript(khmerUSpecialcases);
					khmerArray.add(khmerCode);
				
				}//end else
			} //end while
		
			return khmerArray;
		}//end try
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}//end function toCSS
	/**
	 * Appends one or more units for a special code and returns the vector with the index of the
	 * last char consumed.
	 */
	private ReferentABC writeSpecialScript(UnicodeWithType khmerUni, String str, long i, Vector khmerArray)throws Exception
	{
		UnicodeWithType khmerCode = null;
		ReferentABC referentABC = new ReferentABC();
		try
		{
			// Becomes two units in this order, the north vowel SRAK_I and then the sign
			// TOANDAKHIAT, and no further char is read.
			if (khmerUni.code == SpecialScriptSet.SRAK_I_TOANDAKHIAT)
			{
				khmerArray.add(new NorthVowel(DependentVowelSignSet.SRAK_I));
				khmerArray.add(new VariousSign(VariousSignSet.TOANDAKHIAT));
				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
			} 
			else if (khmerUni.code == SpecialScriptSet.BA_AA) 
			{
				// BA_AA is written as BA in MUUSIKATOAN form, then an optional consonant shifter,
				// then the east vowel SRAK_AA; BA_AU below is the same but ends with SRAK_AU.
				khmerArray.add(new ConsonantMuusikatoan(ConsonantSet.BA));
				// This is true only when a char follows i; at the last char there is no look-ahead
				// and no shifter.
				if( (i + 1) <= (str.length() - 1) )
				{
					khmerCode = eng.getUnicode(str.charAt((int)(i+1)));
					if( khmerCode.code == ConsonantShifterSet.MUUSIKATOAN || khmerCode.code == ConsonantShifterSet.TRIISAP )
					{
						// The shifter char is consumed here, so the returned index points at it.
						khmerArray.add(new ConsonantShifter(khmerCode.code));
						i = i+1;
					}
				}
				khmerArray.add(new EastVowel(DependentVowelSignSet.SRAK_AA));
				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
			} 
			else if (khmerUni.code == SpecialScriptSet.BA_AU) 
			{
				khmerArray.add(new ConsonantMuusikatoan(ConsonantSet.BA));
				if( (i + 1) <= (str.length() - 1) )
				{
					khmerCode = eng.getUnicode(str.charAt((int)(i+1)));
					if( khmerCode.code == ConsonantShifterSet.MUUSIKATOAN || khmerCode.code == ConsonantShifterSet.TRIISAP )
					{
						khmerArray.add(new ConsonantShifter(khmerCode.code));
						i = i+1;
					}
				}
				khmerArray.add(new EastVowel(DependentVowelSignSet.SRAK_AU));
				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
			}
			else //others special script will be saved into  KhmerScript objects.
			{
				// Other special codes are kept as SpecialScript units, whose render may expand
				// them into character sequences later; i stays on this char.
				khmerArray.add(new SpecialScript(khmerUni.code));
				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
			}
			return referentABC;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}//end fucntion writeSpecialScript
	
	/**
	 * YUUKALEAPINTU at the start of the string, or right after a space or tab, becomes
	 * CAMNU_PII_KUUK. Every other case takes the catchSpecialCases and getKhmerScript path.
	 * Returns the first unread index.
	 */
	private ReferentABC catchIndependentScriptCase(UnicodeWithType khmerUni, Vector khmerArray, String str, long i)throws Exception
	{
		UnicodeWithType khmerUSpecialcases = null;
		KhmerScript khmerCode = null;
		UnicodeWithType tmp = null;
		ReferentABC referentABC = new ReferentABC();
		ReferentLimon_ABC referentObject;
		try
		{
			if (khmerUni.code == VariousSignSet.YUUKALEAPINTU)
			{      // Yuukaleapintu
              if( (i - 1) >= 0) 
              {
            	  tmp = eng.getUnicode(str.charAt((int)(i-1)));
				 // The previous char counts as a separator if its mapped code is 32 or its raw
				 // char is a space (32) or a tab (9). Example: YUUKALEAPINTU at 3 after a space at
				 // 2 adds CAMNU_PII_KUUK and returns 4.
				 if ((tmp.code == 32) || (str.charAt((int)(i-1)) == (char)32) || ((str.charAt((int)(i-1)) == (char)9))) 
				  { 
					 khmerArray.add(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));
					 i += 1;
					 referentABC.setI(i);
					 referentABC.setKhmerArray(khmerArray);
				  } 
				  else 
				  {
					  referentObject = catchSpecialCases(khmerUni,str,i);
					  khmerUSpecialcases = referentObject.getUnicodeWithType();
					  i = referentObject.getI();
					  
					  khmerCode = this.getKhmerScript(khmerUSpecialcases);
					  khmerArray.add(khmerCode);
					  referentABC.setI(i);
					  referentABC.setKhmerArray(khmerArray);
				  }
               } 
              else if (i == 0) 
              {
            	khmerArray.add(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));
            	i += 1;
            	referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
              } 
              else 
              {
				  referentObject = this.catchSpecialCases(khmerUni,str,i);
				  khmerUSpecialcases = referentObject.getUnicodeWithType();
				  i = referentObject.getI();
				  khmerCode = this.getKhmerScript(khmerUSpecialcases);
				  khmerArray.add(khmerCode);
				  referentABC.setI(i);
				  referentABC.setKhmerArray(khmerArray);
              }
			}
           else  // not yuukaleapintu
           {   
				referentObject = catchSpecialCases(khmerUni,str,i);
				khmerUSpecialcases = referentObject.getUnicodeWithType();
				i = referentObject.getI();
				khmerCode = getKhmerScript(khmerUSpecialcases);
				khmerArray.add(khmerCode);
				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
           }
           return referentABC;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}//end function
	
	/**
	 * Dispatches on the code alone, not the type. QU, BA and PO may start a multi-char unit; any
	 * other code passes through with one char consumed. Every path returns an index at least one
	 * past i, so toCSS always advances.
	 */
	private ReferentLimon_ABC catchSpecialCases(UnicodeWithType khmerUni, String str, long i)throws Exception
	{
		ReferentLimon_ABC  referentObject = new ReferentLimon_ABC();
		try
		{
			if( khmerUni.code == IndependentVowelSet.QU ) // catch special case with QU: QUK
			{
				return catchSpecialCaseWithQU(khmerUni, str, i);
			}
			else if( khmerUni.code == ConsonantSet.BA ) // catch special case with BA: RY
			{
				return catchSpecialCaseWithBA( khmerUni, str, i);
			}
			else if( khmerUni.code == ConsonantSet.PO	) //catch special case with PO: QAI, LY, NHY
			{
				return catchSpecialCaseWithPO( khmerUni, str, i);
			}
			else //done normally
			{
				i += 1;
				referentObject.setI(i);
				referentObject.setUnicodeWithType(khmerUni);
				return referentObject;
			}
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}	
	}//end function catchSpecialCases
	
	/**
	 * Builds the KhmerScript subclass that matches the type byte and passes the code on.
	 */
	private KhmerScript getKhmerScript(UnicodeWithType kCode)throws Exception
	{
		KhmerScript kh = null;
		try
		{
			if(kCode.type == KhmerScriptSet.CONSONANT)
				kh = new Consonant(kCode.code);
			else if(kCode.type == KhmerScriptSet.SPECIAL_SCRIPT)
				kh = new SpecialScript(kCode.code);
			else if(kCode.type == KhmerScriptSet.INDEPENDENT_SCRIPT)
				kh = new IndependentScript(kCode.code);
			else if(kCode.type == KhmerScriptSet.CONSONANT_SHIFTER)
				kh = new ConsonantShifter(kCode.code);
			else if(kCode.type == KhmerScriptSet.WEST_SUBSCRIPT)
				kh = new WestSubScript(kCode.code);
			else if(kCode.type == KhmerScriptSet.EAST_SUBSCRIPT)
				kh = new EastSubscript(kCode.code);
			else if(kCode.type == KhmerScriptSet.SOUTH_SUBSCRIPT)
				kh = new SouthSubscript(kCode.code);
			else if(kCode.type == KhmerScriptSet.WEST_VOWEL)
				kh = new WestVowel(kCode.code);
			else if(kCode.type == KhmerScriptSet.EAST_VOWEL)
				kh = new EastVowel(kCode.code);
			else if(kCode.type == KhmerScriptSet.SOUTH_VOWEL)
				kh = new SouthVowel(kCode.code);
			else if(kCode.type == KhmerScriptSet.NORTH_VOWEL)
				kh = new NorthVowel(kCode.code);
			else if(kCode.type == KhmerScriptSet.VARIOUS_SIGN)
				kh = new VariousSign(kCode.code);
			else if(kCode.type == KhmerScriptSet.CONSONANT_TRIISAP)
				kh = new ConsonantTriisap(kCode.code);
			else if(kCode.type == KhmerScriptSet.CONSONANT_MUUSIKATOAN)
				kh = new ConsonantMuusikatoan(kCode.code);
			else
				kh = null;// Should have an exception thrown here;
			return kh;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}//end getKhmerScript
	
	/**
	 * Checks the char after PO. A south-subscript THO makes QAI and a south-subscript NYO makes
	 * LY, each consuming two chars. A char mapped to SRAK_AA defers to catchSpecialCaseNYO.
	 * Otherwise PO stands alone and one char is consumed.
	 */
	private ReferentLimon_ABC catchSpecialCaseWithPO(UnicodeWithType khmerUni, String str, long i)throws Exception
	{
		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
		UnicodeWithType uni = null;
		try
		{
			if(i < str.length() - 1)
			{
				uni = eng.getUnicode( str.charAt((int)(i+1)) );
				if( uni.code == ConsonantSet.THO && uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT )
				{
					i += 2;
					referentObject.setI(i);
					referentObject.setUnicodeWithType( new UnicodeWithType(IndependentVowelSet.QAI, KhmerScriptSet.INDEPENDENT_SCRIPT) );
					return referentObject;
				}
				else if( uni.code == ConsonantSet.NYO && uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT )
				{
					i += 2;
					referentObject.setI( i);
					referentObject.setUnicodeWithType( new UnicodeWithType(IndependentVowelSet.LY, KhmerScriptSet.INDEPENDENT_SCRIPT));
					return referentObject;
				}
				else if( uni.code == DependentVowelSignSet.SRAK_AA ) // catch special case with NYO: Muusikatoan, consonant
					// such as [pnyaa] [pno] [pNi] [pNU] [pNaa]... but not [pO] [pA] [pNA] [pnyO] [pnyA]...
				{
					// Example: PO at 0, a SRAK_AA char at 1 and a north vowel at 2 give NYO in
					// MUUSIKATOAN form with index 2. With nothing at 2, PO comes back with index
					// 1, so the SRAK_AA char is read next.
					long localIndex = i + 1; //at index(i+1)= pNya?
					referentObject = catchSpecialCaseNYO(khmerUni, str, localIndex);
					UnicodeWithType khmerUniRet = referentObject.getUnicodeWithType();
					localIndex = referentObject.getI();
					i = localIndex;
					referentObject.setI( i);
					referentObject.setUnicodeWithType( khmerUniRet);
					return referentObject;
				}
			}
			//not special case
			i += 1;
			referentObject.setI(i);
			referentObject.setUnicodeWithType(khmerUni);
			return referentObject;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}//end catchSpecialCaseWithPO
	
	/**
	 * Decides from the char after i whether the unit becomes NYO in MUUSIKATOAN form. A following
	 * subscript, or an east, south or north vowel, means yes. A NIKAHIT defers through recursion
	 * to the char after it. Anything else, or no following char, returns the caller's khmerUni
	 * with i unchanged.
	 */
	private ReferentLimon_ABC catchSpecialCaseNYO(UnicodeWithType khmerUni, String str, long i)throws Exception
	{
		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
		try
		{
			if(i < str.length() - 1)
			{
				UnicodeWithType nextUni = eng.getUnicode(str.charAt((int)(i+1)));
				if( (nextUni.type == KhmerScriptSet.WEST_SUBSCRIPT || nextUni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) )
				{
					// A NYO subscript whose raw char is 'J' is consumed with the pair, moving the
					// index two. Any other NYO subscript moves it one and is read on its own next.
					if(nextUni.code == ConsonantSet.NYO) 
					{ // catch case: nynyo: very RARE case...
							// for Khmerizing Method
						if( str.charAt((int)(i+1)) == 'J' ) //[nynyo] for Khmerizing English names
						{
							i += 2;//[nyo] or [nynyo]
						}
						else i += 1;// [nyo]
						referentObject.setI(i);
						referentObject.setUnicodeWithType( new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN) );
						return referentObject;
					}// end if
					else
					{
						i += 1;
						referentObject.setI(i);
						referentObject.setUnicodeWithType( new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN) );
						return referentObject;
					}
				}// end if (western or southern subscript)
				else if( ((nextUni.type == KhmerScriptSet.EAST_VOWEL )
						|| (nextUni.type == KhmerScriptSet.SOUTH_VOWEL)
						|| (nextUni.type == KhmerScriptSet.NORTH_VOWEL) ) && nextUni.code != VariousSignSet.NIKAHIT )
				{
					i += 1;//[nyO], [nyA], [nyI] .... can only be Muusikatoan
					referentObject.setI(i);
					referentObject.setUnicodeWithType( new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN) );
					return referentObject;
				}// end else if (east, south or north vowel)
				else if( nextUni.code == VariousSignSet.NIKAHIT )// catch special case with NYO: Muusikatoan, consonant
					// such as [pnyM] [pyM] [pNM] [pnyha] [pnya]
				{					
					long localIndex = i + 1;
					referentObject = this.catchSpecialCaseNYO(khmerUni, str, localIndex);
					UnicodeWithType khmerUniRet = referentObject.getUnicodeWithType();
					localIndex = referentObject.getI();
					
					// The recursive call returns at least i+1, so this yields localIndex-1, never
					// past the NIKAHIT, and the NIKAHIT is read next. Example: PO at 0, a character
					// at 1, NIKAHIT at 2, an east vowel at 3. The inner call gives 3 and the result
					// is 2. A raw 'J' at 3 makes it give 4, and the result is still 2.
					i = i<=localIndex? Math.min(localIndex-1, i+1) : localIndex;
					
					referentObject.setI(i);
					referentObject.setUnicodeWithType( khmerUniRet );
					return referentObject;
				}//end if
			}//end if i<str.length()-1
			// When no char decides the case, i comes back as given, and for the PO caller this
			// means PO alone with one char consumed.
			referentObject.setI(i);
			referentObject.setUnicodeWithType(khmerUni);
			return referentObject;
		}//end try
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}//end function catchSpecialCaseNYO

	/**
	 * A BA followed by a south-subscript NYO becomes the independent vowel RY and consumes both
	 * chars. Example: BA at 6 and that NYO at 7 return RY with index 8.
	 */
	private ReferentLimon_ABC catchSpecialCaseWithBA(UnicodeWithType khmerUni, String str, long i)throws Exception
	{
		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
		UnicodeWithType uni = null;
		try
		{
			if(i < str.length() - 1)
			{
				uni = eng.getUnicode( str.charAt((int)(i+1)) );
				if( uni.code == ConsonantSet.NYO && uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT )
				{
					i += 2;
					referentObject.setI(i);
					referentObject.setUnicodeWithType( new UnicodeWithType(IndependentVowelSet.RY, KhmerScriptSet.INDEPENDENT_SCRIPT) );
					return referentObject;
				}
			}
			//not special case with BA
			i += 1;
			referentObject.setI(i);
			referentObject.setUnicodeWithType(khmerUni);
			return referentObject;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}//end catchSpecialCaseWithBA
	
	/**
	 * A QU followed by a char of any type whose code is TRIISAP becomes QUK and consumes both
	 * chars; otherwise QU passes through with one char consumed.
	 */
	private ReferentLimon_ABC catchSpecialCaseWithQU(UnicodeWithType khmerUni, String str, long i)throws Exception
	{
		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
		UnicodeWithType uni = null;
		try
		{
			if(i < str.length() - 1)
			{
				uni = eng.getUnicode( str.charAt((int)(i+1)) );
				if( uni.code == ConsonantShifterSet.TRIISAP )
				{
					i += 2;
					referentObject.setI(i);
					referentObject.setUnicodeWithType( new UnicodeWithType(IndependentVowelSet.QUK, KhmerScriptSet.INDEPENDENT_SCRIPT) );
					return referentObject;
				}//end if check special case of QU
			}//end if i<str.length()
			//not special case with QU
			i += 1;
			referentObject.setI(i);
			referentObject.setUnicodeWithType(khmerUni);
			return referentObject;
		}//end try
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}//end catchSpecialCaseWithQu
}
