/*
 * Compares two Khmer strings using the codes 0 for equal, 1 when the first sorts after the second
 * and 2 when it sorts before. Each string method ranks null below any text, then normalises both
 * inputs through the CybeVan_2 engine, caching each result in normalisedCache. collateString asks
 * the CHOUNNAT word list first and turns to the Chounnat rule table only when that answers 3; the
 * rule-specific methods go straight to one GeneralRuleCollation table. The WithNormalised variants
 * follow the same paths but also hand back the normalised strings.
 */
package CyroMex;

import CybeVan.CybeVan_2;

import java.util.Hashtable;

/**
 *
 * <p>Title: CyroMex</p>
 *
 * <p>Description: collate a sequences of Khmer string</p>
 */

public class CyroMex_2 {
    
    //===========================================
    // Properties
    //===========================================
    
    protected CHOUNNAT chounnat;
    protected CybeVan_2 norEngine;
    /**
     * Built from CollationSequenceChounnat.dat; serves as the fallback in collateString and as the
     * sole table in the Chounnat rule methods.
     */
    protected GeneralRuleCollation chounnatRule;
    /**
     * Built from CollationSequence.dat; only the two general-rule methods use it.
     */
    protected GeneralRuleCollation generalRule;
    
    /**
     * Static, so every instance shares these paths: the first constructor call fills them from
     * user.home while they are still empty, and later instances reuse them unchanged.
     */
    private static String chounnatfile = "", generalRulefile="";
    
    /**
     * Maps each raw input string to its normalised form; entries are never removed, so it grows
     * with every distinct string this instance compares. Both normalising helpers read and fill
     * it.
     */
    private Hashtable normalisedCache;
    
    //===========================================
    // Constructor
    //===========================================
    /**
     * CyroMex_2()
     * Constructor of class collation
     * @throws Exception
     */
    public CyroMex_2() throws Exception {
        try{
            // A missing or header-less word list throws from CHOUNNAT before either rule file is
            // read; any failure here is rethrown as a plain Exception carrying only the message.
            chounnat = new CHOUNNAT();
            norEngine = new CybeVan_2();
            if (chounnatfile == "")
                chounnatfile = System.getProperty("user.home") +
                        "/PanData/generalRuleFile/" + 
                        "CollationSequenceChounnat.dat"; 
            
            if (generalRulefile == "")
                generalRulefile = System.getProperty("user.home") +
                        "/PanData/generalRuleFile/" + 
                        "CollationSequence.dat";
            
            chounnatRule = new GeneralRuleCollation(chounnatfile);
            generalRule = new GeneralRuleCollation(generalRulefile);
            normalisedCache = new Hashtable();
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
    
    //===========================================
    // Method collateNumber()
    //===========================================
    /**
     * collateNumber(String,String,byte): byte
     * collating 2 numbers in the order which is specified by the byte parameter
     * @param str1, str2, format
     * @return byte
     *
     */
    public byte collateNumber(String str1, String str2, byte format)
    throws Exception{
        try{
            NumberCollation num = new NumberCollation();
            // Null ranks below any value: (null, "5") gives 2, ("5", null) gives 1 and two nulls
            // give 0. The format byte passes unchanged to NumberCollation.
            if (str1 == null && str2 == null) return 0;
            else if (str1 == null)   return 2;
            else if (str2 == null)   return 1;
            
            byte res = num.collate(str1, str2, format);
            num = null;
            return res;
            
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
    
    //===========================================
    // Method collateString()
    //===========================================
    /**
     * public collateString(String,String) : byte
     * collate 2 String using the sorting algorithm with the following conditions:
     *     1. normalize both strings
     *     2. get the collating result from the Chounnat word list
     *     3. if a word is not in the list, get the collating result from chounnat rule
     * @param str1, str2
     * @return byte  0, if str1 = str2
     *               1, if str1 > str2
     *               2, if str1 < str2
     */
    public byte collateString(String str1, String str2) throws Exception{
        String nStr1="", nStr2="";
        try{
            if (str1 == null && str2 == null) return 0;
            else if (str1 == null)   return 2;
            else if (str2 == null)   return 1;
            
            // Normalising first means two inputs that normalise to the same string reach the word
            // list and rule table as identical keys.
            nStr1 = getNormalisedString(str1);
            nStr2 = getNormalisedString(str2);
            // This method uses the CHOUNNAT class for collating
            byte result = chounnat.collate(nStr1, nStr2);            
            // CHOUNNAT.collate answers 3 only when either string is absent from the word list, and
            // only then does the rule table decide; if both words are listed at positions 5 and 9,
            // the result is 2 without consulting the rules.
            if (result != 3) return result;
            
            // This method uses GeneralRuleCollation class
            result = chounnatRule.collate(nStr1,nStr2);
            
            return result;
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
    /**
     * Same decision path as collateString, but the returned holder also carries the strings that
     * were compared: the normalised forms, or the original nulls on the null paths, together with
     * the result code.
     */
    public refCollateStringWithNormalizedOutput collateStringWithNormalizedOutput(String str1, String str2) throws Exception{
       
        refCollateStringWithNormalizedOutput objCollateStringWithNormalizedOutput = new refCollateStringWithNormalizedOutput();
        refGetNormalisedStringWithoutNormalise objGetNormalise;
        try{
            if (str1 == null && str2 == null){
                
                objCollateStringWithNormalizedOutput.setStr1(str1);
                objCollateStringWithNormalizedOutput.setStr2(str2);
                objCollateStringWithNormalizedOutput.setResult((byte)0);
                
                return objCollateStringWithNormalizedOutput;
                
            }else if (str1 == null){
                
                objCollateStringWithNormalizedOutput.setStr1(str1);
                objCollateStringWithNormalizedOutput.setStr2(str2);
                objCollateStringWithNormalizedOutput.setResult((byte)2);
                return objCollateStringWithNormalizedOutput;
                
            }else if (str2 == null) {
                
                objCollateStringWithNormalizedOutput.setStr1(str1);
                objCollateStringWithNormalizedOutput.setStr2(str2);
                objCollateStringWithNormalizedOutput.setResult((byte)1);
                return objCollateStringWithNormalizedOutput;
            }
            
            // Only the string from the returned holder is kept; it replaces the caller's argument
            // both for the comparison and for the output.
            objGetNormalise = getNormalisedStringWithNormalise(str1);
            str1 = objGetNormalise.getStr();

            objGetNormalise = getNormalisedStringWithNormalise(str2);
            str2 = objGetNormalise.getStr();

            byte result = chounnat.collate(str1, str2);
            if (result != 3) {
                
                objCollateStringWithNormalizedOutput.setStr1(str1);
                objCollateStringWithNormalizedOutput.setStr2(str2);
                objCollateStringWithNormalizedOutput.setResult(result);
                
                return objCollateStringWithNormalizedOutput;
            }
            result = chounnatRule.collate(str1, str2);
            
            objCollateStringWithNormalizedOutput.setStr1(str1);
            objCollateStringWithNormalizedOutput.setStr2(str2);
            objCollateStringWithNormalizedOutput.setResult(result);
            return objCollateStringWithNormalizedOutput;
            
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }
    //===========================================
    // Method collateChounnatRule()
    //===========================================
    /**
     * public collateChounnatRule(String,String):byte
     * collate 2 words using Chounnat rule
     * @param str1, str2
     * @return 0, if str1 = str2
     *         1, if str1 > str2
     *         2, if str1 < str2
     */
    public byte collateChounnatRule(String str1, String str2) throws Exception{
        try{
            if (str1 == null && str2 == null) return 0;
            else if (str1 == null)   return 2;
            else if (str2 == null)   return 1;
            
            // Unlike collateString, this skips the word list, so even a listed word is ordered by
            // the rule table alone.
            String nStr1 = getNormalisedString(str1);
            String nStr2 = getNormalisedString(str2);
            
            byte result = chounnatRule.collate(nStr1,nStr2);
            
            return result;
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
    
    //===========================================
    // Method collateGeneralRule():
    //===========================================
    /**
     * public collateGeneralRule(String,String): byte
     * collate 2 word using the general rule of Cambodian language
     * @param str1, str2
     * @return 0, if str1 = str2
     *         1, if str1 > str2
     *         2, if str1 < str2
     */
    public byte collateGeneralRule(String str1, String str2) throws Exception{
        try{
            if (str1 == null && str2 == null) return 0;
            else if (str1 == null)   return 2;
            else if (str2 == null)   return 1;
            
            String nStr1 = getNormalisedString(str1);
            String nStr2 = getNormalisedString(str2);
            
            // Uses generalRule instead of chounnatRule; null handling and normalisation match the
            // other methods.
            byte result = generalRule.collate(nStr1,nStr2);
            
            return result;
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Like collateChounnatRule, it never consults the word list, but it returns the normalised
     * strings together with the result.
     */
    public refCollateStringWithNormalizedOutput collateChounnatRuleWithNormalisedOutput(String str1, String str2) throws Exception{
        
        refCollateStringWithNormalizedOutput objCollateStringWithNormalizedOutput = new refCollateStringWithNormalizedOutput();
        refGetNormalisedStringWithoutNormalise objGetNormalise;
        
        try{
            if (str1 == null && str2 == null) {
                objCollateStringWithNormalizedOutput.setStr1(str1);
                objCollateStringWithNormalizedOutput.setStr2(str2);
                objCollateStringWithNormalizedOutput.setResult((byte)0);
                return objCollateStringWithNormalizedOutput;
            }else if (str1 == null) {
                objCollateStringWithNormalizedOutput.setStr1(str1);
                objCollateStringWithNormalizedOutput.setStr2(str2);
                objCollateStringWithNormalizedOutput.setResult((byte)2);
                return objCollateStringWithNormalizedOutput;
            }else if (str2 == null) {
                objCollateStringWithNormalizedOutput.setStr1(str1);
                objCollateStringWithNormalizedOutput.setStr2(str2);
                objCollateStringWithNormalizedOutput.setResult((byte)1);
                return objCollateStringWithNormalizedOutput;
            }
            
            objGetNormalise = getNormalisedStringWithNormalise(str1);
            str1 = objGetNormalise.getStr();
            
            objGetNormalise = getNormalisedStringWithNormalise(str2);
            str2 = objGetNormalise.getStr();
            
            byte result = chounnatRule.collate(str1,str2);
            
            objCollateStringWithNormalizedOutput.setStr1(str1);
            objCollateStringWithNormalizedOutput.setStr2(str2);
            objCollateStringWithNormalizedOutput.setResult(result);
            
            return objCollateStringWithNormalizedOutput;
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Like collateGeneralRule, using the general rule table, but it returns the normalised strings
     * together with the result.
     */
    public refCollateStringWithNormalizedOutput collateGeneralRuleWithNormalisedOutput(String str1, String str2) throws Exception{
        
        refCollateStringWithNormalizedOutput objCollateStringWithNormalizedOutput = new refCollateStringWithNormalizedOutput();
        refGetNormalisedStringWithoutNormalise objGetNormalise;
        
        try{
            if (str1 == null && str2 == null) {
                objCollateStringWithNormalizedOutput.setStr1(str1);
                objCollateStringWithNormalizedOutput.setStr2(str2);
                objCollateStringWithNormalizedOutput.setResult((byte)0);
                return objCollateStringWithNormalizedOutput;
            }else if (str1 == null) {
                objCollateStringWithNormalizedOutput.setStr1(str1);
                objCollateStringWithNormalizedOutput.setStr2(str2);
                objCollateStringWithNormalizedOutput.setResult((byte)2);
                return objCollateStringWithNormalizedOutput;
            }else if (str2 == null) {
                objCollateStringWithNormalizedOutput.setStr1(str1);
                objCollateStringWithNormalizedOutput.setStr2(str2);
                objCollateStringWithNormalizedOutput.setResult((byte)1);
                return objCollateStringWithNormalizedOutput;
            }
            
            objGetNormalise = getNormalisedStringWithNormalise(str1);
            str1 = objGetNormalise.getStr();
            
            objGetNormalise = getNormalisedStringWithNormalise(str2);
            str2 = objGetNormalise.getStr();
            
            byte result = generalRule.collate(str1,str2);
            
            objCollateStringWithNormalizedOutput.setStr1(str1);
            objCollateStringWithNormalizedOutput.setStr2(str2);
            objCollateStringWithNormalizedOutput.setResult(result);
            
            return objCollateStringWithNormalizedOutput;
            
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
    
    //===========================================
    // Method getNormalisedStringWithNormalise()
    //===========================================
    /**
     * private getNormalisedStringWithNormalise(String): refGetNormalisedStringWithoutNormalise
     * return normalized string from Normalization Engine
     * @param str
     * @return refGetNormalisedStringWithoutNormalise holding the normalized string
     */
    private refGetNormalisedStringWithoutNormalise 
            getNormalisedStringWithNormalise(String str) throws Exception{

        refGetNormalisedStringWithoutNormalise objGetNormalise = new refGetNormalisedStringWithoutNormalise();
        
        try{
            // A cache hit skips the engine. Hashtable accepts no null value, so a null from
            // Normalize would make put throw NullPointerException, rethrown as Exception;
            // String.valueOf turns the stored Object into a String.
            if (normalisedCache.get(str) == null){
                
                        normalisedCache.put(str, norEngine.Normalize(str));
            }
            objGetNormalise.setStr(String.valueOf(normalisedCache.get(str)));
            return objGetNormalise;
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
    //===========================================
    // Method getNormalisedString()
    //===========================================
    /**
     * private getNormalisedString(String): String
     * return normalized string from Normalization Engine
     * @param str
     * @return String
     */
    private String getNormalisedString(String str) throws Exception{
        try{
            // Same cache logic as getNormalisedStringWithNormalise, returning the string directly;
            // because the cache is shared, a string normalised by either helper is never sent to
            // the engine again.
            if (normalisedCache.get(str) == null)
                normalisedCache.put(str, norEngine.Normalize(str));
            return String.valueOf(normalisedCache.get(str));
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }    
}
