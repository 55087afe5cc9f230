package CyleLin.PLCKCCDetector;

/**
 * Defines reference parameters of detectKCC method
 */

public class Ref_PLCKCCDetector_DetectKCC
{

    /**
     * represents array of khmer scripts
     */
    private KhmerScript buffer[];

    /**
     * represents index of khmer scripts
     */
    private int index = 0;
    
    /**
     * Constructor of class Ref_PLCKCCDetector_DetectKCC.
     */
    public Ref_PLCKCCDetector_DetectKCC()
    {
    }
    
    /**
     * sets a new value for buffer.
     * @param buffer new value of buffer
     */
    public void setBuffer(KhmerScript buffer[])
    {
        // Stores the array reference, not a copy, so later writes through either reference are
        // seen by both.
        this.buffer = buffer;
    }
    
    /**
     * returns current value of buffer.
     * @return current buffer value
     */
    public KhmerScript[] getBuffer()
    {
        return buffer;
    }
    
    /**
     * sets a new value for index.
     * @param index new value of index
     */
    public void setIndex(int index)
    {
        // No range check; the value is kept exactly as given.
        this.index = index;
    }
    
    /**
     * returns current value of index.
     * @return current index value
     */
    public int getIndex()
    {
        return index;
    }
}
