/*
 * Holds a UnicodeWithType buffer and a boolean as one result. The buffer is kept as the same array
 * object the caller passed. The boolean starts false and the array null.
 */
package CybeVan;

/**
 * Carries the cluster buffer and whether fillVariousSign placed the character.
 */
public class Ref_CybeVan_fillVariousSign {
    private UnicodeWithType[] buffer;
    private boolean fillVariousSign;

    public void setBuffer(UnicodeWithType[] val) {
        this.buffer = val;
    }

    public UnicodeWithType[] getBuffer() {
        return this.buffer;
    }

    public void setFillVariousSign(boolean val) {
        this.fillVariousSign = val;
    }

    public boolean isFillVariousSign() {
        return this.fillVariousSign;
    }
}
