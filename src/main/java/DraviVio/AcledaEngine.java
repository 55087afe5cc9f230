/*
 * Converts a string of input characters into a Vector of KhmerScript objects, emitting one or more
 * objects per character. toCSS walks the string with an index, maps each character to a code and
 * type through the Engine built from the constructor's file, and picks a branch: codes above
 * LOW_BOUND, independent scripts, and everything else. The catch methods peek at later characters
 * to merge some sequences into one unit, and return the index of the last character they used.
 * toCSS then steps one past that index, so a peek that does not match must move its index back.
 * getKhmerScript finally wraps a (code, type) pair in the matching KhmerScript subclass.
 */
package DraviVio;

import java.util.Vector;

public class AcledaEngine {

    /**
     * Set once by the constructor; every lookup from character to code and type in this class goes
     * through it.
     */
    Engine eng;

    /**
     * Any failure while building the Engine is rethrown as a plain Exception that keeps only the
     * original message.
     */
    public AcledaEngine(String filename) throws Exception {
        try {
            eng = new Engine(filename);
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Returns the objects in input order. The index i always points at the character being
     * handled, and the helpers may move it forward past characters they merged. The index is cast
     * to int at every charAt call.
     */
    public Vector toCSS(String str) throws Exception {
        Vector khmerArray = new Vector();
        ReferentAcledaKhmerArray referentobject;
        ReferentAcledaCatch referentcatch;
        long i = 0L;
        try {
            while (i < str.length()) {
                UnicodeWithType khmerUni = eng.getUnicode(str.charAt((int) i));
                // Codes above LOW_BOUND are tested first, so such a code never reaches the
                // independent-script or general branches, whatever its type.
                if (khmerUni.code > SpecialScriptSet.LOW_BOUND) {
                    if (khmerUni.code == SpecialScriptSet.NHO_ANG) {
                        UnicodeWithType preUni = i > 0L ? eng.getUnicode(str.charAt((int) (i - 1L))) : null;
                        // A preceding BA sends NHO_ANG through catchSpecialCases. Any other
                        // predecessor, or none at the start, expands the mark into two units, PO
                        // followed by srak_a.
                        if (preUni != null && preUni.code == ConsonantSet.BA){
                            referentcatch = catchSpecialCases(khmerUni, str, i);
                            UnicodeWithType khmerUSpecialcases = referentcatch.getUnicodeWithType();
                            i = referentcatch.getI();
                            KhmerScript khmerCode = getKhmerScript(khmerUSpecialcases);
                            khmerArray.add(khmerCode);
                        }
                        else{
                            khmerArray.add(new Consonant(ConsonantSet.PO));
                            khmerArray.add(new EastVowel(SpecialScriptSet.srak_a));
                        }
                    } else {
                        // The helper appends to this same Vector and hands it back, so reassigning
                        // khmerArray keeps the reference the loop already holds.
                        referentobject = writeSpecialScript(khmerUni, khmerArray);
                        khmerArray = referentobject.getKhmerArray();
                    }
                } else if (khmerUni.type == KhmerScriptSet.INDEPENDENT_SCRIPT) {
                    // This branch can move i past characters that were merged into the result, so
                    // i is read back from the returned holder.
                    referentobject = catchIndependentScriptCase(khmerUni, khmerArray, str, i);
                    khmerArray = referentobject.getKhmerArray();
                    i = referentobject.getI();
                } else {
                    // A character with no special or independent handling is still sent through
                    // catchSpecialCases. For example, a BA or PO here may absorb the characters
                    // that follow it.
                    referentcatch = catchSpecialCases(khmerUni, str, i);
                    UnicodeWithType khmerUSpecialcases = referentcatch.getUnicodeWithType();
                    i = referentcatch.getI();
                    KhmerScript khmerCode = getKhmerScript(khmerUSpecialcases);
                    khmerArray.add(khmerCode);
                }
                // After a helper returns, i is the last character it used. This single increment
                // moves to the first character not yet handled. For a merged pair at indexes 3 and
                // 4, the next pass starts at 5.
                i++;                
            }

            return khmerArray;

        } catch (Exception ex) {
            // Failures from any step lose their original type and stack and surface as a plain
            // Exception with the same message.
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Appends directly to the caller's Vector and returns it in a holder. The index is not
     * touched, because this helper never looks ahead.
     */
    private ReferentAcledaKhmerArray writeSpecialScript(UnicodeWithType khmerUni, Vector khmerArray) throws Exception {
        ReferentAcledaKhmerArray referentAcleda = new ReferentAcledaKhmerArray();
        try {
            // OY_ACLEDA expands into two units, IndependentScript(SRAK_OY) followed by
            // EastSubscript(SUBSCRIPT_YOR). Every other code becomes a single SpecialScript.
            if (khmerUni.code == SpecialScriptSet.OY_ACLEDA) {
                khmerArray.add(new IndependentScript(DependentVowelSignSet.SRAK_OY));
                khmerArray.add(new EastSubscript(EastSubscriptSet.SUBSCRIPT_YOR));
                referentAcleda.setKhmerArray(khmerArray);
            } else {
                khmerArray.add(new SpecialScript(khmerUni.code));
                referentAcleda.setKhmerArray(khmerArray);
            }
            return referentAcleda;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Any look-ahead made by catchSpecialCases is passed back as the index of the last character
     * consumed, and toCSS resumes right after it.
     */
    private ReferentAcledaKhmerArray catchIndependentScriptCase(UnicodeWithType khmerUni, Vector khmerArray, String str, long i) throws Exception {
        ReferentAcledaKhmerArray referentforReturn = new ReferentAcledaKhmerArray();
        ReferentAcledaCatch referentcatch;
        try {
            // YUUKALEAPINTU becomes CAMNU_PII_KUUK when it starts the string or follows
            // whitespace. After any other character it takes the general path.
            if (khmerUni.code == VariousSignSet.YUUKALEAPINTU) {
                if (i - 1L >= 0) {
                    UnicodeWithType tmp = eng.getUnicode(str.charAt((int)(i - 1L)));
                    // The preceding character counts as whitespace if its mapped code is 32 or the
                    // raw character itself is a space or a tab.
                    if (tmp.code == 32 || str.charAt((int) (i - 1L)) == 32 || str.charAt((int) (i - 1L)) == '\t') {
                        khmerArray.add(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));
                    } else {
                        referentcatch = catchSpecialCases(khmerUni, str, i);
                        i = referentcatch.getI();
                        UnicodeWithType khmerUSpecialcases = referentcatch.getUnicodeWithType();
                        KhmerScript khmerCode = this.getKhmerScript(khmerUSpecialcases);
                        khmerArray.add(khmerCode);
                    }
                } else if (i == 0L) {
                    // At index 0 there is no preceding character, so CAMNU_PII_KUUK is emitted
                    // directly.
                    khmerArray.add(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));
                } else {
                    referentcatch = this.catchSpecialCases(khmerUni, str, i);
                    i = referentcatch.getI();
                    UnicodeWithType khmerUSpecialcases = referentcatch.getUnicodeWithType();
                    KhmerScript khmerCode = this.getKhmerScript(khmerUSpecialcases);
                    khmerArray.add(khmerCode);
                }
            } else {
                // Every other independent script goes through the same merge checks and type
                // wrapping as in toCSS's general branch.
                referentcatch = this.catchSpecialCases(khmerUni, str, i);
                i = referentcatch.getI();
                UnicodeWithType khmerUSpecialcases = referentcatch.getUnicodeWithType();
                KhmerScript khmerCode = this.getKhmerScript(khmerUSpecialcases);
                khmerArray.add(khmerCode);
            }
            referentforReturn.setKhmerArray(khmerArray);
            referentforReturn.setI(i);
            return referentforReturn;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Dispatches on the code, checking QU, BA, PO and NHO_ANG in that order. The first match
     * handles both the look-ahead and the returned index.
     */
    private ReferentAcledaCatch catchSpecialCases(UnicodeWithType khmerUni, String str, long i) throws Exception {
        ReferentAcledaCatch referentobject = new ReferentAcledaCatch();
        try {
            if (khmerUni.code == IndependentVowelSet.QU) {
                referentobject = catchQU6055(khmerUni, str, i);
                return referentobject;
            }
            if (khmerUni.code == ConsonantSet.BA) {
                referentobject = catchBA6036(khmerUni, str, i);
                return referentobject;
            }
            if (khmerUni.code == ConsonantSet.PO) {
                referentobject = catchPO6038(khmerUni, str, i);
                return referentobject;
            }
            if (khmerUni.code == SpecialScriptSet.NHO_ANG) {
                referentobject = catchIllegalNYO(khmerUni, str, i);
                return referentobject;
            }
            // If no code matches, nothing is consumed. The character is returned unchanged with
            // the index it arrived with.
            referentobject.setI(i);
            referentobject.setUnicodeWithType(khmerUni);
            return referentobject;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Always yields NYO typed as CONSONANT_MUUSIKATOAN. The branches differ only in whether the
     * following character is consumed as well.
     */
    private ReferentAcledaCatch catchIllegalNYO(UnicodeWithType khmerUni, String str, long i) throws Exception {
        UnicodeWithType uRet = null;
        ReferentAcledaCatch objectRef = new ReferentAcledaCatch();
        try {
            // The look-ahead runs only when a character exists after i. For the last character the
            // index stays at i.
            if (i < str.length() - 1) {
                UnicodeWithType uni = eng.getUnicode(str.charAt((int) i));
                i++;
                uni = eng.getUnicode(str.charAt((int) i));
                if (str.charAt((int) i) == '\u00ef') {
                    i--;
                    uRet = new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN);
                } else if (uni.code == ConsonantSet.NYO || uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {
                    uRet = new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN);
                } else {
                    i--;
                    uRet = new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN);
                }
            } else {
                uRet = new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN);
            }
            objectRef.setI(i);
            objectRef.setUnicodeWithType(uRet);
            return objectRef;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Picks the subclass by type alone and passes the code through. For example, (code,
     * WEST_VOWEL) becomes new WestVowel(code). Any unlisted type returns null, and the callers add
     * the result as-is.
     */
    private KhmerScript getKhmerScript(UnicodeWithType kCode) throws Exception {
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
     * QU followed by TRIISAP becomes the single independent vowel QUK, and both characters are
     * consumed. For example, QU at index 3 and TRIISAP at 4 return index 4, so toCSS resumes at 5.
     */
    private ReferentAcledaCatch catchQU6055(UnicodeWithType khmerUni, String str, long i) throws Exception {

        ReferentAcledaCatch referentobject = new ReferentAcledaCatch();
        UnicodeWithType uni = null;
        try {
            UnicodeWithType uRet;
            if (i < str.length() - 1) {
                i++;
                uni = eng.getUnicode(str.charAt((int) i));
                if (uni.code == ConsonantShifterSet.TRIISAP) {
                    uRet = new UnicodeWithType(IndependentVowelSet.QUK, KhmerScriptSet.INDEPENDENT_SCRIPT);
                } else {
                    uRet = khmerUni;
                    // The peeked character is not part of QU, so the index returns to QU's own
                    // position.
                    i--;
                }
            } else {
                uRet = khmerUni;
            }
            referentobject.setI(i);
            referentobject.setUnicodeWithType(uRet);
            return referentobject;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * BA followed by NYO or AC_PO as a south subscript becomes RY. BA followed by ILLEGAL_LYY of
     * any type becomes RYY. In each merge the following character is consumed.
     */
    private ReferentAcledaCatch catchBA6036(UnicodeWithType khmerUni, String str, long i) throws Exception {
        UnicodeWithType uRet;
        ReferentAcledaCatch referentobject = new ReferentAcledaCatch();

        try {
            if (i < str.length() - 1) {
                i++;
                UnicodeWithType uni = eng.getUnicode(str.charAt((int) i));
                if (uni.code == ConsonantSet.NYO) {
                    if (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {
                        uRet = new UnicodeWithType(IndependentVowelSet.RY, KhmerScriptSet.INDEPENDENT_SCRIPT);
                    } else {
                        uRet = khmerUni;
                        i--;
                    }
                } else if (uni.code == ConsonantSet.AC_PO) {
                    if (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {
                        uRet = new UnicodeWithType(IndependentVowelSet.RY, KhmerScriptSet.INDEPENDENT_SCRIPT);
                    } else {
                        uRet = khmerUni;
                        i--;
                    }
                } else if (uni.code == SpecialScriptSet.ILLEGAL_LYY) {
                    uRet = new UnicodeWithType(IndependentVowelSet.RYY, KhmerScriptSet.INDEPENDENT_SCRIPT);
                } else {
                    // Any other follower leaves BA alone, and the index goes back so the follower
                    // is read in the next pass.
                    uRet = khmerUni;
                    i--;
                }
            } else {
                uRet = khmerUni;
            }
            referentobject.setI(i);
            referentobject.setUnicodeWithType(uRet);
            return referentobject;

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * PO followed by a south subscript NYO becomes LY, and by a south subscript THO becomes QAI.
     * PO followed by ILLEGAL_LYY becomes LYY. PO followed by SRAK_AA may become NYO typed as
     * CONSONANT_MUUSIKATOAN, depending on up to two more characters.
     */
    private ReferentAcledaCatch catchPO6038(UnicodeWithType khmerUni, String str, long i) throws Exception {
        UnicodeWithType uRet = null;
        UnicodeWithType uni = null;
        ReferentAcledaCatch referentobject = new ReferentAcledaCatch();
        try {
            if (i < str.length() - 1) {
                i++;
                uni = eng.getUnicode(str.charAt((int) i));
                if (uni.code == ConsonantSet.NYO) {
                    if (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {
                        uRet = new UnicodeWithType(IndependentVowelSet.LY, KhmerScriptSet.INDEPENDENT_SCRIPT);
                    } else {
                        uRet = khmerUni;
                        i--;
                    }
                } else if (uni.code == SpecialScriptSet.ILLEGAL_LYY) {
                    uRet = new UnicodeWithType(IndependentVowelSet.LYY, KhmerScriptSet.INDEPENDENT_SCRIPT);
                } else if (uni.code == ConsonantSet.THO) {
                    if (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {
                        uRet = new UnicodeWithType(IndependentVowelSet.QAI, KhmerScriptSet.INDEPENDENT_SCRIPT);
                    } else {
                        uRet = khmerUni;
                        i--;
                    }
                } else if (uni.code == DependentVowelSignSet.SRAK_AA) {
                    // From here, p stands for PO's index: SRAK_AA is at p+1 and the next character
                    // is read at p+2. If SRAK_AA is the last character, the index returns to p and
                    // PO stands alone.
                    if (i < str.length() - 1) {
                        i++;
                        UnicodeWithType nextUni = eng.getUnicode(str.charAt((int) i));
                        if (nextUni.code == VariousSignSet.NIKAHIT) {
                            if (i < str.length() - 1) {
                                i++;
                                UnicodeWithType nUni = eng.getUnicode(str.charAt((int) i));
                                // With SRAK_AA, NIKAHIT and then a subscript or a vowel of the
                                // listed types, the result is NYO muusikatoan. The index drops to
                                // p+1, so NIKAHIT is read in the next pass.
                                if (nUni.type == KhmerScriptSet.EAST_SUBSCRIPT
                                        || nUni.type == KhmerScriptSet.SOUTH_SUBSCRIPT
                                        || nUni.type == KhmerScriptSet.EAST_VOWEL
                                        || nUni.type == KhmerScriptSet.SOUTH_VOWEL
                                        || nUni.type == KhmerScriptSet.NORTH_VOWEL) {
                                    uRet = new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN);
                                    i--;
                                    i--;
                                } else {
                                    // Three steps back return the index to p. The third character
                                    // is not a subscript or a listed vowel, so PO is kept on its
                                    // own.
                                    uRet = khmerUni;
                                    i--;
                                    i--;
                                    i--;
                                }
                            } else {
                                // NIKAHIT was the last character, so the index drops from p+2 back
                                // to p and PO stands alone.
                                uRet = khmerUni;
                                i--;
                                i--;
                            }
                        } else if (nextUni.type == KhmerScriptSet.EAST_SUBSCRIPT
                                || nextUni.type == KhmerScriptSet.SOUTH_SUBSCRIPT
                                || nextUni.type == KhmerScriptSet.EAST_VOWEL
                                || nextUni.type == KhmerScriptSet.SOUTH_VOWEL
                                || nextUni.type == KhmerScriptSet.NORTH_VOWEL) {
                            if (nextUni.code == ConsonantSet.NYO) {
                                if (str.charAt((int) i) == '\u00d8') {
                                    i--;
                                }
                            } else {
                                i--;
                            }
                            uRet = new UnicodeWithType(ConsonantSet.NYO, KhmerScriptSet.CONSONANT_MUUSIKATOAN);
                        } else {
                            // The character after SRAK_AA is neither NIKAHIT nor a listed
                            // subscript or vowel. Two steps back return the index to p.
                            uRet = khmerUni;
                            i--;
                            i--;
                        }
                    } else {
                        // The index returns to PO's own position, and SRAK_AA is read in the next
                        // pass.
                        uRet = khmerUni;
                        i--;
                    }
                } else {
                    uRet = khmerUni;
                    i--;
                }
            } else {
                uRet = khmerUni;
            }

            // The returned index is always the last character merged into uRet. When nothing
            // merged, it is PO's own index.
            referentobject.setI(i);
            referentobject.setUnicodeWithType(uRet);
            return referentobject;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }
}
