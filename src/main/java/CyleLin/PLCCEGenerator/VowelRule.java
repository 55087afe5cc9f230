/*
 * Decides whether one rule matches the syllable at a given position of a KCCBuffer array, and
 * optionally the syllable after it. The rule is a table read as rule[row][column], with one column
 * for each part of a syllable. matchRule runs five checks in a fixed order: consonant, subscript,
 * consonant shifter, vowel and various sign. It checks row 0 against khScr[index] and, if the rule
 * has a second row, row 1 against khScr[index+1]. A column holds either a specific character code
 * or one of the markers OTHER_EXIST, OTHER_NOT_EXIST and OTHER_OPTIONAL; the consonant column can
 * instead hold a sound-class marker. The checks only read the inherited rule table and the
 * buffers, and the result carries the starting index and a boolean.
 */
package CyleLin.PLCCEGenerator;

import CyleLin.PLCKCCDetector.KCCBufferInfo;

//matches a syllable (and optionally the next one) against the vowel rule
public class VowelRule extends Rule{
	/**
	 * All setup goes through Rule's constructor with rules and mapp; this class adds only matching
	 * against the inherited rule table.
	 */
	public VowelRule(String rules,String mapp) throws Exception{
		super(rules,mapp);
	}
	//========================================================================================
	@Override
	public Ref_PLCCEGenerator_MatchRule matchRule(KCCBuffer[] khScr,int index) throws Exception{
		// A fresh result object is built on every call, and every return below sets its index to
		// the starting index, whether the match succeeds or fails.
		Ref_PLCCEGenerator_MatchRule objMatchRule=new Ref_PLCCEGenerator_MatchRule();
		// The loop bound lets only indexRule 0 run, so row 0 always pairs with khScr[index] and
		// row 1 with khScr[index+1].
		int indexRule=-1;
		try{
			//row 0 of the rule is checked on this syllable, row 1 (if any) on the next one
			for(indexRule=0;indexRule<1;indexRule++){
				// The first failing check returns at once, so later parts of the syllable are
				// never examined; a null khScr[index] or an index outside the array throws and is
				// rethrown below.
				if(!matchConsonant(khScr[index],indexRule)){
					objMatchRule.setIndex(index);
					objMatchRule.setResult(false);
					return objMatchRule;
				}
				if(!matchSubscript(khScr[index],indexRule)){
					objMatchRule.setIndex(index);
					objMatchRule.setResult(false);
					return objMatchRule;
				}
				if(!matchConsonantShifter(khScr[index],indexRule)){
					objMatchRule.setIndex(index);
					objMatchRule.setResult(false);
					return objMatchRule;
				}
				if(!matchVowel(khScr[index],indexRule)){
					objMatchRule.setIndex(index);
					objMatchRule.setResult(false);
					return objMatchRule;
				}
				if(!matchVS(khScr[index],indexRule)){
					objMatchRule.setIndex(index);
					objMatchRule.setResult(false);
					return objMatchRule;
				}
				//if there are more char in the rule
				if(rule.length>1){
					//if there are more char in the syllable
					if(index+1<khScr.length){
						// These are the same five checks on the next syllable, using rule row 1;
						// any rows after row 1 are not consulted here.
						if(!matchConsonant(khScr[index+1],indexRule+1)){
							objMatchRule.setIndex(index);
							objMatchRule.setResult(false);
							return objMatchRule;
						}
						if(!matchSubscript(khScr[index+1],indexRule+1)){
							objMatchRule.setIndex(index);
							objMatchRule.setResult(false);
							return objMatchRule;
						}
						if(!matchConsonantShifter(khScr[index+1],indexRule+1)){
							objMatchRule.setIndex(index);
							objMatchRule.setResult(false);
							return objMatchRule;
						}
						if(!matchVowel(khScr[index+1],indexRule+1)){
							objMatchRule.setIndex(index);
							objMatchRule.setResult(false);
							return objMatchRule;
						}
						if(!matchVS(khScr[index+1],indexRule+1)){
							objMatchRule.setIndex(index);
							objMatchRule.setResult(false);
							return objMatchRule;
						}
						// A two-row rule succeeds only when both syllables pass all five checks,
						// and the reported index is still the first syllable's.
						objMatchRule.setIndex(index);
						objMatchRule.setResult(true);
						return objMatchRule;
					}
					else{
						// The rule needs a second syllable but index is the last position, so the
						// match fails rather than reading past the array.
						objMatchRule.setIndex(index);
						objMatchRule.setResult(false);
						return objMatchRule;
					}
				}//there are more char in the rule
				else{
					// With a single-row rule, passing the five checks on khScr[index] is enough.
					objMatchRule.setIndex(index);
					objMatchRule.setResult(true);
					return objMatchRule;
				}
			}//each row of in the collection of rules
			objMatchRule.setIndex(index);
			objMatchRule.setResult(false);
			return objMatchRule;
		}
		catch(Exception ex){
			// Any failure is rethrown as a plain Exception that carries only the original message.
			throw new Exception(ex.getMessage());
		}
	}
	//========================================================================================
	//the rule gives either a specific consonant or a sound class (A, O or either)
	protected boolean matchConsonant(KCCBuffer kh,int indexRule) throws Exception{
		try{
			// A value other than the three sound markers is a specific consonant code, and the
			// syllable's consonant must be present and have exactly that code.
			if(rule[indexRule][RuleConsInfo.CONSONANT]!=RuleConsInfo.KCC_EITHER_SOUND){
				if(rule[indexRule][RuleConsInfo.CONSONANT]!=RuleConsInfo.KCC_SOUND_A){
					if(rule[indexRule][RuleConsInfo.CONSONANT]!=RuleConsInfo.KCC_SOUND_O){
						if(kh.kh[KCCBufferInfo.CONSONANT]==null)
							return false;
						if(kh.kh[KCCBufferInfo.CONSONANT].getCode()!=rule[indexRule][RuleConsInfo.CONSONANT])
							return false;
					}
					//alone with Sound O
					else{
						// The rule asks for the O sound: a syllable marked SOUND_A fails, SOUND_O
						// passes, and NO_SOUND passes as long as a consonant is present.
						if(kh.kh[KCCBufferInfo.CONSONANT]==null)
							return false;
						// For example, if the rule holds KCC_SOUND_O and kccSound is SOUND_A, the
						// test (EITHER or A) is false and the method returns false.
						if(kh.kccSound==KCCSOUND.SOUND_A){
							if(rule[indexRule][RuleConsInfo.CONSONANT]==RuleConsInfo.KCC_EITHER_SOUND
								||rule[indexRule][RuleConsInfo.CONSONANT]==RuleConsInfo.KCC_SOUND_A){}
							else
								return false;
						}
						else if(kh.kccSound==KCCSOUND.SOUND_O){
							if(rule[indexRule][RuleConsInfo.CONSONANT]==RuleConsInfo.KCC_EITHER_SOUND
								||rule[indexRule][RuleConsInfo.CONSONANT]==RuleConsInfo.KCC_SOUND_O){}
							else
								return false;
						}
						else if(kh.kccSound==KCCSOUND.NO_SOUND){
							// The null test above already ran, so a NO_SOUND syllable with any
							// consonant passes here.
							if(kh.kh[KCCBufferInfo.CONSONANT]==null)
								return false;
						}
						else{
							if(kh.kh[KCCBufferInfo.CONSONANT]==null)
								return false;
							if(kh.kh[KCCBufferInfo.CONSONANT].getCode()!=rule[indexRule][RuleConsInfo.CONSONANT])
								return false;
						}
					}
				}
				//alone with Sound A
				else{
					// The rule asks for the A sound: SOUND_A passes, SOUND_O fails, and NO_SOUND
					// passes; any other sound value compares the consonant code with the marker
					// itself.
					if(kh.kh[KCCBufferInfo.CONSONANT]==null)
						return false;
					if(kh.kccSound==KCCSOUND.SOUND_A){
						if(rule[indexRule][RuleConsInfo.CONSONANT]==RuleConsInfo.KCC_EITHER_SOUND
							||rule[indexRule][RuleConsInfo.CONSONANT]==RuleConsInfo.KCC_SOUND_A){}
						else
							return false;
					}
					else if(kh.kccSound==KCCSOUND.SOUND_O){
						if(rule[indexRule][RuleConsInfo.CONSONANT]==RuleConsInfo.KCC_EITHER_SOUND
							||rule[indexRule][RuleConsInfo.CONSONANT]==RuleConsInfo.KCC_SOUND_O){}
						else
							return false;
					}
					else if(kh.kccSound==KCCSOUND.NO_SOUND){
						if(kh.kh[KCCBufferInfo.CONSONANT]==null)
							return false;
					}
					else{
						if(kh.kh[KCCBufferInfo.CONSONANT]==null)
							return false;
						if(kh.kh[KCCBufferInfo.CONSONANT].getCode()!=rule[indexRule][RuleConsInfo.CONSONANT])
							return false;
					}
				}
			}
			//alone with Sound A or Sound O
			else{
				// The rule accepts either sound: SOUND_A, SOUND_O and NO_SOUND all pass when a
				// consonant is present.
				if(kh.kh[KCCBufferInfo.CONSONANT]==null)
					return false;
				if(kh.kccSound==KCCSOUND.SOUND_A){
					if(rule[indexRule][RuleConsInfo.CONSONANT]==RuleConsInfo.KCC_EITHER_SOUND
						||rule[indexRule][RuleConsInfo.CONSONANT]==RuleConsInfo.KCC_SOUND_A){}
					else
						return false;
				}
				else if(kh.kccSound==KCCSOUND.SOUND_O){
					if(rule[indexRule][RuleConsInfo.CONSONANT]==RuleConsInfo.KCC_EITHER_SOUND
						||rule[indexRule][RuleConsInfo.CONSONANT]==RuleConsInfo.KCC_SOUND_O){}
					else
						return false;
				}
				else if(kh.kccSound==KCCSOUND.NO_SOUND){
					if(kh.kh[KCCBufferInfo.CONSONANT]==null)
						return false;
				}
				else{
					// A syllable with a sound value other than the three named ones passes only if
					// its consonant code equals the rule's stored marker value.
					if(kh.kh[KCCBufferInfo.CONSONANT]==null)
						return false;
					if(kh.kh[KCCBufferInfo.CONSONANT].getCode()==rule[indexRule][RuleConsInfo.CONSONANT]){}
					else
						return false;
				}
			}
		}
		catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
		// The method is reached only when no branch rejected the syllable.
		return true;
	}
	//========================================================================================
	//the syllable and the rule can be with subscript or/and without it
	protected boolean matchSubscript(KCCBuffer kh,int indexRule) throws Exception{
		try{
			// The marker values are tested before the specific-code case, so a rule value equal to
			// a marker is always read as the marker, never as a character code.
			if(RuleConsInfo.OTHER_EXIST==rule[indexRule][RuleConsInfo.SUBSCRIPT]){//at least one subscript
				if(kh.kh[KCCBufferInfo.SUB_SCRIPT1]==null&&kh.kh[KCCBufferInfo.SUB_SCRIPT2]==null)
					return false;
				else
					return true;
			}
			//no subscript allowed
			else if(RuleConsInfo.OTHER_NOT_EXIST==rule[indexRule][RuleConsInfo.SUBSCRIPT]){
				if(kh.kh[KCCBufferInfo.SUB_SCRIPT1]==null&&kh.kh[KCCBufferInfo.SUB_SCRIPT2]==null)
					return true;
				else
					return false;
			}
			//subscript is optional
			else if(RuleConsInfo.OTHER_OPTIONAL==rule[indexRule][RuleConsInfo.SUBSCRIPT]){
				return true;
			}
			//check specific subscript
			if(kh.kh[KCCBufferInfo.SUB_SCRIPT1]==null){
				// Neither subscript slot is filled, so no specific subscript can match.
				if(kh.kh[KCCBufferInfo.SUB_SCRIPT2]==null)
					return false;
				//one is null and one is not null
				else{
					if(hasBothSubscripts(kh)){
						if(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode()==rule[indexRule][RuleConsInfo.SUBSCRIPT]||kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode()==rule[indexRule][RuleConsInfo.SUBSCRIPT]){
							return true;
						}
						else
							return false;
					}
					else{
						if(kh.kh[KCCBufferInfo.SUB_SCRIPT1]==null){
						}
						else{
							if(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode()==rule[indexRule][RuleConsInfo.SUBSCRIPT]){}
							else
								return false;
						}
						if(kh.kh[KCCBufferInfo.SUB_SCRIPT2]==null){
						}
						else{
							if(kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode()==rule[indexRule][RuleConsInfo.SUBSCRIPT]){}
							else
								return false;
						}
						if(kh.kh[KCCBufferInfo.SUB_SCRIPT1]==null&&kh.kh[KCCBufferInfo.SUB_SCRIPT2]==null)
							return false;//really null
						return true;
					}
				}
			}
			else{
				// The rule names one specific subscript. With both slots filled, either one may
				// equal the code; for example, slot 1 coded X and slot 2 coded Y against rule Y
				// gives true.
				if(hasBothSubscripts(kh)){
					if(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode()==rule[indexRule][RuleConsInfo.SUBSCRIPT]||kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode()==rule[indexRule][RuleConsInfo.SUBSCRIPT]){
						return true;
					}
					else
						return false;
				}
				else{
					// Only slot 1 is filled here; it must equal the rule code, and an empty slot 2
					// is skipped.
					if(kh.kh[KCCBufferInfo.SUB_SCRIPT1]==null){
					}
					else{
						if(kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode()==rule[indexRule][RuleConsInfo.SUBSCRIPT]){}
						else
							return false;
					}
					if(kh.kh[KCCBufferInfo.SUB_SCRIPT2]==null){
					}
					else{
						if(kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode()==rule[indexRule][RuleConsInfo.SUBSCRIPT]){}
						else
							return false;
					}
					// This guard rejects the case where both slots are empty, so true means that
					// at least one filled slot matched.
					if(kh.kh[KCCBufferInfo.SUB_SCRIPT1]==null&&kh.kh[KCCBufferInfo.SUB_SCRIPT2]==null)
						return false;//really null
					return true;
				}
			}
		}
		catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
	}
	//========================================================================================
	//true when both subscripts are present
	private boolean hasBothSubscripts(KCCBuffer kh){
		// Both slots must be non-null for true; when it is true, the callers can read both codes
		// without a null check.
		if(kh.kh[KCCBufferInfo.SUB_SCRIPT1]!=null){
			if(kh.kh[KCCBufferInfo.SUB_SCRIPT2]!=null){
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}
	//========================================================================================
	private boolean matchConsonantShifter(KCCBuffer kh,int indexRule) throws Exception{
		try{
			// The shifter has a single slot, so the markers are simpler than for subscripts: EXIST
			// means present, NOT_EXIST means absent, and OPTIONAL accepts either.
			if(RuleConsInfo.OTHER_EXIST==rule[indexRule][RuleConsInfo.CONSONANT_SHIFTER]){//shifter must exist
				if(kh.kh[KCCBufferInfo.CONSONANT_SHIFTER]==null)
					return false;
				else
					return true;
			}
			//no shifter allowed
			else if(RuleConsInfo.OTHER_NOT_EXIST==rule[indexRule][RuleConsInfo.CONSONANT_SHIFTER]){
				if(kh.kh[KCCBufferInfo.CONSONANT_SHIFTER]!=null)
					return false;
				else
					return true;
			}
			//shifter is optional
			else if(RuleConsInfo.OTHER_OPTIONAL==rule[indexRule][RuleConsInfo.CONSONANT_SHIFTER]){
				return true;
			}
			// A specific shifter code can never match a syllable that has no shifter.
			if(kh.kh[KCCBufferInfo.CONSONANT_SHIFTER]==null)
				return false;
			if(kh.kh[KCCBufferInfo.CONSONANT_SHIFTER].getCode()==rule[indexRule][RuleConsInfo.CONSONANT_SHIFTER])
				return true;
			else
				return false;
		}
		catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
	}
	//========================================================================================
	protected boolean matchVowel(KCCBuffer kh,int indexRule) throws Exception{
		try{
			// The vowel uses the same scheme as the shifter: three markers first, then an exact
			// code match on the single vowel slot.
			if(RuleConsInfo.OTHER_EXIST==rule[indexRule][RuleConsInfo.VOWEL]){//vowel must exist
				if(kh.kh[KCCBufferInfo.VOWEL]==null)
					return false;
				else
					return true;
			}
			//no vowel allowed
			else if(RuleConsInfo.OTHER_NOT_EXIST==rule[indexRule][RuleConsInfo.VOWEL]){
				if(kh.kh[KCCBufferInfo.VOWEL]!=null)
					return false;
				else
					return true;
			}
			//vowel is optional
			else if(RuleConsInfo.OTHER_OPTIONAL==rule[indexRule][RuleConsInfo.VOWEL]){
				return true;
			}
			// A specific vowel code fails on a syllable without a vowel, before getCode is called.
			if(kh.kh[KCCBufferInfo.VOWEL]==null)
				return false;
			if(kh.kh[KCCBufferInfo.VOWEL].getCode()==rule[indexRule][RuleConsInfo.VOWEL])
				return true;
			else
				return false;
		}
		catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
	}
	//========================================================================================
	protected boolean matchVS(KCCBuffer kh,int indexRule) throws Exception{
		try{
			//at least one various sign
			if(rule[indexRule][RuleConsInfo.VARIOUS_SIGN]==RuleConsInfo.OTHER_EXIST){
				// The various signs have two slots, like subscripts; EXIST needs at least one
				// filled slot, and NOT_EXIST needs both slots empty.
				if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1]==null&&kh.kh[KCCBufferInfo.VARIOUS_SIGN_2]==null)
					return false;
				else
					return true;
			}
			//no various sign allowed
			else if(rule[indexRule][RuleConsInfo.VARIOUS_SIGN]==RuleConsInfo.OTHER_NOT_EXIST){
				if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1]==null&&kh.kh[KCCBufferInfo.VARIOUS_SIGN_2]==null)
					return true;
				else
					return false;
			}
			//various sign is optional
			else if(rule[indexRule][RuleConsInfo.VARIOUS_SIGN]==RuleConsInfo.OTHER_OPTIONAL){
				return true;
			}
			//specific sign
			if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1]==null){
				// Both sign slots are empty, so the specific sign named by the rule cannot be
				// found.
				if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2]==null)
					return false;
				//one is null and one is not null
				else{
					if(hasBothVariousSigns(kh)){
						if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode()==rule[indexRule][RuleConsInfo.VARIOUS_SIGN] 
							||kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode()==rule[indexRule][RuleConsInfo.VARIOUS_SIGN]){
							return true;
						}
						else
							return false;
					}
					else{
						if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1]==null){
						}
						else{
							if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode()==rule[indexRule][RuleConsInfo.VARIOUS_SIGN]){}
							else
								return false;
						}
						if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2]==null){
						}
						else{
							if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode()==rule[indexRule][RuleConsInfo.VARIOUS_SIGN]){}
							else
								return false;
						}
						if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1]==null&&kh.kh[KCCBufferInfo.VARIOUS_SIGN_2]==null)
							return false;//really null
						return true;
					}
				}
			}
			else{
				// With both signs present, a match on either slot is enough; for example, slot 1
				// coded S and slot 2 coded T against rule S gives true.
				if(hasBothVariousSigns(kh)){
					if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode()==rule[indexRule][RuleConsInfo.VARIOUS_SIGN] 
						||kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode()==rule[indexRule][RuleConsInfo.VARIOUS_SIGN]){
						return true;
					}
					else
						return false;
				}
				else{
					if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1]==null){
					}
					else{
						if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode()==rule[indexRule][RuleConsInfo.VARIOUS_SIGN]){}
						else
							return false;
					}
					if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2]==null){
					}
					else{
						if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode()==rule[indexRule][RuleConsInfo.VARIOUS_SIGN]){}
						else
							return false;
					}
					// At least one slot must be filled and every filled slot must equal the rule's
					// sign code.
					if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1]==null&&kh.kh[KCCBufferInfo.VARIOUS_SIGN_2]==null)
						return false;//really null
					return true;
				}
			}
		}
		catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
	}
	//========================================================================================
	//true when both various signs are present
	private boolean hasBothVariousSigns(KCCBuffer kh){
		// True only when both sign slots are non-null, which lets the caller compare both codes
		// directly.
		if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_1]!=null){
			if(kh.kh[KCCBufferInfo.VARIOUS_SIGN_2]!=null){
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}
	//========================================================================================
}
