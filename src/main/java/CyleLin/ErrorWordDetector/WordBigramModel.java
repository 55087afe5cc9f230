/*
 * Splits text into words and scores candidate word sequences with a Witten-Bell smoothed bigram
 * model, and can rework likely error words through edit-distance dictionary lookups.
 * getBestSegmentation walks the input in Khmer runs and non-Khmer runs. Each Khmer run is
 * segmented into chunks of alternative segmentations, and adjacent chunks are merged in pairs when
 * the product of their alternative counts stays within MAX_COMBINATION. For each merged chunk, the
 * alternative whose candidate sentence scores highest becomes SegWord objects, each carrying a
 * suggested word. With the edit-distance method, EditDistanceMatching then re-segments a window
 * around each word flagged as an error and splices the new words back into the list.
 * wrdBigram.khmerDict is replaced by the dictionary object each segmentation step returns, and
 * tmpHash caches bigram counts for the current run.
 */
package CyleLin.ErrorWordDetector;

import CyleLin.PLCSearchEngine.KhmerDictionary;
import CyleLin.PLCSearchEngine.WordBigramBased;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Uses ceGen from the parent class, reached through super, to recognise Khmer characters; all
 * bigram statistics come from wrdBigram.
 */
public class WordBigramModel extends ErrorWordDetector {

    /**
     * Upper limit on the product of two adjacent chunks' alternative counts for mergeSegments to
     * join them; it is static and not final, so a change affects every instance.
     */
    protected static int MAX_COMBINATION = 100;
    /**
     * Source of bigram counts and vocabulary size; its khmerDict field is overwritten after each
     * segmentation or edit-distance step with the dictionary object that step returns.
     */
    public WordBigramBased wrdBigram;
    /**
     * Maps a "first second" word-pair string to its bigram count and is filled by both Witten-Bell
     * methods; getBestSegmentation swaps in a fresh table for each Khmer run, so the cache lasts
     * for one run across its plain and edit-distance passes.
     */
    Hashtable tmpHash = new Hashtable();

    /**
     * A failure is rethrown as a plain Exception carrying only the original message, as every
     * method here does, so callers see neither the original exception type nor its stack trace.
     */
    public WordBigramModel() throws Exception {
        try {
            wrdBigram = new WordBigramBased();
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Get the best segmentation of a phrase (only Khmer phrase).
     *
     * @param sentence The phrase need segmentation.
     * @param dict The Khmer dictionary used to segment.
     * @param SEGMENT_METHOD The method used to segment the phrase.
     * @return The vector of segmented word (best word in best segment).
     * @throws Exception
     */
    @Override
    public Vector getBestSegmentation(String sentence, int dict, int SEGMENT_METHOD) throws Exception {
        int i;
        Ref_ErrorWordDetecter_EditDistanceMatching objEditDistance;
        String phrase = "";
        Ref_ErrorWordDetecter_GetSegment objGetSegment;
        i = 0;
        Vector res;
        Vector result;
        int done, j = 0;
        int r, num = 1;
        try {

            // result collects SegWord objects in input order; each pass of the outer loop reads
            // one Khmer run, then an optional KHAN, then the following non-Khmer run, and consumes
            // at least one character.
            result = new Vector();
            while (i < sentence.length()) {

                // Gathers consecutive Khmer characters into phrase and stops before a KHAN or the
                // first non-Khmer character; a KHAN is left at i for the step after segmentation.
                done = 0;
                while (done == 0) {
                    if (i < sentence.length()) {
                        if (super.ceGen.kccGen.chrRecognizer.isKhmerCharacter(sentence.charAt(i))) { //Only Khmer phrase
                            if (sentence.charAt(i) == KHAN) {
                                done = 1;
                            } else {
                                phrase = phrase + sentence.charAt(i);
                                i++;
                            }
                        } else {
                            done = 1;
                        }
                    } else {
                        done = 1;
                    }
                } //end of while

                // A run that collected no Khmer characters skips segmentation.
                if (phrase != "") {
                    //Segmentation
                    tmpHash = new Hashtable();
                    // The segmenter returns both the alternative segmentations and a dictionary
                    // object; that object replaces wrdBigram.khmerDict so later lookups use it.
                    objGetSegment = getSegmentsWithoutED(phrase, dict, this.wrdBigram.khmerDict);
                    this.wrdBigram.khmerDict = objGetSegment.getKhmerDictionary();

                    // Picks the highest-scoring alternative per merged chunk, using dictionary
                    // lookups without edit distance.
                    res = BigramMatchingWithoutED(objGetSegment.getResult());

                    // Only SEG_METHOD.WITH_EDIT_DISTANCE runs the second pass; any other value
                    // keeps the plain result.
                    if (SEGMENT_METHOD == SEG_METHOD.WITH_EDIT_DISTANCE) {
                        //Detect and reform error word with k-shortest and edit distance changes
                        objEditDistance = EditDistanceMatching(res, dict, this.wrdBigram.khmerDict);
                        res = objEditDistance.getRes();
                        this.wrdBigram.khmerDict = objEditDistance.getKhmerDictionary();
                    }

                    for (r = 0; r < res.size(); r++) {
                        SegWord wseg = (SegWord) res.get(r);
                        result.add(wseg);
                    }
                }

                // A KHAN becomes a word of its own, with state true and a one-entry kccArray
                // holding just that character.
                if (i < sentence.length() && sentence.charAt(i) == KHAN) {
                    String[] kccArray = new String[1];
                    kccArray[0] = String.valueOf((char) KHAN);
                    result.add(new SegWord(String.valueOf((char) KHAN), true, kccArray));
                    i++;
                }
                phrase = "";

                // Gathers non-Khmer text up to the next Khmer character; whitespace and LEKTO
                // break it into separate words, and any other character is appended to phrase.
                done = 0;
                while (done == 0) {
                    if (i < sentence.length()) {
                        if (this.ceGen.kccGen.chrRecognizer.isKhmerCharacter(sentence.charAt(i))) {
                            done = 1;
                        } //start with a non-Khmer character
                        else if (sentence.charAt(i) == ' ' || sentence.charAt(i) == '\t' || sentence.charAt(i) == '\n') {
                            // A space, tab or newline first flushes the pending text as one word,
                            // then becomes a word itself; for example, the text "12 34" yields
                            // "12", " " and, from the flush after the loop, "34".
                            if (phrase != "") {
                                String[] kccArray = new String[1];
                                kccArray[0] = phrase;
                                result.add(new SegWord(phrase, true, kccArray));
                            }
                            String[] kccArray = new String[1];
                            kccArray[0] = String.valueOf(sentence.charAt(i));
                            result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));
                            phrase = "";
                            i++;
                        } else if (sentence.charAt(i) == LEKTO) {
                            // When text is pending, the text and the LEKTO are added as two
                            // separate words.
                            if (phrase != "") {
                                String[] kccArray = new String[1];
                                kccArray[0] = phrase;
                                result.add(new SegWord(phrase, true, kccArray));
                                kccArray[0] = String.valueOf(sentence.charAt(i));
                                result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));
                                phrase = "";
                                i++;
                            } else {
                                // With no pending text, LEKTO joins the previous word when that
                                // word is non-empty and both starts and ends with a Khmer
                                // character; otherwise, including when result is still empty, it
                                // is added as a word of its own.
                                String[] kccArray = new String[1];
                                kccArray[0] = String.valueOf(sentence.charAt(i));
                                if (result.size() == 0) {
                                    result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));
                                    i++;
                                } else if (((SegWord) result.get(result.size() - 1)).Word != null) {
                                    if (((SegWord) result.get(result.size() - 1)).Word != "") {
                                        // Appending LEKTO changes only the previous word's Word
                                        // string; its kccArray keeps its old entries.
                                        if (super.ceGen.kccGen.chrRecognizer.isKhmerCharacter(((SegWord) result.get(result.size() - 1)).Word.charAt(0))) {
                                            if (super.ceGen.kccGen.chrRecognizer.isKhmerCharacter(((SegWord) result.get(result.size() - 1)).Word.charAt(((SegWord) result.get(result.size() - 1)).Word.length() - 1))) {
                                                //Append Lekto to the previous word
                                                ((SegWord) result.get(result.size() - 1)).Word = ((SegWord) result.get(result.size() - 1)).Word + String.valueOf((char) LEKTO);
                                                i++;
                                            } else {
                                                kccArray = new String[1];
                                                kccArray[0] = String.valueOf(sentence.charAt(i));
                                                result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));
                                                i++;
                                            }
                                        } else {
                                            kccArray = new String[1];
                                            kccArray[0] = String.valueOf(sentence.charAt(i));
                                            result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));
                                            i++;
                                        }
                                    } else {
                                        kccArray = new String[1];
                                        kccArray[0] = String.valueOf(sentence.charAt(i));
                                        result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));
                                        i++;
                                    }
                                } else {
                                    kccArray = new String[1];
                                    kccArray[0] = String.valueOf(sentence.charAt(i));
                                    result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));
                                    i++;
                                }
                            }
                        } else {
                            phrase = phrase + sentence.charAt(i);
                            i++;
                        }
                    } else {
                        done = 1;
                    }
                } //end of while

                // Text still pending when a Khmer character or the end of the sentence is reached
                // becomes one word.
                if (phrase != "") {
                    String[] kccArray = new String[1];
                    kccArray[0] = phrase;
                    result.add(new SegWord(phrase, true, kccArray));
                    phrase = "";
                }
            }
            return result;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

    }

    /**
     * Finds the best word sequence (using k-shortest words and Bigram model),
     * with error word segmented with edit distance really close to k-shortest
     * selection.
     *
     * @param segments Vector contain error words and correct words.
     * @return The segmented words with best word sequence and suggestion
     * @throws Exception
     */
    private Vector BigramMatchingWithED(Vector[] segments) throws Exception {

        String segJ, sugStr;
        String[] w, w4;
        double min = 0.0;
        int i, j, l, k;
        int index, indexW;
        String stringW;
        String[] arr, sugArr, newW, newSegW;
        Ref_ErrorWordDetecter_GetBestSegment objGetBestSegment;
        SegWord segW;
        i = 0;
        j = 0;
        k = 0;
        Vector result = new Vector();

        try {
            // Adjacent chunks whose alternative counts multiply to at most MAX_COMBINATION are
            // joined first, so the scorer compares word sequences that cross the chunk boundary.
            Vector[] tmp = mergeSegments(segments);

            for (i = 0; i <= tmp.length - 1; i++) {
                sugStr = "";
                // Java passes sugStr by value, so the chosen candidate sentence comes back only
                // through getSugStr.
                objGetBestSegment = getBestSegmentsWithED(tmp[i], sugStr);
                sugStr = objGetBestSegment.getSugStr();
                arr = objGetBestSegment.getResult();
                sugArr = sugStr.split(" ");

                for (j = 0; j <= arr.length - 1; j++) {
                    segJ = arr[j];
                    index = 0;
                    w = new String[1];
                    w[0] = "";

                    // Split the segment on '+'
                    for (l = 0; l < segJ.length(); l++) {
                        if (segJ.substring(l, l + 1).equals("+")) {
                            newW = new String[w.length + 1];
                            System.arraycopy(w, 0, newW, 0, w.length);
                            w = newW;
                            w[w.length - 1] = "";
                            index++;
                        } else {
                            w[index] = w[index] + segJ.substring(l, l + 1);
                        }
                    }

                    // Split the fifth field on '*'
                    stringW = w[4];
                    // The fifth field is split on '*' in the same way, for example "p*q" into p
                    // and q, and becomes the SegWord's array argument.
                    indexW = 0;
                    w4 = new String[1];
                    w4[0] = "";

                    for (l = 0; l < stringW.length(); l++) {
                        if (stringW.substring(l, l + 1).equals("*")) {
                            newSegW = new String[w4.length + 1];
                            System.arraycopy(w4, 0, newSegW, 0, w4.length);
                            w4 = newSegW;
                            w4[w4.length - 1] = "";
                            indexW++;
                        } else {
                            w4[indexW] = w4[indexW] + stringW.substring(l, l + 1);
                        }
                    }

                    // Only the exact text "false" yields state false; any other flag text,
                    // including an empty one, yields true.
                    if (w[2].equals("false")) {
                        segW = new SegWord(w[0], false, w[1], w[3], w4);
                    } else {
                        segW = new SegWord(w[0], true, w[1], w[3], w4);
                    }
                    // The suggestion is taken from the same position in the best candidate
                    // sentence, so it relies on the candidate having at least as many words as arr
                    // has entries.
                    segW.addSuggestedWord(sugArr[j]);
                    result.add(segW);
                }
            }
            return result;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Finds the best word sequence (using k-shortest words and Bigram model),
     * no correcting error words.
     *
     * @param segments Vector contain error words and correct words.
     * @return The segmented words with best word sequence and suggestion
     * @throws Exception
     */
    private Vector BigramMatchingWithoutED(Vector[] segments) throws Exception {

        String segJ, sugStr;
        String[] w, w4;
        int i, j, l, k;
        int index, index1;
        String stringW;
        String[] arr, sugArr, newW, newSegW;
        Ref_ErrorWordDetecter_GetBestSegment objGetBestSegment;
        i = 0;
        j = 0;
        k = 0;
        Vector result = new Vector();

        try {
            // The parsing below is the same as in BigramMatchingWithED; only the chunk scoring
            // differs, because candidates come from getBestSegmentsWithoutED.
            Vector[] tmp = mergeSegments(segments);

            for (i = 0; i <= tmp.length - 1; i++) {
                sugStr = "";
                // The chosen alternative's records and its best candidate sentence come back
                // together; sugStr starts empty and is replaced only if some candidate is chosen.
                objGetBestSegment = getBestSegmentsWithoutED(tmp[i], sugStr);
                sugStr = objGetBestSegment.getSugStr();
                arr = objGetBestSegment.getResult();
                sugArr = sugStr.split(" ");

                for (j = 0; j <= arr.length - 1; j++) {
                    segJ = arr[j];
                    index = 0;
                    w = new String[1];
                    w[0] = "";

                    // Split the segment on '+'
                    for (l = 0; l < segJ.length(); l++) {
                        if (segJ.substring(l, l + 1).equals("+")) {
                            newW = new String[w.length + 1];
                            System.arraycopy(w, 0, newW, 0, w.length);
                            w = newW;
                            w[w.length - 1] = "";
                            index++;
                        } else {
                            w[index] = w[index] + segJ.substring(l, l + 1);
                        }
                    }

                    // Split the fifth field on '*'
                    stringW = w[4];
                    index1 = 0;
                    w4 = new String[1];
                    w4[0] = "";

                    for (l = 0; l < stringW.length(); l++) {
                        if (stringW.substring(l, l + 1).equals("*")) {
                            newSegW = new String[w4.length + 1];
                            System.arraycopy(w4, 0, newSegW, 0, w4.length);
                            w4 = newSegW;
                            w4[w4.length - 1] = "";
                            index1++;
                        } else {
                            w4[index1] = w4[index1] + stringW.substring(l, l + 1);
                        }
                    }

                    SegWord segW;
                    // As in the edit-distance variant, only the exact text "false" gives state
                    // false.
                    if (w[2].equals("false")) {
                        segW = new SegWord(w[0], false, w[1], w[3], w4);
                    } else {
                        segW = new SegWord(w[0], true, w[1], w[3], w4);
                    }
                    // Reads the suggestion by position, pairing arr[j] with the j-th word of the
                    // candidate sentence.
                    segW.addSuggestedWord(sugArr[j]);
                    result.add(segW);
                }
            }
            return result;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Checks for an error word by using edit distance matching.
     *
     * @param res Vector contain error words and correct words.
     * @param khDict dictionary Code
     * @param khmerDictionary dictionaries object
     * @return
     * @throws Exception
     */
    private Ref_ErrorWordDetecter_EditDistanceMatching EditDistanceMatching(Vector res, int khDict, KhmerDictionary khmerDictionary) throws Exception {

        Ref_ErrorWordDetecter_EditDistanceMatching objEditDistance = new Ref_ErrorWordDetecter_EditDistanceMatching();
        int i = 0, posIni = 0, posFinal = 0;
        String phrase = "";
        int count = 0, done, kccArraySize;
        Ref_ErrorWordDetecter_GetWordsToReform objGetWordToReform;
        Ref_ErrorWordDetecter_GetSegment objGetSegment;
        Vector result;

        try {
            // The loop stops before the last word, so a window is only started from a word that
            // has a successor; count records the list size before this window's splice.
            while (i < res.size() - 1) {
                count = res.size();
                SegWord word = (SegWord) res.get(i);
                posIni = i + 1;
                done = 0;

                // kccArraySize decides below whether the current word counts as an error
                // candidate.
                kccArraySize = 0;

                for (int c = 0; c < word.kccArray.length; c++) {
                    if (word.kccArray[c] != "") {
                        kccArraySize++;
                    }
                }

                // A word is an error candidate when kccArraySize is 1 and its state is false;
                // posFinal is then set to i + 1, equal to posIni, and i moves to the next word,
                // and the loop exits on its first pass whenever another word follows.
                while (done == 0) {
                    if (kccArraySize == 1) {
                        if (!word.state) {
                            if (i <= res.size()) {
                                posFinal = i + 1;
                                i++;
                                if (i < res.size()) {
                                    word = (SegWord) res.get(i);
                                    done = 1;
                                }
                            } else {
                                done = 1;
                            }
                        } else {
                            done = 1;
                        }
                    } else {
                        done = 1;
                    }
                }

                // Window example: a candidate at index 2 gives posIni 3 and posFinal 3, widened to
                // 2 and 5, so the candidate and up to three following words are joined and
                // segmented again; getWordsToReform trims 5 to res.size() - 1 on a shorter list.
                if (posFinal >= posIni) {
                    //Widen the range around the error words
                    posIni = posIni - 1;
                    posFinal = posFinal + 2;

                    objGetWordToReform = getWordsToReform(res, posIni, posFinal);
                    posIni = objGetWordToReform.getPosIni();
                    posFinal = objGetWordToReform.getPosFinal();
                    // The window's words are concatenated with no separator, so re-segmentation
                    // may place word boundaries anywhere inside it.
                    phrase = this.getPhrase(objGetWordToReform.getRes());

                    //Get Segmented words when some kcc reformed
                    objGetSegment = getSegmentsWithED(phrase, khDict, khmerDictionary);
                    khmerDictionary = objGetSegment.getKhmerDictionary();
                    result = BigramMatchingWithED(objGetSegment.getResult());

                    // Removes posFinal - posIni + 1 words by deleting repeatedly at posIni, since
                    // each removal shifts the later words left.
                    for (int j = posIni; j <= posFinal; j++) {
                        if (posIni < res.size()) {
                            res.removeElementAt(posIni);
                        }
                    }

                    // New words are inserted from posIni onward, so they take the window's place;
                    // the append branch runs only when posFinal is 0 or equals count.
                    for (int j = 0; j < result.size(); j++) {
                        if (posFinal != 0 && posFinal != count) {
                            res.add((posIni + j), result.get(j));
                        } else {
                            res.add(result.get(j));
                        }
                    }
                    // Scanning resumes after the inserted words, so later error words are reformed
                    // too.
                    i = posIni + result.size();
                } else {
                    // The current word is not a candidate, so scanning moves to the next word.
                    i++;
                }
            }

            // res is the same Vector the caller passed in, edited in place; it is returned
            // together with the possibly replaced dictionary.
            objEditDistance.setKhmerDictionary(khmerDictionary);
            objEditDistance.setRes(res);
            return objEditDistance;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Get Khmer phrase from reform words.
     *
     * @param reformWords reform words
     * @return The Khmer phrase joined from reform words.
     * @throws Exception
     */
    private String getPhrase(SegWord[] reformWords) throws Exception {
        // Joins the Word fields in array order with no separator; an empty array gives "", and a
        // null Word appends the text "null" by string concatenation.
        String phrase = "";

        int i = 0;

        try {
            for (i = 0; i <= reformWords.length - 1; i++) {
                phrase = phrase + reformWords[i].Word;
            }
            return phrase;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Get words to be reformed.
     *
     * @param res error words and correct words.
     * @param posIni begin position of words.
     * @param posFinal end position of words
     * @return words to be reformed.
     * @throws Exception
     */
    private Ref_ErrorWordDetecter_GetWordsToReform getWordsToReform(Vector res, int posIni, int posFinal) throws Exception {
        Ref_ErrorWordDetecter_GetWordsToReform objGetWordsToReform = new Ref_ErrorWordDetecter_GetWordsToReform();
        int i = 0;

        try {
            // Clamps the window to valid indices and reports the clamped bounds back, so the
            // caller removes exactly the words that were copied here.
            if (posIni < 0) {
                posIni = 0;
            }
            if (posFinal >= res.size()) {
                posFinal = res.size() - 1;
            }

            // Example: posIni 8 and posFinal 11 on a ten-word list become 8 and 9, which gives a
            // two-entry array.
            SegWord[] ret = new SegWord[posFinal - posIni + 1];

            for (i = posIni; i <= posFinal; i++) {
                ret[i - posIni] = (SegWord) res.get(i);
            }

            objGetWordsToReform.setPosFinal(posFinal);
            objGetWordsToReform.setPosIni(posIni);
            objGetWordsToReform.setRes(ret);

            return objGetWordsToReform;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Merges adjacent segmentations whose combination count stays within
     * MAX_COMBINATION.
     *
     * @param segments
     * @return Merged segmentation
     * @throws Exception
     */
    private Vector[] mergeSegments(Vector[] segments) throws Exception {
        int i = 0, index = 0;
        Vector[] new_result;

        try {
            Vector[] result = new Vector[segments.length];
            // Greedy pairing: a chunk is joined with the next one when their alternative counts
            // multiply to at most MAX_COMBINATION, and a joined pair is never joined again. Sizes
            // 5, 10, 30, 2 give two chunks with 50 and 60 alternatives; sizes 20, 10, 3 give
            // chunks with 20 and 30.
            while (i < segments.length) {
                // The last chunk has no partner and is copied as it is.
                if (i == segments.length - 1) {
                    result[index] = segments[i];
                    i++;
                } else {
                    if ((segments[i].size() * segments[i + 1].size()) > MAX_COMBINATION) {
                        result[index] = segments[i];
                        i++;
                    } else {
                        result[index] = mergeTwoSegments(segments[i], segments[i + 1]);
                        i = i + 2;
                    }
                }
                index++;
            }

            // result was sized for the case with no merges; it is trimmed to the index chunks
            // actually written.
            new_result = new Vector[index];
            System.arraycopy(result, 0, new_result, 0, index);

            result = new_result;

            return result;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Builds the cartesian product of two lists of alternatives: each String[] from seg1, taken as
     * the outer loop, is concatenated with each one from seg2, giving seg1.size() * seg2.size()
     * arrays; if either list is empty, the result is empty.
     */
    private Vector mergeTwoSegments(Vector seg1, Vector seg2) throws Exception {
        Vector result = new Vector();
        int i = 0;
        int j = 0;

        try {
            for (i = 0; i < seg1.size(); i++) {
                for (j = 0; j < seg2.size(); j++) {
                    String[] S_seg1 = (String[]) seg1.get(i);
                    String[] S_seg2 = (String[]) seg2.get(j);
                    String[] tmp = new String[S_seg1.length + S_seg2.length];

                    int k;
                    for (k = 0; k <= S_seg1.length - 1; k++) {
                        tmp[k] = S_seg1[k];
                    }

                    for (k = 0; k <= S_seg2.length - 1; k++) {
                        tmp[k + S_seg1.length] = S_seg2[k];
                    }

                    result.add(tmp);
                }
            }
            return result;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Scores every candidate sentence of every alternative with wittenBellLogProbability and keeps
     * the alternative that owns the top score. Only a strictly higher score replaces the best, so
     * ties keep the earliest. Because max starts at -Double.MAX_VALUE, a score of negative
     * infinity or NaN is never chosen; if nothing is chosen, alternative 0 is returned with sugStr
     * unchanged, and an empty seg throws at get(0).
     */
    private Ref_ErrorWordDetecter_GetBestSegment getBestSegmentsWithED(Vector seg, String sugStr) throws Exception {
        Ref_ErrorWordDetecter_GetBestSegment objGetBestSegment = new Ref_ErrorWordDetecter_GetBestSegment();

        int i, j, index;
        ArrayList ces;
        double max, val;
        i = 0;
        j = 0;
        val = 0;
        index = 0;
        max = -Double.MAX_VALUE;

        try {
            for (i = 0; i < seg.size(); i++) {
                ces = getCEArrayWithED((String[]) seg.get(i));
                for (j = 0; j < ces.size(); j++) {
                    val = wittenBellLogProbability(((String) ces.get(j)).split(" "));
                    if (max < val) {
                        max = val;
                        index = i;
                        sugStr = (String) ces.get(j);
                    }
                }
            }

            objGetBestSegment.setSugStr(sugStr);
            objGetBestSegment.setResult((String[]) seg.get(index));

            return objGetBestSegment;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Selects in the same way as getBestSegmentsWithED, but candidate sentences come from
     * getCEArrayWithoutED.
     */
    private Ref_ErrorWordDetecter_GetBestSegment getBestSegmentsWithoutED(Vector seg, String sugStr) throws Exception {
        Ref_ErrorWordDetecter_GetBestSegment objGetBestSegment = new Ref_ErrorWordDetecter_GetBestSegment();
        int i, j, index;
        ArrayList ces;
        double max, val;
        i = 0;
        j = 0;
        val = 0;
        index = 0;
        max = -Double.MAX_VALUE;

        try {
            for (i = 0; i < seg.size(); i++) {
                ces = getCEArrayWithoutED((String[]) seg.get(i));
                for (j = 0; j < ces.size(); j++) {
                    val = wittenBellLogProbability(String.valueOf(ces.get(j)).split(" "));
                    if (max < val) {
                        max = val;
                        index = i;
                        sugStr = (String) ces.get(j);
                    }
                }
            }

            objGetBestSegment.setSugStr(sugStr);
            objGetBestSegment.setResult((String[]) seg.get(index));

            return objGetBestSegment;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Expands one alternative into every candidate sentence, word by word: a word whose flag is
     * "true" is appended to all candidates; otherwise the edit-distance lookup on fields 1 and 0
     * supplies replacements, and the number of candidates multiplies by the number of
     * replacements.
     */
    private ArrayList getCEArrayWithED(String[] seg) throws Exception {

        String strOri, stringW;
        String[] w, s, newmySeg;
        int j, i, k;
        int indexW;
        ArrayList res = new ArrayList();

        j = 0;
        i = 0;
        k = 0;

        try {
            for (j = 0; j <= seg.length - 1; j++) {
                // Null and empty entries are skipped and contribute no word to any candidate.
                if (seg[j] != null && !seg[j].isEmpty()) {
                    stringW = seg[j];
                    String[] mySeg = new String[1];
                    indexW = 0;
                    mySeg[0] = "";

                    // Split the segment on '+'
                    for (int l = 0; l < stringW.length(); l++) {
                        if (stringW.substring(l, l + 1).equals("+")) {
                            newmySeg = new String[mySeg.length + 1];
                            System.arraycopy(mySeg, 0, newmySeg, 0, mySeg.length);
                            mySeg = newmySeg;
                            mySeg[mySeg.length - 1] = "";
                            indexW++;
                        } else {
                            mySeg[indexW] = mySeg[indexW] + stringW.substring(l, l + 1);
                        }
                    }
                    w = mySeg;

                    // Only the exact flag text "true" skips the dictionary lookup.
                    if (w[2].equals("true")) {
                        if (res.size() == 0) {
                            res.add(w[0]);
                        } else {
                            for (i = 0; i <= res.size() - 1; i++) {
                                res.set(i, res.get(i) + " " + w[0]);
                            }
                        }
                    } else {
                        s = this.wrdBigram.khmerDict.getWordsFromAllDictsWithED(w[1], w[0]);
                        // A null lookup result keeps the original word as the only choice.
                        if (s == null) {
                            if (res.size() == 0) {
                                res.add(w[0]);
                            } else {
                                for (i = 0; i <= res.size() - 1; i++) {
                                    res.set(i, res.get(i) + " " + w[0]);
                                }
                            }
                        } else {
                            // Existing candidates keep their place with the first replacement, and
                            // copies with the other replacements are appended: candidates "a" and
                            // "b" with replacements x and y become "a x", "b x", "a y", "b y". A
                            // zero-length replacement array adds nothing and leaves this word out
                            // of every candidate.
                            int length = res.size();
                            if (length == 0) {
                                for (k = 0; k <= s.length - 1; k++) {
                                    res.add(s[k]);
                                }
                            } else {
                                strOri = "";
                                for (i = 0; i <= length - 1; i++) {
                                    for (k = 0; k <= s.length - 1; k++) {
                                        if (k == 0) {
                                            strOri = (String) res.get(i);
                                            res.set(i, res.get(i) + " " + s[k]);
                                        } else {
                                            res.add(strOri + " " + s[k]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return res;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Expands in the same way as getCEArrayWithED, but replacements come from
     * getWordsFromAllDictsWithoutED.
     */
    private ArrayList getCEArrayWithoutED(String[] seg) throws Exception {

        String segJ, strOri;
        String[] w, s, newW;
        int j, i, k;
        int index;
        ArrayList res = new ArrayList();
        j = 0;
        i = 0;
        k = 0;

        try {
            for (j = 0; j <= seg.length - 1; j++) {
                if (seg[j] != null && !seg[j].isEmpty()) {
                    segJ = seg[j];
                    index = 0;
                    w = new String[1];
                    w[0] = "";

                    // Split the segment on '+'
                    for (int l = 0; l < segJ.length(); l++) {
                        if (segJ.substring(l, l + 1).equals("+")) {
                            newW = new String[w.length + 1];
                            System.arraycopy(w, 0, newW, 0, w.length);
                            w = newW;
                            w[w.length - 1] = "";
                            index++;
                        } else {
                            w[index] = w[index] + segJ.substring(l, l + 1);
                        }
                    }

                    if (w[2].equals("true")) {
                        if (res.size() == 0) {
                            res.add(w[0]);
                        } else {
                            for (i = 0; i <= res.size() - 1; i++) {
                                res.set(i, res.get(i) + " " + w[0]);
                            }
                        }
                    } else {
                        // When the lookup returns an array, only its words enter the candidates,
                        // so the original word survives only if the array lists it.
                        s = this.wrdBigram.khmerDict.getWordsFromAllDictsWithoutED(w[1], w[0]);
                        if (s == null) {
                            if (res.size() == 0) {
                                res.add(w[0]);
                            } else {
                                for (i = 0; i <= res.size() - 1; i++) {
                                    res.set(i, res.get(i) + " " + w[0]);
                                }
                            }
                        } else {
                            int length = res.size();
                            if (length == 0) {
                                for (k = 0; k <= s.length - 1; k++) {
                                    res.add(s[k]);
                                }
                            } else {
                                strOri = "";
                                for (i = 0; i <= length - 1; i++) {
                                    for (k = 0; k <= s.length - 1; k++) {
                                        if (k == 0) {
                                            strOri = (String) res.get(i);
                                            res.set(i, res.get(i) + " " + s[k]);
                                        } else {
                                            res.add(strOri + " " + s[k]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return res;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Witten-Bell Smoothing: Find the smoothed log probability of a phrase.
     *
     * @param ArrWords Array of words belong to a phrase.
     * @return Witten-Bell smoothing of the phrase.
     * @throws Exception
     */
    public double wittenBellLogProbability(String[] ArrWords) throws Exception {
        // Psmooth starts at 1, and each factor adds its natural log, so the score is 1 plus the
        // sum of log probabilities; the shift is the same for every candidate and does not change
        // the ranking.
        double BigramCount = 0, SmoothingCount = 0, Psmooth = 1;
        short i;
        String Wn_1;
        int T, N, Z;
        T = 0;
        N = 0;
        Z = 0;
        Wn_1 = "";
        try {

            // With a single word the word's own counts are used, and an empty array throws at
            // index 0. When getBigramType returns 0, the unseen formula (T / Z) * (N / (N + T))
            // applies; otherwise the score is getBigramToken / (N + T).
            if (ArrWords.length <= 1) {
                Wn_1 = ArrWords[0];

                T = this.getValueT(Wn_1);

                N = this.getValueN(Wn_1);

                Z = this.getValueZ(Wn_1, T);

                if (this.wrdBigram.getBigramType(ArrWords[0]) == 0) {
                    SmoothingCount = ((double) T / Z) * ((double) N / (N + T));
                    //Convert to use log bigram probabilities
                    Psmooth += Math.log(SmoothingCount);
                } else {
                    SmoothingCount = ((double) this.wrdBigram.getBigramToken(ArrWords[0])) / (N + T);
                    //Convert to use log bigram probabilities
                    Psmooth += Math.log(SmoothingCount);
                }
            } else {
                // For each adjacent pair, the count for "first second" comes from tmpHash when
                // present; otherwise it is fetched from wrdBigram and cached, and the stored
                // Double is read back by parsing its text.
                for (i = 0; i <= ArrWords.length - 2; i++) {
                    if (tmpHash.containsKey(ArrWords[i] + " " + ArrWords[i + 1])) {
                        BigramCount = Double.parseDouble(String.valueOf(this.tmpHash.get(ArrWords[i] + " " + ArrWords[i + 1])));
                    } else {
                        BigramCount = this.wrdBigram.getBigramCount(ArrWords[i], ArrWords[i + 1]);
                        tmpHash.put(ArrWords[i] + " " + ArrWords[i + 1], BigramCount);
                    }

                    // T, N and Z are taken for the first word of the pair, the history word.
                    Wn_1 = ArrWords[i];

                    T = this.getValueT(Wn_1);

                    N = this.getValueN(Wn_1);

                    Z = this.getValueZ(Wn_1, T);

                    // Worked example: T 4, N 20 and vocabulary 100 give Z 9996; an unseen pair
                    // scores (4 / 9996) * (20 / 24), about 0.000333 with log about -8.01, while a
                    // pair seen 5 times scores 5 / 24, about 0.208 with log about -1.57.
                    if (BigramCount == 0) {
                        SmoothingCount = ((double) T / Z) * ((double) N / (N + T));
                    } else if (BigramCount > 0) {
                        SmoothingCount = BigramCount / (N + T);
                    }

                    //Convert to use log bigram probabilities
                    Psmooth += Math.log(SmoothingCount);

                }
            }
            return Psmooth;

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

    }

    /**
     * Uses the same counts, cache and branches as wittenBellLogProbability, but multiplies the raw
     * probabilities into Psmooth, which starts at 1, so the result is their plain product.
     */
    public double wittenBellProbability(String[] ArrWords) throws Exception {
        double BigramCount = 0, SmoothingCount = 0, Psmooth = 1;
        short i;
        String Wn_1;
        int T, N, Z;
        T = 0;
        N = 0;
        Z = 0;
        Wn_1 = "";
        try {

            if (ArrWords.length <= 1) {
                Wn_1 = ArrWords[0];

                T = this.getValueT(Wn_1);

                N = this.getValueN(Wn_1);

                Z = this.getValueZ(Wn_1, T);

                if (this.wrdBigram.getBigramType(ArrWords[0]) == 0) {
                    SmoothingCount = ((double) T / Z) * ((double) N / (N + T));
                    Psmooth *= SmoothingCount;
                } else {
                    SmoothingCount = ((double) this.wrdBigram.getBigramToken(ArrWords[0])) / (N + T);
                    Psmooth *= SmoothingCount;
                }
            } else {
                for (i = 0; i <= ArrWords.length - 2; i++) {
                    if (tmpHash.containsKey(ArrWords[i] + " " + ArrWords[i + 1])) {
                        BigramCount = Double.parseDouble(String.valueOf(this.tmpHash.get(ArrWords[i] + " " + ArrWords[i + 1])));
                    } else {
                        BigramCount = this.wrdBigram.getBigramCount(ArrWords[i], ArrWords[i + 1]);
                        tmpHash.put(ArrWords[i] + " " + ArrWords[i + 1], BigramCount);
                    }

                    Wn_1 = ArrWords[i];

                    T = this.getValueT(Wn_1);

                    N = this.getValueN(Wn_1);

                    Z = this.getValueZ(Wn_1, T);

                    if (BigramCount == 0) {
                        SmoothingCount = ((double) T / Z) * ((double) N / (N + T));
                    } else if (BigramCount > 0) {
                        SmoothingCount = BigramCount / (N + T);
                    }

                    Psmooth *= SmoothingCount;

                }
            }
            return Psmooth;

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

    }

    /**
     * The type count for the history word is floored to 1, so a word with no recorded types still
     * gives a nonzero T and the unseen factor T / Z does not become 0, with a log of negative
     * infinity.
     */
    private int getValueT(String Wn_1) throws Exception {
        int type = 0;
        try {
            type = this.wrdBigram.getBigramType(Wn_1);
            if (type > 0) {
                return type;
            } else {
                return 1;
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * The token count is floored to 1, so N + T is at least 2 and N / (N + T) is never 0.
     */
    private int getValueN(String Wn_1) throws Exception {
        int token = 0;
        try {
            token = this.wrdBigram.getBigramToken(Wn_1);
            if (token > 0) {
                return token;
            } else {
                return 1;
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Z is the absolute value of V squared minus T, truncated to int; V 100 and T 4 give 9996.
     * When V exceeds 46340, the square passes the int range and the cast clamps to
     * Integer.MAX_VALUE; when V squared equals T, Z is 0 and T / Z is infinite.
     */
    private int getValueZ(String Wn_1, int T) throws Exception {
        int V = 0;
        try {
            V = this.wrdBigram.getVocabulary();
            return (int) Math.abs(Math.pow(V, 2) - T);
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Adds no cleanup of its own and only defers to the parent's Finalize.
     */
    @Override
    protected void Finalize() throws Throwable {
        super.Finalize();
    }
}
