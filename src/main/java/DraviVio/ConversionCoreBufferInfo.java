/*
 * Slot indexes and size for the per-syllable core buffer used in conversion.
 */
package DraviVio;

public class ConversionCoreBufferInfo 
{
	public static  byte SIZE = 4;
	public static byte CONSONANT = 0;
	public static byte SUB_SCRIPT1 = 1;
	public static byte SUB_SCRIPT2 = 2;
	public static byte CONSONANT_SHIFTER = 3;
	public ConversionCoreBufferInfo()
	{
		
	}
}
