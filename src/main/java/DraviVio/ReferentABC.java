/*
 * Holds a Vector of entries and a long index so one method can return both; a new instance starts
 * with an empty Vector and index 0.
 */
package DraviVio;

import java.util.Vector;

public class ReferentABC {
    private Vector khmerArray = new Vector();
    private long i = 0;

    public ReferentABC() {
    }

    public void setKhmerArray(Vector khmerArray) {
        this.khmerArray = khmerArray;
    }

    public Vector getKhmerArray() {
        return khmerArray;
    }

    public void setI(long i) {
        this.i = i;
    }

    public long getI() {
        return i;
    }


}
