package DraviVio;

/**
 * The class contain constants use for access the vowel buffer.
 */
public class ConversionVowelBufferInfo
{
    /**
     * This constant represent the vowel buffer size.
     */
    public static byte SIZE = 5;

    /**
     * This constant represent the west vowel index in the vowel buffer.
     */
    public static byte WEST_VOWEL = 0;
    /**
     * This constant represent the east vowel index in the vowel buffer.
     */
    public static byte EAST_VOWEL = 1;
    /**
     * This constant represent the south vowel index in the vowel buffer.
     */
    public static byte SOUTH_VOWEL = 2;
    /**
     * This constant represent the noth vowel index in the vowel buffer.
     */
    public static byte NOTH_VOWEL = 3;
    /**
     * This constant represent various sign index in the vowel buffer.
     */
    public static byte VARIOUS_SIGN = 4;   
}
