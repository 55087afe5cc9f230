package CyleLin.PLCCEGenerator;

/**
 * Carries whether a rule matched and the index after the match.
 */
public class Ref_PLCCEGenerator_MatchRule {
    private boolean result;
    private int index;

    public void setResult(boolean val) {
        this.result = val;
    }

    public boolean getResult() {
        return this.result;
    }

    public void setIndex(int val) {
        this.index = val;
    }

    public int getIndex() {
        return this.index;
    }
}
