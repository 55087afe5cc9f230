/*
 * Holds the AVAKRAHASANYA code as a public static int.
 */
package DraviVio;

public class SignSet {

    public static int AVAKRAHASANYA      = 6108;

    public SignSet() {
    }
}
