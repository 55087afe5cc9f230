/*
 * Builds a collocating-element key for a Khmer word by running its character clusters through a
 * rule engine loaded at construction. Each generateCE overload first wraps every cluster in a
 * KCCBuffer, then asks ruleSet for consonant, subscript and vowel rule numbers per cluster and
 * lets fillBuffer append that cluster's piece of the key. The shared kccGen detector is replaced
 * after every KCCBuffer and fillBuffer call, so its state carries from cluster to cluster and from
 * one call to the next. When the word ends in a bare RO cluster, the last character of the key is
 * dropped.
 */
package CyleLin.PLCCEGenerator;

import CyleLin.PLCKCCDetector.KCCBufferInfo;
import CyleLin.PLCKCCDetector.KCCDetector;
import CyleLin.PLCKCCDetector.KhmerScript;

import java.util.Vector;

/**
 * This class generate the list of the collocating elements for Khmer word.
 *
 */
public class CEGenerator {
    /**
     * Reassigned from each KCCBuffer and fillBuffer result rather than kept fixed, so it always
     * holds the latest detector state.
     */
    public KCCDetector kccGen;
    public RuleEngine ruleSet;

//-----------------------------------------------------------------------------
/**
 * Creates the instances the KCCDetector and RuleEngine objects.
 * @throws Exception
 */
    public CEGenerator() throws java.lang.Exception {

        try{
                kccGen = new KCCDetector();
                // Rule data is read from a fixed location under the user's home directory, so
                // construction fails if that file cannot be loaded.
                ruleSet = new RuleEngine(System.getProperty("user.home") + "/PanData/CE Data/CERule.dat");
        }catch(Exception ex){
            // Rethrows as a plain Exception carrying only the original message, so callers see the
            // text but not the original exception type.
            throw new Exception(ex.getMessage());
        }
    }

//-----------------------------------------------------------------------------
/**
 * Generate the list of CE for the giving Khmer string.
 * @param khmerscripts
 * @return the CE key together with the processed Khmer scripts
 * @throws Exception
 */
    public Ref_PLCCEGenerator_GenerateCE generateCE(java.util.Vector khmerscripts) throws Exception{

        int crn,srn,vrn;
        int index = 0;
        String key = "";

        Ref_PLCCEGenerator_GenerateCE objGenerateCE = new Ref_PLCCEGenerator_GenerateCE();

        try{
            KCCBuffer[] khScripts = new KCCBuffer[khmerscripts.size()];
            // Each element of the caller's Vector is replaced in place by the one-dimensional
            // buffer from KCCBuffer, so the Vector passed in is changed and is the same one
            // returned in the result.
            for(int i = 0; i <= khmerscripts.size()-1; i++){
                khScripts[i] = new KCCBuffer((KhmerScript[])khmerscripts.get(i), kccGen);
                khmerscripts.set(i, khScripts[i].getKccbuffer1D());
                kccGen = khScripts[i].getKccGen();
            }

            Ref_PLCCEGenerator_FillBuffer objFillBuffer;
            // fillBuffer may hand back a different index than it was given, and the loop resumes
            // one past that index; for example, if index 2 comes back as 3, the next pass handles
            // cluster 4.
            while(index < khScripts.length){
                // The rule lookups take the whole array plus the index rather than a single
                // cluster.
                crn = ruleSet.getConsonantRulesNumber(khScripts, index);
                srn = ruleSet.getSubscriptRulesNumber(khScripts, index);
                vrn = ruleSet.getVowelRulesNumber(khScripts, index);

                objFillBuffer = ruleSet.fillBuffer(khScripts[index], crn, srn, vrn,
                                                               kccGen, index);

                index = objFillBuffer.getindex();
                kccGen = objFillBuffer.getKccgen();
                // The cluster stored back uses the index returned by fillBuffer, not necessarily
                // the one passed in.
                khScripts[index] = objFillBuffer.getKh();
                key += objFillBuffer.getStr();
                index += 1;
            }

            // For example, with clusters whose last entry holds only the RO consonant, a key
            // ending in that cluster's contribution loses its final character; otherwise the key
            // is used unchanged.
            if(detectCaseRO(khmerscripts)){
                objGenerateCE.setKey(key.substring(0, key.length()-1));
                objGenerateCE.setKhmerscripts(khmerscripts);
            }else{
                objGenerateCE.setKey(key);
                objGenerateCE.setKhmerscripts(khmerscripts);
            }

            return objGenerateCE;
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }

//-----------------------------------------------------------------------------
/**
 * Converts the string into Khmer character clusters and generates its CE key.
 * @param s
 * @return the CE key
 * @throws Exception
 */
    public String generateCE(String s) throws Exception{

        int crn,srn,vrn;
        int index = 0;
        String key = "";

        try{
            // The string is split into clusters here, so this overload needs no prepared Vector
            // and returns only the key.
            Vector khmerscripts = kccGen.convertToKCCBufferArrays(s);
            KCCBuffer[] khScripts = new KCCBuffer[khmerscripts.size()];
            for(int i = 0; i <= khmerscripts.size()-1; i++){
                khScripts[i] = new KCCBuffer((KhmerScript[])khmerscripts.get(i), kccGen);
                khmerscripts.set(i, khScripts[i].getKccbuffer1D());
                kccGen = khScripts[i].getKccGen();
            }

            Ref_PLCCEGenerator_FillBuffer objFillBuffer;
            while(index < khScripts.length){
                crn = ruleSet.getConsonantRulesNumber(khScripts, index);
                srn = ruleSet.getSubscriptRulesNumber(khScripts, index);
                vrn = ruleSet.getVowelRulesNumber(khScripts, index);

                objFillBuffer = ruleSet.fillBuffer(khScripts[index], crn, srn, vrn,
                                                               kccGen, index);

                index = objFillBuffer.getindex();
                kccGen = objFillBuffer.getKccgen();
                khScripts[index] = objFillBuffer.getKh();
                key += objFillBuffer.getStr();
                index += 1;
            }

            // Same trailing-RO rule as the Vector overload, applied to the converted clusters.
            if(detectCaseRO(khmerscripts))
                return key.substring(0, key.length()-1);
            else
                return key;

        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
//-----------------------------------------------------------------------------
/**
 * This function test case for ak khvet which follow by the character Ro
 * which should be deleted.
 * @param khmerScripts
 * @return true if the last cluster is a bare Ro
 * @throws Exception
 */
    private boolean detectCaseRO(KhmerScript[][] khmerScripts) throws Exception{
        // RO is compared with the consonant's getCode value to recognise the trailing cluster.
        short RO = 6042;

        try{
            // Returns false as soon as any slot other than the consonant is filled, or the
            // consonant is missing or not RO.
            if((khmerScripts == null) ||
               (khmerScripts[0].length < 2) ||
               (khmerScripts[khmerScripts[0].length-1][KCCBufferInfo.CONSONANT] == null) ||
               (khmerScripts[khmerScripts[0].length-1][KCCBufferInfo.CONSONANT].getCode() != RO) ||
               (khmerScripts[khmerScripts[0].length-1][KCCBufferInfo.SUB_SCRIPT1] != null) ||
               (khmerScripts[khmerScripts[0].length-1][KCCBufferInfo.SUB_SCRIPT2] != null) ||
               (khmerScripts[khmerScripts[0].length-1][KCCBufferInfo.CONSONANT_SHIFTER] != null) ||
               (khmerScripts[khmerScripts[0].length-1][KCCBufferInfo.VOWEL] != null) ||
               (khmerScripts[khmerScripts[0].length-1][KCCBufferInfo.VARIOUS_SIGN_1] != null) ||
               (khmerScripts[khmerScripts[0].length-1][KCCBufferInfo.VARIOUS_SIGN_2] != null)){
                    return false;
            }else{
                    return true;
            }
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
//-----------------------------------------------------------------------------
    private boolean detectCaseRO(Vector khmerScripts) throws Exception{
        short RO = 6042;

        try{
            // At least two clusters are required, so a word made of a single RO cluster keeps its
            // full key.
            if((khmerScripts == null) ||
               (khmerScripts.size() < 2)){
                return false;
            }else{
                // Only the last cluster is examined; it counts as a bare RO only when its
                // consonant is RO and both subscripts, the shifter, the vowel and both various
                // signs are null.
                KhmerScript[] buffer = (KhmerScript[])khmerScripts.get(khmerScripts.size()-1);
                if((buffer[KCCBufferInfo.CONSONANT] == null) ||
               (buffer[KCCBufferInfo.CONSONANT].getCode() != RO) ||
               (buffer[KCCBufferInfo.SUB_SCRIPT1] != null) ||
               (buffer[KCCBufferInfo.SUB_SCRIPT2] != null) ||
               (buffer[KCCBufferInfo.CONSONANT_SHIFTER] != null) ||
               (buffer[KCCBufferInfo.VOWEL] != null) ||
               (buffer[KCCBufferInfo.VARIOUS_SIGN_1] != null) ||
               (buffer[KCCBufferInfo.VARIOUS_SIGN_2] != null)){
                    return false;
                }else{
                    return true;
                }
            }
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }

}
