package DraviVio;

/*
 * Various sign: Khmer signs such as Nikahit, Reahmuk, Bantoc, Robat,
 * Toandakhiat, Coeung, Khan, Camnu Pii Kuuk, Koomuut (see VariousSignSet).
 * */
public class VariousSign extends KhmerScript
{
	/**
	 * At state -1 the sign is written straight to the output. Inside a cluster it is stored in the
	 * VARIOUS_SIGN slot only if the graph allows VS from currentState and the slot is empty, and
	 * the state moves to VS. Otherwise the index is returned unchanged and nothing is consumed.
	 */
	public ReferentObject render(KhmerScript[] coreBuffer, KhmerScript[] vowelBuffer, String output, int currentState, long index, boolean[][] terminatorGraph )throws Exception
	{
		ReferentObject referentobj = new ReferentObject();
		long retValue = 0;
		try
		{
			if(currentState == -1)
			{
				//Outside of a cluster the sign goes straight to the output
				output += String.valueOf((char)khUnicode); 
				retValue = index + 1;
			}
			else
			{
				if(isTerminator(terminatorGraph, currentState) == true)
					retValue = index;
				else
				{
					if(vowelBuffer[ConversionVowelBufferInfo.VARIOUS_SIGN] == null)
					{
						vowelBuffer[ConversionVowelBufferInfo.VARIOUS_SIGN] = this;
						retValue = index + 1;
						currentState = TerminatorGraphInfo.VS;
					}
					else
						retValue = index;
				}
			}
			referentobj.setCoreBuffer( coreBuffer);
			referentobj.setVowelBuffer( vowelBuffer);
			referentobj.setCurrentState( currentState);
			referentobj.setOutput( output);
			referentobj.setIndex( retValue);
			return referentobj;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}
	/**
	 * True when currentState has no edge to VS. An out-of-range state is rethrown as an Exception.
	 */
	private boolean isTerminator(boolean[][] terminatorGraph, int currentState)throws Exception
	{
		try
		{
			if(terminatorGraph[currentState][TerminatorGraphInfo.VS]==true)
				return false;
			return true;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}
	public VariousSign(int code)
	{
		super(code);
	}
}
