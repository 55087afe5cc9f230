/*
 * Holds two strings and a byte result so that one call can return all three. SortingEngine_2 reads
 * getStr1 as a line's normalised form and treats a result of 1 as meaning the first string sorts
 * after the second.
 */
package CyroMex;

/**
 * Carries both normalised strings and the collation result.
 */
public class refCollateStringWithNormalizedOutput {
    private String str1;
    private String str2;
    private byte result;

    public void setStr1(String val) {
        this.str1 = val;
    }

    public String getStr1() {
        return this.str1;
    }

    public void setStr2(String val) {
        this.str2 = val;
    }

    public void setResult(byte val) {
        this.result = val;
    }

    public byte getResult() {
        return this.result;
    }
}
