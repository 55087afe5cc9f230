package CybeVan;

/**
 * Carries the cluster buffer and whether fillVowel placed the character.
 */
public class Ref_CybeVan_fillVowel {
    private UnicodeWithType[] buffer;
    private boolean fillVowel;

    public void setBuffer(UnicodeWithType[] val) {
        this.buffer = val;
    }

    public UnicodeWithType[] getBuffer() {
        return this.buffer;
    }

    public void setFillVowel(boolean val) {
        this.fillVowel = val;
    }

    public boolean isFillVowel() {
        return this.fillVowel;
    }
}
