/*
 * Row and column indices of the boolean terminator graph, one per character class from 0 to 13.
 * SIZE is 14, and TERM shares that value, one past the highest class index.
 */
package CyleLin.PLCKCCDetector;

public class TerminatorGraphInfo
{

    public static byte SIZE = 14;
    public static byte CONSONANT = 0;
    public static byte CONSONANT_SHIFTER = 1;
    public static byte WEST_VOWEL = 2;
    public static byte NORTH_VOWEL = 3;
    public static byte SOUTH_VOWEL = 4;
    public static byte EAST_VOWEL = 5;
    public static byte WEST_SUBSCRIPT = 6;
    public static byte EAST_SUBSCRIPT = 7;
    public static byte SOUTH_SUBSCRIPT = 8;
    public static byte VARIOUS_SIGN = 9;
    public static byte INDEPENDENT_VOWEL = 10;
    public static byte ZWNJ = 11;
    public static byte ZWJ = 12;
    public static byte ROBAT = 13;
    public static byte TERM = 14;

}
