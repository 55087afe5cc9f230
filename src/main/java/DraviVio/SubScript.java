package DraviVio;

public abstract class SubScript extends KhmerScript 
{
	/*
	 * Sub-script: subscript characteristic is combined to the lower portion of a base consonant.
	 *  */
	public ReferentObject render(KhmerScript[] coreBuffer, KhmerScript[] vowelBuffer, String output, int currentState, Long index, boolean[][] terminatorGraph )
	{
		return null;
	}
	public SubScript(int code)
	{
		super(code);
	}
}
