package CyleLin.PLCKCCDetector;

/**
* SouthVowel extends just base class Vowel.
 */

public class SouthVowel extends Vowel
{

     /**
     * detects the single South vowel Type
     * sets index and currentState to finding next detect
     * @return result including current index, buffer and state of current vowel
     * @throws Exception
     */
    @Override
    public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript buffer[], int currentState, long index, boolean terminatorGraph[][]) throws Exception
    {
        // Uses the same convention as the other detectors: index + 1 when the vowel is stored, the
        // same index when the cluster ends before it.
        Ref_PLCKCCDetector_DetectTerminator objDetectTermonator = new Ref_PLCKCCDetector_DetectTerminator();
        try
        {
            // Handled first because isTerminator cannot take -1 as a row.
            if (currentState == -1)//check for initial state
            {
                buffer[KCCBufferInfo.VOWEL] = this;
                currentState = TerminatorGraphInfo.SOUTH_VOWEL;
                objDetectTermonator.setCurrentState(currentState);
                objDetectTermonator.setIndex(index + 1);
                objDetectTermonator.setKhmerScript(buffer);
                return (objDetectTermonator);
            }
            else//invoke post state routine for finding Terminator
            {
                if (isTerminator(terminatorGraph, currentState))//check for terminator
                {
                    objDetectTermonator.setCurrentState(currentState);
                    objDetectTermonator.setIndex(index);
                    objDetectTermonator.setKhmerScript(buffer);
                    return (objDetectTermonator);
                }
                else//post state for South Vowel
                {
                    // A cluster holds one vowel; a second vowel is not consumed and the previous
                    // state is kept.
                    if (buffer[KCCBufferInfo.VOWEL] == null)
                    {
                        buffer[KCCBufferInfo.VOWEL] = this;
                        currentState = TerminatorGraphInfo.SOUTH_VOWEL;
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
     * check for Terminator State
     * important for finding isTerminator state
     * @return boolean returns true if it is terminator
     * @throws Exception
     */
    protected boolean isTerminator(boolean terminatorGraph[][], int currentState) throws Exception
    {
        try
        {
            // True when the graph forbids a south vowel after currentState.
            if (terminatorGraph[currentState][TerminatorGraphInfo.SOUTH_VOWEL] == false)
                return (true);
            else
                return (false);
        }
        catch (Exception ex)
        {
            throw (new Exception(ex.getMessage()));
        }
    }

    /**
     * ReaderEngine passes the file's omittable flag as open.
     */
    public SouthVowel(char code, boolean open)
    {
        super(code, open);
    }
}
