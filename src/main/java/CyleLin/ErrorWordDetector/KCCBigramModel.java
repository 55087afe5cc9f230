package CyleLin.ErrorWordDetector;

import CyleLin.PLCKCCDetector.KhmerScript;
import CyleLin.PLCSearchEngine.KCCBigramBased;
import CyleLin.PLCSearchEngine.KhmerDictionary;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Error word detector that splits Khmer text into runs, segments each Khmer run into words, and
 * picks the segmentation whose KCC sequence scores highest under a Witten-Bell smoothed KCC bigram
 * model.
 */
public class KCCBigramModel extends ErrorWordDetector {
    
    /*-------------------------------------------------------------------------------*/
    /* DECLARE MEMBER VARIABLES
     /*-------------------------------------------------------------------------------*/
    
    public KCCBigramBased kccBigram;
    /**
     * Caps the product of the alternative counts of two adjacent segments that mergeSegments may
     * combine. Lists of 6 and 8 alternatives (48) are merged; 7 and 8 (56) are kept apart.
     */
    protected static int MAX_COMBINATION = 50;
    /**
     * Per-phrase cache of bigram counts read and filled by the Witten-Bell methods.
     */
    Hashtable tmpHash;
    
    /*-------------------------------------------------------------------------------*/
    /* CONSTRUCTOR
     /*-------------------------------------------------------------------------------*/

    public KCCBigramModel() throws Exception{
        try{
            // Any construction failure is rethrown as a plain Exception that keeps only the
            // cause's message.
            kccBigram = new KCCBigramBased();
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    
    /*-------------------------------------------------------------------------------*/
    /* GET BEST SEGMENTATION FROM KHMER SENTENCE USING KCC BIGRAM MODEL
     /*-------------------------------------------------------------------------------*/

    @Override
    public Vector getBestSegmentation(String sentence, int dict, int SEGMENT_METHOD) throws Exception{
        String phrase = "";
        int i = 0;
        int j = -1;
        String kccArray[];
        String tmp[];
        Vector result;
        Ref_ErrorWordDetecter_GetSegment objGetSegments;
        Vector res;
        
        try {
            result = new Vector();
            for (; i < sentence.length(); ){
                boolean loopDone = false;
                while(!loopDone){
                    if (i < sentence.length()){
                        if (ceGen.kccGen.chrRecognizer.isKhmerCharacter(sentence.charAt(i))){
                            if (sentence.charAt(i) != KHAN){
                                phrase += sentence.charAt(i);
                                i++;
                            }
                            else{
                                loopDone = true;
                            }
                        }
                        else{
                            loopDone = true;
                        }
                    }
                    else{
                        loopDone = true;
                    }
                }
                
                if (phrase != ""){
                    
                    // The cache is rebuilt for each Khmer run, so counts cached while scoring one
                    // phrase are not reused for the next.
                    tmpHash = null;
                    tmpHash = new Hashtable();
                    
                    // The segmenter hands back a dictionary as well as the segments. It is written
                    // back before bigram matching because the getCEArray methods read
                    // kccBigram.khmerDict.
                    objGetSegments = getSegmentsWithoutED(phrase, dict, kccBigram.khmerDict);
                    kccBigram.khmerDict = objGetSegments.getKhmerDictionary();

                    // Perform bigram matching for the segmentation lists
                    res = KCCBigramMatchingWithoutED(objGetSegments.getResult());
                    Ref_ErrorWordDetecter_EditDistanceMatching objEditDistance;

                    // If the user choose edit distance.
                    if (SEGMENT_METHOD == SEG_METHOD.WITH_EDIT_DISTANCE){
                        // The edit-distance pass re-segments runs of unknown words and returns its
                        // own dictionary, which is written back again for later phrases.
                        objEditDistance = EditDistanceMatching(res, dict, kccBigram.khmerDict);
                        res = objEditDistance.getRes();
                        kccBigram.khmerDict = objEditDistance.getKhmerDictionary();
                    }
                    
                    
                    for(int k = 0; k < res.size(); k++){
                        result.add(res.get(k));
                    }
                }

                // KHAN is emitted as a separate segment with a one-element KCC array. It ends a
                // Khmer run and never becomes part of one.
                if ((i < sentence.length() && sentence.charAt(i) == KHAN)){
                    kccArray = new String[1];
                    kccArray[0] = String.valueOf((char)KHAN);
                    result.add(new SegWord(String.valueOf((char)KHAN), true, kccArray));
                    i++;
                }

                phrase = "";
                loopDone = false;
                while(!loopDone){
                    if (i < sentence.length()){
                        if (!ceGen.kccGen.chrRecognizer.isKhmerCharacter(sentence.charAt(i))){
                            // Space, tab and newline each become a separate segment. Any pending
                            // non-Khmer text is emitted as one segment before them.
                            if (sentence.charAt(i) == ' ' || sentence.charAt(i) == '\t' || sentence.charAt(i) == '\n'){
                                if (!phrase.equals("")){
                                    kccArray = new String[1];
                                    kccArray[0] = phrase;
                                    result.add(new SegWord(phrase, true, kccArray));
                                }
                                
                                kccArray = new String[1];
                                kccArray[0] = String.valueOf(sentence.charAt(i));
                                result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));

                                phrase = "";
                            }
                            else if (sentence.charAt(i) == LEKTO){
                                if (!phrase.equals("")){
                                    kccArray = new String[1];
                                    kccArray[0] = phrase;
                                    result.add(new SegWord(phrase, true, kccArray));
                                    
                                    kccArray[0] = String.valueOf(sentence.charAt(i));
                                    result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));

                                    phrase = "";
                                }
                                else{
                                    kccArray = new String[1];
                                    kccArray[0] = String.valueOf(sentence.charAt(i));
                                    if (result.size() == 0){
                                        result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));
                                    }
                                    else if (((SegWord)result.get(result.size() - 1)).Word != null){
                                        if (((SegWord)result.get(result.size() - 1)).Word != ""){
                                            // The LEKTO is joined onto the stored word only when
                                            // that word starts and ends with a Khmer character;
                                            // otherwise it becomes a separate segment.
                                            if (ceGen.kccGen.chrRecognizer.isKhmerCharacter(((SegWord)result.get(result.size() - 1)).Word.charAt(0))){
                                                if (ceGen.kccGen.chrRecognizer.isKhmerCharacter(((SegWord)result.get(result.size() - 1)).Word.charAt(((SegWord)result.get(result.size() - 1)).Word.length()-1))){
                                                    ((SegWord)result.get(result.size() - 1)).Word += (char)LEKTO;
                                                }
                                                else{
                                                    kccArray = new String[1];
                                                    kccArray[0] = String.valueOf(sentence.charAt(i));
                                                    result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));
                                                }
                                            }
                                            else{
                                                kccArray = new String[1];
                                                kccArray[0] = String.valueOf(sentence.charAt(i));
                                                result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));
                                            }
                                        }
                                        else{
                                            kccArray = new String[1];
                                            kccArray[0] = String.valueOf(sentence.charAt(i));
                                            result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));
                                        }
                                    }
                                    else{
                                        kccArray = new String[1];
                                        kccArray[0] = String.valueOf(sentence.charAt(i));
                                        result.add(new SegWord(String.valueOf(sentence.charAt(i)), true, kccArray));
                                    }
                                }
                            }
                            else phrase = phrase + sentence.charAt(i);
                            i++;
                        }
                        else{
                            loopDone = true;
                        }
                    }
                    else{
                        loopDone = true;
                    }
                }

                // Non-Khmer text still pending before the next Khmer run or the end is emitted as one segment.
                if (phrase != ""){
                    kccArray = new String[1];
                    kccArray[0] = phrase;
                    result.add(new SegWord(phrase, true, kccArray));
                    phrase = "";
                }
            }
        } catch (Exception e) {
           throw new Exception(e.getMessage());
        }
        
        tmp = null;
        kccArray = null;
        res = null;
        
        return result;
    }
     
    /*-------------------------------------------------------------------------------*/
    /* PERFORM KCC BIGRAM MODEL
     /*-------------------------------------------------------------------------------*/
    
    // Perform KCC bigram matching for the KCC that the segmentation method is WITH using edit distance.
    private Vector KCCBigramMatchingWithED(Vector[] segments) throws Exception{
        int i = -1;
        int j = -1;
        Vector result = new Vector();
        Vector[] tmp;
        
        try {
            tmp = mergeSegments(segments);

            for (i = 0; i <= tmp.length - 1; i++){
                String sugStr = "";
                Ref_ErrorWordDetecter_GetBestSegment objGetBestSegment;
                objGetBestSegment = getBestSegmentsWithED(tmp[i], sugStr);
                sugStr = objGetBestSegment.getSugStr();
                String arr[] = objGetBestSegment.getResult();
                String[] sugArr = sugStr.replace(" ", "").split("<EOW>");
                
                for (j = 0; j <= arr.length - 1; j++){
                    // Each record is '+'-separated and needs at least five fields. Field 2 equal
                    // to "false" gives a SegWord with state false, and any other value gives true.
                    // Field 4 lists the KCCs joined by '*'.
                    String[] w = arr[j].split("\\+");
                    SegWord segW;
                    if (w[2].equals("false")){
                        segW = new SegWord(w[0],false,w[1],w[3],w[4].split("\\*"));
                    }
                    else{
                        segW = new SegWord(w[0],true,w[1],w[3],w[4].split("\\*")); 
                    }
                    // The j-th word of the suggested string (its KCCs up to the j-th <EOW>) is
                    // attached to the j-th word. sugStr must therefore have at least as many words
                    // as arr has records.
                    segW.addSuggestedWord(sugArr[j]);
                    result.add(segW);
                }
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
        
        tmp = null;
        SegWord segW = null;
        return result;
    }
    
    // Perform KCC bigram matching for the KCC that the segmentation method is WITHOUT using edit distance.
    private Vector KCCBigramMatchingWithoutED(Vector[] segments) throws Exception{
        int i = -1;
        int j = -1;
        Vector result = new Vector();
        Vector[] tmp;
        
        try {
            tmp = mergeSegments(segments);

            for (i = 0; i <= tmp.length - 1; i++){
                String sugStr = "";
                Ref_ErrorWordDetecter_GetBestSegment objGetBestSegment;
                objGetBestSegment = getBestSegmentsWithoutED(tmp[i], sugStr);
                sugStr = objGetBestSegment.getSugStr();
                String arr[] = objGetBestSegment.getResult();
                String[] sugArr = sugStr.replace(" ", "").split("<EOW>");

                for (j = 0; j <= arr.length - 1; j++){
                    // Same record layout and suggestion pairing as in KCCBigramMatchingWithED.
                    String[] w = arr[j].split("\\+");
                    SegWord segW;
                    if (w[2].equals("false")){
                        segW = new SegWord(w[0],false,w[1],w[3],w[4].split("\\*"));
                    }
                    else{
                        segW = new SegWord(w[0],true,w[1],w[3],w[4].split("\\*")); 
                    }
                    segW.addSuggestedWord(sugArr[j]);
                    result.add(segW);
                }
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
        
        tmp = null;
        SegWord segW = null;
        return result;
    }
    
    private Vector[] mergeSegments(Vector[] segments) throws Exception{
        int i = 0;
        int index = 0;
        
        try {
            Vector[] result = new Vector[segments.length];
            while(i < segments.length)
            {
                if (i == segments.length -1){
                        result[index] = segments[i];
                        i++;
                }
                else if (segments[i].size() * segments[i + 1].size() > MAX_COMBINATION){
                        result[index] = segments[i];
                        i++;
                }
                else{
                        result[index] = mergeTwoSegments(segments[i],segments[i + 1]);
                        i += 2;
                }

                index++;
            }
            
            Vector[] new_result = new Vector[index];
            System.arraycopy(result,0,new_result,0,index);
            result = new_result;
            
            return result;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    
     /**
      * Builds the cross product of two alternative lists in seg1-major order: 3 and 4 alternatives
      * give 12 entries. Each entry is seg1's String[] followed by seg2's.
      */
     private Vector mergeTwoSegments(Vector seg1, Vector seg2) throws Exception{
        Vector result = new Vector();
        int i = -1;
        int j = -1;
        String[] tmp;
        int k = -1;
        
        try {
            for (i = 0; i < seg1.size(); i++){
                for (j = 0; j < seg2.size(); j++){
                    tmp = new String[((String[])seg1.get(i)).length + ((String[])seg2.get(j)).length];
                    for (k = 0; k <= ((String[])seg1.get(i)).length - 1; k++){
                        tmp[k] = ((String[])seg1.get(i))[k];
                    }
                    
                    for (k = 0; k <= ((String[])seg2.get(j)).length - 1; k++){
                        tmp[k + ((String[])seg1.get(i)).length] = ((String[])seg2.get(j))[k];
                    }
                    
                    result.add(tmp);
                }
            } 
            
            return result;
        } catch (Exception e) {
           throw new Exception(e.getMessage());
        }
     }
     
     /*-------------------------------------------------------------------------------*/
    /* GET BEST SEGMENTS OF SENTENCE
     /*-------------------------------------------------------------------------------*/
     
     // Perform getting the best segmentation of a phrase for the KCC bigram model
    // for the segmentation method is WITH using edit distance.
    private Ref_ErrorWordDetecter_GetBestSegment getBestSegmentsWithED(Vector seg, String sugStr) throws Exception{
         // sugStr is a local copy, so the chosen string is returned through the result object
         // together with the chosen alternative.
         Ref_ErrorWordDetecter_GetBestSegment objectGetBestSegments = new Ref_ErrorWordDetecter_GetBestSegment();
        int i = -1;
        int j = -1;
        double val = -1;
        int index = -1;
        // -Double.MAX_VALUE lets any finite score, however negative, be chosen.
        double max = -Double.MAX_VALUE;
        ArrayList ces;

        try {
                for (i = 0; i < seg.size(); i++){
                        ces = getCEArrayWithED((String[])seg.get(i));
                        for (j = 0; j <= ces.size() - 1; j++){
                                val = wittenBellLogProbability(((String)ces.get(j)).split(" "));
                                // The comparison is strict, so on a tie the earliest alternative
                                // and candidate are kept.
                                if (max < val){
                                        max = val;
                                        index = i;
                                        sugStr = String.valueOf(ces.get(j));
                                }
                        }
                }

                ces = null;
                objectGetBestSegments.setResult((String[])seg.get(index));
                objectGetBestSegments.setSugStr(sugStr);
                return objectGetBestSegments;
        } catch (Exception e) {
           throw new Exception(e.getMessage());
        }
    }

    // Perform getting the best segmentation of a phrase for the KCC bigram model
    // for the segmentation method is WIHTOUT using edit distance.
    private Ref_ErrorWordDetecter_GetBestSegment getBestSegmentsWithoutED(Vector seg, String sugStr) throws Exception{
        Ref_ErrorWordDetecter_GetBestSegment objectGetBestSegments = new Ref_ErrorWordDetecter_GetBestSegment();
        int i = -1;
        int j = -1;
        double val = -1;
        int index = -1;
        // Same selection rule as getBestSegmentsWithED: any finite score can win, and the
        // first of equal scores is kept.
        double max = -Double.MAX_VALUE;
        ArrayList ces;

        try {
                for (i = 0; i < seg.size(); i++){ // Loop for all segmenations' alternatives. 
                        ces = getCEArrayWithoutED((String[])seg.get(i));
                        for (j = 0; j <= ces.size() - 1; j++){ // Loop for all words in each segmenation
                                val = wittenBellLogProbability(((String)ces.get(j)).split(" "));
                                if (max < val){
                                        max = val;
                                        index = i;
                                        sugStr = (String)ces.get(j);
                                }
                        }
                }

                ces = null;
                objectGetBestSegments.setSugStr(sugStr);
                objectGetBestSegments.setResult((String[])seg.get(index));
                
                return objectGetBestSegments;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    // Get all possible KCC strings for the best segmentation between two or more
    // segmentation alternatives for the segmentation method is WITH using edit distance.
    private ArrayList getCEArrayWithED(String[] seg) throws Exception{
        // Each entry of res is one candidate KCC sequence for the whole alternative. Every word
        // contributes its KCCs followed by an <EOW> marker.
        ArrayList res = new ArrayList();
        int j = -1;
        int k = -1;
        int i = -1;
        int l = -1;
        String str, strOri;
        Vector tmp;
        String[] w;
        String[] s;
        
        try {
            for (j = 0; j < seg.length; j++){ // Loop for all words / syllables in each segmenation. j is the index of word / syllable per position index.
                if (seg[j] != "" || seg[j] != null){
                    str = "";
                    str = "";
                    w = seg[j].split("\\+");
                    
                    if (w[2].equals("true")){
                        tmp = ceGen.kccGen.convertToKCCBufferArrays(w[0]);
                        
                        for(l = 0; l < tmp.size(); l++){ // Loop for each KCC of a syllable i.e "ជា" is KCC. tmp is array of KCCs for syllable "ជា".
                            str += " " + ceGen.kccGen.reformKCC((KhmerScript[])tmp.get(l));
                        }
                        
                        if (res.size() == 0){
                            res.add(str + " " + "<EOW>");
                        }
                        else{
                            for (i = 0; i <= res.size() - 1; i++){ // Loop for all possible KCC sequence alternatives in res
                                res.set(i, res.get(i) + " " + str + " " + "<EOW>");
                            }
                        }
                    }
                    else{
                        // Get the all possibilities in dictionary for the word (w[0]) returns a string[] that are all possibile words.
                        s = kccBigram.khmerDict.getWordsFromAllDictsWithED(w[1], w[0]);
                        
                        // If doesn't exist a word in dictionary and propable words
                        if (s == null){
                            tmp = ceGen.kccGen.convertToKCCBufferArrays(w[0]);
                            for(l = 0; l < tmp.size(); l++){ // Loop for each KCC of a syllable i.e "ជា" is KCC. tmp is array of KCCs for syllable "ជា".
                                str += " " + ceGen.kccGen.reformKCC((KhmerScript[])tmp.get(l));
                            }

                            if (res.size() == 0){
                                res.add(str + " " + "<EOW>");
                            }
                            else{
                                for (i = 0; i <= res.size() - 1; i++){ // Loop for all possible KCC sequence alternatives in res
                                    res.set(i, res.get(i) + " " + str + " " + "<EOW>");
                                }
                            }
                        }
                        else{
                            // Every probable word multiplies the candidates. The first extends
                            // each existing entry in place, and the others are appended as copies
                            // of the entry's earlier text (strOri). Two entries and three probable
                            // words give six.
                            int length = res.size();
                            if (length == 0){
                                for(k = 0; k <= s.length - 1; k++){ // Loop for all probable words for the word seg[j]
                                    str = "";
                                    tmp = ceGen.kccGen.convertToKCCBufferArrays(s[k]);
                                    for(l = 0; l < tmp.size(); l++){ // Loop for getting each KCC of probability word s[k]
                                        str += " " + ceGen.kccGen.reformKCC((KhmerScript[])tmp.get(l));
                                    }
                                    res.add(str + " " + "<EOW>");
                                }
                            }
                            else{
                                strOri = "";
                                for (i = 0; i <= length - 1; i++){ // Loop for all possible KCC sequence alternatives in res                                    
                                    for(k = 0; k <= s.length - 1; k++){ // Loop for all probable words for the word seg[j]
                                        str = "";
                                        tmp = ceGen.kccGen.convertToKCCBufferArrays(s[k]);  // converting propable word s[k] to KCC buffer array.
                                        for(l = 0; l < tmp.size(); l++){ // Loop for getting each KCC of probability word s[k]
                                            str += " " + ceGen.kccGen.reformKCC((KhmerScript[])tmp.get(l));
                                        }
                                        
                                        if (k==0){
                                            strOri = String.valueOf(res.get(i)); // Keeping the current string as a duplication.
                                            res.set(i, res.get(i) + " " + str + " " + "<EOW>");
                                        }
                                        else{ // The chosen KCC words will be add to dulicate of original word ended with <EOW>
                                            res.add(strOri + " " + str + " " + "<EOW>");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
        
        tmp = null;
        return res;
    }
    
    // Get all possible KCC strings for the best segmentation between two or more
    // segmentation alternatives for the segmentation method is WIHTOUT using edit distance.
    private ArrayList getCEArrayWithoutED(String[] seg) throws Exception{
        ArrayList res = new ArrayList();
        int j = -1;
        int k = -1;
        int i = -1;
        int l = -1;
        String str, strOri;
        Vector tmp;
        String[] w;
        String[] s;
        
        try {
            for (j = 0; j < seg.length; j++){ // Loop for all words / syllables in each segmenation
                if (seg[j] != "" || seg[j] != null){
                    str = "";
                    w = seg[j].split("\\+");
                                       
                    if (w[2].equals("true")){
                        tmp = ceGen.kccGen.convertToKCCBufferArrays(w[0]);
                        
                        for(l = 0; l < tmp.size(); l++){ // Loop for each KCC of a syllable i.e "ជា" is KCC. tmp is array of KCCs for syllable "ជា".
                            str += ceGen.kccGen.reformKCC((KhmerScript[])tmp.get(l)) + " ";
                        }

                        if (res.size() == 0){
                            res.add(str + "<EOW>");
                        }
                        else{
                            for (i = 0; i <= res.size() - 1; i++){ // Loop for all possible KCC sequence alternatives in res
                                res.set(i, res.get(i) + " " + str + "<EOW>");
                            }
                        }
                    }
                    else{
                        // Get the all possibilities in dictionary for the word (w[0]) returns a string[] that are all possibile words.
                        s = kccBigram.khmerDict.getWordsFromAllDictsWithoutED(w[1], w[0]);
                        
                        // If doesn't exist a word in dictionary and propable words
                        if (s == null){
                            tmp = ceGen.kccGen.convertToKCCBufferArrays(w[0]);
                            for(l = 0; l < tmp.size(); l++){ // Loop for each KCC of a syllable i.e "ជា" is KCC. tmp is array of KCCs for syllable "ជា".
                                str += " " + ceGen.kccGen.reformKCC((KhmerScript[])tmp.get(l));
                            }

                            if (res.size() == 0){
                                res.add(str + "<EOW>");
                            }
                            else{
                                for (i = 0; i <= res.size() - 1; i++){ // Loop for all possible KCC sequence alternatives in res
                                    res.set(i, res.get(i) + " " + str + "<EOW>");
                                }
                            }
                        }
                        else{
                            // The number of entries is taken before the loop, so entries appended
                            // inside it are not extended again for this word.
                            int length = res.size();
                            if (length == 0){
                                for(k = 0; k <= s.length - 1; k++){ // Loop for all probable words for the word seg[j]
                                    str = "";
                                    tmp = ceGen.kccGen.convertToKCCBufferArrays(s[k]);  // converting propable word s[k] to KCC buffer array.
                                    for(l = 0; l < tmp.size(); l++){ // Loop for getting each KCC of probability word s[k]
                                        str += ceGen.kccGen.reformKCC((KhmerScript[])tmp.get(l)) + " ";
                                    }
                                    res.add(str + "<EOW>");
                                }
                            }
                            else{
                                strOri = "";
                                for (i = 0; i <= length - 1; i++){ // Loop for all possible KCC sequence alternatives in res
                                    for(k = 0; k <= s.length - 1; k++){ // Loop for all probable words for the word seg[j]
                                        str = "";
                                        tmp = ceGen.kccGen.convertToKCCBufferArrays(s[k]);  // converting propable word s[k] to KCC buffer array.
                                        for(l = 0; l < tmp.size(); l++){ // Loop for getting each KCC of probability word s[k]
                                            str += ceGen.kccGen.reformKCC((KhmerScript[])tmp.get(l)) + " ";
                                        }
                                        if (k==0){
                                            strOri = (String)res.get(i); // Keeping the current string as a duplication.
                                            res.set(i, res.get(i) + " " + str + "<EOW>");
                                        }
                                        else{ // The chosen KCC words will be add to dulicate of original word ended with <EOW>
                                            res.add(strOri + " " + str + "<EOW>");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
        
        tmp = null;
        return res;
    }
    
    // Perform adding propable words to the segment has prediction of
    // unseen words and unknown words of word bigram model.
    private Ref_ErrorWordDetecter_EditDistanceMatching EditDistanceMatching(Vector res, int khDict, KhmerDictionary khmerDictionary) throws Exception{
        Ref_ErrorWordDetecter_EditDistanceMatching objEditDistance =new Ref_ErrorWordDetecter_EditDistanceMatching();
        
        int i = 0;
        int posIni = -1;
        int posFinal = -1;
        int count = -1;
        
        try {            
            while (i < res.size()){
                // The size before this pass changes res is kept to decide whether replacements are
                // inserted in place or appended.
                count = res.size();
                SegWord word = (SegWord)res.get(i);
                posIni = i;

                boolean loopDone = false;
                while(!loopDone){
                    // A run is made of consecutive words that have exactly one KCC and state
                    // false.
                    if (word.kccArray.length == 1){
                        if (!word.state){
                            if (i < res.size()){
                                posFinal = i;
                                i++;
                                if (i < res.size()) word = (SegWord)res.get(i);
                            }
                            else{
                                loopDone = true;
                            }
                        }
                        else{
                            loopDone = true;
                        }
                    }
                    else{
                        loopDone = true;
                    }
                }

                if (posFinal >= posIni){
                    // The run is widened by one word before it and two after, so neighbouring
                    // words take part in re-segmentation. The range is clamped to res.
                    posIni = Math.max(posIni - 1, 0);
                    posFinal = Math.min(posFinal + 2, res.size() - 1);

                    String phrase = getPhrase(getWordsToReform(res, posIni, posFinal)); // getting string ordinary from res

                    // extract the probable words based on edit distance that related to those particular phrase.
                    Ref_ErrorWordDetecter_GetSegment objGetSegment;
                    objGetSegment = getSegmentsWithED(phrase, khDict, khmerDictionary);
                    khmerDictionary = objGetSegment.getKhmerDictionary();
                    Vector result = KCCBigramMatchingWithED(objGetSegment.getResult()); // perform the KCC Bigram Model.

                    int j;
                    // Each removal at posIni shifts the later words down, so posFinal − posIni + 1
                    // removals at the same index clear the whole range.
                    for (j = posIni; j <= posFinal; j++){
                        res.remove(posIni);
                    }

                    for (j = 0; j < result.size(); j++){
                        if (posFinal != 1 && posFinal != count) res.add(posIni + j, result.get(j));
                        else res.add(result.get(j));
                    }

                    // Scanning resumes after the inserted words so the replacement segments are
                    // not reprocessed.
                    i = posIni + result.size();
                }
                else{
                    i++;
                }
            }
            
            Vector result = null;
            SegWord word = null;
            
            objEditDistance.setKhmerDictionary(khmerDictionary);
            objEditDistance.setRes(res);
            return objEditDistance;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    
    private String getPhrase(SegWord[] reformWords) throws Exception{
        String phrase = "";
        int i = -1;
        
        try {
            for (i =0; i <= reformWords.length - 1; i++ ){
                phrase += reformWords[i].Word;
            }
            return phrase;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    
    private SegWord[] getWordsToReform(Vector res, int posIni, int posFinal) throws Exception{
        Ref_ErrorWordDetecter_GetWordsToReform objGetWordsToReform = new Ref_ErrorWordDetecter_GetWordsToReform();
        int i = -1;
        
        try {
            // The range is clamped so it starts no lower than 0 and ends no later than res.size().
            if (posIni < 0){
                posIni = 0;
            }
            if (posFinal > res.size()){
                posFinal = res.size();
            }

            SegWord[] ret = new SegWord[posFinal - posIni + 1];
            for (i = posIni; i <= posFinal; i++) {
                ret[i - posIni] = (SegWord)res.get(i);
            }
            
            SegWord[] result = new SegWord[res.size()];
            for (int v = 0; v < res.size(); v++) {
                result[v] = (SegWord)res.get(v);
            }
            
            objGetWordsToReform.setPosFinal(posFinal);
            objGetWordsToReform.setPosIni(posIni);
            objGetWordsToReform.setRes(result);
            
            return ret;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    
    // Witten-Bell probability in natural log.
    public double wittenBellLogProbability(String[] ArrWords) throws Exception{
        
        // Psmooth starts at 1 rather than 0, so the returned score is 1 plus the sum of natural
        // logs of each pair's smoothed count. Scores from this method are only comparable with
        // each other.
        double BigramCount = -1, SmoothingCount = 0, Psmooth = 1;
        short i = -1;
        int T = -1, N = -1, Z = -1;
        String Wn_1 = "";
        
        try {
            // A single token is scored from its own type and token counts. An empty array also
            // takes this branch and throws on ArrWords[0].
            if (ArrWords.length <= 1) {
                Wn_1 = ArrWords[0];
                T = getValueT(Wn_1);
                N = getValueN(Wn_1);
                Z = getValueZ(Wn_1,T);

                if (kccBigram.getBigramType(ArrWords[0]) == 0){ // If x is also not in bigrams list
                    // A token that starts no bigram scores T / Z of the mass N / (N + T), as a
                    // single word does in WordBigramModel.
                    SmoothingCount = (T / (double)Z) * N / (N + T);
                    Psmooth = Psmooth + Math.log(SmoothingCount);
                }
                else{ // if x is a bigram frequency
                    SmoothingCount = (double)kccBigram.getBigramToken(ArrWords[0]) / (N + T);
                    Psmooth = Psmooth + Math.log(SmoothingCount);
                }
            }
            else{
                for(i = 0; i <= ArrWords.length - 2; i++){
                    // Bigram counts are cached in tmpHash under the key "x y". tmpHash must be
                    // non-null before this method runs; getBestSegmentation creates a fresh one
                    // for each Khmer phrase.
                    if (tmpHash.containsKey(ArrWords[i] + " " + ArrWords[i + 1])) { // If the bigram count is already cached.
                        // The cached value is read back through its string form, so whatever put()
                        // stored must print as a number Double.valueOf accepts.
                        BigramCount = Double.valueOf(String.valueOf(tmpHash.get(ArrWords[i] + " "  + ArrWords[i + 1])));
                    }
                    else{ // Otherwise look up the bigram count of word x y and cache it.

                        BigramCount = kccBigram.getBigramCount(ArrWords[i], ArrWords[i + 1]);
                        tmpHash.put(ArrWords[i] + " "  + ArrWords[i + 1], BigramCount);
                    }
                    Wn_1 = ArrWords[i];

                    T = getValueT(Wn_1);
                    N = getValueN(Wn_1);
                    Z = getValueZ(Wn_1,T);

                    if (BigramCount == 0.0){
                        // An unseen pair gets an equal share, over Z, of the mass T / (N + T).
                        SmoothingCount = T / ((double)Z * (N + T));
                    }
                    else if (BigramCount > 0){ // if x is a bigram frequency
                        // A seen pair counts as count / (N + T). For a bigram count of 12, N
                        // = 4 and T = 3 that is 12 / 7, adding ln 1.71 ≈ 0.54.
                        SmoothingCount = BigramCount / (N + T);
                    }

                    Psmooth = Psmooth + Math.log(SmoothingCount);
                }
            }
            return Psmooth;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    
    // Witten-Bell probability.
    public double wittenBellProbability(String[] ArrWords) throws Exception{
        
        double BigramCount = -1, SmoothingCount = 0, Psmooth = 1;
        short i = -1;
        int T = -1, N = -1, Z = -1;
        String Wn_1 = "";
        
        try {
            if (ArrWords.length <= 1) {
                Wn_1 = ArrWords[0];
                T = getValueT(Wn_1);
                N = getValueN(Wn_1);
                Z = getValueZ(Wn_1,T);

                if (kccBigram.getBigramType(ArrWords[0]) == 0){ // If x is also not in bigrams list
                    // Same counts as in wittenBellLogProbability, multiplied instead of summed
                    // as logs.
                    SmoothingCount = (T / (double)Z) * N / (N + T);
                    Psmooth = Psmooth * SmoothingCount;
                }
                else{ // if x is a bigram frequency
                    SmoothingCount = (double)kccBigram.getBigramToken(ArrWords[0]) / (N + T);
                    Psmooth = Psmooth * SmoothingCount;
                }
            }
            else{
                for(i = 0; i <= ArrWords.length - 2; i++){
                    if (tmpHash.containsKey(ArrWords[i] + " " + ArrWords[i + 1])) { // If the bigram count is already cached.
                        BigramCount = Double.valueOf(String.valueOf(tmpHash.get(ArrWords[i] + " "  + ArrWords[i + 1])));
                    }
                    else{ // Otherwise look up the bigram count of word x y and cache it.

                        BigramCount = kccBigram.getBigramCount(ArrWords[i], ArrWords[i + 1]);
                        tmpHash.put(ArrWords[i] + " "  + ArrWords[i + 1], BigramCount);
                    }
                    Wn_1 = ArrWords[i];

                    T = getValueT(Wn_1);
                    N = getValueN(Wn_1);
                    Z = getValueZ(Wn_1,T);

                    if (BigramCount == 0){
                        SmoothingCount = T / ((double)Z * (N + T));
                    }
                    else if (BigramCount > 0){ // if x is a bigram frequency
                        SmoothingCount = BigramCount / (N + T);
                    }

                    Psmooth = Psmooth * SmoothingCount;
                }
            }
            return Psmooth;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    
    // Get T value of WitteBell Equation
    private int getValueT(String Wn_1) throws Exception{
        int type = -1;
        
        try {
            type = kccBigram.getBigramType(Wn_1);
            // The type count is floored at 1 so that T is never zero where it feeds the smoothing
            // count.
            if (type <= 0)
                return 1;
            else
                return type;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    
    // Get N value of WitteBell Equation
    private int getValueN(String Wn_1) throws Exception{
        int token = -1;
        
        try {
            token = kccBigram.getBigramToken(Wn_1);
            // The token count is floored at 1 because N is used as a divisor in both Witten-Bell
            // methods.
            if (token <= 0)
                return 1;
            else
                return token;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    
    // Get Z value of WitteBell Equation
    private int getValueZ(String Wn_1, int T) throws Exception{
        int V = -1; 
        
        try {
            V = kccBigram.getVocabulary();
            // Z is |V² − T|, computed in double and truncated to int. With a vocabulary of 100 and
            // T = 5 this gives 9995.
            return (int)Math.abs(Math.pow(V, 2) - T);
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    
    /*-------------------------------------------------------------------------------*/
    /* FINALIZE OBJECT
     /*-------------------------------------------------------------------------------*/
    
    @Override
    protected void Finalize() throws Throwable {
        // Only delegates to the parent's Finalize.
        super.Finalize();
    }
}
