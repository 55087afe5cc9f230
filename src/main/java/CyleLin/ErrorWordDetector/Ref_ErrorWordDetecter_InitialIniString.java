/*
 * Pairs a khScripts Vector with an iniWords array, both null until set; the accessors spelled
 * Iniwords read and write the field iniWords.
 */
package CyleLin.ErrorWordDetector;

import java.util.Vector;

public class Ref_ErrorWordDetecter_InitialIniString {
    private Vector khScripts = null;
    private String[] iniWords = null;

    public void setKhScripts(Vector val) {
        this.khScripts = val;
    }

    public Vector getKhScripts() {
        return this.khScripts;
    }

   public void setIniwords(String[] val) {
        this.iniWords = val;
    }

    public String[] getIniwords() {
        return this.iniWords;
    }
}
