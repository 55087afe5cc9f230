/*
 * Places a south subscript into the slots of a shared character buffer while a cluster is scanned,
 * one call per character. detectTerminator returns the state, the index and the same buffer array.
 * The index moves one past the current position only when this character is stored; an unchanged
 * index signals that the cluster ends before it. isTerminator reads the boolean graph to decide
 * whether a south subscript may follow the current state.
 */
package CyleLin.PLCKCCDetector;

/**
* SouthSubscript extends just base class Subscript.
 */

public class SouthSubscript extends Subscript
{

    /**
     * currentState "-1" is the initial state
     * detects the single South Subscript Type
     * @return result including current index, buffer and state of current subscript
     * @throws Exception
     */
    @Override
    public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript buffer[], int currentState, long index, boolean terminatorGraph[][]) throws Exception
    {
        // Each call builds a fresh result holder, while the buffer it carries is the caller's
        // array filled in place.
        Ref_PLCKCCDetector_DetectTerminator objDetectTermonator = new Ref_PLCKCCDetector_DetectTerminator();
        try
        {
            // State -1 marks the first character of a cluster, and it takes slot SUB_SCRIPT1
            // without consulting the graph. For example, state -1 at index 5 returns state
            // SOUTH_SUBSCRIPT (8) and index 6.
            if (currentState == -1)//check for initial state
            {
                buffer[KCCBufferInfo.SUB_SCRIPT1] = this;
                currentState = TerminatorGraphInfo.SOUTH_SUBSCRIPT;
                objDetectTermonator.setCurrentState(currentState);
                objDetectTermonator.setIndex(index + 1);
                objDetectTermonator.setKhmerScript(buffer);
                return (objDetectTermonator);
            }
            else //invoke post state routine for finding Terminator
            {
                // A false graph cell ends the cluster. State and index come back unchanged so the
                // caller can start the next cluster at this character.
                if (isTerminator(terminatorGraph, currentState))//check for terminator
                {
                    objDetectTermonator.setCurrentState(currentState);
                    objDetectTermonator.setIndex(index);
                    objDetectTermonator.setKhmerScript(buffer);
                    return (objDetectTermonator);
                }
                else //check for non termiator
                {
                    // Before any vowel is placed, south subscripts fill SUB_SCRIPT1 and then
                    // SUB_SCRIPT2; a third one is not consumed.
                    if (buffer[KCCBufferInfo.VOWEL] == null)
                    {
                        if (buffer[KCCBufferInfo.SUB_SCRIPT1] == null)
                        {
                            buffer[KCCBufferInfo.SUB_SCRIPT1] = this;
                            currentState = TerminatorGraphInfo.SOUTH_SUBSCRIPT;
                            objDetectTermonator.setCurrentState(currentState);
                            objDetectTermonator.setIndex(index + 1);
                            objDetectTermonator.setKhmerScript(buffer);
                            return (objDetectTermonator);
                        }
                        else if (buffer[KCCBufferInfo.SUB_SCRIPT2] == null)
                        {
                            buffer[KCCBufferInfo.SUB_SCRIPT2] = this;
                            currentState = TerminatorGraphInfo.SOUTH_SUBSCRIPT;
                            objDetectTermonator.setCurrentState(currentState);
                            objDetectTermonator.setIndex(index + 1);
                            objDetectTermonator.setKhmerScript(buffer);
                            return (objDetectTermonator);
                        }
                        objDetectTermonator.setCurrentState(currentState);
                        objDetectTermonator.setIndex(index);
                        objDetectTermonator.setKhmerScript(buffer);
                        return (objDetectTermonator);
                    }
                    else
                    {
                        // After a vowel only one more subscript fits, in OTHER_SUBSCRIPT, and a
                        // second one is left unconsumed.
                        if (buffer[KCCBufferInfo.OTHER_SUBSCRIPT] == null)
                        {
                            buffer[KCCBufferInfo.OTHER_SUBSCRIPT] = this;
                            currentState = TerminatorGraphInfo.SOUTH_SUBSCRIPT;
                            objDetectTermonator.setCurrentState(currentState);
                            objDetectTermonator.setIndex(index + 1);
                            objDetectTermonator.setKhmerScript(buffer);
                            return (objDetectTermonator);
                        }
                        else
                        {
                            objDetectTermonator.setCurrentState(currentState);
                            objDetectTermonator.setIndex(index);
                            objDetectTermonator.setKhmerScript(buffer);
                            return (objDetectTermonator);
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            throw (new Exception(ex.getMessage()));
        }
    }

    /*
     * check for terminator
     * @param terminatorGraph
     * @return boolean returns true if current state is terminator
     * @throws Exception
     */
    protected boolean isTerminator(boolean terminatorGraph[][], int currentState) throws Exception
    {
        try
        {
            // The row is the current state and the column is SOUTH_SUBSCRIPT (8); true means the
            // move is allowed, so false is reported as a terminator. A state outside the graph
            // raises an index error, which is rewrapped as a plain Exception.
            if (terminatorGraph[currentState][TerminatorGraphInfo.SOUTH_SUBSCRIPT] == false)
                return (true);
            else
                return (false);
        }
        catch (Exception ex)
        {
            throw (new Exception(ex.getMessage()));
        }
    }

    /*
     * Constructor of class SouthSubscript
     */
    public SouthSubscript(char code)
    {
        super(code);
    }
}
