package CyleLin.PLCKCCDetector;

/**
 * This class implements the abstract methods of KhmerScript abstract class.
 * It describes the properties of the Khmer consonant shifter.
 */
public class ConsonantShifter extends KhmerScript
{
    /**
     * Initializes an instance of the ConsonantShifter type.
     * @param code The Unicode of a Khmer consonant shiter.
     */
    public ConsonantShifter(char code)
    {
      super(code);
    }

    /**
     * The implementation of this method is required. It is used to examine
     * whether or not the input is a terminator of a Khmer pseudo-syllable.
     * @param buffer The Pseudo-syllable structure.
     * @param currentState The previous sate of terminator graph.
     * @param index The index of the current data input.
     * @param graph The graph terminator.
     * @return The new state.
     */
    @Override
    public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript[] buffer, int currentState, long index, boolean[][] graph) throws Exception
    {
        //Instantiate object of Ref_PLCKCCDetector_DetectTerminator
        Ref_PLCKCCDetector_DetectTerminator objDetectTermonator = new Ref_PLCKCCDetector_DetectTerminator();

        try
        {
            // State -1 marks the first input of a syllable. The shifter is stored and consumed
            // without consulting the graph.
            if (currentState == -1)
            {
                buffer[KCCBufferInfo.CONSONANT_SHIFTER] = this;
                currentState = TerminatorGraphInfo.CONSONANT_SHIFTER;

                //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                objDetectTermonator.setCurrentState(currentState);
                objDetectTermonator.setIndex(index+1L);
                objDetectTermonator.setKhmerScript(buffer);
            }
            else
            {
                if (isTerminator(graph, currentState))
                {
                    //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                    objDetectTermonator.setCurrentState(currentState);
                    // A disallowed transition ends the syllable, and the shifter is left
                    // unconsumed.
                    objDetectTermonator.setIndex(index);
                    objDetectTermonator.setKhmerScript(buffer);
                }
                else
                {
                    // Only one consonant shifter fits in a syllable. A second one returns the
                    // state and index unchanged, which ends the syllable.
                    if (buffer[KCCBufferInfo.CONSONANT_SHIFTER] == null)
                    {
                        buffer[KCCBufferInfo.CONSONANT_SHIFTER] = this;
                        currentState = TerminatorGraphInfo.CONSONANT_SHIFTER;

                        //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                        objDetectTermonator.setCurrentState(currentState);
                        objDetectTermonator.setIndex(index+1L);
                        objDetectTermonator.setKhmerScript(buffer);
                    }
                    else
                    {
                        //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                        objDetectTermonator.setCurrentState(currentState);
                        objDetectTermonator.setIndex(index);
                        objDetectTermonator.setKhmerScript(buffer);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            //throw to next layer
            throw new Exception(ex.getMessage());
        }
        return objDetectTermonator;
    }

        /**
     * Implementation of this method is required.
     * It indicates whether the input is a terminator or not.
     * @param graph The graph terminator.
     * @param currentState The current state.
     * @return True if the input is a terminator, otherwise false.
     */
    protected boolean isTerminator(boolean[][] graph, int currentState) throws Exception
    {
        try
        {
            // The input is a terminator when the graph forbids moving from the current state to
            // CONSONANT_SHIFTER.
            if (graph[currentState][TerminatorGraphInfo.CONSONANT_SHIFTER] == false)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

}
