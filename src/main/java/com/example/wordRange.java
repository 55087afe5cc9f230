/*
 * Pairs a SegWord with an integer startRange, both public and mutable, with no validation.
 */
package com.example;

public class wordRange  {
    
    public CyleLin.ErrorWordDetector.SegWord word;
    public int startRange;
    
}
