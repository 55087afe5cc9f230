/*
 * Loads the inherited bigram corpus from a fixed resource path when constructed.
 */
package CyleLin.PLCSearchEngine;

public class KCCBigramBased extends BigramBased
{

	public KCCBigramBased() throws Exception {
		super();
		try{
			corpBi = new PLCCorpus("/PanData/KCCBigram");

			
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
	
		
	}
	
	
}
