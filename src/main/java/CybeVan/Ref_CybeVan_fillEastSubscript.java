/*
 * Returns a UnicodeWithType buffer and a placement flag together. The setter stores the array
 * object itself, so both sides share one buffer. The flag defaults to false and the buffer to
 * null.
 */
package CybeVan;

/**
 * Carries the cluster buffer and whether fillEastSubscript placed the character.
 */
public class Ref_CybeVan_fillEastSubscript {
    private UnicodeWithType[] buffer;
    private boolean fillEastSubscript;

    public void setBuffer(UnicodeWithType[] val) {
        this.buffer = val;
    }

    public UnicodeWithType[] getBuffer() {
        return this.buffer;
    }

    public void setFillEastSubscript(boolean val) {
        this.fillEastSubscript = val;
    }

    public boolean isFillEastSubscript() {
        return this.fillEastSubscript;
    }
}
