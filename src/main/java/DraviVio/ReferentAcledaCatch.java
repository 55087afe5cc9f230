/*
 * Pairs a long index with a UnicodeWithType so one look-ahead step can return both; the fields
 * start at 0 and null.
 */
package DraviVio;

public class ReferentAcledaCatch {

    private long i;
    private UnicodeWithType unicodewithtype;

    public ReferentAcledaCatch() {
    }

    public long getI() {
        return i;
    }

    public void setI(long i) {
        this.i = i;
    }

    public UnicodeWithType getUnicodeWithType() {
        return unicodewithtype;
    }

    public void setUnicodeWithType(UnicodeWithType unicodewithtype) {
        this.unicodewithtype = unicodewithtype;
    }
}
