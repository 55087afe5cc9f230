package DraviVio;

import java.util.Vector;

/**
 * Wraps an entry Vector so a method can return it. A new instance starts with an empty Vector.
 */
public class ReferentAcledaKhmerArray {
    private Vector KhmerArray = new Vector();


    public ReferentAcledaKhmerArray() {
    }

    public Vector getKhmerArray() {
        return this.KhmerArray;
    }

    public void setKhmerArray(Vector khmerArray) {
        this.KhmerArray = khmerArray;
    }
}
