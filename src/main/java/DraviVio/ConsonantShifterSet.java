/*
 * Holds the two consonant shifter code points as shared static values.
 */
package DraviVio;

public class ConsonantShifterSet 
{
	public static int MUUSIKATOAN = 0x17c9;
	public static int TRIISAP = 0x17ca;
	public ConsonantShifterSet()
	{
		
	}
}
