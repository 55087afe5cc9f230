package com.example;

/**
 * Carries the false-word index, whether suggestions were shown, and the false words.
 */
public class Ref_viewSuggestions {
    private int index;
    private boolean result;
    private wordRange[] falsewords;

    public void setIndex(int val) {
        this.index = val;
    }

    public int getIndex() {
        return this.index;
    }

    public void setResult(boolean val) {
        this.result = val;
    }

    public boolean getResult() {
        return this.result;
    }

    public void setWordRange(wordRange[] val) {
        this.falsewords = val;
    }

    public wordRange[] getWordRange() {
        return this.falsewords;
    }
}
