/*
 * Segments a phrase of Khmer text into every plausible sequence of dictionary words, and leaves
 * subclasses to pick the best one through getBestSegmentation. ceGen first turns the phrase into
 * KCCs. getStatesWithoutED or getStatesWithED then builds, for each start position, a
 * StateCollection of spans of up to 10 KCCs that match a dictionary key or an organization, place
 * or roman name, with a one-KCC fallback. getDelimiterPos cuts the positions into parts where no
 * State crosses, or forcibly once a part grows to MAX_STEP KCCs, and getPartSegments lists every
 * path of States through each part. The two getSegments methods run these steps in that order and
 * return one Vector of paths per non-empty part, each path a String array with one entry per
 * State. ceGen is the only field the steps share; everything else moves through the Ref_ holder
 * objects they return.
 */
package CyleLin.ErrorWordDetector;

import CyleLin.PLCCEGenerator.CEGenerator;
import CyleLin.PLCCEGenerator.Ref_PLCCEGenerator_GenerateCE;
import CyleLin.PLCKCCDetector.KhmerScript;
import CyleLin.PLCSearchEngine.KhmerDictionary;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Subclasses supply getBestSegmentation; the protected pipeline below needs the ceGen that the
 * constructor builds before any segmenting call.
 */
public abstract class ErrorWordDetector {

    //The constants of Khmer phoneticly coded characters	
    protected static short LEKTO = 6103;
    /**
     * The longest span getStates tries from one position is MAX_SYLLABLE - 1 KCCs, so 10 here; a
     * longer dictionary word can never become a single State.
     */
    protected static byte MAX_SYLLABLE = 11;
    protected static short KHAN = 6100;
    /**
     * In getDelimiterPos, once the span since the last cut covers 10 or more KCCs, the next State
     * that would stretch it forces a cut instead, which keeps the parts that getPartSegments
     * enumerates short.
     */
    protected static int MAX_STEP = 10;
    protected char DELIMITER[] = {32, '\n', '\t', (char) ErrorWordDetector.KHAN};
    /**
     * Its kccGen turns text into KCCs and KCCs back into strings, and generateCE builds the lookup
     * key for a span of KCCs.
     */
    public CEGenerator ceGen;

    //Constructs a new Error Word Detector object.
    public ErrorWordDetector() throws Exception {
        try {
            ceGen = new CEGenerator();
        } catch (Exception ex) {
            // Only the message survives; the original exception type and stack trace are dropped,
            // and every method in this class rethrows the same way.
            throw new Exception(ex.getMessage());
        }
        return;
    }

    /*Gets the best segmentation of the sentence or phase. 
     This is an abstract function defined in the sub classes. */
    public abstract Vector getBestSegmentation(String phrase,
            int khDict, int SEGMENT_METHOD) throws Exception;

    /*This function segments the sentence or phase without performing Edit-Distance algorithm.
     In the function there are calls to different sub functions.
     Then this returns an array of vectors of segmentations, one per part between delimiter positions*/
    protected Ref_ErrorWordDetecter_GetSegment getSegmentsWithoutED(String phrase,
            int khDict, KhmerDictionary khmerDictionary) throws Exception {
        Vector[] result;
        StateCollection[] states;
        Ref_ErrorWordDetecter_GetSegment objGetSegment = new Ref_ErrorWordDetecter_GetSegment();
        Ref_ErrorWordDetecter_GetState objGetState;
        Ref_ErrorWordDetecter_GetDelimiterPos objGetDelimiterPos;
        int i = 0;
        //Encode the Khmer sentence into a Vector of Phonetically Coded Khmer Script
        Vector khScripts;

        try {
            // Each element of khScripts is one KCC held as a KhmerScript array. An empty phrase
            // gives no KCCs, and getDelimiterPos then fails when it reads states[0].
            khScripts = ceGen.kccGen.convertToKCCBufferArrays(phrase);

            // Exact CE lookup; afterwards every position of states holds at least one State, so
            // getPartSegments never meets a null entry.
            objGetState = getStatesWithoutED(khScripts, khDict, khmerDictionary);
            states = objGetState.getResult();
            khmerDictionary = objGetState.getKhmerDictionary();
            khScripts = objGetState.getKhScripts();

            // Each delimiter is the exclusive end position of one part, and the next part starts
            // there.
            objGetDelimiterPos = getDelimiterPos(states);
            //Vector of delimiter positions
            ArrayList delimiter = objGetDelimiterPos.getDel();
            states = objGetDelimiterPos.getStates();
            // Sized for every part; the slots of parts that have no path are reused, and the array
            // is trimmed after the loop.
            result = new Vector[delimiter.size()];

            int count = 0;
            int ind = 0;
            for (i = 0; i < delimiter.size(); i++) {
                result[i - count] = new Vector();
                /*Segment each part of the sentence or phase between
                 consecutive delimiter positions; empty parts are dropped */
                Ref_ErrorWordDetecter_GetPartSegments objGetPartSegment;
                // ind is the previous delimiter, so with delimiters [4, 9] the first call covers
                // KCCs 0..4 and the second covers 4..9.
                objGetPartSegment = getPartSegments(states, result[i - count], ind, "",
                        Integer.parseInt(String.valueOf(delimiter.get(i))));
                result[i - count] = objGetPartSegment.getResult();
                // count is how many parts so far had no path; writing to i - count lets the next
                // part overwrite an empty slot, so the non-empty results stay contiguous from
                // index 0.
                if (result[i - count].size() == 0) {
                    count++;
                }
                ind = Integer.parseInt(delimiter.get(i).toString());

            }
            states = null;
            delimiter = null;
            khScripts = null;


            // After the loop i equals delimiter.size(), so this keeps only the non-empty parts: 3
            // parts with 1 empty give an array of 2.
            Vector[] new_result = new Vector[i - count];
            System.arraycopy(result, 0, new_result, 0, new_result.length);
            result = new_result;
            objGetSegment.setResult(result);
            // The dictionary is handed back with the result so the caller keeps using the instance
            // that the state lookup returned.
            objGetSegment.setKhmerDictionary(khmerDictionary);
            return objGetSegment;

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /*This function segments the sentence or phase with performing Edit-Distance algorithm.
     In the function there are calls to different sub functions
     Then this returns an array of vectors of segmentations, one per part between delimiter positions   */
    protected Ref_ErrorWordDetecter_GetSegment getSegmentsWithED(String phrase,
            int khDict, KhmerDictionary khmerDictionary) throws Exception {
        Vector[] result;
        StateCollection[] states;
        Ref_ErrorWordDetecter_GetSegment objGetSegment = new Ref_ErrorWordDetecter_GetSegment();
        Ref_ErrorWordDetecter_GetDelimiterPos objGetDelimiterPos;
        Ref_ErrorWordDetecter_GetState objGetState;
        //Encode the Khmer sentence into a Vector of Phonetically Coded Khmer Script
        Vector khScripts;
        ArrayList delimiter;

        int i = 0;
        try {
            khScripts = ceGen.kccGen.convertToKCCBufferArrays(phrase);
            
            // This is the only step that differs from getSegmentsWithoutED: the CE lookups use the
            // WithED dictionary methods.
            objGetState = getStatesWithED(khScripts, khDict, khmerDictionary); 
            states = objGetState.getResult();
            khScripts = objGetState.getKhScripts();
            khmerDictionary = objGetState.getKhmerDictionary();

            
            objGetDelimiterPos = getDelimiterPos(states);
            //Vector of delimiter positions
            delimiter = objGetDelimiterPos.getDel();
            states = objGetDelimiterPos.getStates();

            result = new Vector[delimiter.size()];
            int count = 0;
            int ind = 0;
            for (i = 0; i < delimiter.size(); i++) {
                /*Segment each part of the sentence or phase between
                 consecutive delimiter positions; empty parts are dropped */
                Ref_ErrorWordDetecter_GetPartSegments objGetPartSegment;
                result[i - count] = new Vector();
                objGetPartSegment = getPartSegments(states, result[i - count], ind, "",
                        Integer.parseInt(String.valueOf(delimiter.get(i))));
                result[i - count] = objGetPartSegment.getResult();
                // Same empty-part compaction as in getSegmentsWithoutED: an empty part's slot is
                // overwritten by the next part.
                if (result[i - count].size() == 0) {
                    count++;
                }
                ind = Integer.parseInt(String.valueOf(delimiter.get(i)));
            }
            states = null;
            delimiter = null;
            khScripts = null;


            Vector[] new_result = new Vector[i - count];
            System.arraycopy(result, 0, new_result, 0, new_result.length);
            result = new_result;
            objGetSegment.setResult(result);
            objGetSegment.setKhmerDictionary(khmerDictionary);
            return objGetSegment;

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /*This function builds every path of States starting at position ind and ending at
     position end (or beyond it). Each path is added to result as an array of
     "iniWord+ce+found+tag+kcc*kcc..." strings, one per State.*/
    private Ref_ErrorWordDetecter_GetPartSegments getPartSegments(StateCollection[] states,
            Vector result, int ind, String str, int end)
            throws Exception {
        String strToAdd = "";
        int i = 0, j = 0;
        Ref_ErrorWordDetecter_GetPartSegments objGetPartSegment = new Ref_ErrorWordDetecter_GetPartSegments();
        Ref_ErrorWordDetecter_GetPartSegments objGetPartSegment1;

        try {
            // Depth-first over every State starting at ind. A path ends when a State reaches end
            // exactly or passes it. With end 3, states[0] = {0..1, 0..3} and states[1] = {1..3},
            // the paths are [0..1, 1..3] and [0..3].
            for (i = 0; i < states[ind].size(); i++) {
                // str carries the States of the path so far, each ended by '-', and this State's
                // fields are appended after it.
                strToAdd = str + ((State) states[ind].get(i)).getiniWord() + "+" + ((State) states[ind].get(i)).getce()
                        + "+" + String.valueOf(((State) states[ind].get(i)).getfound()) + "+" + ((State) states[ind].get(i)).tag;
                String tmp = "";
                for (j = 0; j <= ((State) states[ind].get(i)).kccArray.length - 1; j++) {
                    tmp += ((State) states[ind].get(i)).kccArray[j] + "*";
                }
                // kccArray always holds at least one KCC, so there is a trailing '*' to drop: [a,
                // b] gives "a*b*", then "a*b".
                tmp = tmp.substring(0, tmp.length() - 1);
                strToAdd += "+" + tmp;
                if (((State) states[ind].get(i)).getfinal() == end) {
                    // A complete path is split on '-' back into one string per State and appended
                    // to the result Vector that all recursive calls share.
                    result.add(strToAdd.split("-"));
                } else {
                    if (((State) states[ind].get(i)).getfinal() < end) {
                        // states[final] exists and is non-null because final < end and end is at
                        // most states.length. The same Vector is passed down and returned, so
                        // paths accumulate in one list.
                        objGetPartSegment1 = getPartSegments(states, result, ((State) states[ind].get(i)).getfinal(), strToAdd + "-", end);
                        result = objGetPartSegment1.getResult();
                    } else {
                        // A State running past end still closes the path, so a word crossing a
                        // forced cut stays in this part.
                        if (strToAdd != null) {
                            result.add(strToAdd.split("-"));
                        }
                    }
                }
            }
            objGetPartSegment.setResult(result);
            return objGetPartSegment;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /*This function gets the KCC Array*/
    private Ref_ErrorWordDetecter_GetKccArray getkccArray(String[] iniwords,
            int ini, int Final)
            throws Exception {
        int k;

        Ref_ErrorWordDetecter_GetKccArray objGetKCCArray = new Ref_ErrorWordDetecter_GetKccArray();
        try {
            // Clamping keeps the copy inside iniwords. Callers pass ini <= Final, so the array has
            // Final - ini + 1 entries; ini 2 and Final 4 give 3.
            if (ini < 0) {
                ini = 0;
            }
            if (Final >= iniwords.length) {
                Final = iniwords.length - 1;
            }
            String[] str = new String[Final - ini + 1];
            for (k = ini; k <= Final; k++) {
                str[k - ini] = iniwords[k];
            }
            // iniwords goes back unchanged, because callers reassign their array from the holder.
            objGetKCCArray.setIniwords(iniwords);
            objGetKCCArray.setStr(str);
            return objGetKCCArray;

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /*This function returns the substring starting from ini to final.*/
    private Ref_ErrorWordDetecter_GetIniString getIniString(String[] iniwords,
            int ini, int Final)
            throws Exception {
        int k;
        String str = "";
        Ref_ErrorWordDetecter_GetIniString objGetIniString = new Ref_ErrorWordDetecter_GetIniString();
        try {
            if (ini < 0) {
                ini = 0;
            }
            if (Final >= iniwords.length) {
                Final = iniwords.length - 1;
            }
            // Concatenates the text of each KCC, so span 1..2 of ["a", "b", "c"] gives "bc"; this
            // text is what the dictionary checks.
            for (k = ini; k <= Final; k++) {
                str += iniwords[k];
            }
            objGetIniString.setIniwords(iniwords);
            objGetIniString.setStr(str);

            return objGetIniString;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /*Fills iniWords with the string form of each KCC of the input token,
     so each entry corresponds to each KCC in khScripts.*/
    private Ref_ErrorWordDetecter_InitialIniString InitializeIniStrings(Vector khScripts, String[] iniWords)
            throws Exception {
        int i = 0;
        Ref_ErrorWordDetecter_InitialIniString objInitialIniString = new Ref_ErrorWordDetecter_InitialIniString();
        try {
            for (i = 0; i < khScripts.size(); i++) {
                // iniWords must have at least khScripts.size() slots. Entry i is the text of KCC
                // i, so getIniString can rebuild any span's text by joining entries.
                iniWords[i] = ceGen.kccGen.reformKCC((KhmerScript[]) khScripts.get(i));
            }
            objInitialIniString.setIniwords(iniWords);
            objInitialIniString.setKhScripts(khScripts);
            return objInitialIniString;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /*This function returns an array of Delimiter positions and collections(array Vector) of States of Segments*/
    private Ref_ErrorWordDetecter_GetDelimiterPos getDelimiterPos(StateCollection[] states)
            throws Exception {

        ArrayList del = new ArrayList();
        int i = 0, j = 0;
        // temp is the furthest end reached by the States of the current span, and preIndex marks
        // where the span is measured from.
        int temp = 0, preIndex = 0, maxFinal = 0;
        Ref_ErrorWordDetecter_GetDelimiterPos objGetDelimiterPos = new Ref_ErrorWordDetecter_GetDelimiterPos();
        try {
            preIndex = 0;
            // states[0] must hold a State. Seeding temp with its end opens the first span there.
            maxFinal = ((State) states[0].get(0)).getfinal();
            temp = ((State) states[0].get(0)).getfinal();
            for (i = 0; i < states.length; i++) {
                if (states[i] != null) {
                    for (j = 0; j < states[i].size(); j++) {
                        // A State that starts before temp overlaps the span and, while the span is
                        // under MAX_STEP KCCs, may stretch it to the State's own end. For example,
                        // temp 3 and a State 2..6 make temp 6.
                        if ((temp >= (((State) states[i].get(j)).getinitial() + 1)) && (Math.abs(temp - preIndex) < MAX_STEP)) {

                            if (temp < ((State) states[i].get(j)).getfinal()) {
                                temp = ((State) states[i].get(j)).getfinal();
                            }
                        } else {
                            // Forced cut. With preIndex 0, temp 10 and a State 8..12, 10 goes into
                            // del and the State does not stretch the span. A later State 9..13
                            // then meets temp 10 with a difference of 0 and makes temp 13.
                            if (Math.abs(temp - preIndex) >= MAX_STEP) {
                                del.add(temp);
                                preIndex = temp;

                                // The cut already reaches the last position, so the whole input is
                                // covered and the remaining States are not read.
                                if (temp >= states.length) {
                                    objGetDelimiterPos.setDel(del);
                                    objGetDelimiterPos.setStates(states);
                                    return objGetDelimiterPos;
                                }

                            } else {
                                // This State starts at or after temp, so no State crosses temp.
                                // temp is a clean boundary, and the span restarts at this State's
                                // end. A forced cut that no State crossed is already in del.
                                if (!del.contains(temp)) {
                                    del.add(temp);
                                }
                                temp = ((State) states[i].get(j)).getfinal();
                                preIndex = temp;
                            }
                        }
                    }
                }
            }

            // The last span ends at temp, normally the end of the input, so the final part is
            // closed here.
            del.add(temp);
            objGetDelimiterPos.setDel(del);
            objGetDelimiterPos.setStates(states);
            return objGetDelimiterPos;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /*This function returns an array of States and checks if the sub strings (KCC) in the dictionary or not 
     without performing Edit-Distance algorithm.
     Then this returns an array of States and a list of Khmer sub phonetically coded (KCC) scripts and Khmer dictionary*/
    private Ref_ErrorWordDetecter_GetState getStatesWithoutED(Vector khScripts, int khDict, KhmerDictionary khmerDictionary) throws Exception {
        Ref_ErrorWordDetecter_GetState objGetState = new Ref_ErrorWordDetecter_GetState();
        Ref_ErrorWordDetecter_GetIniString objGetIniString;
        Ref_ErrorWordDetecter_GetKccArray objGetKCCArray;
        StateCollection res;
        int i = 0, j = 0, end = 0;
        String key = "";
        String ini = "";

        try {
            String[] iniWords = new String[khScripts.size()];
            Ref_ErrorWordDetecter_InitialIniString objInitialize;
            objInitialize = InitializeIniStrings(khScripts, iniWords);
            khScripts = objInitialize.getKhScripts();
            iniWords = objInitialize.getIniwords();
            // Holds one StateCollection per start position, indexed by KCC position.
            StateCollection[] result = new StateCollection[khScripts.size()];
            for (i = 0; i < khScripts.size(); i++) {
                res = new StateCollection();
                Vector temp = new Vector();
                // end is exclusive for j, so spans run from 1 to MAX_SYLLABLE - 1 KCCs and stop at
                // the input end. With 5 KCCs and i = 2, end = 5 and the spans are 2..3, 2..4 and
                // 2..5. With 30 KCCs and i = 0, end = 10.
                if (i + MAX_SYLLABLE - 1 > khScripts.size()) {
                    end = khScripts.size();
                } else {
                    end = i + MAX_SYLLABLE - 1;
                }
                for (j = i; j < end; j++) {
                    // temp grows by one KCC per step. generateCE returns the key for the whole
                    // span along with the scripts to continue from, and temp is replaced by them.
                    temp.add(khScripts.get(j));
                    Ref_PLCCEGenerator_GenerateCE objGenerateCE;
                    objGenerateCE = ceGen.generateCE(temp);
                    key = objGenerateCE.getKey();
                    temp = objGenerateCE.getKhmerscripts();

                    objGetIniString = getIniString(iniWords, i, j);
                    ini = objGetIniString.getStr();
                    iniWords = objGetIniString.getIniwords();

                    objGetKCCArray = getkccArray(iniWords, i, j);
                    String[] kccArr = objGetKCCArray.getStr();
                    // CHOUNNAT_DICTIONARY limits the lookups to that dictionary; any other khDict
                    // value searches all dictionaries.
                    if (khDict == KhDictionary.CHOUNNAT_DICTIONARY) {

                        // A CE key match always adds a State, whose found flag says whether the
                        // exact text is also a word. Without a key match, the text is tried as an
                        // organization, then a place, then a roman name, and the first hit adds a
                        // tagged State marked found; otherwise the span adds no State.
                        if (khmerDictionary.existCEInChounnatWithoutED(key, ini)) {
                            if (khmerDictionary.existWordInChounnat(key, ini)) {
                                // State ends are exclusive: span i..j is stored with initial i and
                                // final j + 1.
                                res.Add(new State(ini, key, i, j + 1, true, kccArr));
                            } else {
                                res.Add(new State(ini, key, i, j + 1, false, kccArr));
                            }
                        } else {
                            
                            if (khmerDictionary.existOrganization(ini)) {
                                res.Add(new State(ini, key, i, j + 1, true, "Organization", kccArr));

                            } else {
                                if (khmerDictionary.existPlace(ini)) {
                                    res.Add(new State(ini, key, i, j + 1, true, "Place", kccArr));
                                } else {
                                    if (khmerDictionary.existRomans(ini)) {
                                        res.Add(new State(ini, key, i, j + 1, true, "ROMAN", kccArr));
                                    }
                                }
                            }

                        }
                    } else {

                        if (khmerDictionary.existCEInAllDictsWithoutED(key, ini)) {
                            if (khmerDictionary.existWordInAllDicts(key, ini)) {
                                res.Add(new State(ini, key, i, j + 1, true, kccArr));
                            } else {
                                res.Add(new State(ini, key, i, j + 1, false, kccArr));
                            }
                        } else {
                            
                            if (khmerDictionary.existOrganization(ini)) {
                                res.Add(new State(ini, key, i, j + 1, true, "Organization", kccArr));

                            } else {
                                if (khmerDictionary.existPlace(ini)) {
                                    res.Add(new State(ini, key, i, j + 1, true, "Place", kccArr));
                                } else {
                                    if (khmerDictionary.existRomans(ini)) {
                                        res.Add(new State(ini, key, i, j + 1, true, "ROMAN", kccArr));
                                    }
                                }
                            }

                        }
                    }
                }
                // The single-KCC State marked not found is added only when no span from i matched
                // anything, so a path can always step over an unknown KCC. If a longer span
                // matched, position i gets no one-KCC State.
                if (res.size() != 0) {
                    result[i] = res;
                } else {
                    Vector t = new Vector();
                    objGetIniString = getIniString(iniWords, i, i);
                    ini = objGetIniString.getStr();
                    iniWords = objGetIniString.getIniwords();
                    objGetKCCArray = getkccArray(iniWords, i, i);
                    String[] kccArr = objGetKCCArray.getStr();
                    iniWords = objGetKCCArray.getIniwords();

                    t.add(khScripts.get(i));
                    Ref_PLCCEGenerator_GenerateCE objGenerateCE;
                    // The key for the lone KCC is built the same way as for the spans above.
                    objGenerateCE = ceGen.generateCE(t);
                    key = objGenerateCE.getKey();
                    t = objGenerateCE.getKhmerscripts();

                    res.Add(new State(ini, key, i, i + 1, false, kccArr));
                    result[i] = res;
                }
            }
            objGetState.setKhmerDictionary(khmerDictionary);
            objGetState.setKhScripts(khScripts);
            objGetState.setResult(result);
            return objGetState;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /*This function returns an array of States and checks if the sub strings (KCC) is in the dictionary or not 
     with performing Edit-Distance algorithm.
     Then this returns an array of States and a list of Khmer sub phonetically coded (KCC) scripts and Khmer dictionary*/
    private Ref_ErrorWordDetecter_GetState getStatesWithED(Vector khScripts, int khDict, KhmerDictionary khmerDictionary) throws Exception {
        Ref_ErrorWordDetecter_GetState objGetState = new Ref_ErrorWordDetecter_GetState();
        Ref_ErrorWordDetecter_GetIniString objGetIniString;
        Ref_ErrorWordDetecter_GetKccArray objKCCArray;
        StateCollection res;
        int i = 0, j = 0, end = 0;
        String key = "";
        String ini = "";

        try {


            String[] iniWords = new String[khScripts.size()];
            Ref_ErrorWordDetecter_InitialIniString objInitialIniString;
            objInitialIniString = InitializeIniStrings(khScripts, iniWords);
            khScripts = objInitialIniString.getKhScripts();
            iniWords = objInitialIniString.getIniwords();
            StateCollection[] result = new StateCollection[khScripts.size()];
            for (i = 0; i < khScripts.size(); i++) {
                res = new StateCollection();
                Vector temp = new Vector();
                if (i + MAX_SYLLABLE - 1 > khScripts.size()) {
                    end = khScripts.size();
                } else {
                    end = i + MAX_SYLLABLE - 1;
                }
                for (j = i; j < end; j++) {
                    temp.add(khScripts.get(j));
                    Ref_PLCCEGenerator_GenerateCE objGenerateCE;
                    objGenerateCE = ceGen.generateCE(temp);
                    key = objGenerateCE.getKey();
                    temp = objGenerateCE.getKhmerscripts();

                    objGetIniString = getIniString(iniWords, i, j);
                    ini = objGetIniString.getStr();
                    iniWords = objGetIniString.getIniwords();
                    objKCCArray = getkccArray(iniWords, i, j);
                    String[] kccArr = objKCCArray.getStr();
                    iniWords = objKCCArray.getIniwords();

                    // This step is identical to getStatesWithoutED, except that the CE checks call
                    // the WithED methods.
                    if (khDict == KhDictionary.CHOUNNAT_DICTIONARY) {                        
                        if (khmerDictionary.existCEInChounnatWithED(key, ini)) {
                            if (khmerDictionary.existWordInChounnat(key, ini)) {
                                res.Add(new State(ini, key, i, j + 1, true, kccArr));
                            } else {
                                res.Add(new State(ini, key, i, j + 1, false, kccArr));
                            }
                        } else {
                            
                            if (khmerDictionary.existOrganization(ini)) {
                                res.Add(new State(ini, key, i, j + 1, true, "Organization", kccArr));

                            } else {
                                if (khmerDictionary.existPlace(ini)) {
                                    res.Add(new State(ini, key, i, j + 1, true, "Place", kccArr));
                                } else {
                                    if (khmerDictionary.existRomans(ini)) {
                                        res.Add(new State(ini, key, i, j + 1, true, "ROMAN", kccArr));
                                    }
                                }
                            }

                        }
                    } else {
                        if (khmerDictionary.existCEInAllDictsWithED(key, ini)) {
                            if (khmerDictionary.existWordInAllDicts(key, ini)) {
                                res.Add(new State(ini, key, i, j + 1, true, kccArr));
                            } else {
                                res.Add(new State(ini, key, i, j + 1, false, kccArr));
                            }
                        } else {
                            
                            if (khmerDictionary.existOrganization(ini)) {
                                res.Add(new State(ini, key, i, j + 1, true, "Organization", kccArr));

                            } else {
                                if (khmerDictionary.existPlace(ini)) {
                                    res.Add(new State(ini, key, i, j + 1, true, "Place", kccArr));
                                } else {
                                    if (khmerDictionary.existRomans(ini)) {
                                        res.Add(new State(ini, key, i, j + 1, true, "ROMAN", kccArr));
                                    }
                                }
                            }

                        }
                    }
                }
                // Same single-KCC fallback as in getStatesWithoutED, so every position ends up
                // with at least one State.
                if (res.size() != 0) {
                    result[i] = res;
                } else {
                    Vector t = new Vector();
                    objGetIniString = getIniString(iniWords, i, i);
                    ini = objGetIniString.getStr();
                    iniWords = objGetIniString.getIniwords();
                    objKCCArray = getkccArray(iniWords, i, i);
                    String[] kccArr = objKCCArray.getStr();
                    iniWords = objKCCArray.getIniwords();

                    t.add(khScripts.get(i));
                    Ref_PLCCEGenerator_GenerateCE objGenerateCE;
                    objGenerateCE = ceGen.generateCE(t);
                    key = objGenerateCE.getKey();
                    t = objGenerateCE.getKhmerscripts();

                    res.Add(new State(ini, key, i, i + 1, false, kccArr));
                    result[i] = res;
                }

            }
            objGetState.setKhmerDictionary(khmerDictionary);
            objGetState.setKhScripts(khScripts);
            objGetState.setResult(result);
            return objGetState;

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * With a capital F this is an ordinary method rather than the finalize override that the
     * garbage collector calls; it runs only when called explicitly.
     */
    protected void Finalize() throws Throwable {
        super.finalize();
    }
}
