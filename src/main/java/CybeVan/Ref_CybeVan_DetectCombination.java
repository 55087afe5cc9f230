package CybeVan;

/**
 * Carries the cluster buffer found by DetectCombination and the index after it.
 */
public class Ref_CybeVan_DetectCombination {
    private UnicodeWithType[] result;
    private int index;

    public void setResult(UnicodeWithType[] val) {
        this.result = val;
    }

    public UnicodeWithType[] getResult() {
        return this.result;
    }

    public void setIndex(int val) {
        this.index = val;
    }

    public int getIndex() {
        return this.index;
    }
}
