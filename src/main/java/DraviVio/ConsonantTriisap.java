package DraviVio;

public class ConsonantTriisap extends Consonant {
	public ConsonantTriisap(int KhmerCode)
    {
		super(KhmerCode);
    }
    public int getShifter()
    {
    	return ConsonantShifterSet.TRIISAP;
    }
    /**
     * Returns U+200C (zero width non-joiner) only for a triisap shifter when the north slot holds
     * a sign other than nikahit, or holds nikahit with SRAK_AA in the east slot. Every other case
     * returns an empty string.
     */
    public String getZeroNonJoiner(
    		KhmerScript[] VowelBuffer,
    		KhmerScript shifter
    		)throws Exception
    {
    	try
    	{
    		if((shifter != null) && (shifter.getkhmerUnicode() == ConsonantShifterSet.TRIISAP))
    		{
				if(VowelBuffer[ConversionVowelBufferInfo.NOTH_VOWEL] != null)
				{
					if(VowelBuffer[ConversionVowelBufferInfo.NOTH_VOWEL].getkhmerUnicode() == VariousSignSet.NIKAHIT)
					{
						if(VowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL] != null)
						{
							if(VowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL].getkhmerUnicode() == DependentVowelSignSet.SRAK_AA)
							{
								return String.valueOf((char)0x200C);
							}
							else
							{
								return "";
							}// INNER FI 2
						}
						else 
						{
							return "";
						} //fi if else of inner part 1
	
					} // FI if else of the middle part
                    else
                    {
                        return String.valueOf((char)0x200C);
                    } //fi if else of the outer part
				}
				else 
				{
					return "";
				} //end if else of the beginning part!
    		}
    		else
    		{
    			return "";
    		}// if else of triisap type!
    	}
    	catch(Exception  ex)
    	{
    		throw new Exception(ex.getMessage());
    	}
    }
}
