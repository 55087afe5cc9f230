package CyleLin.ErrorWordDetector;

/**
 * Carries the best segments of a phrase and the suggestion string.
 */
public class Ref_ErrorWordDetecter_GetBestSegment {
    private String[] result;
    private String sugStr;

    public void setResult(String[] val) {
        this.result = val;
    }

    public String[] getResult() {
        return this.result;
    }

    public void setSugStr(String val) {
        this.sugStr = val;
    }

    public String getSugStr() {
        return this.sugStr;
    }
}
