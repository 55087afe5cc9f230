/*
 * Holds two String arrays, str and iniwords; both stay null until set, and each setter stores the
 * reference it is given.
 */
package CyleLin.ErrorWordDetector;

public class Ref_ErrorWordDetecter_GetKccArray {

    private String[] str = null;
    private String[] iniwords = null;

    public void setStr(String[] val) {
        this.str = val;
    }

    public String[] getStr() {
        return this.str;
    }

    public void setIniwords(String[] val) {
        this.iniwords = val;
    }

    public String[] getIniwords() {
        return this.iniwords;
    }
}
