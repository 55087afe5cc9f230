package DraviVio;

/**
 * The class contain the legal diacritic sign constant.
 */
public class DiacriticSignSet
{
    /**
     * Represent atthacan sign unicode value.
     */
    public static int ATTHACAN = 0x17DD;
}
