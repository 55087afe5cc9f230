/*
 * Converts a string into a Vector of KhmerScript elements by mapping each char through
 * Engine.getUnicode to a code and a script type. toCSS keeps a single index that only moves
 * forward. Each helper takes the current index and returns, in a ReferentABC or ReferentLimon_ABC,
 * the index to continue from together with its result. Codes above SpecialScriptSet.LOW_BOUND
 * expand into several elements, and YUUKALEAPINTU is rewritten according to the char before it.
 * QU, BA and PO can merge with the following chars into one independent vowel or a NYO muusikatoan
 * consonant. Every method adds to the one Vector instance it is given and returns that same
 * instance.
 */
package DraviVio;

import java.util.Vector;

public class Batt_SiemreapEngine {
	
	/**
	 * Set only by the constructor, and every char-to-code lookup in this class goes through it, so
	 * a failed construction leaves no usable converter.
	 */
	Engine eng;
	
	public Batt_SiemreapEngine(String filename) throws Exception{
		// A failure building the Engine is rethrown as a plain Exception with only the message;
		// every method here handles its own failures the same way, so callers never see the
		// original exception type.
		try{
			eng = new Engine(filename);
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Returns the elements in input order, and an empty string gives an empty Vector. Every branch
	 * returns an index past the current char, so the loop always ends.
	 */
	public Vector toCSS(String str) throws Exception{
		KhmerScript khmerCode = null;
		UnicodeWithType khmerUni = null;
		UnicodeWithType khmerUSpecialcases = null;
		Vector khmerArray = new Vector();
		ReferentABC referentABC;
		ReferentLimon_ABC referentObject;
		
		long i = 0;
		try{
			while( i < str.length() ){
					khmerUni = eng.getUnicode(str.charAt((int)i));
					// writeSpecialScript returns the index of the last char it consumed rather
					// than the next one, which is why the index is incremented once more here.
					if(khmerUni.code > SpecialScriptSet.LOW_BOUND){
						referentABC = writeSpecialScript(khmerUni, str, i, khmerArray);
						khmerArray = referentABC.getKhmerArray();
						i = referentABC.getI();
						i++;
					}else{
						// Independent scripts get their own path because YUUKALEAPINTU is
						// rewritten depending on the char before it.
						if(khmerUni.type == KhmerScriptSet.INDEPENDENT_SCRIPT){
							referentABC = catchIndependentScriptCase(khmerUni, khmerArray, 
									str, i);
							khmerArray = referentABC.getKhmerArray();
							i = referentABC.getI();
						}else{
							// The returned index is already past every char that was merged, so no
							// increment follows. getKhmerScript returns null for a type it does
							// not list, and that null is added to the Vector as is.
							referentObject = this.catchSpecialCases(khmerUni, str, i);
							khmerUSpecialcases = referentObject.getUnicodeWithType();
							i = referentObject.getI();
							khmerCode = getKhmerScript(khmerUSpecialcases);	
							khmerArray.add(khmerCode);
						}
					}		
							
			}
			return khmerArray;
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}	
	}

		
	/**
	 * Appends the expansion of one code above LOW_BOUND and returns the last index consumed: i
	 * itself, or i + 1 when a following shifter was absorbed. In the three BA forms that shifter
	 * is placed between BA and its vowel; for example BA_AA at 4 followed by TRIISAP at 5 gives
	 * BA, TRIISAP, SRAK_AA and returns 5.
	 */
	private ReferentABC writeSpecialScript(
			UnicodeWithType khmerUni, String str, long i, Vector khmerArray) throws  Exception{

		UnicodeWithType khmerCode = null;
		ReferentABC referentABC = new ReferentABC();
		
		try{
			if (khmerUni.code == SpecialScriptSet.BA_AA ){
				khmerArray.add( new ConsonantMuusikatoan(ConsonantSet.BA) );
				// The look-ahead needs a next char; at the last char nothing is absorbed.
				if( i+1 <= (str.length()-1)){
					khmerCode = eng.getUnicode( str.charAt((int)(i+1)) );
					if( (khmerCode.code == ConsonantShifterSet.MUUSIKATOAN)||
							(khmerCode.code == ConsonantShifterSet.TRIISAP)){
						khmerArray.add(new   ConsonantShifter(khmerCode.code) );
						i++;
					}
				}
				khmerArray.add( new EastVowel(DependentVowelSignSet.SRAK_AA) );
				
				referentABC.setI(i);
				referentABC.setKhmerArray(khmerArray);
			}else if(khmerUni.code == SpecialScriptSet.BA_AU){
			   khmerArray.add( new ConsonantMuusikatoan(ConsonantSet.BA) );
			   if( i+1 <= (str.length()-1)){
					khmerCode = eng.getUnicode( str.charAt((int)(i+1)) );
					if( (khmerCode.code == ConsonantShifterSet.MUUSIKATOAN)||
							(khmerCode.code == ConsonantShifterSet.TRIISAP)){
						khmerArray.add(new   ConsonantShifter(khmerCode.code) );
						i++;
					}
				}
			   khmerArray.add( new EastVowel(DependentVowelSignSet.SRAK_AU) );
			   referentABC.setI(i);
			   referentABC.setKhmerArray(khmerArray);
		}else if(khmerUni.code == SpecialScriptSet.BA_MUSIKATOAN_AU){
			khmerArray.add( new ConsonantMuusikatoan(ConsonantSet.BA) );
			if( i+1 <= (str.length()-1)){
				khmerCode = eng.getUnicode( str.charAt((int)(i+1)) );
				if( (khmerCode.code == ConsonantShifterSet.MUUSIKATOAN)||
						(khmerCode.code == ConsonantShifterSet.TRIISAP)){
					khmerArray.add(new   ConsonantShifter(khmerCode.code) );
					i++;
				}
			}
			// This MUUSIKATOAN is added after any absorbed shifter, so a MUUSIKATOAN char after
			// BA_MUSIKATOAN_AU yields two shifter elements in a row.
			khmerArray.add( new ConsonantShifter(ConsonantShifterSet.MUUSIKATOAN));  
			khmerArray.add( new EastVowel(DependentVowelSignSet.SRAK_AU) );
			referentABC.setI(i);
			referentABC.setKhmerArray(khmerArray);
		}else{
	      // RO_KER never looks ahead and emits four elements for its single char.
	      if(khmerUni.code == SpecialScriptSet.RO_KER){
	    	   khmerArray.add( new Consonant(ConsonantSet.RO) );
	    	   khmerArray.add( new EastSubscript(ConsonantSet.DA) );
	    	   khmerArray.add( new NorthVowel(DependentVowelSignSet.SRAK_I) );	
	    	   khmerArray.add( new VariousSign(VariousSignSet.TOANDAKHIAT));
	    	   referentABC.setI(i);
			   referentABC.setKhmerArray(khmerArray);	   
	      }else{
	  	    // Any other special code stays a single SpecialScript.
	  	    khmerArray.add( new SpecialScript(khmerUni.code) );
	  	    referentABC.setI(i);
			referentABC.setKhmerArray(khmerArray);
	      }
		}

		return referentABC;
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}			
	}
	
	/**
	 * Returns the index after the consumed chars. YUUKALEAPINTU becomes CAMNU_PII_KUUK at index 0
	 * or right after whitespace; for example, after a tab at index 2, YUUKALEAPINTU at 3 yields
	 * CAMNU_PII_KUUK and index 4. Elsewhere it goes through catchSpecialCases, as every other
	 * independent script does.
	 */
	private ReferentABC catchIndependentScriptCase(
			UnicodeWithType khmerUni, Vector khmerArray, String str, long i) throws Exception{
		
		UnicodeWithType khmerUSpecialcases = null;
		KhmerScript khmerCode = null;	
		UnicodeWithType tmp = null;
		ReferentABC referentABC = new ReferentABC();	
		ReferentLimon_ABC referentObject;
		
		
	try{
		if( khmerUni.code == VariousSignSet.YUUKALEAPINTU ){
			if( (i-1)>= 0 ){
				tmp = eng.getUnicode(str.charAt((int)(i-1)));
				// Both the mapped code and the raw char are tested, so a space or tab counts as
				// whitespace whether or not the Engine maps it to 0x0020.
				if( !((tmp.code == 0x0020) || (str.charAt( (int)(i-1) ) == ' ')||(str.charAt( (int)(i-1) ) == '\t')) ){
					referentObject = this.catchSpecialCases(khmerUni, str, i);
					khmerUSpecialcases = referentObject.getUnicodeWithType();
					i = referentObject.getI();
					khmerCode = getKhmerScript(khmerUSpecialcases);
					khmerArray.add( khmerCode );
					
					referentABC.setI(i);
					referentABC.setKhmerArray(khmerArray);
				}else{
					khmerArray.add( new VariousSign(VariousSignSet.CAMNU_PII_KUUK) );
					
					i++;
					referentABC.setI(i);
					referentABC.setKhmerArray(khmerArray);
				}
			}else {
				if(i == 0 ){
				   khmerArray.add( new VariousSign(VariousSignSet.CAMNU_PII_KUUK) ); 
				   i++;
				   referentABC.setI(i);
				   referentABC.setKhmerArray(khmerArray);
				}else{	
					referentObject = this.catchSpecialCases(khmerUni, str, i);
					khmerUSpecialcases = referentObject.getUnicodeWithType();
					i = referentObject.getI();
					khmerCode = getKhmerScript(khmerUSpecialcases);
					khmerArray.add( khmerCode );
				
					referentABC.setI(i);
					referentABC.setKhmerArray(khmerArray);
				}	
			}			
		}else{			
			referentObject = this.catchSpecialCases(khmerUni, str, i);
			khmerUSpecialcases = referentObject.getUnicodeWithType();
			i = referentObject.getI();
			khmerCode = getKhmerScript(khmerUSpecialcases);
			khmerArray.add( khmerCode );
			
			referentABC.setI(i);
			referentABC.setKhmerArray(khmerArray);
		}
		
	  return referentABC;
	  }catch(Exception ex){
		  throw new Exception(ex.getMessage());
	  }
	}
	
	/**
	 * Dispatches on the code alone. QU, BA and PO may combine with the next char; anything else
	 * advances by one and keeps its own code and type.
	 */
	private ReferentLimon_ABC catchSpecialCases(
			UnicodeWithType khmerUni, String str, long i) throws Exception{
		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
	try{	
		if(khmerUni.code == IndependentVowelSet.QU){
			return this.catchSpecialCaseWithQU(khmerUni, str, i);
		}else if(khmerUni.code == ConsonantSet.BA){
			return this.catchSpecialCaseWithBA(khmerUni, str, i);
		}else if(khmerUni.code == ConsonantSet.PO){
			return this.catchSpecialCaseWithPO(khmerUni, str, i);
		 }else{
		   i++;
		   referentObject.setI(i);
		   referentObject.setUnicodeWithType(khmerUni);
		   return referentObject;	
		 }
	}catch(Exception ex){
			throw new Exception(ex.getMessage());
	}
	}
	
	/**
	 * The subclass is chosen from the type only, and the code passes through unchanged.
	 */
	private KhmerScript getKhmerScript(UnicodeWithType kCode) throws Exception{
		KhmerScript kh = null;
	try{
		if ((kCode.type == KhmerScriptSet.CONSONANT)){
			kh = new Consonant(kCode.code);
		}else if (kCode.type == KhmerScriptSet.SPECIAL_SCRIPT){
			kh = new SpecialScript(kCode.code);
		}else if (kCode.type == KhmerScriptSet.INDEPENDENT_SCRIPT){
			kh = new IndependentScript(kCode.code);
		}else if (kCode.type == KhmerScriptSet.CONSONANT_SHIFTER){
			kh = new ConsonantShifter(kCode.code);
		}else if (kCode.type ==  KhmerScriptSet.WEST_SUBSCRIPT){
			kh = new WestSubScript(kCode.code);
		}else if (kCode.type == KhmerScriptSet.EAST_SUBSCRIPT){
			kh = new EastSubscript(kCode.code);
		}else if (kCode.type == KhmerScriptSet.SOUTH_SUBSCRIPT){
			kh = new SouthSubscript(kCode.code);
		}else if (kCode.type == KhmerScriptSet.WEST_VOWEL){
			kh = new WestVowel(kCode.code);
		}else if (kCode.type == KhmerScriptSet.EAST_VOWEL){
			kh = new EastVowel(kCode.code);
		}else if (kCode.type == KhmerScriptSet.SOUTH_VOWEL){
			kh = new SouthVowel(kCode.code);
		}else if (kCode.type == KhmerScriptSet.NORTH_VOWEL){
			kh = new NorthVowel(kCode.code);
		}else if (kCode.type == KhmerScriptSet.VARIOUS_SIGN){
			kh = new VariousSign(kCode.code);
		}else if (kCode.type == KhmerScriptSet.CONSONANT_TRIISAP){
			kh = new ConsonantTriisap(kCode.code);	
		}else if (kCode.type == KhmerScriptSet.CONSONANT_MUUSIKATOAN){
			kh = new ConsonantMuusikatoan(kCode.code);				
		}else{
			kh = null;
		}
		return kh;
	}catch(Exception ex){
		throw new Exception(ex.getMessage());
	}
	}
	
	/**
	 * PO followed by a subscript THO becomes the independent QAI, and PO followed by a subscript
	 * NYO becomes LY; both consume two chars, so PO at 5 gives index 7. PO followed by SRAK_AA is
	 * handed to catchSpecialCaseNYO at the AA index. Otherwise, including at the last char, PO
	 * stands alone and the index moves by one.
	 */
	private ReferentLimon_ABC catchSpecialCaseWithPO(
			UnicodeWithType khmerUni, String str, long i) throws Exception{
		
		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
		UnicodeWithType uni = null;	
		try{
		if( i < str.length() - 1 ){
			uni = eng.getUnicode(str.charAt((int)(i+1)));
			if (( uni.code == ConsonantSet.THO)&&(uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT )){
				i = i + 2;
				referentObject.setI(i);
				referentObject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.QAI,KhmerScriptSet.INDEPENDENT_SCRIPT));
				return referentObject;
			}else if((uni.code ==ConsonantSet.NYO)&&(uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT )){
				i = i + 2;
				referentObject.setI(i);
				referentObject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.LY,KhmerScriptSet.INDEPENDENT_SCRIPT));
				return referentObject;
			}else if((uni.code ==DependentVowelSignSet.SRAK_AA)){
				long localIndex = i + 1;
				referentObject = this.catchSpecialCaseNYO(khmerUni, str, localIndex);
				UnicodeWithType khmerUniRet = referentObject.getUnicodeWithType();
				localIndex = referentObject.getI();
				
				// Used directly: when nothing matched it is still the AA index, so the PO is
				// emitted and the AA is read next.
				i = localIndex;
				referentObject.setI(i);
				referentObject.setUnicodeWithType(khmerUniRet);
				
				return referentObject;
			}
		}	
			i++;
			referentObject.setI(i);
			referentObject.setUnicodeWithType(khmerUni);
			return referentObject;
	    }catch(Exception ex){
		        throw new Exception(ex.getMessage());
	    }
	}

	/**
	 * Here i is the index of the AA after PO. The pair reads as NYO (muusikatoan) when a
	 * subscript or a dependent vowel follows, or a NIKAHIT followed by one. The returned index then
	 * points at that following character, so the main loop still emits it. If nothing matches, PO
	 * is returned with i unchanged and the AA is read next.
	 */
	private ReferentLimon_ABC catchSpecialCaseNYO(
			UnicodeWithType khmerUni, String str, long i) throws Exception{
		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
		try{		
				UnicodeWithType uni;
				if( i < str.length() - 1 ){
					uni = eng.getUnicode(str.charAt((int)(i+1)));
					// Any west or south subscript makes the pair NYO. The subscript itself stays
					// for the main loop unless it is NYO written as a raw 'J', which is absorbed:
					// with PO at 0, AA at 1 and 'J' at 2, this call gets i = 1 and returns 3, so
					// all three chars become one NYO muusikatoan.
					if((uni.type == KhmerScriptSet.WEST_SUBSCRIPT 
							|| uni.type  == KhmerScriptSet.SOUTH_SUBSCRIPT )){
						if(uni.code == ConsonantSet.NYO ){
							if( str.charAt((int)(i+1)) == 'J'){
								i = i + 2;
							}else{
								i = i + 1;
							}
						    referentObject.setI(i);
						    referentObject.setUnicodeWithType(new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN));
						    return referentObject;
					   }else{
							  i++;
							  referentObject.setI(i);
							  referentObject.setUnicodeWithType(new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN));
							  return referentObject;
				           }				   		   
		              }else if((( uni.type == KhmerScriptSet.EAST_VOWEL)
								||( uni.type == KhmerScriptSet.SOUTH_VOWEL)
								||( uni.type == KhmerScriptSet.NORTH_VOWEL)) && ( uni.code != VariousSignSet.NIKAHIT)){
								i++;
								referentObject.setI(i);
								referentObject.setUnicodeWithType(new UnicodeWithType(ConsonantSet.NYO,KhmerScriptSet.CONSONANT_MUUSIKATOAN));
								return referentObject;
						}else if(uni.code == VariousSignSet.NIKAHIT){
							// Recurses from the NIKAHIT index n and steps the result back by one,
							// never past n. For example, NIKAHIT then a vowel returns n + 1 from
							// the recursion, giving n, so the NIKAHIT itself is read next; NIKAHIT
							// then a raw 'J' returns n + 2 and also gives n, so the 'J' is read
							// after it.
							long localIndex = i + 1;
							referentObject = this.catchSpecialCaseNYO(khmerUni, str, localIndex);
							UnicodeWithType khmerUniRet = referentObject.getUnicodeWithType();
							localIndex = referentObject.getI();
							if (i <= localIndex)
								i = Math.min(localIndex - 1, i + 1);
							else
								i = localIndex;
							referentObject.setI(i);
							referentObject.setUnicodeWithType(khmerUniRet);
							return referentObject;
						}   
				}
				// No match: i is still the AA index and khmerUni is the PO passed in, so the
				// caller emits PO.
				referentObject.setI(i);
				referentObject.setUnicodeWithType(khmerUni);
				return referentObject;
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
	}
	
	/**
	 * BA followed by a subscript NYO becomes the independent RY and skips both chars; otherwise BA
	 * stays and the index moves by one.
	 */
	private ReferentLimon_ABC catchSpecialCaseWithBA(
			UnicodeWithType khmerUni, String str, long i) throws Exception{
		
	    ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
		UnicodeWithType uni = null;
		
		try{
		if( i < str.length() - 1 ){
			uni = eng.getUnicode(str.charAt((int)(i+1)));
			if( (uni.code == ConsonantSet.NYO)&&(uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT )){
				i = i + 2;
				referentObject.setI(i);
				referentObject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.RY,KhmerScriptSet.INDEPENDENT_SCRIPT));
				return referentObject;
			}
		}	
			i++;
			referentObject.setI(i);
			referentObject.setUnicodeWithType(khmerUni);
			return referentObject;
	   }catch(Exception ex){
			   throw new Exception(ex.getMessage());
	   }
	}
	
	/**
	 * QU followed by any char whose code is TRIISAP becomes the independent QUK and consumes both
	 * chars; the type of the second char is not checked.
	 */
	private ReferentLimon_ABC catchSpecialCaseWithQU(
			UnicodeWithType khmerUni, String str, long i) throws Exception{
		ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
		UnicodeWithType uni = null;
		try{
		if( i < str.length() - 1 ){
			uni = eng.getUnicode(str.charAt((int)(i+1)));
			if( uni.code == ConsonantShifterSet.TRIISAP ){
				i = i + 2;
				referentObject.setI(i);
				referentObject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.QUK,KhmerScriptSet.INDEPENDENT_SCRIPT));
				return referentObject;
			}
		}	
			i++;
			referentObject.setI(i);
			referentObject.setUnicodeWithType(khmerUni);
			return referentObject;
		 }catch(Exception ex){
			throw new Exception(ex.getMessage());
		 }
	}	
}
