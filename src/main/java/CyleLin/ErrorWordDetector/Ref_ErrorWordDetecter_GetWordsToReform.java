package CyleLin.ErrorWordDetector;

/**
 * Holds a SegWord array with two positions, posIni and posFinal. Both positions start at 0; the
 * constructor sets posIni to 0 again, and res stays null until set.
 */
public class Ref_ErrorWordDetecter_GetWordsToReform {
    private SegWord[] res = null;
    private int posIni = 0;
    private int posFinal = 0;

    public Ref_ErrorWordDetecter_GetWordsToReform(){
        posIni = 0;
    }

    public void setRes(SegWord[] val) {
        this.res = val;
    }

    public SegWord[] getRes() {
        return this.res;
    }

     public void setPosIni(int val) {
        this.posIni = val;
    }

    public int getPosIni() {
        return this.posIni;
    }

     public void setPosFinal(int val) {
        this.posFinal = val;
    }

    public int getPosFinal() {
        return this.posFinal;
    }

}
