/*
 * State numbers that serve as both row and column indices of terminatorGraph; renderers set the
 * state they reach.
 */
package DraviVio;

public class TerminatorGraphInfo 
{
	public static byte C = 0;
	public static byte CS = 1;
	public static byte WV = 2;
	public static byte NV = 3;
	public static byte SV = 4;
	public static byte EV = 5;
	public static byte WSS = 6;
	public static byte SSS = 7;
	public static byte ESS = 8;
	public static byte VS = 9;
}
