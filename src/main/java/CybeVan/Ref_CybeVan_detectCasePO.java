/*
 * Holds a Vector and an int index as one mutable result. The caller and the callee share the same
 * Vector object. Before the setters run, the Vector is null and the index is 0.
 */
package CybeVan;

import java.util.Vector;

/**
 * Carries the typed characters and the index after detectCasePO.
 */
public class Ref_CybeVan_detectCasePO {
    private Vector UniWithTypeArray;
    private int index;

    public void setUniWithTypeArray(Vector val) {
        this.UniWithTypeArray = val;
    }

    public Vector getUniWithTypeArray() {
        return this.UniWithTypeArray;
    }

    public void setIndex(int val) {
        this.index = val;
    }

    public int getIndex() {
        return this.index;
    }
}
