package CyleLin.PLCKCCDetector;

/**
 * defines reference parameters of detectTerminator method
 */

public class Ref_PLCKCCDetector_DetectTerminator
{

    /**
     * represents current position of contains of character in KCCBuffer to check Terminator
     */
    private long index = 0L;

    /**
     * represents contains of KhmerScript objects in KCC Buffer
     */
    private KhmerScript buffer[];

    /**
     * represents current state of terminator graph
     */
    private int currentState = 0;
    
    /**
     * Constructure of class Ref_PLCKCCDetector_DetectTerminator
     */
    public Ref_PLCKCCDetector_DetectTerminator()
    {
    }
    
    /**
     * sets a new value for index.
     * @param index new value of index
     */
    public void setIndex(long index)
    {
        // Detectors return the input index plus one when they stored their script in the buffer.
        // They return the same index when they did not, which marks the end of the cluster.
        this.index = index;
    }
    
    /**
     * returns current value of index.
     * @return index current index value
     */
    public long getIndex()
    {
        return index;
    }
    
    /**
     * sets a new value for the KhmerScript buffer.
     * @param buffer new value of the KhmerScript buffer
     */
    public void setKhmerScript(KhmerScript buffer[])
    {
        // Stores the reference; detectors hand back the same array they were given.
        this.buffer = buffer;
    }
    
    /**
     * returns current value of the KhmerScript buffer.
     * @return buffer current KhmerScript buffer
     */
    public KhmerScript[] getKhmerScript()
    {
        return this.buffer;
    }
    
    /**
     * sets a new value for currentState.
     * @param currentState new value of currentState
     */
    public void setCurrentState(int currentState)
    {
        // Holds a TerminatorGraphInfo state; detectors treat -1 as the initial state on input.
        this.currentState = currentState;
    }
    
    /**
     * returns current value of currentState.
     * @return currentState current currentState value
     */
    public int getCurrentState()
    {
        return currentState;
    }
}
