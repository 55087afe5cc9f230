package com.example;

/**
 * Carries the false-word index and whether suggestions were shown.
 */
public class Ref_viewSuggestions {
    private int index;
    private boolean result;

    public void setIndex(int val) {
        this.index = val;
    }

    public int getIndex() {
        return this.index;
    }

    public void setResult(boolean val) {
        this.result = val;
    }
}
