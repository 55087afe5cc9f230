/*
 * A code value paired with its KhmerScriptSet type byte.
 */
package DraviVio;

public class UnicodeWithType 
{
	public int code;
	public byte type;
	public UnicodeWithType(int c, byte t)
	{
		code = c;
		type = t;
	}
}
