package CybeVan;

/**
 * Carries the cluster buffer and whether fillConsonant placed the character.
 */
public class Ref_CybeVan_fillConsonant {
    private UnicodeWithType[] buffer;
    private boolean fillConsonant;

    public void setBuffer(UnicodeWithType[] val) {
        this.buffer = val;
    }

    public UnicodeWithType[] getBuffer() {
        return this.buffer;
    }

    public void setFillConsonant(boolean val) {
        this.fillConsonant = val;
    }

    public boolean isFillConsonant() {
        return this.fillConsonant;
    }
}
