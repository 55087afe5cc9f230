package DraviVio;

import java.util.Vector;

/**
 * Wraps the entry Vector returned by the LimonEngine helpers, and the index of the last character
 * consumed. setKhmerArray stores the reference it is given.
 */
public class ReferentLimonKhmerArray {
    private  Vector khmerArray = new Vector();
    private long i = 0;

    public ReferentLimonKhmerArray() {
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
