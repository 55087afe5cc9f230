/*
 * Places a various sign into the shared cluster buffer during scanning and reports the resulting
 * graph state and index. It holds the Omittable flag read from the character file. Its
 * detectTerminator uses the graph column VARIOUS_SIGN both to end a cluster and to choose between
 * two sign slots.
 */
package CyleLin.PLCKCCDetector;

/**
* VariousSign extends just base class KhmerScript.
 */

public class VariousSign extends KhmerScript
{

    /**
     * ReaderEngine sets this from field 2 of the character's line, true for any text other than
     * "0".
     */
    public boolean Omittable;

    /**
     * Constructor of class VariousSign
     */
    public VariousSign(char code, boolean Omittable)
    {
        super(code);
        this.Omittable = Omittable;
    }

    /**
     * detects the single Various Sign Type
     * @return result including current index, buffer and state of current VariousSign
     * @throws Exception
     */
    @Override
    public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript buffer[], int currentState, long index, boolean terminatorGraph[][]) throws Exception
    {
        Ref_PLCKCCDetector_DetectTerminator objDetectTermonator = new Ref_PLCKCCDetector_DetectTerminator();
        try
        {
            // At a cluster start the sign takes VARIOUS_SIGN_1 unconditionally. For example, state
            // -1 at index 3 gives state VARIOUS_SIGN (9) and index 4.
            if (currentState == -1)//check for initial state
            {
                buffer[KCCBufferInfo.VARIOUS_SIGN_1] = this;
                currentState = TerminatorGraphInfo.VARIOUS_SIGN;
                objDetectTermonator.setCurrentState(currentState);
                objDetectTermonator.setIndex(index + 1);
                objDetectTermonator.setKhmerScript(buffer);
                return (objDetectTermonator);
            }
            else//invoke post state routine for finding Terminator
            {
                // When the graph forbids a sign after the current state, the index stays put and
                // this sign begins the next cluster.
                if (isTerminator(terminatorGraph, currentState))//check for terminator
                {
                    objDetectTermonator.setCurrentState(currentState);
                    objDetectTermonator.setIndex(index);
                    objDetectTermonator.setKhmerScript(buffer);
                    return (objDetectTermonator);
                }
                else
                {
                    // Signs fill VARIOUS_SIGN_1 and then VARIOUS_SIGN_2. With both taken the index
                    // is not advanced, so a third sign is left for the next cluster.
                    if (buffer[KCCBufferInfo.VARIOUS_SIGN_1] == null)
                    {
                        buffer[KCCBufferInfo.VARIOUS_SIGN_1] = this;
                        currentState = TerminatorGraphInfo.VARIOUS_SIGN;
                        objDetectTermonator.setCurrentState(currentState);
                        objDetectTermonator.setIndex(index + 1);
                        objDetectTermonator.setKhmerScript(buffer);
                        return (objDetectTermonator);
                    }
                    else if (buffer[KCCBufferInfo.VARIOUS_SIGN_2] == null)
                    {
                        buffer[KCCBufferInfo.VARIOUS_SIGN_2] = this;
                        currentState = TerminatorGraphInfo.VARIOUS_SIGN;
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
        catch (Exception ex)
        {
            throw (new Exception(ex.getMessage()));
        }
    }

    /**
     * check for Terminator State.
     * @return boolean returns true if it is terminator
     * @throws Exception
     */
    protected boolean isTerminator(boolean terminatorGraph[][], int currentState) throws Exception
    {
        try
        {
            // Reads column VARIOUS_SIGN (9) of the current state's row. A false cell means this
            // sign cannot join the cluster and is reported as a terminator.
            if (terminatorGraph[currentState][TerminatorGraphInfo.VARIOUS_SIGN] == false)
                return (true);
            else
                return (false);
        }
        catch (Exception ex)
        {
            throw (new Exception(ex.getMessage()));
        }
    }
}
