/*
 * Holds one string, null until set, so that it can be returned through a parameter.
 */
package CyroMex;

/**
 * Carries a normalised string.
 */
public class refGetNormalisedStringWithoutNormalise {
    private String str;

    public void setStr(String val) {
        this.str = val;
    }

    public String getStr() {
        return this.str;
    }
}
