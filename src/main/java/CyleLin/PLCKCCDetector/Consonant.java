package CyleLin.PLCKCCDetector;

/**
 * This class is inherited from abstract class KhmerScript.
 * It inherits the abstract proporties and methode of KhmerScript.
 * It describes the basic characteristics of a Khmer consonant.
 */
public class Consonant extends KhmerScript
{
    //The vowel sound of a Khmer consontant
    private byte vowelSound;
    //The group of a Khmer consonant
    private byte group;
    //It indicates whether or not the Tamroute operation can apply to a Khmer consonant
    private boolean tamroutable;
    //It indicates that the sound  shift operation will apply to a Khmer consonant
    private boolean soundShiftable;
    //It indicate the sub position of a Khmer consonant
    private byte subPosition;
    //It indicate the Khmer character of a Khmer constant
    private char correspondantChar;

     /**
     * Initializes an instance of the Consonant type.
     * @param code The Unicode of a Khmer consonant.
     * @param vowelsound The vowel sound of a Khmer consontant.
     * @param group The group of a Khmer consonant.
     * @param tamroutable True if the tamroute operation apply, otherwise false.
     * @param soundshiftable True if the sound shift operation apply, otherwise false.
     * @param subPosition The subscript position of a Khmer consonant.
     * @param correspondantChar The caracter that is equivalent to a Khmer consonant.
     */
    public Consonant(char code, byte vowelsound, byte group, boolean tamroutable, boolean soundshiftable, byte subPosition, char correspondantChar)
    {
        // Six of the seven values describe how the consonant behaves in later processing. The last
        // one, correspondantChar, is what getCoChar returns.
        super(code);
        this.vowelSound = vowelsound;
        this.group = group;
        this.tamroutable = tamroutable;
        this.soundShiftable = soundshiftable;
        this.subPosition = subPosition;
        this.correspondantChar = correspondantChar;
    }

    /**
     * Initializes an instance of the Consonant type.
     * @param code The Unicode of a Khmer consonant.
     * @param vowelsound The vowel sound of a Khmer consontant.
     * @param group The group of a Khmer consonant.
     * @param tamroutable True if the tamroute operation apply, otherwise false.
     * @param soundshiftable True if the sound shift operation apply, otherwise false.
     * @param subPosition The subscript position of a Khmer consonant.
     */
    public Consonant(char code,byte vowelsound, byte group, boolean tamroutable, boolean soundshiftable, byte subPosition)
    {
        super(code);
        this.vowelSound = vowelsound;
        this.group = group;
        this.tamroutable = tamroutable;
        this.soundShiftable = soundshiftable;
        this.subPosition = subPosition;
    }

    //getting and setting properties
    /**
     * Returns the kind of vowel that a Khmer consonant has.
     * @return The vowel sound of a Khmer consonant.
     */
    public byte getVowelSound()
    {
        return vowelSound;
    }
    public void setVowelSound(byte Value)
    {
        this.vowelSound = Value;
    }

    /**
     * Returns the group of a Khmer consonant.
     * @return The group of a Khmer consonant.
     */
    public byte getGroup()
    {
        return group;
    }
    public void setGroup(byte Value)
    {
        this.group =Value;
    }

    /**
     * Indicates whether or not a consonant be transformed into its subscript
     * state after Tamroute operation.
     * @return True if a consonant is tamroutable, otherwise false.
     */
    public boolean getTamroutable()
    {
        return tamroutable;
    }
    public void setTamroutable(boolean Value)
    {
        this.tamroutable = Value;
    }

    /**
     * Indicates whether or not a consonant is sound shiftable.
     * @return True if a consonant is sound shiftable, otherwise false.
     */
    public boolean getSoundShiftable()
    {
        return soundShiftable;
    }
    public void setSoundShiftable(boolean Value)
    {
        this.soundShiftable = Value;
    }

    /**
     * Indicate the subcript position of a Khmer consonant.
     * @return The subscript position of a Khmer consonant.
     * @see KhmerTypeset
     */
    public byte getSubPosition()
    {
        return this.subPosition;
    }
    public void setSubPosition(byte Value)
    {
        this.subPosition = Value;
    }

    /**
     * Indicates the character that is equivalent to a Khmer consonant.
     * @return The caracter that equivalent to a Khmer consonant.
     */
    public char getCoChar()
    {
        return this.correspondantChar;
    }
    public void setCoChar(char Value)
    {
        this.correspondantChar = Value;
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
            if (currentState != -1)
            {
                //if the input is a terminator, then return the previous state
                if (isTerminator(graph, currentState))
                {
                    //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                    objDetectTermonator.setIndex(index);
                    // Returning the index unchanged means this consonant is not consumed. It ends
                    // the current syllable and is left for the next one.
                    objDetectTermonator.setCurrentState(currentState);
                    objDetectTermonator.setKhmerScript(buffer);
                    return objDetectTermonator;
                }

                //if the input is not a terminator and Consonant are already in the buffer, then return the previous state
                if (buffer[KCCBufferInfo.CONSONANT] != null)
                {
                    //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
                    objDetectTermonator.setIndex(index);
                    // A syllable holds at most one consonant. A second consonant ends the
                    // syllable, even where the graph would allow the transition.
                    objDetectTermonator.setCurrentState(currentState);
                    objDetectTermonator.setKhmerScript(buffer);
                    return objDetectTermonator;

                }
            }

            //if the input can be added into the buffer, then add it and return the new state
            buffer[KCCBufferInfo.CONSONANT] = this;
            // This point is reached either on the first input (state -1) or when the graph allows
            // a consonant and the slot is empty. The consonant is then stored, and the returned
            // index + 1 marks it as consumed.
            currentState = TerminatorGraphInfo.CONSONANT;

            //call any setting method to obj Ref_PLCKCCDetector_DetectTerminator
            objDetectTermonator.setIndex((index+1));
            objDetectTermonator.setCurrentState(currentState);
            objDetectTermonator.setKhmerScript(buffer);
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
        // graph[from][to] is false when the transition is not allowed, and that marks the input as
        // a terminator. currentState must be a valid row, which is why detectTerminator checks for
        // -1 before calling this.
        try
        {
            //check if the input is a terminator or not.
            if ((graph[currentState][TerminatorGraphInfo.CONSONANT] == false))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception ex)
        {
            
            throw new Exception(ex.getMessage());
        }
    }
}
