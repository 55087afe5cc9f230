/*
 * Places a north-position vowel into a Khmer character cluster buffer, as one step of the state
 * walk run by KCCDetector.detectKCC. detectTerminator either takes the character, putting it in
 * the VOWEL slot, moving to the NORTH_VOWEL state and returning index + 1, or refuses it by
 * returning the same index, which the caller reads as the end of the cluster.
 */
package CyleLin.PLCKCCDetector;

/** <p>Title: NorthVowel </p>
* <p>Description: A class identifies types of Khmer vowel which locate north position. </p>
*
*/


public class NorthVowel extends Vowel{

  public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript[] buffer, int currentState,
                                                          long index, boolean[][] terminatorGraph) throws
     Exception {
   Ref_PLCKCCDetector_DetectTerminator objDetectTermonator = new Ref_PLCKCCDetector_DetectTerminator();
  try {
      // At the start of a cluster the vowel is taken with no graph lookup.
      if (currentState == -1) { //initial state or start state
        buffer[KCCBufferInfo.VOWEL] = this;
        currentState = TerminatorGraphInfo.NORTH_VOWEL;
        objDetectTermonator.setCurrentState(currentState);
        objDetectTermonator.setIndex(index + 1);
        objDetectTermonator.setKhmerScript(buffer);
        return objDetectTermonator;
      }
      else if (isTerminator(terminatorGraph, currentState)) {
              objDetectTermonator.setCurrentState(currentState);
              // With the index unchanged, detectKCC stops, and this vowel begins the next cluster.
              objDetectTermonator.setIndex(index);

        objDetectTermonator.setKhmerScript(buffer);
        return objDetectTermonator;
      }
      else {
        // Only one vowel fits a cluster; a filled slot ends the cluster here.
        if (buffer[KCCBufferInfo.VOWEL] == null) {
          buffer[KCCBufferInfo.VOWEL] = this;
          currentState = TerminatorGraphInfo.NORTH_VOWEL;
          objDetectTermonator.setCurrentState(currentState);
          objDetectTermonator.setIndex(index + 1);
          objDetectTermonator.setKhmerScript(buffer);
          return objDetectTermonator;
        }
        else {
          objDetectTermonator.setCurrentState(currentState);
          objDetectTermonator.setIndex(index);
          objDetectTermonator.setKhmerScript(buffer);
          return objDetectTermonator;
        }
      }
   }
   catch (Exception ex) {
     throw new Exception(ex.getMessage());
   }
 }
 protected boolean isTerminator(boolean[][] terminatorGraph, int currentState) throws Exception {
   try {
     // A false entry means the graph has no edge from this state to a north vowel.
     if (terminatorGraph[currentState][TerminatorGraphInfo.NORTH_VOWEL] == false) {
       return true;
     }
     else {
       return false;
     }
   }
   catch (Exception ex) {
     throw new Exception(ex.getMessage());
   }
 }



 public NorthVowel(char code, boolean openVowel) {
   super(code, openVowel);
 }

}
