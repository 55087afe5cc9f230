/*
 * Pairs a delimiter list with a StateCollection array; both are null until set. states is
 * package-private, so same-package code can also reach it directly.
 */
package CyleLin.ErrorWordDetector;

import java.util.ArrayList;

public class Ref_ErrorWordDetecter_GetDelimiterPos {
    private ArrayList del;
    StateCollection[] states;

    public void setDel(ArrayList val) {
        this.del = val;
    }

    public ArrayList getDel() {
        return this.del;
    }

    public void setStates(StateCollection[] val) {
        this.states = val;
    }

    public StateCollection[] getStates() {
        return this.states;
    }

}
