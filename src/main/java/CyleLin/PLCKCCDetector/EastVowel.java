package CyleLin.PLCKCCDetector;

/**
 * This class uses the superclass properties of Vowel class and implement the method
 * It describes the East vowels.
 */
public class EastVowel extends Vowel
{
    /**
     * Initializes an instance of the EastVowel type.
     * @param code The Unicode of a Khmer east vowel.
     * @param openVowel True if it is an open class of khmer vowel.
     *                  otherwise, false.
     */
    public EastVowel(char code, boolean openVowel)
    {
        super(code, openVowel);
    }

    /**
     * Implements the corresponding method if the superclass.
     * It uses to detect the terminator input.
     * @param buffer The pesuido syllable structure.
     * @param currentState The current state.
     * @param index The index of input.
     * @param terminatorGraph The graph terminator.
     * @return The new state.
     */
    @Override
    public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript[] buffer, int currentState, long index, boolean[][] terminatorGraph) throws Exception
    {
        //Instantiate object of Ref_PLCKCCDetector_DetectTerminator
        Ref_PLCKCCDetector_DetectTerminator objDetectTermonator = new Ref_PLCKCCDetector_DetectTerminator();

        try
        {
            //if the index is first input, then add this vowel into the buffer
            if (currentState == -1)
            {
                // As the first input, the vowel is stored and consumed without consulting the
                // graph.
                buffer[KCCBufferInfo.VOWEL] = this;
                currentState = TerminatorGraphInfo.EAST_VOWEL;

                //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                objDetectTermonator.setCurrentState(currentState);
                objDetectTermonator.setIndex((index+1));
                objDetectTermonator.setKhmerScript(buffer);
            }
            else
            {
                //to check if the index is the terminator and return it
                if (isTerminator(terminatorGraph, currentState))
                {
                    //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                    objDetectTermonator.setCurrentState(currentState);
                    // A disallowed transition ends the syllable, and the index stays on this vowel
                    // so it can start the next syllable.
                    objDetectTermonator.setIndex(index);
                    objDetectTermonator.setKhmerScript(buffer);
                }
                else //if indext is not terminator and the buffer is not be filled then add?
                {
                    // A syllable holds one vowel. If the slot is already filled, the state and
                    // index come back unchanged.
                    if (buffer[KCCBufferInfo.VOWEL] == null)
                    {
                        buffer[KCCBufferInfo.VOWEL] = this;
                        currentState = TerminatorGraphInfo.EAST_VOWEL;

                        //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                        objDetectTermonator.setCurrentState(currentState);
                        objDetectTermonator.setIndex(index+1);
                        objDetectTermonator.setKhmerScript(buffer);
                    }
                    else //if the index is not terminator and the buffer is filled then just return?
                    {
                        //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                        objDetectTermonator.setCurrentState(currentState);
                        objDetectTermonator.setIndex(index);
                        objDetectTermonator.setKhmerScript(buffer);
                    }
                }
            }
        }
        catch(Exception ex)
        {
            //throw to next layer
            throw new Exception(ex.getMessage());
        }
        return objDetectTermonator;
    }

    /**
     * Implements the abstract method of the superclass.
     * It indicates whether the input is a terminator or not.
     * @param graph The graph terminator.
     * @param currentState The current state.
     * @return True if the input is a terminator, otherwise false.
     */
    protected boolean isTerminator(boolean[][] graph, int currentState) throws Exception
    {
        // The input is a terminator when the graph forbids moving from the current state to
        // EAST_VOWEL.
        try
        {
            //check if the input is a terminator or not.
            if ((graph[currentState][TerminatorGraphInfo.EAST_VOWEL] == false))
                return true;
            return false;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

}
