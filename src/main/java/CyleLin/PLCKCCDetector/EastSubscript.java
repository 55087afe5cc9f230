package CyleLin.PLCKCCDetector;

/**
 * This class implements the abstract methods of Subscript abstract class.
 * It describes the properties of the Khmer east subscript shape.
 * It inherits the absract properties and method of Subscript class.
 */
public class EastSubscript extends Subscript
{
    /**
     * Initializes an instance of the EastSubscript type.
     * @param code The Unicode of east subscript.
     */
    public EastSubscript(char code)
    {
        super(code);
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
            //if the index is first input, then add this subscript into the buffer
            if (currentState == -1)
            {
                // As the first input, an east subscript goes into SUB_SCRIPT2, not SUB_SCRIPT1.
                buffer[KCCBufferInfo.SUB_SCRIPT2] = this;
                currentState = TerminatorGraphInfo.EAST_SUBSCRIPT;

                //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                objDetectTermonator.setCurrentState(currentState);
                objDetectTermonator.setIndex(index+1L);
                objDetectTermonator.setKhmerScript(buffer);
            }
            else
            {
                //to check if the index is the terminator and return it
                if (isTerminator(terminatorGraph, currentState))
                {
                    //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                    objDetectTermonator.setCurrentState(currentState);
                    objDetectTermonator.setIndex(index);
                    objDetectTermonator.setKhmerScript(buffer);
                }
                else //if indext is not terminator and the buffer is not be filled then add?
                {
                    // With no vowel yet, subscripts fill SUB_SCRIPT1 and then SUB_SCRIPT2. A third
                    // subscript returns the state and index unchanged.
                    if (buffer[KCCBufferInfo.VOWEL] == null)
                    {
                        if (buffer[KCCBufferInfo.SUB_SCRIPT1] == null)
                        {
                            buffer[KCCBufferInfo.SUB_SCRIPT1] = this;
                            currentState = TerminatorGraphInfo.EAST_SUBSCRIPT;

                            //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                            objDetectTermonator.setCurrentState(currentState);
                            objDetectTermonator.setIndex(index+1L);
                            objDetectTermonator.setKhmerScript(buffer);
                        }
                        else
                        {
                            if (buffer[KCCBufferInfo.SUB_SCRIPT2] == null)
                            {
                                buffer[KCCBufferInfo.SUB_SCRIPT2] = this;
                                currentState = TerminatorGraphInfo.EAST_SUBSCRIPT;

                                //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                                objDetectTermonator.setCurrentState(currentState);
                                objDetectTermonator.setIndex((index+1));
                                objDetectTermonator.setKhmerScript(buffer);
                            }
                            else
                            {
                                //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                                objDetectTermonator.setCurrentState(currentState);
                                // Both subscript slots are taken, so this input ends the syllable
                                // unconsumed.
                                objDetectTermonator.setIndex(index);
                                objDetectTermonator.setKhmerScript(buffer);
                            }
                        }
                    }
                    else
                    {
                        // After a NorthVowel or WestVowel, only SUB_SCRIPT2 can take the
                        // subscript. Any other vowel class, matched by exact class, sends it to
                        // OTHER_SUBSCRIPT.
                        if ((buffer[KCCBufferInfo.VOWEL].getClass() == NorthVowel.class) || (buffer[KCCBufferInfo.VOWEL].getClass() == WestVowel.class)) // To identify the subscript
                        {
                            if (buffer[KCCBufferInfo.SUB_SCRIPT2] == null)
                            {
                                buffer[KCCBufferInfo.SUB_SCRIPT2] = this;
                                currentState = TerminatorGraphInfo.EAST_SUBSCRIPT;

                                //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                                objDetectTermonator.setCurrentState(currentState);
                                objDetectTermonator.setIndex((index+1));
                                objDetectTermonator.setKhmerScript(buffer);
                            }
                            else
                            {
                                //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                                objDetectTermonator.setCurrentState(currentState);
                                // SUB_SCRIPT2 is already filled, so the syllable ends here and the
                                // subscript is left for the next one.
                                objDetectTermonator.setIndex(index);
                                objDetectTermonator.setKhmerScript(buffer);
                            }
                        }
                        else
                        {
                            if (buffer[KCCBufferInfo.OTHER_SUBSCRIPT] == null)
                            {
                                buffer[KCCBufferInfo.OTHER_SUBSCRIPT] = this;
                                currentState = TerminatorGraphInfo.EAST_SUBSCRIPT;

                                //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                                objDetectTermonator.setCurrentState(currentState);
                                objDetectTermonator.setIndex((index+1));
                                objDetectTermonator.setKhmerScript(buffer);
                            }
                            else
                            {
                                //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                                objDetectTermonator.setCurrentState(currentState);
                                // OTHER_SUBSCRIPT is already filled, so the syllable ends without
                                // consuming this input.
                                objDetectTermonator.setIndex(index);
                                objDetectTermonator.setKhmerScript(buffer);
                            }
                        }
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
        // EAST_SUBSCRIPT. currentState must be a valid row index.
        try
        {
            //check if the input is a terminator or not.
            if ((graph[currentState][TerminatorGraphInfo.EAST_SUBSCRIPT] == false))
                return true;
            return false;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

}
