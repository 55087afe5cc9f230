/*
 * Handles one east subscript character during rendering. render either writes it straight to
 * output, stores it in one of the two subscript slots of the core buffer, or declines it, and
 * returns the result in a ReferentObject. isTerminator uses the terminator graph to decide whether
 * the current state may be followed by an east subscript. A returned index equal to the input
 * index means the character was not consumed.
 */
package DraviVio;

/**
 * The class represent the treatment of east subscript.
 */
public class EastSubscript extends SubScript
{       
    public ReferentObject render(KhmerScript[] coreBuffer, KhmerScript[] vowelBuffer, String output, int currentState, long index, boolean[][] terminatorGraph) throws Exception
    {
        long retValue = 0;
        ReferentObject referentobj = new ReferentObject();
        
        
        //simulate : we consider that there is a COEUNG before every subscript
        
        try
        {
            // State -1 skips buffering: COEUNG and the subscript are written out together and the
            // character is consumed.
            if(currentState == -1)
            {               
                output += String.valueOf((char)VariousSignSet.COEUNG) + String.valueOf((char)khUnicode);
                retValue = index + 1;                       
            }
            else if(isTerminator(terminatorGraph, currentState))
            {               
                // The current state cannot be followed by an east subscript, so the index stays
                // where it is for the caller.
                retValue = index;                                
            }
            else if(coreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1] == null)
            {
                // The first free slot is used. For example, at index 7 with both slots empty,
                // SUB_SCRIPT1 takes it, the state becomes ESS and index 8 is returned.
                coreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1] = this;
                currentState = TerminatorGraphInfo.ESS;
                retValue = index + 1;                
            }                 
            else if(coreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2] == null)
            {
                coreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2] = this;
                currentState = TerminatorGraphInfo.ESS;
                retValue = index + 1;
            }
            else
            {       
                retValue = index; 
            }
                  
            referentobj.setCoreBuffer(coreBuffer);
            referentobj.setVowelBuffer(vowelBuffer);
            referentobj.setCurrentState(currentState);
            // Strings are immutable, so text appended in state -1 reaches the caller only through
            // this setter.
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
            // True when the graph has no edge from currentState to ESS. A currentState outside the
            // graph's bounds raises an exception, which is rethrown.
            if(terminatorGraph[currentState][TerminatorGraphInfo.ESS])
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
    public EastSubscript(int code)
    {
        super(code);
    }
    
}
