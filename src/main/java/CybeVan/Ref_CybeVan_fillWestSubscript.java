/*
 * Bundles a UnicodeWithType array with a boolean outcome so that one call returns both. The array
 * is stored uncopied, so writes through it reach the caller. Both fields start empty: null and
 * false.
 */
package CybeVan;

/**
 * Carries the cluster buffer and whether fillWestSubscript placed the character.
 */
public class Ref_CybeVan_fillWestSubscript {
    private UnicodeWithType[] buffer;
    private boolean fillWestSubscript;

    public void setBuffer(UnicodeWithType[] val) {
        this.buffer = val;
    }

    public UnicodeWithType[] getBuffer() {
        return this.buffer;
    }

    public void setFillWestSubscript(boolean val) {
        this.fillWestSubscript = val;
    }

    public boolean isFillWestSubscript() {
        return this.fillWestSubscript;
    }
}
