package CyleLin.PLCKCCDetector;

/**
* WestSubsctipt extends just base class Subscript.
 */

public class WestSubsctipt extends Subscript {

    /**
     * detects the single West Subscript Type
     * @return result including buffer, index and state of current subscript
     * @throws Exception
     */
    @Override
    public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript buffer[], int currentState, long index, boolean terminatorGraph[][]) throws Exception {
        // index + 1 on return means the subscript was stored; an unchanged index means the cluster
        // ends before it.
        Ref_PLCKCCDetector_DetectTerminator objDetectTermonator= new Ref_PLCKCCDetector_DetectTerminator();
        try
        {
            // The initial state is handled first because isTerminator would use -1 as a row.
            if(currentState == -1)//check for initial state
            {
                // At the start of a cluster, this subscript takes SUB_SCRIPT1.
                buffer[KCCBufferInfo.SUB_SCRIPT1] = this;
                currentState = TerminatorGraphInfo.WEST_SUBSCRIPT;
                objDetectTermonator.setCurrentState(currentState);
                objDetectTermonator.setIndex( index + 1);
                objDetectTermonator.setKhmerScript(buffer);
                return(objDetectTermonator);
            }
            else//invoke post state routine for finding Terminator
            {
                if(isTerminator(terminatorGraph,currentState) == true)//check for terminator
                {
                    objDetectTermonator.setCurrentState(currentState);
                    objDetectTermonator.setIndex( index);
                    objDetectTermonator.setKhmerScript(buffer);
                    return(objDetectTermonator);
                }
                else//post state for west subscript
                {
                    // After the first step it only ever fills SUB_SCRIPT2, even when SUB_SCRIPT1
                    // is empty. Unlike SouthSubscript, it does not check whether a vowel is
                    // already present.
                    if(buffer[KCCBufferInfo.SUB_SCRIPT2] == null)
                    {
                        buffer[KCCBufferInfo.SUB_SCRIPT2] = this;
                        currentState = TerminatorGraphInfo.WEST_SUBSCRIPT;
                        objDetectTermonator.setCurrentState(currentState);
                        objDetectTermonator.setIndex( index + 1);
                        objDetectTermonator.setKhmerScript(buffer);
                        return(objDetectTermonator);
                    }
                    else
                    {
                        objDetectTermonator.setCurrentState(currentState);
                        objDetectTermonator.setIndex( index);
                        objDetectTermonator.setKhmerScript(buffer);
                        return(objDetectTermonator);
                    }
                }
            }
        }
        catch(Exception ex)
        {
            throw(new Exception(ex.getMessage()));
        }
    }

    /**
     * check for terminator
     * @param terminatorGraph
     * @return boolean returns true if current state is terminator
     * @throws Exception
     */
    protected boolean isTerminator(boolean terminatorGraph[][], int currentState) throws Exception
    {
        try
        {
            // True when the graph forbids a west subscript after currentState.
            if(terminatorGraph[currentState][TerminatorGraphInfo.WEST_SUBSCRIPT] == false)
                return(true);
            else
                return(false);
        }
        catch(Exception ex)
        {
            throw(new Exception(ex.getMessage()));
        }
    }

    /**
     * Constructor of class WestSubsctipt
     */
    public WestSubsctipt(char code)
    {
        super(code);
    }
}
