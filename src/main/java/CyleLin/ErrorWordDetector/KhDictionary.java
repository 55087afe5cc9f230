/*
 * Integer codes for the khDict argument, selecting which dictionaries are searched.
 */
package CyleLin.ErrorWordDetector;

public class KhDictionary {

    public static int CHOUNNAT_DICTIONARY = 0;
    public static int MIX_DICTIONARY = 1;

    public KhDictionary() {
    }
}
