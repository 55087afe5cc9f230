/*
 * Carries a result Vector and a KhmerDictionary back together from one call. res starts as an
 * empty Vector, and khmerDictionary stays null until it is set.
 */
package CyleLin.ErrorWordDetector;

import CyleLin.PLCSearchEngine.KhmerDictionary;

import java.util.Vector;

public class Ref_ErrorWordDetecter_EditDistanceMatching {

    private Vector res = new Vector();
    private KhmerDictionary khmerDictionary = null;

    public void setRes(Vector val) {
        this.res = val;
    }

    public Vector getRes() {
        return this.res;
    }

    public void setKhmerDictionary(KhmerDictionary val) {
        this.khmerDictionary = val;
    }

    public KhmerDictionary getKhmerDictionary() {
        return this.khmerDictionary;
    }

}
