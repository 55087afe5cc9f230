package CyleLin.PLCKCCDetector;

import java.util.Vector;

/**
 * Carries the khmer scripts and the index after a detectCase method.
 */
public class Ref_PLCKCCDetector_DetectCase {
    private Vector khScripts;
    private int index;

    public void setkhScripts(Vector val) {
        this.khScripts = val;
    }

    public Vector getkhScripts() {
        return this.khScripts;
    }

    public void setIndex(int val) {
        this.index = val;
    }

    public int getIndex() {
        return this.index;
    }
}
