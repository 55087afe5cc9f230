package DraviVio;

/**
 * The class contain the legal east subscript constant.
 */
public class EastSubscriptSet
{
    /**
     * Represent subscript yor unicode value.
     */ 
    public static int SUBSCRIPT_YOR=0x1799;
}
