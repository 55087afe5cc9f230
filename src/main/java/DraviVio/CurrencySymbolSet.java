package DraviVio;

/**
 * The class contain the legal currency symbol constant.
 */
public class CurrencySymbolSet
{
    /**
     * Represent riel unicode value.
     */
    public static int RIEL = 0x17DB;
}
