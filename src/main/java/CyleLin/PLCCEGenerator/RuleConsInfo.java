/*
 * Byte constants 0 to 4 name the five columns of a rule row, and SIZE gives its width. The char
 * constants reuse '0', '1' and '2', so their meaning depends on the column that holds them.
 */
package CyleLin.PLCCEGenerator;

public class RuleConsInfo {
   public static byte CONSONANT = 0;
   public static byte SUBSCRIPT = 1;
   public static byte CONSONANT_SHIFTER = 2;
   public static byte VOWEL = 3;
   public static byte VARIOUS_SIGN = 4;
   public static byte SIZE = 5;
   public static char KCC_SOUND_A = '0';
   public static char KCC_SOUND_O = '1';
   public static char KCC_EITHER_SOUND = '2';
   public static char OTHER_NOT_EXIST = '0';
   public static char OTHER_EXIST = '1';
   public static char OTHER_OPTIONAL = '2';
   public static char RIGHT_SAME = '0';
   public static char RIGHT_NOT_EXIST = '1';
   public static char RIGHT_ALTERNATESOUND = '2';
}
