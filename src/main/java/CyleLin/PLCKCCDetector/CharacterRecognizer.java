package CyleLin.PLCKCCDetector;

import java.util.Vector;

/**
 * This class uses the dictionary from the KCharacterSet data file to build the
 * Khmer script dictionary.
 * It implements of the factory design pattern to create an
 * instance of corresponding Khmer script.
 */
public class CharacterRecognizer
{    
    //The khReader to read the dictionary
    private ReaderEngine reader;
    /**
     * The absolute path where the khReader reads the dictionary
     */
    private static String FILENAME = "";

    /**
     * Initializes an instance of the CharacterRecognizer type.
     */
    public CharacterRecognizer() throws Exception
    {       
        try
        {   
            // FILENAME is static, so every instance shares it. Once either constructor has set it,
            // a later no-argument instance reuses that path instead of rebuilding the default.
            if(FILENAME.equals(""))
            {
                //Getting the path of application in running from the home
                String home = System.getProperty("user.home");
                String phrase = "/PanData/KCC Data/khmerCharacters.dat";
                FILENAME=home+phrase;
            }
            // The dictionary is loaded here, once per instance. Any failure to read the file
            // surfaces from this constructor.
            this.reader = new ReaderEngine(FILENAME);
        }
        catch(Exception ex)
        {
            // Only the message is carried over; the original exception type and stack trace are
            // not kept. Every catch block in these classes follows the same pattern.
            throw new Exception(ex.getMessage());
        }        
    }

    /**
     * Initializes an instance of the CharacterRecognizer type.
     * @param fileName The absolute path where the khReader reads the dictionary;
     *                 if empty, the default path under the home directory is used
     */
    public CharacterRecognizer(String fileName) throws Exception
    {
        try
        {
            // A null or empty argument falls back to the default path under the user's home
            // directory. That default is also written into the shared static field.
            if(fileName == null || fileName.equals(""))
            {
                //Getting the path of application in running from the home
                String home = System.getProperty("user.home");
                String phrase = "/PanData/KCC Data/khmerCharacters.dat";
                FILENAME=home+phrase;
            }
            else
            {
                // Because FILENAME is static, this path also becomes the one used by any later
                // CharacterRecognizer created with no argument.
                FILENAME = fileName;

            }
            this.reader = new ReaderEngine(FILENAME);
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Determines whether a character is a valid khmer character.
     * @param khChar The character of Khmer.
     * @return  True if valid khmer character, otherwise, false.
     */
    public boolean isKhmerCharacter(char khChar) throws Exception
    {
        try
        {
            // The dictionary is keyed by one-character strings, so the char is converted before
            // the lookup.
            if (reader.dico.containsKey(String.valueOf(khChar)))
                return true;
            return false;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Returns the corresponding Khmer Script of a Khmer character.
     * @param khCode The char code of Khmer character.
     * @return The corresponding Khmer Script.
     */
    public KhmerScript getCharacter(char khCode) throws Exception
    {
        try
        {
            //valiable to return the corresponding Khmer Script of Khmer character
            KhmerScript objAbstrakKhScr;
            // A character missing from the dictionary is not rejected. It is wrapped in a new
            // Delimiter, so any unknown character acts as a boundary during syllable detection.
            if(reader.dico.containsKey(String.valueOf(khCode)))
            {
                // The cast assumes every dictionary value is a KhmerScript. Any other value raises
                // an exception, which is rethrown as a plain Exception.
                objAbstrakKhScr = (KhmerScript)reader.dico.get(String.valueOf(khCode));
            }
            else
            {
                objAbstrakKhScr = new Delimiter(khCode);
            }
            return objAbstrakKhScr;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Returns a vector of khmer scripts corresponding to the string parameter.
     * @param str A string of khmer character.
     * @return A vector of khmer scripts corresponding to the string.
     */
    public Vector convertStrToKhmerscripts(String str) throws Exception
    {
        // Every branch of the loop must advance index by at least one, or the loop never ends. The
        // helpers advance by 1, 2 or 3 depending on how many characters they merge.
        int index = 0;
        Vector khScripts = new Vector();
        Ref_PLCKCCDetector_DetectCase objDetectCase=new Ref_PLCKCCDetector_DetectCase();
        try
        {
            // An empty string yields an empty vector.
            while(index < str.length())
            {
                //If the current character is 'QU', then call detectCaseQu() method
                //to check whether it combines with the next character,
                //then take the new index and vector
                if (KhmerCharacterSet.QU == str.charAt(index )){
                    // The helpers append to the vector passed in and hand back both the vector and
                    // the next index. Both values must be read back before continuing.
                    objDetectCase = detectCaseQu(str,index, khScripts);
                    index = objDetectCase.getIndex();
                    khScripts = objDetectCase.getkhScripts();

                    //If the current character is 'COEUNG', then call detectCaseCOEUNG() method
                    //to check whether it combines with the next character,
                    //then take the new index and vector
                }else if (KhmerCharacterSet.COEUNG == str.charAt(index )){
                    objDetectCase = detectCaseCOEUNG(str,index, khScripts);
                    index = objDetectCase.getIndex();
                    khScripts = objDetectCase.getkhScripts();

                    //If the current character is SIGN_KHAN, then call detectCaseLAK() method
                    //to check whether it combines with the next two characters,
                    //then take the new index and vector
                }else if (KhmerCharacterSet.SIGN_KHAN == str.charAt(index)){
                    // SIGN_KHAN starts the LAK check: the sequence SIGN_KHAN, LO, SIGN_KHAN is
                    // merged into one LAK entry.
                    objDetectCase = detectCaseLAK(str,index, khScripts);
                    index = objDetectCase.getIndex();
                    khScripts = objDetectCase.getkhScripts();
                }else{
                    //get value from method getCharacter()
                    khScripts.add(getCharacter(str.charAt(index )));
                    index = index + 1;
                }
            }
            return khScripts;
        }
        catch(IndexOutOfBoundsException ex)
        {
            // Both catch blocks behave the same; out-of-range errors get no special handling.
            throw new Exception(ex.getMessage());
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Checks Qu with Triisap.
     * @param str input string.
     * @param index index of the current character.
     * @param khScripts Vector.
     * @return Index and Vector(khScripts)
     */    
    private Ref_PLCKCCDetector_DetectCase detectCaseQu(String str,int index, Vector khScripts) throws Exception
    {
        // QU followed by TRIISAP becomes a single QUK entry and consumes two characters. For
        // example, QU at index 3 followed by TRIISAP adds QUK and returns index 5.
        Ref_PLCKCCDetector_DetectCase objDetectCase=new Ref_PLCKCCDetector_DetectCase();
        try
        {
            //If the character of index is not last and the character of index
            //plus one is equal with Triisap, then will get value from method
            //getCharacter()('QUK').
            if(index < str.length()-1){
                // Only reached when a next character exists, so reading index + 1 stays in range.
                if (str.charAt(index + 1) == KhmerCharacterSet.TRIISAP){
                    khScripts.add(getCharacter(KhmerCharacterSet.QUK));
                    index = index + 2;
                }else{
                    khScripts.add(getCharacter(KhmerCharacterSet.QU));
                    index = index + 1;
                }            
            }else{
                // A QU in the last position is added as QU unchanged.
                khScripts.add(getCharacter(KhmerCharacterSet.QU));
                index = index + 1;
            }
            //Get  all return vibale to object Ref_PLCKCCDetector_DetectCase setting methode
            objDetectCase.setIndex(index);
            objDetectCase.setkhScripts(khScripts);
            //return objDetectCase
            return objDetectCase;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Checks LAK with Khan.
     * @param str input string.
     * @param index index of the current character.
     * @param khScripts Vector.
     * @return Index and Vector(khScripts)
     */   
    private Ref_PLCKCCDetector_DetectCase detectCaseLAK(String str,int index, Vector khScripts) throws Exception
    {
        // The LAK check needs at least two characters after SIGN_KHAN. With length 5, index 2
        // checks positions 3 and 4, while index 3 falls to the plain SIGN_KHAN branch.
        Ref_PLCKCCDetector_DetectCase objDetectCase=new Ref_PLCKCCDetector_DetectCase();
        try
        {
            //If at least two characters follow and the character of index
            //plus one is equal with LO, then check the character of index
            //plus two is equal with Kahn or not for this case at Lak ('\u17D7').
            if(index < str.length()-2){
                if (str.charAt(index + 1) == KhmerCharacterSet.LO){
                    if (str.charAt(index + 2) == KhmerCharacterSet.SIGN_KHAN){
                        // Three characters collapse into one LAK, so the index advances by 3.
                        khScripts.add(getCharacter(KhmerCharacterSet.LAK));
                        index = index + 3;
                    }else{
                        khScripts.add(getCharacter(KhmerCharacterSet.SIGN_KHAN));
                        index = index + 1;
                    }
                }else{
                    khScripts.add(getCharacter(KhmerCharacterSet.SIGN_KHAN));
                    index = index + 1;
                }
            }else{
                khScripts.add(getCharacter(KhmerCharacterSet.SIGN_KHAN));
                index = index + 1;
            }
            //Get  all return vibale to object Ref_PLCKCCDetector_DetectCase setting methode
            objDetectCase.setIndex(index);
            objDetectCase.setkhScripts(khScripts);
            //return objDetectCase
            return objDetectCase;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Checks COEUNG with Sub Scripts.
     * @param str input string.
     * @param index index of the current character.
     * @param khScripts Vector.
     * @return Index and Vector(khScripts)
     */   
    private Ref_PLCKCCDetector_DetectCase detectCaseCOEUNG(String str,int index, Vector khScripts) throws Exception
    {
        Ref_PLCKCCDetector_DetectCase objDetectCase=new Ref_PLCKCCDetector_DetectCase();
        try
        {
            // The class tests below use exact getClass() equality, so subclasses of Consonant or
            // IndependentVowel take the plain COEUNG branch. An unknown next character comes back
            // as a Delimiter and also takes that branch.
            if(index < str.length()-1){
                //Get new value from return the method getCharacter and store in KhmerScript object 'kScr'
                KhmerScript kScr = getCharacter(str.charAt(index + 1));
                //check the kScr is type Consonant then add the subscript matching its sub position
                if (kScr.getClass()==Consonant.class){
                    // The consonant's own sub position from the dictionary decides which subscript
                    // class wraps the character after COEUNG.
                    if(((Consonant)kScr).getSubPosition() == KhmerTypeset.C_EAST_SUBSCRIPT){
                        khScripts.add(new EastSubscript(str.charAt(index + 1)));
                    }else if(((Consonant)kScr).getSubPosition() == KhmerTypeset.C_SOUTH_SUBSCRIPT){
                        khScripts.add(new SouthSubscript(str.charAt(index + 1)));
                    }else if(((Consonant)kScr).getSubPosition() == KhmerTypeset.C_WEST_SUBSCRIPT){
                        khScripts.add(new WestSubsctipt(str.charAt(index + 1)));
                    }
                    index = index + 2;
                    //if the kSrc is type IndependentVowel add it as a south subscript
                }else if (kScr.getClass()==IndependentVowel.class){
                    // An independent vowel after COEUNG is always treated as a south subscript of
                    // that vowel's character.
                    khScripts.add(new SouthSubscript(str.charAt(index + 1)));
                    index = index + 2;
                    //otherwise add COEUNG itself
                }else{
                    // When the next character cannot be subscripted, only COEUNG is consumed, and
                    // the next character is processed on the following loop pass.
                    khScripts.add(getCharacter(KhmerCharacterSet.COEUNG));
                    index = index + 1;
                }
                // if the index is equal to end position
            }else{
                // A COEUNG in the last position is added as COEUNG unchanged.
                khScripts.add(getCharacter(KhmerCharacterSet.COEUNG));
                index = index + 1;
            }
            //call any setting method to object Ref_PLCKCCDetector_DetectCase
            objDetectCase.setIndex(index);
            objDetectCase.setkhScripts(khScripts);
            //return objDetectCase
            return objDetectCase;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

}
