package DraviVio;

/*
 * Special script: these scripts are specially used by abcd system. 
 * This scripts do not have their own rule but they are just inserted into 
 * the output string when the specific occurences are found.
 */
public class SpecialScript extends KhmerScript 
{
	/**
	 * Only at state -1 does this append text and consume one position. In any other state it
	 * returns the index unchanged and leaves the output as given.
	 */
	public ReferentObject render(KhmerScript[] coreBuffer, KhmerScript[] vowelBuffer, String output, int currentState, long index, boolean[][] terminatorGraph )throws Exception
	{
		ReferentObject referentobj = new ReferentObject();
		referentobj.setCoreBuffer( coreBuffer);
		referentobj.setVowelBuffer( vowelBuffer);
		referentobj.setCurrentState( currentState);
		referentobj.setOutput( output);
		try
		{
			if(currentState == -1)
			{
				// KHA_NYO_AM expands to five characters: KHA, COEUNG, NYO, SRAK_U, NIKAHIT. A code
				// that none of these branches match still advances the index with nothing
				// appended.
				if(khUnicode == SpecialScriptSet.KHA_NYO_AM)
				{
					output += String.valueOf((char)ConsonantSet.KHA);
					output += String.valueOf((char)VariousSignSet.COEUNG);
					output += String.valueOf((char)ConsonantSet.NYO);
					output += String.valueOf((char)DependentVowelSignSet.SRAK_U);
					output += String.valueOf((char)VariousSignSet.NIKAHIT);
				}
				else if(khUnicode == SpecialScriptSet.GIVE)
				{
					output += String.valueOf((char)IndependentVowelSet.QOO1);
					output += String.valueOf((char)VariousSignSet.COEUNG);
					output += String.valueOf((char)ConsonantSet.YO);
				}
				else if(khUnicode == SpecialScriptSet.ILLEGAL_LYY)
				{
					output += String.valueOf((char)IndependentVowelSet.RYY);
				}
				referentobj.setOutput( output);
				referentobj.setIndex( index + 1);
				return referentobj;
			}
			referentobj.setIndex( index);
			return referentobj;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}
	
	public SpecialScript(int code)
	{
		super(code);
	}
}
