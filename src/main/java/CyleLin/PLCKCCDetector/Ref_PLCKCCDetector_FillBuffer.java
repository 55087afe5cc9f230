package CyleLin.PLCKCCDetector;

/**
 * Defines refrenced parameters for fillBuffer method
 */

public class Ref_PLCKCCDetector_FillBuffer
{
    /**
     * represents array of khmer scripts 
     */
    private KhmerScript buffer[];
    
    /**
     * Constructor of Ref_PLCKCCDetector_FillBuffer
     */
    public Ref_PLCKCCDetector_FillBuffer()
    {
    }
    
    /**
     * sets a new value for buffer.
     * @param buffer new value of buffer
     */
    public void setBuffer(KhmerScript buffer[])
    {
        // Keeps the reference, not a copy, so the caller sees any later changes to the array.
        this.buffer = buffer;
    }
    
    /**
     * returns current value of buffer.
     * @return buffer current buffer value
     */
    public KhmerScript[] getBuffer()
    {
        return buffer;
    }
}
