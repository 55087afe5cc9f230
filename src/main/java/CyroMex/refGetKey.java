package CyroMex;

/**
 * Carries the collation key and the index after it.
 */
public class refGetKey {
    private String key;
    private int index;

    public void setKey(String val) {
        this.key = val;
    }

    public String getKey() {
        return this.key;
    }

    public void setIndex(int val) {
        this.index = val;
    }

    public int getIndex() {
        return this.index;
    }
}
