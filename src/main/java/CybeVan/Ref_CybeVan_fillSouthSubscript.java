/*
 * Lets one call hand back both the working UnicodeWithType array and whether it placed a
 * character. The array is shared by reference, not copied. The flag reads false unless it has been
 * set.
 */
package CybeVan;

/**
 * Carries the cluster buffer and whether fillSouthSubscript placed the character.
 */
public class Ref_CybeVan_fillSouthSubscript {
    private UnicodeWithType[] buffer;
    private boolean fillSouthSubscript;

    public void setBuffer(UnicodeWithType[] val) {
        this.buffer = val;
    }

    public UnicodeWithType[] getBuffer() {
        return this.buffer;
    }

    public void setFillSouthSubscript(boolean val) {
        this.fillSouthSubscript = val;
    }

    public boolean isFillSouthSubscript() {
        return this.fillSouthSubscript;
    }
}
