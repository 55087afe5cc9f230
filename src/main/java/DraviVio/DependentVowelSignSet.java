package DraviVio;

/**
 * The class contain the legal dependent vowel sign constant.
 */
public class DependentVowelSignSet
{
    /**
     * Represent Aa unicode value.
     */
    public static int SRAK_AA = 0x17B6;
    /**
     * Represent I unicode value.
     */
    public static int SRAK_I = 0x17B7;
    /**
     * Represent Ii unicode value.
     */
    public static int SRAK_II = 0x17B8;
    /**
     * Represent Y unicode value.
     */
    public static int SRAK_Y = 0x17B9;
    /**
     * Represent Yy unicode value.
     */
    public static int SRAK_YY = 0x17BA;
    /**
     * Represent oU unicode value.
     */
    public static int SRAK_U = 0x17BB;
    /**
     * Represent U unicode value.
     */
    public static int SRAK_UU = 0x17BC;
    /**
     * Represent Ua unicode value.
     */
    public static int SRAK_UA = 0x17BD;
    /**
     * Represent Oe unicode value.
     */
    public static int SRAK_OE = 0x17BE;
    /**
     * Represent Ya unicode value.
     */
    public static int SRAK_YA = 0x17BF;
    /**
     * Represent Ie unicode value.
     */
    public static int SRAK_IE = 0x17C0;
    /**
     * Represent E unicode value.
     */
    public static int SRAK_E = 0x17C1;
    /**
     * Represent ae unicode value.
     */
    public static int SRAK_AE = 0x17C2;
    /**
     * Represent ai unicode value.
     */
    public static int SRAK_AI = 0x17C3;
    /**
     * Represent oo unicode value.
     */
    public static int SRAK_OO = 0x17C4;
    /**
     * Represent au unicode value.
     */
    public static int SRAK_AU = 0x17C5;
    /**
     * Represent oy unicode value.
     */
    public static int SRAK_OY = 0x17B1;
}
