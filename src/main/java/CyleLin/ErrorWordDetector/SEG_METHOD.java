package CyleLin.ErrorWordDetector;

/**
 * Byte codes 0 and 1 for the two segmentation modes; they are public and not final.
 */
public class SEG_METHOD {
    public static byte WITH_EDIT_DISTANCE = 0;
    public static byte WITHOUT_EDIT_DISTANCE = 1;
}
