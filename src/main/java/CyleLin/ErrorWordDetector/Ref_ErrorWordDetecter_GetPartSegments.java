/*
 * Holds one result Vector, which starts empty rather than null.
 */
package CyleLin.ErrorWordDetector;

import java.util.Vector;

public class Ref_ErrorWordDetecter_GetPartSegments {
    private Vector result = new Vector();

    public void setResult(Vector val) {
        this.result = val;
    }

    public Vector getResult() {
        return this.result;
    }
}
