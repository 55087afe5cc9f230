/*
 * Groups three results of one call: a StateCollection array, a Vector of khScripts and a
 * KhmerDictionary. Each starts null, and the setters store the given references unchanged.
 */
package CyleLin.ErrorWordDetector;

import CyleLin.PLCSearchEngine.KhmerDictionary;

import java.util.Vector;

public class Ref_ErrorWordDetecter_GetState {

    private StateCollection[] result = null;
    private Vector khScripts = null;
    private KhmerDictionary khmerDictionary = null;

    public void setResult(StateCollection[] val) {
        this.result = val;
    }

    public StateCollection[] getResult() {
        return result;
    }

    public void setKhScripts(Vector val) {
        this.khScripts = val;
    }

    public Vector getKhScripts() {
        return this.khScripts;
    }

    public void setKhmerDictionary(KhmerDictionary val) {
        this.khmerDictionary = val;
    }

    public KhmerDictionary getKhmerDictionary() {
        return this.khmerDictionary;
    }
}
