/*
 * Pairs a string, which starts empty, with an iniwords array, which stays null until setIniwords
 * is called.
 */
package CyleLin.ErrorWordDetector;

public class Ref_ErrorWordDetecter_GetIniString {

    private String str = "";
    private String[] iniwords = null;

    public void setStr(String val) {
        this.str = val;
    }

    public String getStr() {
        return this.str;
    }

    public void setIniwords(String[] val) {
        this.iniwords = val;
    }

    public String[] getIniwords() {
        return this.iniwords;
    }
}
