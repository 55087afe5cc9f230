/*
 * Handles a dependent vowel that goes in the west slot of the conversion vowel buffer. render
 * either stores this vowel and advances the index, or leaves the index unchanged, using the
 * terminator graph and the buffer slot to decide. combineWith later reads the filled buffer and
 * builds a composed vowel string when the west vowel is SRAK_E.
 */
package DraviVio;

public class WestVowel  extends DependentVowel{

	@Override
	public ReferentObject render(KhmerScript[] coreBuffer,KhmerScript[] vowelBuffer, String output, int currentState,long index, boolean[][] terminatorGraph) throws Exception {
		ReferentObject referentobj = new ReferentObject();
		
		long retValue = 0;
		try {
			// State -1 means no state yet, so the vowel is stored without consulting the graph.
			if(currentState == -1){
				vowelBuffer[ConversionVowelBufferInfo.WEST_VOWEL] = this;
				currentState = TerminatorGraphInfo.WV;
				retValue = index +1;
			}else if(isTerminator(terminatorGraph, currentState)){
				
				// An unchanged index means this character is not consumed in the current state.
				retValue = index;
			}else if(vowelBuffer[ConversionVowelBufferInfo.WEST_VOWEL] == null){
				vowelBuffer[ConversionVowelBufferInfo.WEST_VOWEL] = this;
				retValue = index +1;
				currentState = TerminatorGraphInfo.WV;
			}else{
				
				// A second west vowel is not stored, so the index is left unchanged.
				retValue = index;
			}
			
			// The output string goes back unchanged, while the buffers, the new state and the next
			// index are passed on.
			referentobj.setCoreBuffer(coreBuffer);
			referentobj.setVowelBuffer(vowelBuffer);
			referentobj.setCurrentState(currentState);
			referentobj.setOutput(output);
			referentobj.setIndex(retValue);
			
		} catch (Exception ex) {
			// Rethrowing with only the message drops the original exception type and stack trace.
			throw new Exception(ex.getMessage());
		}
		
		return referentobj;
	}
	
	// A west vowel terminates the sequence when the graph has no transition from the current state to WV.
	private boolean isTerminator(boolean[][] terminatorGraph, int currentState) throws Exception {
		try {
			// A false entry at row currentState, column WV means the move to WV is not allowed, so
			// the vowel terminates.
			if(terminatorGraph[currentState][TerminatorGraphInfo.WV] == false)
				return true;
			return false;
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}
	
	public WestVowel(int code){
		super(code);
	}
	
	// Builds the composed vowel string for SRAK_E together with the other buffered vowels.
	public String combineWith(KhmerScript[] vowelBuffer) throws Exception{
		String ret  = "";
		
		try {
			
			// Any west vowel other than SRAK_E yields the empty string.
			if(vowelBuffer[ConversionVowelBufferInfo.WEST_VOWEL].getkhmerUnicode() != DependentVowelSignSet.SRAK_E){
				ret = "";
				return ret;
			}
			
			if(vowelBuffer[ConversionVowelBufferInfo.NOTH_VOWEL] != null){
				
				// SRAK_E with SRAK_II becomes SRAK_OE, then any east and south vowels are appended
				// in that order, while any other north vowel yields "".
				if(vowelBuffer[ConversionVowelBufferInfo.NOTH_VOWEL].getkhmerUnicode() == DependentVowelSignSet.SRAK_II ){
					
					
					ret = String.valueOf((char)DependentVowelSignSet.SRAK_OE);
					
					if(vowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL] != null) 
						ret +=  String.valueOf((char)vowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL].getkhmerUnicode());
					
					if(vowelBuffer[ConversionVowelBufferInfo.SOUTH_VOWEL] != null){
						ret += String.valueOf((char)vowelBuffer[ConversionVowelBufferInfo.SOUTH_VOWEL].getkhmerUnicode());
						return ret;
					}
					
				}
				return ret;
			}
			
			// With no north vowel, the east vowel picks the base: SRAK_AA maps to SRAK_OO, and
			// SRAK_YA, SRAK_IE and SRAK_AU map to themselves.
			if(vowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL] != null){
				if(vowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL].khUnicode == DependentVowelSignSet.SRAK_YA){
					ret = String.valueOf((char)DependentVowelSignSet.SRAK_YA);
				}else if(vowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL].khUnicode == DependentVowelSignSet.SRAK_IE){
					ret = String.valueOf((char)DependentVowelSignSet.SRAK_IE);
				}else if(vowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL].khUnicode == DependentVowelSignSet.SRAK_AA){
					ret = String.valueOf((char)DependentVowelSignSet.SRAK_OO);
				}else if(vowelBuffer[ConversionVowelBufferInfo.EAST_VOWEL].khUnicode == DependentVowelSignSet.SRAK_AU){
					ret = String.valueOf((char)DependentVowelSignSet.SRAK_AU);
				}else{
					return "";
				}
				
				// Any south vowel is appended after the base.
				if(vowelBuffer[ConversionVowelBufferInfo.SOUTH_VOWEL] != null) 
					ret +=  String.valueOf((char)vowelBuffer[ConversionVowelBufferInfo.SOUTH_VOWEL].khUnicode);
				if(vowelBuffer[ConversionVowelBufferInfo.NOTH_VOWEL] != null) 
					ret +=  String.valueOf((char)vowelBuffer[ConversionVowelBufferInfo.NOTH_VOWEL].getkhmerUnicode());
	
			}else{
				ret ="";
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return ret;
	}
	
}
