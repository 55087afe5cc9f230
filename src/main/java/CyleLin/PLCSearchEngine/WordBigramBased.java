/*
 * BigramBased subclass whose corpBi is a PLCCorpus built from "/PanData/WordBigram"; failures are
 * rethrown keeping only the message.
 */
package CyleLin.PLCSearchEngine;

public class WordBigramBased extends BigramBased{

	public WordBigramBased() throws Exception{
		try {
			corpBi = new PLCCorpus("/PanData/WordBigram");
		}catch(Exception ex)
		{	
			throw new Exception(ex.getMessage());
		}
	}

		
}
