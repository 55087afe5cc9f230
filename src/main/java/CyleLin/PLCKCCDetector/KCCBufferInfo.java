package CyleLin.PLCKCCDetector;

/** <p>Title: KCCBufferInfo</p>
* <p>Description: A class specifies buffer information of Khmer Character Cluster. </p>
*
*/

public class KCCBufferInfo {


 /**
  * Eleven slots cover indices 0 to 10. Consonant and independent vowel share slot 0, so a cluster
  * holds at most one of them.
  */
 public static byte SIZE = 11; //size of each KCC
 public static byte CONSONANT = 0; //index of consonant
 public static byte INDEPENDENT_VOWEL = 0; //index of independent vowel
 public static byte SUB_SCRIPT1 = 1; //１st index of Sub script
 public static byte SUB_SCRIPT2 = 2; //２nd index of Sub script
 public static byte CONSONANT_SHIFTER = 3; //index of Consonant Shifter
 public static byte VOWEL = 4; //index of vowel
 public static byte VARIOUS_SIGN_1 = 5; //１st index of various sign
 public static byte VARIOUS_SIGN_2 = 6; //２nd index of various sign
 public static byte OTHERS = 7; //index of others character(independent script,digit,special sign,...)
 public static byte OTHER_SUBSCRIPT = 8; //１st index of other subscripts(yor, rA, rU, lY &
                                  //２nd index for POU_2)
 public static byte ROBAT = 9; //index of ROBAT
 public static byte ZWJ = 10; //index of ZWJ (Zero Width Joiner)
}
