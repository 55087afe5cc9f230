/*
 * Checks whether one character-cluster buffer, or a buffer and the one before it, fits a consonant
 * rule held in the inherited rule table. matchRule picks rule rows and runs five slot checks on
 * each buffer: consonant, subscript, consonant shifter, vowel and various sign. Each check reads a
 * single rule cell. Marker values ask only whether a slot is filled, empty or either, and the
 * consonant cell can instead ask for a cluster sound. Any other cell value must equal the code of
 * the KhmerScript in that slot. The outcome and the index are returned together in a
 * Ref_PLCCEGenerator_MatchRule.
 */
package CyleLin.PLCCEGenerator;

import CyleLin.PLCKCCDetector.KCCBufferInfo;

/**
 * The match methods read this.rule as rows of cells addressed by RuleConsInfo column constants, so
 * a rule row must have every column those constants name.
 */
public class ConsonantRule extends Rule {

    //	For check consonant format, and so on
    public ConsonantRule(String rules, String mapp) throws Exception {
        // This subclass adds no state of its own; rules and mapp go straight to the Rule
        // constructor.
        super(rules, mapp);
    }

    /**
     * The result always carries the given index, and its result flag is true only when every check
     * passes; the first failing check ends the call with false. For example, with a two-row rule
     * and index 3, khScr[3] is tested against row 1 and then khScr[2] against row 0. With index 0
     * a two-row rule has no previous buffer, so the result is false. khScr[index] must exist, or
     * the call ends in an exception.
     */
    @Override
    public Ref_PLCCEGenerator_MatchRule matchRule(KCCBuffer[] khScr, int index) throws Exception {
        // One result object is made per call and filled on every return path, so a caller gets a
        // non-null object unless an exception is thrown.
        Ref_PLCCEGenerator_MatchRule objMatchRule = new Ref_PLCCEGenerator_MatchRule();

        // Selects the rule row passed to each match method. It is switched from 1 to 0 before the
        // previous buffer is checked.
        int indexRule = 0;

        try {
            // More than one row means the rule describes a pair of buffers. Only rows 0 and 1 are
            // ever read, so any further rows have no effect here.
            if (this.rule.length > 1) { //for index-1 and index
                indexRule = 1; //for index 

                //-- current buffer --//
                if (matchConsonant(khScr[index], indexRule)) {
                    // The current buffer is checked in the order consonant, subscript, shifter,
                    // vowel, various sign. All five must pass, so the order only decides which
                    // check runs, or throws, first.
                    if (matchSubscript(khScr[index], indexRule)) {
                        if (matchConsonantShifter(khScr[index], indexRule)) {
                            if (matchVowel(khScr[index], indexRule)) {
                                if (matchVS(khScr[index], indexRule)) {

                                    //*** for check last consonant on last buffer, why? because some last buffer consonant can have subscript or consonant-shifter after itself. it has something like effect to last buffer
                                    //--- last buffer ---//
                                    if (index - 1 >= 0) {
                                        // Row 0 describes the previous buffer, which is reached
                                        // only after the current buffer has fully matched row 1.
                                        indexRule = 0; //for index -1 rule
                                        // The previous buffer is checked subscript and shifter
                                        // first, then consonant. Each check only reads, and every
                                        // one must pass, so this order gives the same result as
                                        // any other.
                                        if (matchSubscript(khScr[index - 1], indexRule)) {
                                            if (matchConsonantShifter(khScr[index - 1], indexRule)) {
                                                if (matchConsonant(khScr[index - 1], indexRule)) {
                                                    if (matchVowel(khScr[index - 1], indexRule)) {
                                                        if (matchVS(khScr[index - 1], indexRule)) {
                                                            // The reported index stays the current index even
                                                            // though two buffers took part in the match.
                                                            objMatchRule.setIndex(index);
                                                            objMatchRule.setResult(true);

                                                            return objMatchRule;
                                                        } else {
                                                            objMatchRule.setIndex(index);
                                                            objMatchRule.setResult(false);

                                                            return objMatchRule;
                                                        }
                                                    } else {
                                                        objMatchRule.setIndex(index);
                                                        objMatchRule.setResult(false);

                                                        return objMatchRule;
                                                    }
                                                } else {
                                                    objMatchRule.setIndex(index);
                                                    objMatchRule.setResult(false);

                                                    return objMatchRule;
                                                }
                                            } else {
                                                objMatchRule.setIndex(index);
                                                objMatchRule.setResult(false);

                                                return objMatchRule;
                                            }
                                        } else {
                                            objMatchRule.setIndex(index);
                                            objMatchRule.setResult(false);

                                            return objMatchRule;
                                        }
                                    } else {

                                        // Reached when index is 0: a two-row rule needs a previous
                                        // buffer, so the first buffer of khScr can never match it.
                                        objMatchRule.setIndex(index);
                                        objMatchRule.setResult(false);

                                        return objMatchRule;
                                    }

                                } else {
                                    objMatchRule.setIndex(index);
                                    objMatchRule.setResult(false);

                                    return objMatchRule;
                                }
                            } else {
                                objMatchRule.setIndex(index);
                                objMatchRule.setResult(false);

                                return objMatchRule;
                            }
                        } else {
                            objMatchRule.setIndex(index);
                            objMatchRule.setResult(false);

                            return objMatchRule;
                        }
                    } else {
                        objMatchRule.setIndex(index);
                        objMatchRule.setResult(false);

                        return objMatchRule;
                    }
                } else {
                    objMatchRule.setIndex(index);
                    objMatchRule.setResult(false);

                    return objMatchRule;
                }
            } else { //for index rule
                // A single-row rule uses row 0 for the current buffer only, so neighbouring
                // buffers play no part.
                indexRule = 0; //for index 
                if (matchConsonant(khScr[index], indexRule)) {
                    if (matchSubscript(khScr[index], indexRule)) {
                        if (matchConsonantShifter(khScr[index], indexRule)) {
                            if (matchVowel(khScr[index], indexRule)) {
                                if (matchVS(khScr[index], indexRule)) {
                                    objMatchRule.setIndex(index);
                                    objMatchRule.setResult(true);

                                    return objMatchRule;
                                } else {
                                    objMatchRule.setIndex(index);
                                    objMatchRule.setResult(false);

                                    return objMatchRule;
                                }
                            } else {
                                objMatchRule.setIndex(index);
                                objMatchRule.setResult(false);

                                return objMatchRule;
                            }
                        } else {
                            objMatchRule.setIndex(index);
                            objMatchRule.setResult(false);

                            return objMatchRule;
                        }
                    } else {
                        objMatchRule.setIndex(index);
                        objMatchRule.setResult(false);

                        return objMatchRule;
                    }
                } else {
                    objMatchRule.setIndex(index);
                    objMatchRule.setResult(false);

                    return objMatchRule;
                }
            }

        } catch (Exception ex) {
            // Any failure, such as an index outside khScr or a null buffer, is rethrown as a plain
            // Exception carrying only the original message.
            throw new Exception(ex.getMessage());
        }

    }

    /**
     * Reads the CONSONANT cell of the chosen row. A cell that is not one of the three sound
     * markers is a character code that must equal the buffer's consonant code. KCC_EITHER_SOUND
     * accepts any buffer with a consonant whose kccSound is SOUND_A, SOUND_O or NO_SOUND.
     * KCC_SOUND_A accepts sound A or no sound and rejects sound O, and KCC_SOUND_O is the mirror
     * case. A missing consonant fails every kind of cell.
     */
    protected boolean matchConsonant(KCCBuffer kh, int indexRule) throws Exception {
        try {

            // Plain code comparison: a cell of 5 matches only a consonant whose getCode() returns
            // 5, and an empty consonant slot never matches.
            if (this.rule[indexRule][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_EITHER_SOUND
                    && this.rule[indexRule][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_SOUND_A
                    && this.rule[indexRule][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_SOUND_O) {
                if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                    return false;
                } else if (kh.kh[KCCBufferInfo.CONSONANT].getCode() != rule[indexRule][RuleConsInfo.CONSONANT]) {

                    return false;
                } else {

                    return true;
                }
            } else if (this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_EITHER_SOUND) {
                if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                    return false;
                } else if (kh.kccSound == KCCSOUND.SOUND_A) {
                    // In this branch the cell is KCC_EITHER_SOUND, so a buffer with sound A
                    // passes, and the same holds for sound O below.
                    if (this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_EITHER_SOUND
                            || this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_SOUND_A) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (kh.kccSound == KCCSOUND.SOUND_O) {
                    if (this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_EITHER_SOUND
                            || this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_SOUND_O) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (kh.kccSound == KCCSOUND.NO_SOUND) {
                    // A buffer without a cluster sound still passes, because only the presence of
                    // a consonant is asked.
                    if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                        return false;
                    } else {
                        return true;
                    }
                } else if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                    // Reached only when kccSound is none of the three KCCSOUND values. The marker
                    // cell itself is then compared with the consonant's code, as an ordinary code
                    // would be.
                    return false;
                } else if (kh.kh[KCCBufferInfo.CONSONANT].getCode() != rule[indexRule][RuleConsInfo.CONSONANT]) {

                    return false;
                } else {

                    return true;
                }
            } else if (this.rule[indexRule][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_SOUND_O) { //for KCC_SOUND_A
                if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                    return false;
                } else if (kh.kccSound == KCCSOUND.SOUND_A) {
                    if (this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_EITHER_SOUND
                            || this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_SOUND_A) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (kh.kccSound == KCCSOUND.SOUND_O) {
                    // With a KCC_SOUND_A cell this test fails, so a consonant carrying sound O is
                    // rejected. For example, kccSound 1 (SOUND_O) checked against KCC_SOUND_A
                    // gives false.
                    if (this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_EITHER_SOUND
                            || this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_SOUND_O) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (kh.kccSound == KCCSOUND.NO_SOUND) {
                    // The A marker accepts a buffer with no sound as long as a consonant exists.
                    if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                        return false;
                    } else {
                        return true;
                    }
                } else if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                    return false;
                } else if (kh.kh[KCCBufferInfo.CONSONANT].getCode() != rule[indexRule][RuleConsInfo.CONSONANT]) {

                    return false;
                } else {

                    return true;
                }
            } else {
                // Only KCC_SOUND_O reaches here: sound O and no sound pass, and sound A fails.
                if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                    return false;
                } else if (kh.kccSound == KCCSOUND.SOUND_A) {
                    if (this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_EITHER_SOUND
                            || this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_SOUND_A) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (kh.kccSound == KCCSOUND.SOUND_O) {
                    if (this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_EITHER_SOUND
                            || this.rule[indexRule][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_SOUND_O) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (kh.kccSound == KCCSOUND.NO_SOUND) {
                    if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                        return false;
                    } else {
                        return true;
                    }
                } else if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                    return false;
                } else if (kh.kh[KCCBufferInfo.CONSONANT].getCode() == rule[indexRule][RuleConsInfo.CONSONANT]) {

                    return true;
                } else {

                    return false;
                }
            }

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Reads the SUBSCRIPT cell. OTHER_EXIST needs at least one of the two subscript slots filled,
     * OTHER_NOT_EXIST needs both empty, and OTHER_OPTIONAL always passes. Any other cell is a
     * code, which passes when either filled slot carries it and fails when both slots are empty.
     * For example, slots holding codes 7 and 9 pass a cell of 9 and fail a cell of 4.
     */
    protected boolean matchSubscript(KCCBuffer kh, int indexRule) throws Exception {
        try {
            if (this.rule[indexRule][RuleConsInfo.SUBSCRIPT] == RuleConsInfo.OTHER_EXIST) { //exist
                if (kh.kh[KCCBufferInfo.SUB_SCRIPT1] == null && kh.kh[KCCBufferInfo.SUB_SCRIPT2] == null) {
                    return false;
                } else {

                    return true;
                }
            } else if (this.rule[indexRule][RuleConsInfo.SUBSCRIPT] == RuleConsInfo.OTHER_NOT_EXIST) { //not exist
                if (kh.kh[KCCBufferInfo.SUB_SCRIPT1] == null && kh.kh[KCCBufferInfo.SUB_SCRIPT2] == null) {

                    return true;
                } else {
                    return false;
                }
            } else if (this.rule[indexRule][RuleConsInfo.SUBSCRIPT] == RuleConsInfo.OTHER_OPTIONAL) { //optional
                // An optional cell skips the slot entirely, so any subscript content passes.
                return true;
            } else if (kh.kh[KCCBufferInfo.SUB_SCRIPT1] == null) { //for current object do not contain subscript
                if (kh.kh[KCCBufferInfo.SUB_SCRIPT2] == null) { //do not contain subscript
                    // A specific subscript code cannot match a buffer with no subscript at all.
                    return false;
                } else if (hasBothSubscripts(kh)) { //for current object do contain subscripts
                    if (kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() != rule[indexRule][RuleConsInfo.SUBSCRIPT]
                            && kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode() != rule[indexRule][RuleConsInfo.SUBSCRIPT]) { //for rule with subscript, but current object one contain one none of subscript
                        return false;
                    } else {
                        return true;
                    }
                } else if (kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null) {
                    if (kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() != rule[indexRule][RuleConsInfo.SUBSCRIPT]) { //for rule with subscript, but current object one contain one none of subscript
                        return false;
                    }
                } else if (kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null) {
                    if (kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode() != rule[indexRule][RuleConsInfo.SUBSCRIPT]) { //for rule with subscript, but current object one contain one none of subscript
                        return false;
                    }
                }

                // Reached when the second slot alone was filled and its code matched the cell.
                return true;
            } else if (hasBothSubscripts(kh)) { //for current object do contain subscripts
                // With two subscripts a match in either slot is enough, because the rule does not
                // say which position holds the code.
                if (kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() != rule[indexRule][RuleConsInfo.SUBSCRIPT]
                        && kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode() != rule[indexRule][RuleConsInfo.SUBSCRIPT]) { //for rule with subscript, but current object one contain one none of subscript
                    return false;
                } else {

                    return true;
                }
            } else if (kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null) {
                if (kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() != rule[indexRule][RuleConsInfo.SUBSCRIPT]) { //for rule with subscript, but current object one contain one none of subscript
                    return false;
                }
            } else if (kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null) {
                if (kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode() != rule[indexRule][RuleConsInfo.SUBSCRIPT]) { //for rule with subscript, but current object one contain one none of subscript
                    return false;
                }
            }
            // Reached when only the first slot was filled and its code matched.
            return true;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

    }

    /**
     * True only when both subscript slots are filled. A single subscript in either slot gives
     * false, which sends the caller to its one-slot comparison.
     */
    private boolean hasBothSubscripts(KCCBuffer kh) {
        if (kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null) {
            if (kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null) {

                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * Same scheme as matchSubscript but for the single shifter slot. OTHER_EXIST, OTHER_NOT_EXIST
     * and OTHER_OPTIONAL test presence only. Any other cell must equal the shifter's code and
     * fails when the slot is empty.
     */
    protected boolean matchConsonantShifter(KCCBuffer kh, int indexRule) throws Exception {
        try {
            if (this.rule[indexRule][RuleConsInfo.CONSONANT_SHIFTER] == RuleConsInfo.OTHER_EXIST) {
                if (kh.kh[KCCBufferInfo.CONSONANT_SHIFTER] == null) {
                    return false;
                } else {

                    return true;
                }
            } else if (this.rule[indexRule][RuleConsInfo.CONSONANT_SHIFTER] == RuleConsInfo.OTHER_NOT_EXIST) {
                if (kh.kh[KCCBufferInfo.CONSONANT_SHIFTER] != null) {
                    return false;
                } else {

                    return true;
                }
            } else if (this.rule[indexRule][RuleConsInfo.CONSONANT_SHIFTER] == RuleConsInfo.OTHER_OPTIONAL) {
                // An optional shifter cell accepts both a filled and an empty slot without looking
                // at the code.
                return true;
            } else if (kh.kh[KCCBufferInfo.CONSONANT_SHIFTER] == null) {
                return false;
            } else if (kh.kh[KCCBufferInfo.CONSONANT_SHIFTER].getCode() == rule[indexRule][RuleConsInfo.CONSONANT_SHIFTER]) {

                return true;
            } else {

                return false;
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

    }

    /**
     * Applies the same presence markers and code comparison to the VOWEL slot of the buffer.
     */
    protected boolean matchVowel(KCCBuffer kh, int indexRule) throws Exception {
        try {
            // The markers are tested before any code comparison, so the three marker values are
            // reserved and are never compared as codes.
            if (this.rule[indexRule][RuleConsInfo.VOWEL] == RuleConsInfo.OTHER_EXIST) {
                if (kh.kh[KCCBufferInfo.VOWEL] == null) {
                    return false;
                } else {

                    return true;
                }
            } else if (this.rule[indexRule][RuleConsInfo.VOWEL] == RuleConsInfo.OTHER_NOT_EXIST) {
                if (kh.kh[KCCBufferInfo.VOWEL] != null) {
                    return false;
                } else {

                    return true;
                }
            } else if (this.rule[indexRule][RuleConsInfo.VOWEL] == RuleConsInfo.OTHER_OPTIONAL) {
                // Optional: the vowel slot is not inspected at all.
                return true;
            } else if (kh.kh[KCCBufferInfo.VOWEL] == null) {
                return false;
            } else if (kh.kh[KCCBufferInfo.VOWEL].getCode() == rule[indexRule][RuleConsInfo.VOWEL]) {

                return true;
            } else {

                return false;
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

    }

    /**
     * Mirrors matchSubscript for the two various-sign slots. EXIST needs one sign, NOT_EXIST
     * rejects the buffer if either slot is filled, OPTIONAL always passes, and a code passes when
     * either filled slot carries it.
     */
    protected boolean matchVS(KCCBuffer kh, int indexRule) throws Exception {
        try {
            if (this.rule[indexRule][RuleConsInfo.VARIOUS_SIGN] == RuleConsInfo.OTHER_EXIST) { //exist
                if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] == null && kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] == null) {
                    return false;
                } else {

                    return true;
                }
            } else if (this.rule[indexRule][RuleConsInfo.VARIOUS_SIGN] == RuleConsInfo.OTHER_NOT_EXIST) { //not exist
                if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] != null || kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] != null) { //fails when either sign exists
                    return false;
                } else {

                    return true;
                }
            } else if (this.rule[indexRule][RuleConsInfo.VARIOUS_SIGN] == RuleConsInfo.OTHER_OPTIONAL) { //optional
                return true;
            } else if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] == null) {
                if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] == null) { //early checking with kh if each of its buffer is not null, otherwise, it has an error. 
                    // A code cell cannot match a buffer without any various sign.
                    return false;
                } else if (hasBothVariousSigns(kh)) { //early checking with kh if each of its buffer is not null, otherwise, it has an error. 
                    if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode() != rule[indexRule][RuleConsInfo.VARIOUS_SIGN]
                            && kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode() != rule[indexRule][RuleConsInfo.VARIOUS_SIGN]) { //for rule with various_sign but current object contain one none of various_sign
                        return false;
                    } else {
                        return true;
                    }
                } else if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] != null) {
                    if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode() != rule[indexRule][RuleConsInfo.VARIOUS_SIGN]) { //for rule with various_sign but current object contain one none of various_sign
                        return false;
                    }
                } else if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] != null) {
                    if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode() != rule[indexRule][RuleConsInfo.VARIOUS_SIGN]) { //for rule with various_sign but current object contain one none of various_sign
                        return false;
                    }
                }
                // Reached when only the second sign was present and it matched the cell.
                return true;
            } else if (hasBothVariousSigns(kh)) { //early checking with kh if each of its buffer is not null, otherwise, it has an error. 
                // With two signs present, either one carrying the code is enough.
                if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode() != rule[indexRule][RuleConsInfo.VARIOUS_SIGN]
                        && kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode() != rule[indexRule][RuleConsInfo.VARIOUS_SIGN]) { //for rule with various_sign but current object contain one none of various_sign
                    return false;
                } else {
                    return true;
                }
            } else if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] != null) {
                if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode() != rule[indexRule][RuleConsInfo.VARIOUS_SIGN]) { //for rule with various_sign but current object contain one none of various_sign
                    return false;
                }
            } else if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] != null) {
                if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode() != rule[indexRule][RuleConsInfo.VARIOUS_SIGN]) { //for rule with various_sign but current object contain one none of various_sign
                    return false;
                }
            }
            // Reached when only the first sign was present and it matched.
            return true;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

    }

    /**
     * True only when both various-sign slots are filled, so the caller compares the code against
     * both.
     */
    private boolean hasBothVariousSigns(KCCBuffer kh) {
        if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] != null) {
            if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] != null) {

                return true;
            }

            return false;
        }

        return false;
    }

}
