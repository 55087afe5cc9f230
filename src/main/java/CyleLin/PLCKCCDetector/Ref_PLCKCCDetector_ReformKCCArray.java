package CyleLin.PLCKCCDetector;

import java.util.Vector;

/**
 * defines reference parameters of reformKCCArray method
 */

public class Ref_PLCKCCDetector_ReformKCCArray
{

    /**
     * represents KCC Array of PLCKCCDetector
     */
    private Vector kccArray;

    /**
     * represents KCC Data in Buffer 
     */
    private KhmerScript buffer[];
    
    /**
     * Constructor of class Ref_PLCKCCDetector_ReformKCCArray
     */
    public Ref_PLCKCCDetector_ReformKCCArray()
    {
    }
    
    /**
     * sets a new value for kccArray.
     * @param kccArray new value of kccArray
     */
    public void setKccArray(Vector kccArray)
    {
        // Stores the Vector reference as given, not a copy, so changes made through either
        // reference are shared.
        this.kccArray = kccArray;
    }
    
    /**
     * returns current value of kccArray.
     * @return kccArray current kccArray value
     */
    public Vector getKccArray()
    {
        return kccArray;
    }
    
    /**
     * sets a new value for buffer.
     * @param buffer new value of buffer
     */
    public void setBuffer(KhmerScript buffer[])
    {
        // The buffer array is likewise kept by reference.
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
