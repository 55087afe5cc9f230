package DraviVio;

/**
 * A shifter sign in the converted sequence. render files it into the core buffer of the cluster
 * being built.
 */
public class ConsonantShifter extends KhmerScript{

	/**
	 * Returning index+1 consumes this element. Returning index unchanged tells the caller to flush
	 * the buffers and render this element again with state -1.
	 */
	public ReferentObject render(
								KhmerScript[] CoreBuffer,
								KhmerScript[] VowelBuffer,
								String  output,
								int     CurrentState,
								long    index,
								boolean[][] TerminatorGraph
								)throws Exception
	{
		ReferentObject referentobj = new ReferentObject();// use for release the values
		try
		{
			long retValue ;
		if(CurrentState == -1)// this is the beginning of word
		{
			// At the start of a word there is no consonant to attach the sign to, so it goes
			// straight to output.
			output += (char)khUnicode;
			retValue = index+1;
		}
		else
		{
			if(isTerminator(TerminatorGraph,CurrentState))
			{
				// The shifter cannot follow the current state, so the cluster ends here.
				retValue = index;
			}
			else
			{
				if(CoreBuffer[ConversionCoreBufferInfo.CONSONANT_SHIFTER] == null)
				{
					// insert the shifter
					CoreBuffer[ConversionCoreBufferInfo.CONSONANT_SHIFTER] = this;
					retValue = index + 1;
				}
				else
				{
					//there is a problem the consonant shifter in this case shouldn't be exist!!
					//so duplicate the shifter.....an unknown shifter
					retValue = index;
                } //fi if else of testing the consonant shifter
			} //fi if else of the terminator testing
		}//fi if else of the beginning of the word

		referentobj.setCoreBuffer(CoreBuffer);
		referentobj.setVowelBuffer(VowelBuffer);
		referentobj.setCurrentState(CurrentState);
		referentobj.setOutput(output);
		referentobj.setIndex(retValue);
		return referentobj;
				
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}

		private boolean isTerminator( boolean[][] TerminatorGraph,int CurrentState)throws Exception 
		{
			try
			{
			boolean result ;
			// A false cell means the graph has no CS transition from this state. CurrentState must
			// be a valid row of the graph.
			if(TerminatorGraph[CurrentState][TerminatorGraphInfo.CS] == false)
			{
				//current state is final state
				result = true;
			}
			else
			{
				// no final state yet!
				result = false;
			}	
			
			return result;
			}
			catch(Exception ex)
			{
				throw new Exception(ex.getMessage());
			}
		}
		
	public ConsonantShifter(int KhmerCode)
	{
		super(KhmerCode);
	}

}
