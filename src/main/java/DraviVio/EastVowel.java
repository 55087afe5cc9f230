/*
 * Handles one east dependent vowel during rendering. render writes it directly in state -1, stores
 * it in the EAST_VOWEL slot of the vowel buffer when the terminator graph allows a move to EV, or
 * leaves it unconsumed. The updated buffers, state, output and index go back to the caller in a
 * ReferentObject.
 */
package DraviVio;

/**
 * The class represent the treatment of east vowel.
 */
public class EastVowel extends DependentVowel
{
    public ReferentObject render(KhmerScript[] coreBuffer, KhmerScript[] vowelBuffer, String output, int currentState, long index, boolean[][] terminatorGraph) throws Exception
    {
        long retValue = 0;
        ReferentObject referentobj = new ReferentObject();
        
        
        
        try
        {
            // State -1 skips the vowel buffer and appends the character to output at once.
            if(currentState == -1)
            {
                output += String.valueOf((char)khUnicode);
                retValue = index + 1;                        
            }
            else if(isTerminator(terminatorGraph, currentState))
            {
                retValue = index; 
            }
            else if(vowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL] == null)
            {
                // Only one east vowel is kept. For example, at index 4 with the slot empty, it is
                // stored, index becomes 5 and the state becomes EV. A second east vowel finds the
                // slot taken and is left unconsumed.
                vowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL] = this;
                retValue = index + 1;
                
                currentState = TerminatorGraphInfo.EV;
            }
            else
            {       
                retValue = index;             
            }      
        
            referentobj.setCoreBuffer(coreBuffer);
            referentobj.setVowelBuffer(vowelBuffer);
            referentobj.setCurrentState(currentState);
            // Text appended in state -1 reaches the caller only through this setter.
            referentobj.setOutput(output);
            referentobj.setIndex(retValue);
        
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
        
        
        
        return referentobj;
    }
    
    /**
     * This function verify if the 'currentState' is terminal
     *
     * @param   terminatorGraph    the graph of allowed transitions.
     * @param   currentState       the position to test.
     */   
    private boolean isTerminator(boolean[][] terminatorGraph, int currentState) throws Exception
    {
   
        try
        {
            // No edge from currentState to EV in the graph makes the state terminal.
            if(terminatorGraph[currentState][TerminatorGraphInfo.EV])
                return false;
            else
                return true;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
        
    }
    
    /**
     * The constructor
     *
     * @param   code     The value of unicode.
     */
    public EastVowel(int code)
    {
        super(code);
    }
}
