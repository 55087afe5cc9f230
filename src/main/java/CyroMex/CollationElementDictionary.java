/*
 * Loads a table that maps one- or two-character keys to short arrays of CollationElement, written
 * in the file as "first.second" pairs separated by semicolons. The constructor first has
 * checkHeader confirm that the UTF-8 file holds the author line, then parses each later
 * non-comment line through getSequencesFromString into the shared collationElements table. After
 * construction, getCollationSequences reads that table and falls back to one built element for
 * unknown keys; exist is its membership test.
 */
package CyroMex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 *
 * <p>Title: CollationElementDictionary </p>
 *
 * <p>Description: dictionary of collation elements loaded from a file</p>
 */
public class CollationElementDictionary {
    
    //===========================================
    // Variable
    //===========================================
    protected Hashtable collationElements = new Hashtable();
    
    //===========================================
    // Constructor
    //===========================================
    /**
     * CollationElementDictionary(String)
     * description : Constructor of CollationElementDictionary
     * @param filename
     * @throws Exception
     */
    
    public CollationElementDictionary(String filename)  throws Exception {
        String buffer = "" , key="", strValue ="";
        BufferedReader reader = null;
       
        File file = new File(filename);
        // The existence test runs before checkHeader, so a missing file is reported by its path
        // rather than failing inside a reader.
        if (!file.exists()) {
            throw new Exception("The file <" + filename + "> does not exists." +
                    "\n" + " Please recheck the file in the directory of your "
                    + "application");
        }
        
        try {
            if(checkHeader(filename)== false){
                throw new Exception("NOT PLC FILE : The file < " + filename
                        + "> might have been changed. Please check again!!!");
            }
            
            // The file is opened a second time here, since checkHeader already read it in a
            // separate pass with the same encoding.
            reader =  new BufferedReader(new InputStreamReader
                    (new FileInputStream(filename), "UTF8"));
            
            buffer ="";
            // c records whether the first non-empty line has been seen; that line is skipped
            // whatever it holds, so data placed on it is never loaded.
            int c = 0;
            
            while ((buffer = reader.readLine()) != null) {
                
                buffer = buffer.trim();
                if (!buffer.equals("")){
                    // the first non-empty line is skipped
                    if(c == 0){
                        if (!buffer.substring(1,2).equals("#")) {}
                        c++;
                    }else{
                        if (!buffer.substring(0,1).equals("#")) {
                            key = buffer.substring(0,2);
                            
                            // The second character sets the key width: in "A\t1.2" it is a tab, so
                            // the key is "A" and the value starts at index 2; in "AB\t1.2" the key
                            // is "AB" and the value starts at index 3, past the separator.
                            if(key.charAt(1) != '\t'){
                                strValue = buffer.substring(3, buffer.length());
                            }else{
                                strValue = buffer.substring(2, buffer.length());
                                key = key.substring(0, 1);
                            }
                            
                            CollationElement[] value = null;

                            value = getSequencesFromString(strValue);
                            
                            // Single-letter keys S, Z and T, in either case, are stored under a
                            // space, U+200D and a three-space string. These overwrite any earlier
                            // entry, while every other key keeps its first occurrence and later
                            // duplicates are ignored.
                            if(key.equalsIgnoreCase("Z") || key.equalsIgnoreCase("S")
                            ||key.equalsIgnoreCase("T")){
                                if(key.equalsIgnoreCase("S"))
                                    collationElements.put(" ", value);
                                if(key.equalsIgnoreCase("Z"))
                                    collationElements.put(String.valueOf('\u200D'), value);
                                if(key.equalsIgnoreCase("T")){
                                    
                                    collationElements.put("   ", value);
                                    
                                }
                            }else{
                                if(!collationElements.containsKey(key)){
                                    collationElements.put(key, value);
                                }
                            }
                        }
                    } 
                }
            }
        }catch (Exception ex) {
            // Every failure, including parse and index errors from a malformed line, leaves as a
            // plain Exception carrying only the message; the finally block still closes the
            // reader.
            throw new Exception(ex.getMessage());
        }finally {
            if (reader != null) reader.close(); // also when a line fails to parse
        }
    }
    
    //===========================================
    // Method getCollationSequences()
    //===========================================
    /**
     * getCollationSequences(String):CollationElement[]
     * return array of CollationElement that corresponds to the String parameter
     * @param key
     * @return CollationElement[]
     */
    public CollationElement[] getCollationSequences(String key)
    throws Exception {
        
        try{
            // A found key returns the stored array itself, so changes a caller makes to it change
            // the dictionary. A missing key gets one element with first value 250 and second value
            // the first character's code; an empty key makes charAt throw.
            if(exist(key)){
                CollationElement[] ret
                        = (CollationElement[]) collationElements.get(key);
                return ret;
            }else{
                CollationElement[] ret = new CollationElement[1];
                ret[0] = new CollationElement((short)250,(short)key.charAt(0));
                return ret;
            }
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    } 
    
    //===========================================
    // Method exist()
    //===========================================
    /**
     * exist(String):boolean
     * check if a key is existed in the Hashtable
     * @param key
     * @return boolean
     */
    public boolean exist(String key) throws Exception{
        try{
            return collationElements.containsKey(key);
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
    
    //===========================================
    // Method getSequencesFromString()
    //===========================================
    /**
     * private getSequencesFromString(String)
     * convert a String to an array of CollationElement
     * @param strValue
     * @return cs
     */
    private CollationElement[] getSequencesFromString(String strValue)
    throws Exception {
        
        int i = 0, num = 0;
        // Room for three pairs only: a fourth makes cs[num] throw.
        CollationElement[] cs = new CollationElement[3];
        
        try{
            // For "12.34;5.6", the first pass finds '.' at 2 and ';' at 5, giving (12, 34); i
            // moves to 6, no ';' remains so the end index 9 is used, giving (5, 6); i becomes 10
            // and the loop ends with num 2.
            while(i < strValue.length()){
                int indexPoint = strValue.indexOf(".", i);
                int indexSemicolumn = strValue.indexOf(";", i);
                
                if(indexSemicolumn == -1)
                    indexSemicolumn = strValue.length();
                
                // A pair with no '.' makes indexPoint -1 and substring throw; non-numeric text or
                // a value outside the short range makes parseShort throw.
                short f = Short.parseShort(strValue.substring(i, indexPoint));
                short s = Short.parseShort(strValue.substring(indexPoint + 1,
                        indexSemicolumn));

                cs[num] = new CollationElement(f, s);

                num++;
                i = indexSemicolumn + 1;
            }
            
            // Trimming to exactly num elements lets callers treat length as the element count; an
            // empty value string yields a zero-length array.
            CollationElement[] new_cs = new CollationElement[num];
            System.arraycopy(cs, 0, new_cs, 0, num);
            cs = new_cs;
            
            return cs;
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
    
    //===========================================
    // Method checkHeader()
    //===========================================
    /**
     * checkHeader(String s)
     * description : return true if the given input is a Cambodian file
     * @param fileName
     * @return boolean
     */
    public boolean checkHeader(String fileName) throws Exception{
        String buffer="";
        try (BufferedReader reader =  new BufferedReader(
                    new InputStreamReader(
                    new FileInputStream(fileName), "UTF8"))) {
            
            int i=0;
            // The loop stops at the first line whose trimmed text equals the author line exactly,
            // case included, or at end of file. That line may be anywhere in the file, and
            // afterwards buffer is either that line, giving true, or null, giving false.
            while (i==0 && ((buffer = reader.readLine()) != null)){
                if ((buffer.equals(null)!=true)&&(buffer.equals("")!=true)){
                    if (buffer.trim().equals("# Author : PAN Localization Cambodia") == true){
                        i=1;
                    }
                }
            }
            if (buffer == null) return false;
            else if (buffer.equals("")==true) return false;
            else if (buffer.trim().equals("# Author : PAN Localization Cambodia")==false) return false;
            else return true;
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }    
}
