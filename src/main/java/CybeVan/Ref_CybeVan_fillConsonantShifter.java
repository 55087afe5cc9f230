/*
 * Pairs a UnicodeWithType buffer with a success flag in one holder. The array is kept by
 * reference, not copied, so changes made through it reach the same buffer. The flag stays false
 * until set.
 */
package CybeVan;

/**
 * Carries the cluster buffer and whether fillConsonantShifter placed the character.
 */
public class Ref_CybeVan_fillConsonantShifter {
    private UnicodeWithType[] buffer;
    private boolean fillConsonantShifter;

    public void setBuffer(UnicodeWithType[] val) {
        this.buffer = val;
    }

    public UnicodeWithType[] getBuffer() {
        return this.buffer;
    }

    public void setFillConsonantShifter(boolean val) {
        this.fillConsonantShifter = val;
    }

    public boolean isFillConsonantShifter() {
        return this.fillConsonantShifter;
    }
}
