package DraviVio;

/**
 * The class contain the legal digit constant.
 */
public class DigitSet
{
    /**
     * Represent zero unicode value.
     */
    public static int ZERO = 0x17E0;
    /**
     * Represent one unicode value.
     */
    public static int ONE = 0x17E1;
    /**
     * Represent two unicode value.
     */
    public static int TWO = 0x17E2;
    /**
     * Represent three unicode value.
     */
    public static int THREE = 0x17E3;
    /**
     * Represent four unicode value.
     */
    public static int FOUR = 0x17E4;
    /**
     * Represent five unicode value.
     */
    public static int FIVE = 0x17E5;
    /**
     * Represent six unicode value.
     */
    public static int SIX = 0x17E6;
    /**
     * Represent seven unicode value.
     */
    public static int SEVEN = 0x17E7;
    /**
     * Represent eight unicode value.
     */
    public static int EIGHT = 0x17E8;
    /**
     * Represent nine unicode value.
     */
    public static int NINE = 0x17E9;
}
