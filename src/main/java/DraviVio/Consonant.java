/*
 * Consonant element that claims the consonant slot of a cluster while rendering and later writes
 * the cluster's core text. render consults the terminator graph and either fills the slot and
 * advances, or returns the same index with nothing stored. combineCore reads the subscript and
 * shifter slots filled by other elements. getShifter and getZeroNonJoiner give neutral defaults,
 * which ConsonantMuusikatoan overrides.
 */
package DraviVio;

public class Consonant extends KhmerScript {

	/**
	 * State -1 skips both checks, so a consonant at that state always takes the slot. When the
	 * graph forbids C or the slot is taken, the index is returned unchanged; otherwise the state
	 * becomes C and the index moves by one. The output string passes through untouched.
	 */
	public ReferentObject render(
			KhmerScript[] coreBuffer, KhmerScript[] vowelBuffer,
			String output, int currentState, long index, boolean[][] terminatorGraph) throws Exception {
		
		ReferentObject referentobj = new ReferentObject();
		referentobj.setCoreBuffer(coreBuffer);
		referentobj.setVowelBuffer(vowelBuffer);
		referentobj.setCurrentState(currentState);
		referentobj.setOutput(output);
		
		try{	
		   if (currentState != -1){
			if (isTerminator(terminatorGraph, currentState)){
				referentobj.setIndex(index);
				return referentobj;
			}else if (coreBuffer[ConversionCoreBufferInfo.CONSONANT] != null ){
				  referentobj.setIndex(index);
				  return referentobj;
			}  			  
		}
              
		coreBuffer[ConversionCoreBufferInfo.CONSONANT] = this;
        currentState = TerminatorGraphInfo.C;        
        
        referentobj.setCoreBuffer(coreBuffer);
		referentobj.setIndex(index+1);
		referentobj.setCurrentState(currentState);
		return referentobj;
		}catch(Exception ex){
		 throw new Exception(ex.getMessage());
		}
	}
	
	/**
	 * True when the graph has no edge from the current state to C.
	 */
	private boolean isTerminator(boolean[][] terminatorGraph, int currentState) throws Exception{
		try{
		  if (!terminatorGraph[currentState][TerminatorGraphInfo.C]){
		      return true;
	        }else{
			 return false;
		    }
	    }catch(Exception ex){
			 throw new Exception(ex.getMessage());
		}
    }

	public Consonant(int code) {
		super(code);
	}

	/**
	 * Builds the consonant char, then COEUNG plus each filled subscript slot in order, then the
	 * shifter. For example, with only SUB_SCRIPT1 set the result is consonant, COEUNG, subscript;
	 * vowels are not added.
	 */
	public String combineCore(KhmerScript[] coreBuffer) throws Exception {
		
		String ret = "";
		try{
		   ret = String.valueOf((char) khUnicode);
		   if (coreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1] != null)
			ret = ret + String.valueOf((char) VariousSignSet.COEUNG)
					+ String
							.valueOf((char) coreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1]
									.getkhmerUnicode());
	     if (coreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2] != null)
			ret = ret + String.valueOf((char) VariousSignSet.COEUNG)
					+ String
							.valueOf((char) coreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT2]
									.getkhmerUnicode());
	     if (coreBuffer[ConversionCoreBufferInfo.CONSONANT_SHIFTER] != null)
			ret = ret
					+ String
							.valueOf((char) coreBuffer[ConversionCoreBufferInfo.CONSONANT_SHIFTER]
									.getkhmerUnicode());
        return ret;
		}catch(Exception ex){
		    throw new Exception(ex.getMessage());
		}
	}

	/**
	 * 0 stands for no inherent shifter.
	 */
	public int getShifter() {
		return 0;
	}

	public String getZeroNonJoiner(KhmerScript[] vowelBuffer,
			KhmerScript shifter) throws Exception {
		return "";
	}
}
