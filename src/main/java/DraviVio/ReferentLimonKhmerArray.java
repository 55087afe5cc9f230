package DraviVio;

import java.util.Vector;

/**
 * Wraps the entry Vector returned by the LimonEngine helpers. setKhmerArray stores the reference
 * it is given.
 */
public class ReferentLimonKhmerArray {
    private  Vector khmerArray = new Vector();

    public ReferentLimonKhmerArray() {
    }

    public void setKhmerArray(Vector khmerArray) {
        this.khmerArray = khmerArray;
    }

    public Vector getKhmerArray() {
        return khmerArray;
    }
}
