package CybeVan;

/**
 * Carries the cluster buffer and whether fillOthers placed the character.
 */
public class Ref_CybeVan_fillOthers {
    private UnicodeWithType[] buffer;
    private boolean fillOthers;

    public void setBuffer(UnicodeWithType[] val) {
        this.buffer = val;
    }

    public UnicodeWithType[] getBuffer() {
        return this.buffer;
    }

    public void setFillOthers(boolean val) {
        this.fillOthers = val;
    }

    public boolean isFillOthers() {
        return this.fillOthers;
    }
}
