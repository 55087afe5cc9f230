package CyleLin.PLCKCCDetector;

/**
 * This class implements the abstract methods of KhmerScript abstract class.
 * It describes the properties of the independent khmer vowel.
 */
public class IndependentVowel extends KhmerScript
{
    /**
     * Similar sound of a IndependentVowel.
     * For example: សរ៍អ.
     */
    public String SimSound;

    /**
     * Sound value of a Indepentdent vowel.
     */
    public byte VowelSound;

    /**
     * Initializes an instance of the IndependentVowel type.
     * @param code The Unicode of a Khmer independent vowel.
     * @param vowelSound The sound value of a Independant vowel.
     * @param similarSound The similar sound of a Independant vowel.
     */
    public IndependentVowel(char code, byte vowelSound, String similarSound)
    {
        super(code);
        // Both fields are public and can be changed after construction without going through this
        // constructor.
        this.SimSound = similarSound;
        this.VowelSound = vowelSound;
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
            // As the first input, the checks below are skipped, and the vowel is stored in
            // INDEPENDENT_VOWEL and consumed.
            if (currentState != -1)
            {
                // A disallowed transition ends the syllable and leaves this input unconsumed.
                if (isTerminator(graph, currentState))
                {
                    //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                    objDetectTermonator.setCurrentState(currentState);
                    objDetectTermonator.setIndex(index);
                    objDetectTermonator.setKhmerScript(buffer);
                    return objDetectTermonator;
                }

                if (buffer[KCCBufferInfo.INDEPENDENT_VOWEL] != null)
                {
                    //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                    objDetectTermonator.setCurrentState(currentState);
                    objDetectTermonator.setIndex(index);
                    objDetectTermonator.setKhmerScript(buffer);
                    return objDetectTermonator;
                }
            }
            buffer[KCCBufferInfo.INDEPENDENT_VOWEL] = this;
            currentState = TerminatorGraphInfo.INDEPENDENT_VOWEL;

            //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
            objDetectTermonator.setCurrentState(currentState);
            objDetectTermonator.setIndex((index+1));
            objDetectTermonator.setKhmerScript(buffer);
        }
        catch (Exception ex)
        {
            throw new Exception(ex.getMessage());
        }

        return objDetectTermonator;
    }

    /**
     * It indicates whether the input is a terminator or not.
     * @param graph The graph terminator.
     * @param currentState The current state.
     * @return True if the input is a terminator, otherwise false.
     */
    private boolean isTerminator(boolean[][] graph, int currentState) throws Exception
    {
        try
        {
            // The input is a terminator when the graph forbids moving from the current state to
            // INDEPENDENT_VOWEL. currentState must be a valid row index.
            if (graph[currentState][TerminatorGraphInfo.INDEPENDENT_VOWEL] == false)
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
