/*
 * Pairs the per-part candidate Vectors with a KhmerDictionary. MMAModel reads both after
 * getSegmentsWithoutED and stores the dictionary back into mma.
 */
package CyleLin.ErrorWordDetector;

import CyleLin.PLCSearchEngine.KhmerDictionary;

import java.util.Vector;

public class Ref_ErrorWordDetecter_GetSegment {
    private Vector[] result = null;
    private KhmerDictionary khmerDictionary = null;

    public void setResult(Vector[] val) {
        result = val;
    }

    public Vector[] getResult() {
        return result;
    }

    public void setKhmerDictionary(KhmerDictionary val) {
        this.khmerDictionary = val;
    }

    public KhmerDictionary getKhmerDictionary() {
        return this.khmerDictionary;
    }
}
