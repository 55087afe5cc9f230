package CyleLin.PLCSearchEngine;

/**
 * Parent class of the bigram based search engines; reads counts from a bigram
 * corpus.
 */
public abstract class BigramBased extends PLCSearchEngine {
	/**
	 * Null until a subclass constructor assigns it. Until then every getter below fails with a
	 * wrapped NullPointerException.
	 */
	protected PLCCorpus corpBi;

	/**
	 * Leaves corpBi unset, because loading the corpus is left to the subclass.
	 */
	public BigramBased() throws Exception {
	}

	/**
	 * Get frequency type of input Bigram
	 * 
	 * @param Wn_1
	 * @return
	 * @throws Exception
	 */
	public short getBigramType(String Wn_1) throws Exception {
		try {
			// Every wrapper here rethrows a plain Exception with only the message, so callers
			// cannot tell failure kinds apart.
			return corpBi.getBigramType(Wn_1);
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Get frequency token of input Bigram
	 * 
	 * @param Wn_1
	 * @return
	 * @throws Exception
	 */
	public int getBigramToken(String Wn_1) throws Exception {
		try {
			return corpBi.getBigramToken(Wn_1);
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Get counter of the specify Bigram
	 * 
	 * @param Wn_1
	 * @param Wn
	 * @return
	 * @throws Exception
	 */
	public int getBigramCount(String Wn_1, String Wn) throws Exception {
		try {
			return corpBi.getBigramCount(Wn_1, Wn);
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Total count of type for all bigram
	 * 
	 * @return
	 * @throws Exception
	 */
	public int getAllBigramType() throws Exception {
		try {
			return corpBi.getAllBigramType();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Total count of token for all bigram
	 * 
	 * @return
	 * @throws Exception
	 */
	public int getAllBigramToken() throws Exception {
		try {
			return corpBi.getAllBigramToken();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Total count of vocabulary
	 * 
	 * @return
	 * @throws Exception
	 */
	public int getVocabulary() throws Exception {
		try {
			return corpBi.getVocabulary();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}
}
