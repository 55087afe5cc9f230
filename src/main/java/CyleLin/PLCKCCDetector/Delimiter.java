package CyleLin.PLCKCCDetector;

/**
 * This class implements the abstract methods of KhmerScript abstract class.
 * It describes the properties of the Khmer Delimiter class.
 */
public class Delimiter extends KhmerScript
{
    /**
     * Initializes an instance of the Delimiter type.
     * @param code The Unicode of a Khmer Delimiter.
     */
    public Delimiter(char code)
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

        //Zero width joiner and zero width non-joiner (not used)
        char ZWJ = '\u200D';
        char ZWNJ = '\u200C';

        try
        {
            //check to see if it is the first input
            if (currentState == -1)
            {
                // As the first input, a delimiter fills the OTHERS slot and goes straight to the
                // TERM state. The index is not advanced in either branch.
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
                // Any delimiter after the first input ends the current syllable, whatever the
                // graph says. The state and index come back unchanged.
                objDetectTermonator.setIndex(index);
                objDetectTermonator.setKhmerScript(buffer);
            }
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
        return objDetectTermonator;
    }

    /**
     * This methode overriding isTerminator() in class KhmerScript
     * It indicates whether the input is a terminator or not.
     * @param graph The graph terminator.
     * @param currentState The current state.
     * @return True if the input is a terminator, otherwise false.
     */
    protected boolean isTerminator(boolean[][] graph, int currentState) throws Exception
    {
        // Every state counts as a terminator for a delimiter; the graph and state are not read.
        return true;
    }

}
