/*
 * Places a ROBAT character into the ROBAT slot of a Khmer character cluster buffer, as one step of
 * the state walk run by KCCDetector.detectKCC. detectTerminator takes the character and returns
 * index + 1 with state ROBAT, or leaves the index unchanged so the caller closes the cluster
 * before it; isTerminator reads the terminator graph to decide.
 */
package CyleLin.PLCKCCDetector;

/** <p>Title: ROBAT </p>
* <p>Description: A class identifies ROBAT script. </p>
*
*/


public class ROBAT extends KhmerScript{

    public ROBAT(char code){
        super(code);
    }
    public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript[] buffer, int currentState,
                                                            long index, boolean[][] terminatorGraph) throws
       Exception {
     Ref_PLCKCCDetector_DetectTerminator objDetectTermonator = new Ref_PLCKCCDetector_DetectTerminator();
    try {
        // At the start of a cluster the ROBAT is taken with no graph lookup.
        if (currentState == -1){
             buffer[KCCBufferInfo.ROBAT] = this;
             currentState = TerminatorGraphInfo.ROBAT;
             objDetectTermonator.setCurrentState(currentState);
             objDetectTermonator.setIndex(index + 1);
             objDetectTermonator.setKhmerScript(buffer);
             return objDetectTermonator;
          }else if (isTerminator(terminatorGraph, currentState)) {
            objDetectTermonator.setCurrentState(currentState);
            // Returning the same index makes this character the first one of the next cluster.
            objDetectTermonator.setIndex(index);
            objDetectTermonator.setKhmerScript(buffer);
            return objDetectTermonator;
          }else{
              // Only one ROBAT fits a cluster; a second one ends the cluster here.
              if (buffer[KCCBufferInfo.ROBAT] == null){
              buffer[KCCBufferInfo.ROBAT] = this;
              currentState = TerminatorGraphInfo.ROBAT;
              objDetectTermonator.setCurrentState(currentState);
              objDetectTermonator.setIndex(index + 1);
              objDetectTermonator.setKhmerScript(buffer);
              return objDetectTermonator;
          }else{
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
     // A false entry at [currentState][ROBAT] means a ROBAT may not follow that state.
     if (terminatorGraph[currentState][TerminatorGraphInfo.ROBAT] == false) {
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
}
