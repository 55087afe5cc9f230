/*
 * Holds the sorted lines. sortWithNormalisedOutput fills it with each line's normalised form, not
 * the original string.
 */
package SortingEngine;

/**
 * Carries the lines sorted by SortingEngine_2.sortWithNormalisedOutput.
 */
public class Ref_SortingEngine_Class_sortWithNormalisedOutput {
    private String[] strArray;

    public void setStrArray(String[] val) {
        this.strArray = val;
    }

    public String[] getStrArray() {
        return this.strArray;
    }
}
