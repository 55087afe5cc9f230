package CyleLin.PLCKCCDetector;

/**
 * Vowel class extends the main class KhmerScript
 */
public class Vowel extends KhmerScript
{

    /**
     * Holds the flag given at construction; for vowels, ReaderEngine passes the omittable column.
     */
    protected boolean open;

    /**
     * Constructor of class Vowel
     */
    public Vowel(char code, boolean open)
    {
        super(code);
        this.open = open;
    }

    /**
     * base implementation; subclasses detect the terminator
     * @param buffer array of khmer scripts
     * @param currentState Integer value of current state of graph
     * @param index long value of position of KCCBuffer
     * @return always null
     * @throws Exception
     */
    @Override
    public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript[] buffer, int currentState, long index, boolean[][] TerminatorGraph) throws Exception
    {
        // Base stub that always returns null; the directional vowel subclasses override it.
        return (null);
    }
}
