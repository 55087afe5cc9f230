/*
 * Converts a string of input characters into an ordered Vector of Khmer script objects, using an
 * Engine loaded from a file to map each character to a code and a script type. toCSS walks the
 * string left to right and sends each character down one of three paths. Composite special scripts
 * are expanded by writeSpecialScript, and independent scripts go through
 * catchIndependentScriptCase. Everything else goes through catchSpecialCases, which looks ahead to
 * merge QU, BA and PO with the characters that follow, before getKhmerScript turns the result into
 * an object. Each helper hands back a read position along with its result, and the cursor is the
 * only state passed between them, while every lookup shares the Engine in eng.
 */
package DraviVio;

import java.util.Vector;

public class BattSiemEngine {

    /**
     * Lookup table that maps each input character to a code and type; every conversion step in
     * toCSS and its helpers reads from it.
     */
    Engine eng;

    /**
     * Builds the Engine from the given file; this is the only place eng is assigned, so it must
     * succeed before toCSS can be used.
     */
    public BattSiemEngine(String filename) throws Exception {
        try {
            eng = new Engine(filename);
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Returns one entry per recognised unit, in input order, and an empty string gives an empty
     * Vector. The loop relies on every branch leaving index past the character it started on,
     * otherwise it would never end.
     */
    public Vector toCSS(String text) throws Exception {
        ReferentABC referentABC;
        ReferentLimon_ABC referentObject;
        KhmerScript khmerCode = null;
        UnicodeWithType khmerUni = null;
        UnicodeWithType khmerUSpecialcases = null;
        Vector khmerArray = new Vector();
        long index = 0;
        try {
            while (index < text.length()) {
                khmerUni = eng.getUnicode(text.charAt((int) index));
                // if special case
                if (khmerUni.code > SpecialScriptSet.LOW_BOUND) {
                    referentABC = writeSpecialScript(khmerUni, text, index, khmerArray);
                    khmerArray = referentABC.getKhmerArray();
                    index = referentABC.getI();
                    // writeSpecialScript reports the last consumed position rather than the next
                    // one, so this step moves past it. For example, BA_AA at 0 followed by a
                    // TRIISAP shifter at 1 comes back as 1, and reading resumes at 2.
                    index++;
                } // if independent script
                else if (khmerUni.type == KhmerScriptSet.INDEPENDENT_SCRIPT) {
                    // Unlike writeSpecialScript, this helper already returns the next unread
                    // position, so no increment follows.
                    referentABC = catchIndependentScriptCase(khmerUni, khmerArray, text, index);
                    khmerArray = referentABC.getKhmerArray();
                    index = referentABC.getI();
                } else {
                    // The returned position is already past every character folded into the
                    // result. For example, QU at 0 with TRIISAP at 1 comes back as 2, carrying a
                    // merged QUK independent vowel.
                    referentObject = catchSpecialCases(khmerUni, text, index);
                    khmerUSpecialcases = referentObject.getUnicodeWithType();
                    index = referentObject.getI();
                    khmerCode = getKhmerScript(khmerUSpecialcases);
                    // getKhmerScript yields null for an unmapped type, and that null is added to
                    // the result as it is.
                    khmerArray.add(khmerCode);
                }
            }
        } catch (Exception ex) {
            // Every method in this class catches and rethrows this way, so callers only ever see a
            // plain Exception carrying the message, without the original type or cause.
            throw new Exception(ex.getMessage());
        }
        return khmerArray;
    }

    /**
     * Appends the expansion of one composite glyph to the caller's khmerArray, which is also
     * handed back in referentABC, and reports the index of the last character consumed. For the
     * three BA forms, a MUUSIKATOAN or TRIISAP shifter typed right after the glyph is absorbed and
     * placed between the consonant and its vowel, so the output reads consonant, shifter, vowel.
     */
    private ReferentABC writeSpecialScript(UnicodeWithType khmerUni, String text, long index, Vector khmerArray) throws Exception {
        UnicodeWithType khmerCode = null;
        ReferentABC referentABC = new ReferentABC();
        try {

            if (khmerUni.code == SpecialScriptSet.BA_AA) {
                khmerArray.add(new ConsonantMuusikatoan(ConsonantSet.BA));
                // The bounds check keeps the look-ahead from reading past the last character, so a
                // glyph at the end of the text absorbs no shifter.
                if ((index + 1) <= (text.length() - 1)) {
                    khmerCode = eng.getUnicode(text.charAt((int) (index + 1)));
                    if ((khmerCode.code == ConsonantShifterSet.MUUSIKATOAN) || (khmerCode.code == ConsonantShifterSet.TRIISAP)) {
                        khmerArray.add(new ConsonantShifter(khmerCode.code));
                        // Consuming the shifter here keeps toCSS from emitting it a second time as
                        // a separate item.
                        index++;
                    }
                }
                khmerArray.add(new EastVowel(DependentVowelSignSet.SRAK_AA));
                referentABC.setI(index);
                referentABC.setKhmerArray(khmerArray);
            } else if (khmerUni.code == SpecialScriptSet.BA_AU) {
                khmerArray.add(new ConsonantMuusikatoan(ConsonantSet.BA));
                if ((index + 1) <= (text.length() - 1)) {
                    khmerCode = eng.getUnicode(text.charAt((int) (index + 1)));
                    if ((khmerCode.code == ConsonantShifterSet.MUUSIKATOAN) || (khmerCode.code == ConsonantShifterSet.TRIISAP)) {
                        khmerArray.add(new ConsonantShifter(khmerCode.code));
                        index++;
                    }
                }
                khmerArray.add(new EastVowel(DependentVowelSignSet.SRAK_AU));
                referentABC.setI(index);
                referentABC.setKhmerArray(khmerArray);
            } else if (khmerUni.code == SpecialScriptSet.BA_MUSIKATOAN_AU) {
                khmerArray.add(new ConsonantMuusikatoan(ConsonantSet.BA));
                if ((index + 1) <= (text.length() - 1)) {
                    khmerCode = eng.getUnicode(text.charAt((int) (index + 1)));
                    if ((khmerCode.code == ConsonantShifterSet.MUUSIKATOAN) || (khmerCode.code == ConsonantShifterSet.TRIISAP)) {
                        khmerArray.add(new ConsonantShifter(khmerCode.code));
                        index++;
                    }
                }
                // This form always adds its own MUUSIKATOAN after any absorbed shifter, so with an
                // absorbed TRIISAP the output is BA, TRIISAP, MUUSIKATOAN, SRAK_AU.
                khmerArray.add(new ConsonantShifter(ConsonantShifterSet.MUUSIKATOAN));
                khmerArray.add(new EastVowel(DependentVowelSignSet.SRAK_AU));
                referentABC.setI(index);
                referentABC.setKhmerArray(khmerArray);
            } else if (khmerUni.code == SpecialScriptSet.RO_KER) {
                // RO_KER expands to four fixed objects and reads no look-ahead, so the returned
                // index is the glyph's own position.
                khmerArray.add(new Consonant(ConsonantSet.RO));
                khmerArray.add(new EastSubscript(ConsonantSet.DA));
                khmerArray.add(new NorthVowel(DependentVowelSignSet.SRAK_I));
                khmerArray.add(new VariousSign(VariousSignSet.TOANDAKHIAT));
                referentABC.setI(index);
                referentABC.setKhmerArray(khmerArray);
            } else {
                // Any other code above LOW_BOUND is kept as a single SpecialScript object.
                khmerArray.add(new SpecialScript(khmerUni.code));
                referentABC.setI(index);
                referentABC.setKhmerArray(khmerArray);
            }

            return referentABC;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Turns YUUKALEAPINTU into the CAMNU_PII_KUUK sign when it starts the text or follows a space
     * or tab. All other cases are delegated to catchSpecialCases and converted with
     * getKhmerScript. The returned index is the next position to read.
     */
    private ReferentABC catchIndependentScriptCase(UnicodeWithType khmerUni, Vector khmerArray, String text, long index) throws Exception {
        UnicodeWithType khmerUSpecialcases = null;
        KhmerScript khmerCode = null;
        UnicodeWithType tmp = null;
        ReferentABC referentABC = new ReferentABC();
        ReferentLimon_ABC referentObject;
        try {
            if (khmerUni.code == VariousSignSet.YUUKALEAPINTU) {
                if ((index - 1) >= 0) {
                    tmp = eng.getUnicode(text.charAt((int) (index - 1)));
                    // The preceding character counts as a separator when the Engine maps it to
                    // code 32, or when it is a raw space or tab.
                    if ((tmp.code == 32) || (text.charAt((int) (index - 1)) == ' ') || (text.charAt((int) (index - 1)) == '\t')) {
                        khmerArray.add(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));
                        // Only the YUUKALEAPINTU character itself is consumed, so the next read
                        // starts right after it.
                        index++;
                        referentABC.setI(index);
                        referentABC.setKhmerArray(khmerArray);
                    } else {
                        referentObject = catchSpecialCases(khmerUni, text, index);
                        khmerUSpecialcases = referentObject.getUnicodeWithType();
                        index = referentObject.getI();
                        khmerCode = getKhmerScript(khmerUSpecialcases);
                        khmerArray.add(khmerCode);
                        referentABC.setI(index);
                        referentABC.setKhmerArray(khmerArray);
                    }
                } else if (index == 0) {
                    // At position 0 there is no preceding character, so the glyph is treated as
                    // word-initial.
                    khmerArray.add(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));
                    index++;
                    referentABC.setI(index);
                    referentABC.setKhmerArray(khmerArray);
                } else {
                    referentObject = catchSpecialCases(khmerUni, text, index);
                    khmerUSpecialcases = referentObject.getUnicodeWithType();
                    index = referentObject.getI();
                    khmerCode = getKhmerScript(khmerUSpecialcases);
                    khmerArray.add(khmerCode);
                    referentABC.setI(index);
                    referentABC.setKhmerArray(khmerArray);

                }
            } else {
                // Other independent scripts take the same look-ahead as the last branch of toCSS,
                // so a QU code here can still merge with a following TRIISAP.
                referentObject = catchSpecialCases(khmerUni, text, index);
                khmerUSpecialcases = referentObject.getUnicodeWithType();
                index = referentObject.getI();
                khmerCode = getKhmerScript(khmerUSpecialcases);
                khmerArray.add(khmerCode);
                referentABC.setI(index);
                referentABC.setKhmerArray(khmerArray);
            }
            return referentABC;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Catches the special cases starting with QU, BA and PO.
     *
     * @param khmerUni the current Unicode with type found
     * @param text The Big String
     * @param index The current index of main string text
     * @return ReferentLimon_ABC keeping the new index and the resulting code
     * @throws Exception
     */
    private ReferentLimon_ABC catchSpecialCases(UnicodeWithType khmerUni, String text, long index) throws Exception {
        // Dispatch is by code only, never by type. A character that matches none of the three
        // starting codes is passed through unchanged, with the cursor advanced by one.
        ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
        try {
            if (khmerUni.code == IndependentVowelSet.QU) {
                return catchSpecialCaseWithQU(khmerUni, text, index);
            } else if (khmerUni.code == ConsonantSet.BA) {
                return catchSpecialCaseWithBA(khmerUni, text, index);
            } else if (khmerUni.code == ConsonantSet.PO) {
                return catchSpecialCaseWithPO(khmerUni, text, index);
            } else {
                ++index;
                referentObject.setI(index);
                referentObject.setUnicodeWithType(khmerUni);
                return referentObject;
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Mapping between UnicodeWithType and KhmerScript each Instance of
     * KhmerScript represents the same meaning in unicode
     *
     * @param kCode that contains the unicode character
     * @return KhmerScript this should return an Instance of one of the Khmer
     * Scripts
     * @throws Exception
     */
    private KhmerScript getKhmerScript(UnicodeWithType kCode) throws Exception {
        // Selection is by type alone, and the code is passed unchanged to the chosen class. A type
        // not listed here yields null rather than an exception.
        KhmerScript kh = null;
        try {
            if (kCode.type == KhmerScriptSet.CONSONANT) {
                kh = new Consonant(kCode.code);
            } else if (kCode.type == KhmerScriptSet.SPECIAL_SCRIPT) {
                kh = new SpecialScript(kCode.code);
            } else if (kCode.type == KhmerScriptSet.INDEPENDENT_SCRIPT) {
                kh = new IndependentScript(kCode.code);
            } else if (kCode.type == KhmerScriptSet.CONSONANT_SHIFTER) {
                kh = new ConsonantShifter(kCode.code);
            } else if (kCode.type == KhmerScriptSet.WEST_SUBSCRIPT) {
                kh = new WestSubScript(kCode.code);
            } else if (kCode.type == KhmerScriptSet.EAST_SUBSCRIPT) {
                kh = new EastSubscript(kCode.code);
            } else if (kCode.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {
                kh = new SouthSubscript(kCode.code);
            } else if (kCode.type == KhmerScriptSet.WEST_VOWEL) {
                kh = new WestVowel(kCode.code);
            } else if (kCode.type == KhmerScriptSet.EAST_VOWEL) {
                kh = new EastVowel(kCode.code);
            } else if (kCode.type == KhmerScriptSet.SOUTH_VOWEL) {
                kh = new SouthVowel(kCode.code);
            } else if (kCode.type == KhmerScriptSet.NORTH_VOWEL) {
                kh = new NorthVowel(kCode.code);
            } else if (kCode.type == KhmerScriptSet.VARIOUS_SIGN) {
                kh = new VariousSign(kCode.code);
            } else if (kCode.type == KhmerScriptSet.CONSONANT_TRIISAP) {
                kh = new ConsonantTriisap(kCode.code);
            } else if (kCode.type == KhmerScriptSet.CONSONANT_MUUSIKATOAN) {
                kh = new ConsonantMuusikatoan(kCode.code);
            } else {
                kh = null;
            }
            return kh;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Merges PO with the character that follows it. A subscript THO gives the independent vowel
     * QAI and a subscript NYO gives LY, each consuming two characters, while a following SRAK_AA
     * is handed to catchSpecialCaseNYO starting at the vowel. Otherwise, or at the end of the
     * text, PO is returned alone with the cursor advanced by one. Example: PO at 4 with subscript
     * THO at 5 returns 6 with QAI.
     */
    private ReferentLimon_ABC catchSpecialCaseWithPO(UnicodeWithType khmerUni, String text, long index) throws Exception {
        ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
        UnicodeWithType uni = null;
        try {
            // Requires a next character to exist, so a PO in the last position skips all
            // look-ahead.
            if (index < (text.length() - 1)) {
                uni = eng.getUnicode(text.charAt((int) (index + 1)));
                // Both code and type must match, so a THO typed as a plain consonant does not
                // combine.
                if ((uni.code == ConsonantSet.THO) && (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT)) {
                    index += 2;
                    referentObject.setI(index);
                    referentObject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.QAI, KhmerScriptSet.INDEPENDENT_SCRIPT));
                    return referentObject;
                } else if ((uni.code == ConsonantSet.NYO) && (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT)) {
                    index += 2;
                    referentObject.setI(index);
                    referentObject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.LY, KhmerScriptSet.INDEPENDENT_SCRIPT));
                    return referentObject;
                } else if (uni.code == DependentVowelSignSet.SRAK_AA) {
                    // The nested call starts at the SRAK_AA, and its returned position becomes
                    // this method's result unchanged. When it falls back, it returns that same
                    // position with PO, so PO is emitted and the SRAK_AA is read next.
                    long localIndex = index + 1;
                    referentObject = catchSpecialCaseNYO(khmerUni, text, localIndex);
                    UnicodeWithType khmerUniRet = referentObject.getUnicodeWithType();
                    localIndex = referentObject.getI();
                    index = localIndex;
                    referentObject.setI(index);
                    referentObject.setUnicodeWithType(khmerUniRet);
                    return referentObject;
                }
            }
            index += 1;
            referentObject.setI(index);
            referentObject.setUnicodeWithType(khmerUni);
            return referentObject;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

    }

    /**
     * With index at the SRAK_AA that follows a PO, decides from the next character whether the
     * pair becomes the consonant NYO in its MUUSIKATOAN form. A subscript, or a dependent vowel
     * other than NIKAHIT, confirms the merge, and NIKAHIT recurses one step further. Anything
     * else, or the end of the text, returns khmerUni unchanged with index untouched.
     */
    private ReferentLimon_ABC catchSpecialCaseNYO(UnicodeWithType khmerUni, String text, long index) throws Exception {
        ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
        try {
            if (index < (text.length() - 1)) {
                UnicodeWithType nextUni = eng.getUnicode(text.charAt((int) (index + 1)));
                if ((nextUni.type == KhmerScriptSet.WEST_SUBSCRIPT) || (nextUni.type == KhmerScriptSet.SOUTH_SUBSCRIPT)) {
                    if (nextUni.code == ConsonantSet.NYO) {
                        // A NYO subscript typed as the raw letter 'J' is consumed along with the
                        // pair: with PO at 0, SRAK_AA at 1 and 'J' at 2, the result is 3. Any
                        // other NYO subscript gives 2, so it is read next.
                        if (text.charAt((int) (index + 1)) == 'J') {
                            index += 2;
                        } else {
                            index += 1;
                        }
                        referentObject.setI(index);
                        referentObject.setUnicodeWithType(new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN));
                        return referentObject;
                    } else {
                        // Other subscripts are not consumed; the cursor moves to the subscript's
                        // position, so it is emitted after the merged NYO.
                        index += 1;
                        referentObject.setI(index);
                        referentObject.setUnicodeWithType(new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN));
                        return referentObject;
                    }
                } else if (((nextUni.type == KhmerScriptSet.EAST_VOWEL) || (nextUni.type == KhmerScriptSet.SOUTH_VOWEL) || (nextUni.type == KhmerScriptSet.NORTH_VOWEL)) && (nextUni.code != VariousSignSet.NIKAHIT)) {
                    // The vowel is not consumed: with PO at 0, SRAK_AA at 1 and a vowel at 2,
                    // reading resumes at 2 and the vowel follows the merged NYO.
                    index += 1;
                    referentObject.setI(index);
                    referentObject.setUnicodeWithType(new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN));
                    return referentObject;
                } else if (nextUni.code == VariousSignSet.NIKAHIT) {
                    // NIKAHIT is matched by code alone, so it reaches this branch whatever type
                    // the Engine gives it.
                    long localIndex = index + 1;
                    referentObject = catchSpecialCaseNYO(khmerUni, text, localIndex);
                    UnicodeWithType khmerUniRet = referentObject.getUnicodeWithType();
                    localIndex = referentObject.getI();
                    // The nested call starts at the NIKAHIT and returns a later position, which is
                    // stepped back by one. Example: PO at 0, SRAK_AA at 1, NIKAHIT at 2, a vowel
                    // at 3. The nested call returns 3, this level returns 2, and reading resumes
                    // at the NIKAHIT. A raw 'J' at 3 makes the nested call return 4, and this
                    // level still returns 2, so the 'J' is read after the NIKAHIT. If the nested
                    // call falls back, it returns 2, this level returns 1, and PO is emitted alone.
                    if (index <= localIndex) {
                        index = Math.min(localIndex - 1, index + 1);
                    } else {
                        index = localIndex;
                    }
                    referentObject.setI(index);
                    referentObject.setUnicodeWithType(khmerUniRet);
                    return referentObject;
                }
            }
            // The fallback returns the incoming position, which the caller treats as the first
            // unread character.
            referentObject.setI(index);
            referentObject.setUnicodeWithType(khmerUni);
            return referentObject;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

    }

    /**
     * BA followed by a subscript NYO becomes the independent vowel RY and consumes both
     * characters; otherwise BA is returned alone and the cursor moves one step. Example: BA at 7
     * with subscript NYO at 8 returns 9.
     */
    private ReferentLimon_ABC catchSpecialCaseWithBA(UnicodeWithType khmerUni, String text, long index) throws Exception {
        ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
        UnicodeWithType uni = null;
        try {
            // The look-ahead runs only when a next character exists, so a trailing BA is always
            // returned alone.
            if (index < (text.length() - 1)) {
                uni = eng.getUnicode(text.charAt((int) (index + 1)));
                if ((uni.code == ConsonantSet.NYO) && (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT)) {
                    index += 2;
                    referentObject.setI(index);
                    referentObject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.RY, KhmerScriptSet.INDEPENDENT_SCRIPT));
                    return referentObject;
                }
            }
            index += 1;
            referentObject.setI(index);
            referentObject.setUnicodeWithType(khmerUni);
            return referentObject;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

    }

    /**
     * QU followed by the TRIISAP shifter becomes the independent vowel QUK, consuming both
     * characters. Any other follower, or none, leaves QU alone with the cursor advanced by one.
     * The follower is matched by code only, so its type does not matter.
     */
    private ReferentLimon_ABC catchSpecialCaseWithQU(UnicodeWithType khmerUni, String text, long index) throws Exception {
        ReferentLimon_ABC referentObject = new ReferentLimon_ABC();
        UnicodeWithType uni = null;
        try {
            if (index < (text.length() - 1)) {
                uni = eng.getUnicode(text.charAt((int) (index + 1)));
                if (uni.code == ConsonantShifterSet.TRIISAP) {
                    index += 2;
                    referentObject.setI(index);
                    referentObject.setUnicodeWithType(new UnicodeWithType(IndependentVowelSet.QUK, KhmerScriptSet.INDEPENDENT_SCRIPT));
                    return referentObject;
                }
            }
            index += 1;
            referentObject.setI(index);
            referentObject.setUnicodeWithType(khmerUni);
            return referentObject;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

    }
}
