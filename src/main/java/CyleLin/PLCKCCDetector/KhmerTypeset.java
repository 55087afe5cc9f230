package CyleLin.PLCKCCDetector;

/** <p>Title: KhmerTypeset</p>
* <p>Description: A class specifies Khmer typeset class. </p>
*
*/

public class KhmerTypeset {
 public static byte C_SOUTH_SUBSCRIPT = 1; //south subscript
 public static byte C_EAST_SUBSCRIPT = 2; //east subscript
 public static byte C_WEST_SUBSCRIPT = 3; //west subscrip
 public static byte INDEPENDENT_VOWEL = 4; //Independent Vowel
 public static byte WEST_VOWEL = 5; //west vowel
 public static byte SOUTH_VOWEL = 6; //south vowel
 public static byte NORTH_VOWEL = 7; //north vowel
 public static byte EAST_VOWEL = 8; //east vowel
 public static byte VARIOUS_SIGN = 9; //Various Sign
 public static byte CONSONANT_SHIFTER = 10; //Consonant Shifter
 public static byte INDENPENDENT_SCRIPT = 11; //Independent Script
 /**
  * Values run 1 to 15, with ROBAT 12 declared after DELIMITER 13. Each type value must stay
  * distinct.
  */
 public static byte DELIMITER = 13;//delimiter
 public static byte ROBAT = 12;//subscript ROBAT
 public static byte ZWNJ = 14;//Zero Width Non Joiner
 public static byte ZWJ = 15;//Zero Width Joiner

 /**
  * Vowel-sound values form a separate scale. Their 0 and 1 overlap C_SOUTH_SUBSCRIPT's value.
  */
 public static byte VOWELSOUND_A = 0;
 public static byte VOWELSOUND_O = 1;
}
