/*
 * Lets one call hand back five values at once: two CollationElement sequences, a position in each
 * and a byte flag. The arrays are stored by reference, so changing an element changes the caller's
 * sequence too. Unset positions and the flag read 0, and the arrays read null.
 */
package CyroMex;

/**
 * Carries both sequences, their indexes and the ignorable flag.
 */
public class refDetectCaseIgnorable {
    private CollationElement[] seq1;
    private CollationElement[] seq2;
    private int i1;
    private int i2;
    private byte flag;

    public void setSeq1(CollationElement[] val) {
        this.seq1 = val;
    }

    public CollationElement[] getSeq1() {
        return this.seq1;
    }

    public void setSeq2(CollationElement[] val) {
        this.seq2 = val;
    }

    public CollationElement[] getSeq2() {
        return this.seq2;
    }

    public void setI1(int val) {
        this.i1 = val;
    }

    public int getI1() {
        return this.i1;
    }

    public void setI2(int val) {
        this.i2 = val;
    }

    public int getI2() {
        return this.i2;
    }

    public void setFlag(byte val) {
        this.flag = val;
    }

    public byte getFlag() {
        return this.flag;
    }
}
