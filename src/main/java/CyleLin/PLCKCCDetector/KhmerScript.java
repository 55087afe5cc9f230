package CyleLin.PLCKCCDetector;

/** <p>Title: KhmerScript</p>
* <p>Description: A class to identify type of Khmer script (e.g. Consonant, Vowel,...). </p>
*
*/

public abstract class KhmerScript {

 /**
  * The single character code this script object represents.
  */
 protected char code;

 public KhmerScript(char code) {
   this.code = code;
 }

 public char getCode() {
   return code;
 }
 /**
  * Must return the new state, the next index (index + 1 if consumed, index if refused) and the
  * buffer.
  */
 public abstract Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript[] buffer, int currentState,
                                                                 long index, boolean[][] terminatorGraph)
     throws Exception;

}
