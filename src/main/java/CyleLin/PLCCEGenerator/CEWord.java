package CyleLin.PLCCEGenerator;

/**
 * This class pairs a CE key with its initial Khmer word.
 *
 */
public class CEWord {
    /**
     * Both fields are public and can be changed freely, and the constructor stores its arguments
     * without checks.
     */
    public String key;
    public String iniWord;

    /**
     * Creates a new instance of CEWord.
     * @param key
     * @param iniword
     */
    public CEWord(String key, String iniword) {
        this.key = key;
        this.iniWord = iniword;
    }

}
