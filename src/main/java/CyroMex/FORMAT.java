package CyroMex;

/**
 * Number format codes: 1 is the metric system (comma decimals, point thousands), 0 the English one.
 */
public class FORMAT {
    public static byte METRICSYSTEM = 1;
}
