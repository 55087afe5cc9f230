/*
 * Holds one wordRange array reference; the setter stores the given array itself and the getter
 * returns it, with no copying.
 */
package com.example;

public class Ref_wordRange {
    private wordRange[] falsewords;
    public wordRange[] getWordRange() {
        return this.falsewords;
    }
    public void setWordRange(wordRange[] falsewords) {
        this.falsewords = falsewords;
    }
    
    
}
