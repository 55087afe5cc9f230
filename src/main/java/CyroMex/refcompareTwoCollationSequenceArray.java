/*
 * Returns two CollationElement sequences and a byte comparison result together. The arrays are
 * kept by reference, so the caller gets back the same array objects. The result reads 0 until it
 * is set.
 */
package CyroMex;

/**
 * Carries both sequences and the comparison result.
 */
public class refcompareTwoCollationSequenceArray {
    private CollationElement[] seq1;
    private CollationElement[] seq2;
    private byte result;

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

    public void setResult(byte val) {
        this.result = val;
    }

    public byte getResult() {
        return this.result;
    }
}
