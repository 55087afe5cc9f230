/*
 * Consonant of the muusikatoan group that reports MUUSIKATOAN as its shifter and decides when a
 * zero-width non-joiner must follow it.
 */
package DraviVio;

public class ConsonantMuusikatoan extends Consonant {

	public ConsonantMuusikatoan(int code) {
		super(code);
	}
	
	public int getShifter(){
		return ConsonantShifterSet.MUUSIKATOAN;
	}
	
	/**
	 * Returns U+200C only when the shifter is MUUSIKATOAN and a north vowel is present; if that
	 * vowel is NIKAHIT, SRAK_AA must also fill the east slot, and otherwise the result is empty.
	 */
	public String getZeroNonJoiner(KhmerScript[] vowelBuffer, KhmerScript shifter) throws Exception{
		try{
		    if ( (shifter == null)||((shifter.getkhmerUnicode() != ConsonantShifterSet.MUUSIKATOAN)) 
			    || (vowelBuffer[ConversionVowelBufferInfo.NOTH_VOWEL] == null) ) 
		     return "";

	        if (vowelBuffer[ConversionVowelBufferInfo.NOTH_VOWEL].getkhmerUnicode() == VariousSignSet.NIKAHIT){
		        
	      	    if (vowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL] == null) 
		        return "";
	        
	            if (vowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL]
		        .getkhmerUnicode() != DependentVowelSignSet.SRAK_AA) {
		        return "";
	        }
      }
	   return String.valueOf((char)0x200C);
	  }catch(Exception ex){
		  throw new Exception(ex.getMessage());
	  }
	}

}
