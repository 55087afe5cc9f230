/*
 * Puts a west subscript into the SUB_SCRIPT2 slot of the core buffer and moves the state to WSS,
 * consuming one char. At state -1 it is stored without any checks and replaces whatever the slot
 * holds. Inside a cluster it needs a WSS edge from the current state and an empty slot; otherwise
 * the index comes back unchanged and nothing is stored.
 */
package DraviVio;

public class WestSubScript extends SubScript
{
	public ReferentObject render( KhmerScript[] coreBuffer, KhmerScript[] vowelBuffer, String output, int currentState, long index, boolean[][] terminatorGraph ) throws Exception
	{
		ReferentObject referentobj = new ReferentObject();
		referentobj.setCoreBuffer( coreBuffer);
		referentobj.setVowelBuffer( vowelBuffer);
		referentobj.setCurrentState( currentState);
		referentobj.setOutput( output);
		try
		{
			if(currentState == -1)// first initiation
				;
			else
			{
				if(isTerminator(terminatorGraph, currentState) == true) //ERROR, return what it is
				{
					referentobj.setIndex( index);
					return referentobj;
				}
				else if(coreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2] != null) //ERROR, return what it is
				{
					referentobj.setIndex( index);
					return referentobj;
				}
			}
			coreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2] = this;
			currentState = TerminatorGraphInfo.WSS;
			referentobj.setCoreBuffer( coreBuffer);
			referentobj.setCurrentState( currentState);
			referentobj.setIndex( index+1);
			return referentobj;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}
	/**
	 * True when the graph has no WSS edge out of currentState.
	 */
	private boolean isTerminator(boolean[][] terminatorGraph, int currentState)throws Exception
	{
		try
		{
			if(terminatorGraph[currentState][TerminatorGraphInfo.WSS]==true)
				return false;
			return true;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}
	public WestSubScript(int code)
	{
		super(code);
	}
}
