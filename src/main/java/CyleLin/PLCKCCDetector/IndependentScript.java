package CyleLin.PLCKCCDetector;

/**
 * This class implements the abstract methods of KhmerScript abstract class.
 * It describes the properties of the independent Khmer script.
 */
public class IndependentScript extends KhmerScript
{
    /**
     * Initializes an instance of the IndependentScript type.
     * @param code The Unicode of a Khmer independent script.
     */
    public IndependentScript(char code)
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
            //check to see if it is the first input
            if (currentState == -1)
            {
                // As the first input, an independent script fills OTHERS and moves to TERM. The
                // index is not advanced.
                buffer[KCCBufferInfo.OTHERS] = this;
                currentState = TerminatorGraphInfo.TERM;

                //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                objDetectTermonator.setCurrentState(currentState);
                objDetectTermonator.setIndex(index);
                objDetectTermonator.setKhmerScript(buffer);
            }
            else
            {
                //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                objDetectTermonator.setCurrentState(currentState);
                // After the first input, an independent script always ends the current syllable
                // without consulting the graph.
                objDetectTermonator.setIndex(index);
                objDetectTermonator.setKhmerScript(buffer);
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
     * This methode overriding isTerminator() in class KhmerScript
     * Implementation of this method is not required. Because this unit
     * is always the terminator.
     * @param graph The graph terminator.
     * @param currentState The current state.
     * @return True if this is a terminator, otherwise false.
     */
    protected boolean isTerminator(boolean[][] graph,int currentState) throws Exception
    {        
        // Every state counts as a terminator for this type; the graph and state are not read.
        return true;
    }
}
