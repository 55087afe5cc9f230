package DraviVio;

/**
 * The class represent the treatment of dependent vowel.
 */
public abstract class DependentVowel extends KhmerScript
{
    
    /*
     * The base treatment renders nothing; subclasses provide the actual rendering.
     */
    public ReferentObject render(KhmerScript[] coreBuffer, KhmerScript[] vowelBuffer, String output, int currentState, long index, boolean[][] terminatorGraph) throws Exception
    {
        // Returns null rather than a ReferentObject, so a caller using this base treatment gets no
        // buffers, state or index back.
        ReferentObject referentobj = null;
        
        return referentobj;
    }
    
    /**
     * The constructor
     *
     * @param   code     The value of unicode.
     */
    public DependentVowel(int code)
    {
        super(code);
    }
}
