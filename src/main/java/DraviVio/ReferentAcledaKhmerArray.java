package DraviVio;

import java.util.Vector;

/**
 * Wraps an entry Vector, and the index of the last character consumed, so a method can return
 * both. A new instance starts with an empty Vector.
 */
public class ReferentAcledaKhmerArray {
    private Vector KhmerArray = new Vector();
    private long i;


    public ReferentAcledaKhmerArray() {
    }

    public Vector getKhmerArray() {
        return this.KhmerArray;
    }

    public void setKhmerArray(Vector khmerArray) {
        this.KhmerArray = khmerArray;
    }

    public long getI() {
        return this.i;
    }

    public void setI(long i) {
        this.i = i;
    }
}
