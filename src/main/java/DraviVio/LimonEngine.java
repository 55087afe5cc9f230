/*
 * Converts a String, character by character, into a Vector of KhmerScript entries. toCSS maps each
 * char through the Engine to a UnicodeWithType and picks one of three paths: codes above
 * SpecialScriptSet.LOW_BOUND go to writeSpecialScript, independent-script types go to
 * catchIndependentScriptCase, and the rest go to catchSpecialCases and then getKhmerScript.
 * catchSpecialCases and its catchQU6055, catchBA6036 and catchPO6038 helpers look ahead in the
 * string to merge certain sequences into one code. They pass back, through a wrapper, the index of
 * the last character they consumed so toCSS can skip past it. The Vector is shared, and the
 * helpers append to it in place.
 */
package DraviVio;

import java.util.Vector;

public class LimonEngine {
    /**
     * Maps each input char to a UnicodeWithType; set once by the constructor and read by toCSS and
     * the look-ahead helpers.
     */
    private Engine eng;

    /**
     * Builds the Engine from filename; any failure is rethrown as a plain Exception that carries
     * only the original message.
     */
    public LimonEngine(String filename) throws Exception {
        try {
            eng = new Engine(filename);
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Returns one entry per emitted unit, so the Vector is shorter than str when look-ahead merges
     * characters, or longer when writeSpecialScript splits one code into two; an empty string
     * returns an empty Vector.
     */
    public Vector toCSS(String str) throws Exception {

        KhmerScript khmerCode = null;
        UnicodeWithType khmerUni = null;
        UnicodeWithType khmerUSpecialcases = null;
        Vector khmerArray = new Vector();


        ReferentLimon_ABC referentLimon;
        ReferentLimonKhmerArray referentKhmerArray;
        // i is a long but is cast to int at each charAt; helpers hand it back as the index of the
        // last character they consumed, and the loop's i++ then moves to the next unread one.
        long i = 0;

        try {
            for (; i < str.length(); i++) {
                khmerUni = eng.getUnicode((str.charAt((int) i)));

                // check code
                if (khmerUni.code > SpecialScriptSet.LOW_BOUND) {
                    referentKhmerArray = writeSpecialScript(khmerUni, khmerArray);
                    khmerArray = referentKhmerArray.getKhmerArray();

                } else if (khmerUni.type == KhmerScriptSet.INDEPENDENT_SCRIPT) {

                    referentKhmerArray = catchIndependentScriptCase(khmerUni, khmerArray, str, i);
                    khmerArray = referentKhmerArray.getKhmerArray();
                    i = referentKhmerArray.getI();


                } else {
                    referentLimon = catchSpecialCases(khmerUni, str, i);
                    khmerUSpecialcases = referentLimon.getUnicodeWithType();
                    // Example: QU at index 3 followed by TRIISAP at 4 comes back as QUK with i =
                    // 4, so the loop resumes at 5.
                    i = referentLimon.getI();

                    khmerCode = getKhmerScript(khmerUSpecialcases);
                    // getKhmerScript returns null for a type it does not handle, and that null is
                    // added to the Vector as is.
                    khmerArray.add(khmerCode);

                }
            }


            return khmerArray;
        }


        catch (Exception ex) {
            // The error is printed to standard error, then rethrown as a plain Exception with only
            // its message.
            System.err.println(ex);
            throw new Exception(ex.getMessage());
        }

    }

    /**
     * YUUKALEAPINTU becomes CAMNU_PII_KUUK at the start of the string or after a space or tab.
     * Every other case goes through catchSpecialCases. khmerArray is modified in place and also
     * returned in the wrapper, with the index of the last character consumed.
     */
    private ReferentLimonKhmerArray catchIndependentScriptCase(UnicodeWithType khmerUni, Vector khmerArray, String str, long i) throws Exception {
        UnicodeWithType khmerUSpecialcases = null;
        KhmerScript khmerCode = null;
        UnicodeWithType tmp = null;

        ReferentLimon_ABC referentLimon;
        ReferentLimonKhmerArray referentLimonKhmerArray = new ReferentLimonKhmerArray();

        try {

            if (khmerUni.code == VariousSignSet.YUUKALEAPINTU) {

                if (i - 1 >= 0) {
                    tmp = eng.getUnicode(str.charAt((int)
                                                            (i - 1)));
                    // The previous character counts as a separator if its mapped code is 32 or its
                    // raw char is a space or tab; any one of these sends YUUKALEAPINTU to
                    // CAMNU_PII_KUUK.
                    if (tmp.code != 32 && str.charAt((int)
                                                             (i - 1)) != ' ' && str.charAt((int)
                                                                                                   (i - 1)) != '\t') {
                        referentLimon = catchSpecialCases(khmerUni, str, i);
                        khmerUSpecialcases = referentLimon.getUnicodeWithType();
                        i = referentLimon.getI();

                        khmerCode = getKhmerScript(khmerUSpecialcases);
                        khmerArray.add(khmerCode);

                    } else {
                        khmerArray.add(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));
                    }

                } else {
                    // Reached when i is 0, so YUUKALEAPINTU as the first character becomes
                    // CAMNU_PII_KUUK.
                    if (i == 0) {
                        khmerArray.add(new VariousSign(VariousSignSet.CAMNU_PII_KUUK));

                    } else {
                        referentLimon = catchSpecialCases(khmerUni, str, i);
                        khmerUSpecialcases = referentLimon.getUnicodeWithType();
                        i = referentLimon.getI();

                        khmerCode = getKhmerScript(khmerUSpecialcases);
                        khmerArray.add(khmerCode);

                    }
                }
            } else {
                referentLimon = catchSpecialCases(khmerUni, str, i);
                khmerUSpecialcases = referentLimon.getUnicodeWithType();
                i = referentLimon.getI();

                khmerCode = getKhmerScript(khmerUSpecialcases);
                khmerArray.add(khmerCode);

            }

            // khmerArray is the same Vector toCSS passed in and was appended to above; i may have
            // been advanced by a look-ahead in catchSpecialCases.
            referentLimonKhmerArray.setKhmerArray(khmerArray);
            referentLimonKhmerArray.setI(i);
            return referentLimonKhmerArray;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());

        }
    }

    /**
     * SRAK_I_TOANDAKHIAT expands into two entries, a NorthVowel for SRAK_I followed by a
     * VariousSign for TOANDAKHIAT; any other code becomes one SpecialScript.
     */
    private ReferentLimonKhmerArray writeSpecialScript(UnicodeWithType khmerUni, Vector khmerArray) throws Exception {

        ReferentLimonKhmerArray referentLimonKhmerArray = new ReferentLimonKhmerArray();
        try {
            if (khmerUni.code == SpecialScriptSet.SRAK_I_TOANDAKHIAT) {
                khmerArray.add(new NorthVowel(DependentVowelSignSet.SRAK_I));
                khmerArray.add(new VariousSign(VariousSignSet.
                                                       TOANDAKHIAT));

            } else {
                khmerArray.add(new SpecialScript(khmerUni.code));
            }

            // Only the Vector is set; the wrapper's index stays 0, and toCSS does not read it on
            // this path.
            referentLimonKhmerArray.setKhmerArray(khmerArray);
            return referentLimonKhmerArray;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * QU, BA and PO each get a look-ahead helper that may merge them with following characters;
     * any other code is returned unchanged with i unchanged, so one character is consumed.
     */
    private ReferentLimon_ABC catchSpecialCases(UnicodeWithType khmerUni,
                                                String str, long i) throws Exception {


        ReferentLimon_ABC referentLimon = new ReferentLimon_ABC();

        try {
            if (khmerUni.code == IndependentVowelSet.QU) {
                referentLimon = catchQU6055(khmerUni, str, i);
            } else if (khmerUni.code == ConsonantSet.
                    BA) {
                referentLimon = catchBA6036(khmerUni, str, i);
            } else if (khmerUni.code == ConsonantSet.
                    PO) {
                referentLimon = catchPO6038(khmerUni, str, i);
            } else {
                referentLimon.setI(i);
                referentLimon.setUnicodeWithType(khmerUni);
            }

            return referentLimon;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * QU followed by TRIISAP becomes one QUK independent script, with i left on the TRIISAP so
     * both are consumed; otherwise, or when QU is the last character, QU is returned and i points
     * back at it.
     */
    private ReferentLimon_ABC catchQU6055(UnicodeWithType khmerUni, String str,
                                          long i) throws Exception {
        UnicodeWithType uRet = null;
        UnicodeWithType uni = null;

        ReferentLimon_ABC referentLimon = new ReferentLimon_ABC();

        try {
            // Guards the pre-increment below; at the last character there is nothing to look ahead
            // at.
            if (i < str.length() - 1) {
                uni = eng.getUnicode(str.charAt((int) ++i));
                if (uni.code == ConsonantShifterSet.
                        TRIISAP) {
                    uRet = new UnicodeWithType(IndependentVowelSet.
                                                       QUK,
                                               KhmerScriptSet.INDEPENDENT_SCRIPT);
                } else {
                    uRet = khmerUni;
                    // Undoes the pre-increment so toCSS reads the peeked character itself.
                    i--;
                }
            } else {
                uRet = khmerUni;
            }

            referentLimon.setI(i);
            referentLimon.setUnicodeWithType(uRet);
            return referentLimon;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());

        }
    }

    /**
     * BA followed by NYO of type SOUTH_SUBSCRIPT becomes RY, and BA followed by ILLEGAL_LYY
     * becomes RYY, each consuming two characters; a NYO of another type, any other follower, or BA
     * as the last character returns BA with i back on it.
     */
    private ReferentLimon_ABC catchBA6036(UnicodeWithType khmerUni, String str,
                                          long i) throws Exception {
        UnicodeWithType uRet = null;
        UnicodeWithType uni = null;

        ReferentLimon_ABC referentLimon = new ReferentLimon_ABC();

        try {
            if (i < str.length() - 1) {
                uni = eng.getUnicode(str.charAt((int) ++i));
                if (uni.code == ConsonantSet.
                        NYO) {
                    if (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {
                        uRet = new UnicodeWithType(IndependentVowelSet.
                                                           RY,
                                                   KhmerScriptSet.INDEPENDENT_SCRIPT);
                    } else {
                        uRet = khmerUni;
                        i--;
                    }
                } else if (SpecialScriptSet.ILLEGAL_LYY == uni.code) {
                    uRet = new UnicodeWithType(IndependentVowelSet.
                                                       RYY,
                                               KhmerScriptSet.INDEPENDENT_SCRIPT);
                } else {
                    uRet = khmerUni;
                    i--;
                }
            } else {
                uRet = khmerUni;
            }

            referentLimon.setI(i);
            referentLimon.setUnicodeWithType(uRet);
            return referentLimon;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());

        }
    }

    /**
     * Follows the BA pattern with LY and LYY, adds THO of type SOUTH_SUBSCRIPT to QAI, and after
     * SRAK_AA looks up to three characters ahead, where the pair can become NYO typed
     * CONSONANT_MUUSIKATOAN. Each branch sets i to the last character it consumes, counting back
     * from how far it read.
     */
    private ReferentLimon_ABC catchPO6038(UnicodeWithType khmerUni, String str,
                                          long i) throws Exception {
        UnicodeWithType uRet = null;
        UnicodeWithType uni = null;
        ReferentLimon_ABC referentLimon = new ReferentLimon_ABC();

        try {
            if (i < str.length() - 1) {
                uni = eng.getUnicode(str.charAt((int) ++i));
                if (uni.code == ConsonantSet.
                        NYO) {
                    if (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {
                        uRet = new UnicodeWithType(IndependentVowelSet.
                                                           LY,
                                                   KhmerScriptSet.INDEPENDENT_SCRIPT);
                    } else {
                        uRet = khmerUni;
                        i--;
                    }
                } else if (SpecialScriptSet.ILLEGAL_LYY == uni.code) {
                    uRet = new UnicodeWithType(IndependentVowelSet.
                                                       LYY,
                                               KhmerScriptSet.INDEPENDENT_SCRIPT);
                } else if (uni.code == ConsonantSet.
                        THO) {
                    if (uni.type == KhmerScriptSet.SOUTH_SUBSCRIPT) {
                        uRet = new UnicodeWithType(IndependentVowelSet.
                                                           QAI,
                                                   KhmerScriptSet.INDEPENDENT_SCRIPT);
                    } else {
                        uRet = khmerUni;
                        i--;
                    }
                }

                else if (uni.code == DependentVowelSignSet.
                        SRAK_AA) {
                    UnicodeWithType nextUni = null;

                    if (i < str.length() - 1) {
                        nextUni = eng.getUnicode(str.charAt(
                                (int) ++i));

                        if (nextUni.code == VariousSignSet.
                                NIKAHIT) {
                            UnicodeWithType nUni = null;


                            if (i < str.length() - 1) {
                                nUni =
                                        eng.getUnicode(str.charAt(
                                                (int) ++i));

                                // The five accepted types are the east and south subscripts and
                                // the east, south and north vowels, the same set tested below when
                                // no NIKAHIT follows.
                                if (nUni.type == KhmerScriptSet.
                                        EAST_SUBSCRIPT || nUni.type == KhmerScriptSet.SOUTH_SUBSCRIPT || nUni.type == KhmerScriptSet.EAST_VOWEL || nUni.type == KhmerScriptSet.SOUTH_VOWEL || nUni.type == KhmerScriptSet.NORTH_VOWEL) {
                                    uRet = new UnicodeWithType(ConsonantSet.
                                                                       NYO,
                                                               KhmerScriptSet.CONSONANT_MUUSIKATOAN);
                                    // i is p + 3, so i - 2 gives p + 1: PO and SRAK_AA are
                                    // consumed as NYO, and toCSS reads NIKAHIT next.
                                    i = i - 2;
                                } else {
                                    uRet = khmerUni;
                                    // p + 3 - 3 = p: only PO is consumed, returned unchanged, and
                                    // SRAK_AA is read next.
                                    i = i - 3;
                                }
                            } else {
                                uRet = khmerUni;
                                // NIKAHIT is the last character; p + 2 - 2 = p, so PO comes back
                                // alone.
                                i = i - 2;
                            }


                        } // no NIKAHIT
                        else {
                            if (nextUni.type == KhmerScriptSet.
                                    EAST_SUBSCRIPT || nextUni.type == KhmerScriptSet.SOUTH_SUBSCRIPT || nextUni.type == KhmerScriptSet.EAST_VOWEL || nextUni.type == KhmerScriptSet.SOUTH_VOWEL || nextUni.type == KhmerScriptSet.NORTH_VOWEL) {
                                // A NYO follower is absorbed into the merged unit with i staying
                                // at p + 2, unless its raw char is 216 (0x00D8), in which case i
                                // drops to p + 1 and toCSS reads it separately.
                                if (nextUni.code == ConsonantSet.
                                        NYO) {
                                    if (str.charAt((int) (i)) ==
                                            216) { //00D8
                                        i--;
                                    }
                                } else {
                                    // Any other accepted follower is left unread: i = p + 1, so
                                    // only PO and SRAK_AA are consumed.
                                    i--;
                                }

                                uRet = new UnicodeWithType(ConsonantSet.
                                                                   NYO,
                                                           KhmerScriptSet.
                                                                   CONSONANT_MUUSIKATOAN);

                            }
                            else {
                                uRet = khmerUni;
                                // The follower has another type: p + 2 - 2 = p, so PO comes back
                                // alone.
                                i = i - 2;
                            }
                        }
                    } // out of index
                    else {
                        uRet = khmerUni;
                        // SRAK_AA is the last character: p + 1 - 1 = p.
                        i--;

                    }
                } else {
                    uRet = khmerUni;
                    i--;
                }
            } else {
                uRet = khmerUni;
            }

            referentLimon.setI(i);
            referentLimon.setUnicodeWithType(uRet);
            return referentLimon;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Builds the KhmerScript subclass that matches the type, from its code; the first matching
     * branch wins, and a type none of the fourteen branches names returns null.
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
            } else if (kCode.type == KhmerScriptSet.CONSONANT_MUUSIKATOAN) {
                kh = new ConsonantMuusikatoan(kCode.code);

            } else if (kCode.type == KhmerScriptSet.
                    CONSONANT_TRIISAP) {
                kh = new ConsonantTriisap(kCode.code);
            }


            else {
                kh = null;
            }

            return kh;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }


}
