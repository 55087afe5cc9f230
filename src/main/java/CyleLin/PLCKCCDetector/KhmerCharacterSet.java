package CyleLin.PLCKCCDetector;

/** <p>Title: KhmerCharacterSet</p>
* <p>Description: A class identifies structured character values of Khmer characters. </p>
*
*/


public class KhmerCharacterSet {
//Special character
 public static char COEUNG = '\u17D2'; //17D2
 /**
  * COEUNG above is the sign reformKCC puts back before each stored subscript code.
  */
 public static char THO = '\u1792';
 public static char PO = '\u1796';
 public static char QU = '\u17A7'; //17A7
 public static char QUK = '\u17A8'; //17A8
 public static char QAI = '\u17B0';
 public static char TRIISAP = '\u17CA';
 public static char SIGN_KHAN = '\u17d4';
 public static char LO = '\u179b';
 public static char LAK = '\u17d8';


}
