package CyroMex;

/**
 * class GeneralRuleCollation implements Collation rules applied to character strings
 * like Arabic, English, Latin and Greek language.
 *
 */
public class GeneralRuleCollation {

    protected CollationElementDictionary collationDict; //A CollationElementDictionary object
    /**
     * Only the first level2 difference is kept. Once the flag leaves NO_IGNORABLE, later elements
     * never reset it, so the earliest case difference breaks a tie.
     */
    final byte NO_IGNORABLE = 0, SEQ1_IGNORABLE = 1, SEQ2_IGNORABLE = 2; //Marks which sequence is ahead on a secondary (level2) difference

    /**
     * Constructor. It is used to initialize CollationElementDictionary object from a given dictionary.
     * @param filename given dictionary file name having collation rules.
     * @throws Exception throws Exception when error occurred. Contains text with the reason of error.
     */
    public GeneralRuleCollation(String filename) throws Exception {
        try {//Initialize CollationElementDictionary object from a given dictionary
            collationDict = new CollationElementDictionary(filename);
        } catch (Exception ex) {
            // Only the message is carried over. The original exception type and stack trace are
            // not kept, and the same holds for every rethrow in this class.
            throw new Exception(ex.getMessage()); // propagate any error
        }
    }

    /**
     * It collate/compair two strings according to given rule set.
     * @param nStr1 given first string
     * @param nStr2 given second string
     * @return 0 if both are eqaul according to given rule.
     *         1 if first string is greater than second string.
     *         2 if first string is lesser than second string.
     * @throws Exception Exception when error occurred. Contains text with the reason of error.
     */
    public byte collate(String nStr1, String nStr2) throws Exception {
        try {       //get collation element array for two string

            CollationElement[] seq2 = getCollationSequenceArray(nStr2), seq1 = getCollationSequenceArray(nStr1);
            refcompareTwoCollationSequenceArray objCompare; //use in return 3 variable
            // Precedence is level1 difference first, then leftover elements, then the recorded
            // level2 flag.
            objCompare = compareTwoCollationSequenceArray(seq1, seq2); //compare two collation sequence
            //getting values from refcompareTwoCollationSequenceArray object
            seq1 = objCompare.getSeq1();
            seq2 = objCompare.getSeq2();
            byte ret = objCompare.getResult();
            //dereferencing collation sequence arrays
            seq1 = null;
            seq2 = null; 
            return ret;

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());   // propagate any error
        }
    }

    /**
     * It returns an array collation element for each character of a string sequence using collation dictionary.
     * @param nString string to be converted
     * @return CollationElement[], an array of collation element respect to each character
     * of the string according to given rule.
     * @throws Exception Exception when error occurred. Contains text with the reason of error.
     */
    private CollationElement[] getCollationSequenceArray(String nString) throws Exception {
        refGetKey objGetKey;             //use in return two variable
        // csArray starts empty, so an empty string yields a zero-length array. A null string
        // throws, and the exception is rewrapped below.
        CollationElement[] returnValue, csArray = new CollationElement[0];
        //default value of variables
        int index = 0, j = 0, Length = 0;
        String key = "";
        try {
            while (index < nString.length()) {//loop for each character of a string
                // getKey always advances index by one or two, so the loop ends. A two-character
                // key costs one dictionary lookup.
                objGetKey = getKey(nString, index); //get key and next index for current key
                //getting values from refGetKey object
                key = objGetKey.getKey();
                index = objGetKey.getIndex();

                //get collation element for key character and store them to returnValue
                returnValue = collationDict.getCollationSequences(key);

                //store current length of csArray;
                Length = csArray.length;

                //create a temporary CollationElement array
                CollationElement[] new_csArray = new CollationElement[csArray.length + returnValue.length];

                //check about the length of cdArray and temporary array
                if (csArray.length + returnValue.length == 0) { //if both are empty
                    //copy from cdArray to new_csArray array
                    System.arraycopy(csArray, 0, new_csArray, 0,
                            csArray.length + returnValue.length);
                    csArray = new_csArray;
                } else if (csArray.length == 0) { // if cdArray is empty
                    // Here new_csArray has exactly returnValue.length slots, and the loop below
                    // fills all of them.
                    csArray = new_csArray;
                } else if (csArray.length == csArray.length + returnValue.length - 1) { //key maps to a single collation element
                    // Copies every earlier element, and the one new element goes into slot Length.
                    System.arraycopy(csArray, 0, new_csArray, 0,
                            csArray.length + returnValue.length - 1);
                    csArray = new_csArray;
                } else {        //key maps to none or several collation elements

                    // Copies every earlier element, whatever the number of new ones. For example,
                    // 3 earlier plus 2 new copies 3.
                    System.arraycopy(csArray, 0, new_csArray, 0, Length);

                    csArray = new_csArray;
                }

                //appending returnValue to csArray array
                for (j = 0; j < returnValue.length; j++) {
                    // Length is the size before growth, so new elements land directly after the
                    // copied ones.
                    csArray[Length + j] = returnValue[j];
                }

                //dereferencing returnValue CollationElement array 
                returnValue = null;

            }
            return csArray;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());   // propagate any error
        }

    }

    /**
     * It compairs two collation sequence and returns 1, 2 or 0 according to given rule.
     * It also returns the two sequences.
     * 
     * @param seq1 CollationElement[], An array of collation element for first sequence
     * @param seq2 CollationElement[], An array of collation element for second sequence
     * @return refcompareTwoCollationSequenceArray object, contains the two sequences with 
     * 1, 2 or 0 according to given rule.
     * @throws Exception Exception when error occurred. Contains text with the reason of error.
     */
    private refcompareTwoCollationSequenceArray compareTwoCollationSequenceArray(CollationElement[] seq1, CollationElement[] seq2) throws Exception {

        refcompareTwoCollationSequenceArray objCompare = new refcompareTwoCollationSequenceArray();//use in return 3 variable
        refDetectCaseIgnorable objDetectCaseIgnorable;//use in several places

        //default value of variables
        int i1 = 0, i2 = 0;
        byte result = 0;
        byte flag = NO_IGNORABLE;
        try {               //continue until two sequence is greater or lesser than other
            // Stops at the first level1 difference or when either side runs out. Elements with
            // level1 0 are skipped at the start of each pass by detectCaseIgnorable.
            while (i1 < seq1.length && i2 < seq2.length && result == 0) {

                //Finds whether one sequence has case ignorable relative to the other one and returns 3 variables
                objDetectCaseIgnorable = detectCaseIgnorable(seq1, seq2, i1, i2, flag); //Detect Case Ignorable
                //getting values from refDetectCaseIgnorable object
                seq1 = objDetectCaseIgnorable.getSeq1();
                seq2 = objDetectCaseIgnorable.getSeq2();
                i1 = objDetectCaseIgnorable.getI1();
                i2 = objDetectCaseIgnorable.getI2();
                flag = objDetectCaseIgnorable.getFlag();

                // detectCaseIgnorable may have moved past the end of either sequence, so the
                // bounds are checked again before indexing.
                if (i1 < seq1.length && i2 < seq2.length) {
                    if (seq1[i1].level1 < seq2[i2].level1) {//as per given collation rule
                        result = 2;    // 2<3, ة<ت
                    } else if (seq1[i1].level1 > seq2[i2].level1) {
                        result = 1;   //3>2,ت>ة
                    } else if (flag == NO_IGNORABLE) {
                        // level2 is consulted only when level1 matches and no earlier difference
                        // was recorded.
                        if (seq1[i1].level2 > seq2[i2].level2) {
                            flag = SEQ1_IGNORABLE;    //i>I
                        } else if (seq1[i1].level2 < seq2[i2].level2) {
                            flag = SEQ2_IGNORABLE;   //I<i
                        }
                    }
                    // Both indices advance together, one element each, after a compared pair.
                    i1++;
                    i2++;
                }
            }


            // The order of these checks sets precedence, so a leftover element outranks any level2
            // difference. For example, level1 [3,5] against [3] gives 1 whatever the level2 values
            // are. Any leftover counts, even one with level1 0 that the loop would have skipped.
            if (result != 0) { //if seq1>seq2 or seq1<seq2
                //setting values of seq1,seq2 and result to refcompareTwoCollationSequenceArray object
                objCompare.setSeq1(seq1);
                objCompare.setSeq2(seq2);
                objCompare.setResult(result);
                return objCompare;
            } else if (i1 < seq1.length) { //if seq1 length greater than seq2 resprct to string compairing
                //setting values of seq1,seq2 and result to refcompareTwoCollationSequenceArray object

                objCompare.setSeq1(seq1);
                objCompare.setSeq2(seq2);
                objCompare.setResult((byte) 1);
                return objCompare;
            } else if (i2 < seq2.length) { //if seq2 length greater than seq1 respect to string compairing
                //setting values of seq1,seq2 and result to refcompareTwoCollationSequenceArray object

                objCompare.setSeq1(seq1);
                objCompare.setSeq2(seq2);
                objCompare.setResult((byte) 2);
                return objCompare;
            } else if (flag == SEQ1_IGNORABLE) { //level1 values are equal and first sequence is ahead on level2
                //setting values of seq1,seq2 and result to refcompareTwoCollationSequenceArray object

                objCompare.setSeq1(seq1);
                objCompare.setSeq2(seq2);
                objCompare.setResult((byte) 1);
                return objCompare;
            } else if (flag == SEQ2_IGNORABLE) { //level1 values are equal and second sequence is ahead on level2
                //setting values of seq1,seq2 and result to refcompareTwoCollationSequenceArray object
                objCompare.setSeq1(seq1);
                objCompare.setSeq2(seq2);
                objCompare.setResult((byte) 2);
                return objCompare;
            } else {                 //if both are same
                //setting values of seq1,seq2 and result to refcompareTwoCollationSequenceArray object
                objCompare.setSeq1(seq1);
                objCompare.setSeq2(seq2);
                objCompare.setResult((byte) 0);
                return objCompare;
            }

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());   // propagate any error
        }
    }

    /**
     * Detects whether one sequence has case ignorable relative to the other one and returns 3 variable.
     * After detects a case ignorable character index of appropriate array will be incremented by one,
     * as well as it will count the case increment relative to other.
     *
     * @param seq1 CollationElement[], An array of collation element for first sequence
     * @param seq2 CollationElement[], An array of collation element for second sequence
     * @param i1 int, current count of first sequence
     * @param i2 int, current count of second sequence
     * @param flag byte, counted case difference with respect to previous pair of case ignorable in one sequence
     * @return refDetectCaseIgnorable object, contains modified values of seq1, seq2, i1, i2 and flag.
     * @throws Exception Exception when error occurred. Contains text with the reason of error.
     */
    private refDetectCaseIgnorable detectCaseIgnorable(CollationElement[] seq1, CollationElement[] seq2, int i1, int i2, byte flag) throws Exception {
        // Elements with level1 0 never decide the primary result. Each skipped one may set the
        // flag while it is still NO_IGNORABLE. On return, i1 and i2 point at the first pair where
        // neither element has level1 0, or past the end of a sequence. Recursion depth equals the
        // number of consecutive skip steps.
        refDetectCaseIgnorable objDetectCaseIgnorable = new refDetectCaseIgnorable();
        refDetectCaseIgnorable objDetectCaseIgnorable1;

        try {
            // This runs only while both indices are in range. Trailing level1-0 elements on the
            // longer side are left for the caller's leftover check.
            if (i1 < seq1.length && i2 < seq2.length && (seq1[i1].level1 == 0 || seq2[i2].level1 == 0)) {
                //both characters are case ignorable
                if (seq1[i1].level1 == 0 && seq2[i2].level1 == 0) {
                    if (flag == NO_IGNORABLE) { //check case of two case ignorable character
                        if (seq1[i1].level2 > seq2[i2].level2) {
                            flag = SEQ1_IGNORABLE;    //i>I
                        } else if (seq1[i1].level2 < seq2[i2].level2) {
                            flag = SEQ2_IGNORABLE;   //I<i
                        } else {
                            flag = NO_IGNORABLE;     //I=I
                        }
                    }
                    i1++;
                    i2++;
                } else {        //if only one is case ignorable
                    // A level1-0 element present only in seq1 makes seq1 greater on a tie. For
                    // seq1 [0,a] against seq2 [a], seq1's first element is skipped and
                    // SEQ1_IGNORABLE is set. Then a matches a, and the result is 1.
                    if (seq1[i1].level1 == 0) { //seq1's character is case ignorable
                        if (flag == NO_IGNORABLE) {
                            flag = SEQ1_IGNORABLE; //ea>a
                        }
                        i1++;
                    } else { //seq2's character is case ignorable
                        if (flag == NO_IGNORABLE) {
                            flag = SEQ2_IGNORABLE; //a<ea
                        }
                        i2++;
                    }
                }
                //Finds whether one sequence has case ignorable relative to the other one and returns 3 variables
                objDetectCaseIgnorable1 = detectCaseIgnorable(seq1, seq2, i1, i2, flag);
                //getting values from refDetectCaseIgnorable object
                seq1 = objDetectCaseIgnorable1.getSeq1();
                seq2 = objDetectCaseIgnorable1.getSeq2();
                i1 = objDetectCaseIgnorable1.getI1();
                i2 = objDetectCaseIgnorable1.getI2();
                flag = objDetectCaseIgnorable1.getFlag();
            }
            //setting values of seq1, seq2, i1, i2 and flag to refDetectCaseIgnorable object
            objDetectCaseIgnorable.setFlag(flag);
            objDetectCaseIgnorable.setI1(i1);
            objDetectCaseIgnorable.setI2(i2);
            objDetectCaseIgnorable.setSeq1(seq1);
            objDetectCaseIgnorable.setSeq2(seq2);
            return objDetectCaseIgnorable;

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());   // propagate any error
        }

    }

    /**
     * It returns next key and index, using the first one or two characters at the given index.
     * @param nStr given string
     * @param index current default counter
     * @return refGetKey object, contains next key and index.
     * @throws Exception Exception when error occurred. Contains text with the reason of error.
     */
    private refGetKey getKey(String nStr, int index) throws Exception {
        refGetKey objGetKey = new refGetKey(); //use in return two variable
        try {
            // Two characters remain only when index is below length - 1. At the last position, a
            // single character is taken.
            if (index < nStr.length() - 1) { //at least two characters remain in the string
                String key = nStr.substring(index, index + 2);
                // Two-character keys take precedence. If the dictionary holds "ch", then "chat"
                // yields the keys "ch", "a" and "t".
                if (collationDict.exist(key)) {//check whether collation dictionary contains those two characters
                    //modifying index and setting key and index to refGetKey object
                    index = index + 2;
                    objGetKey.setKey(key);
                    objGetKey.setIndex(index);
                    return objGetKey;
                } else {
                    //use the first character as key and advance index by one
                    index++;
                    objGetKey.setIndex(index);
                    objGetKey.setKey(String.valueOf(key.charAt(0)));
                    return objGetKey;

                }
            } else { //when only one character is left in the string
                //use that character as key and advance index by one
                index++;
                objGetKey.setIndex(index);
                // index was already incremented, so index - 1 is the original position. The caller
                // must keep index below the length, or charAt throws.
                objGetKey.setKey(String.valueOf(nStr.charAt(index - 1)));
                return objGetKey;
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());   // propagate any error
        }
    }
}
