package CyroMex;

/**
 * Number format codes: 1 is the metric system (a decimal comma: NumberCollation swaps point and comma), 0 the
 * English one (a decimal point); neither takes thousands separators.
 */
public class FORMAT {
    public static byte METRICSYSTEM = 1;
}
