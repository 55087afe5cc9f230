/*
 * Handles a west vowel in the cluster detector's state machine. From the shared buffer, the state,
 * the index and the graph it either claims the buffer's vowel slot and advances, or returns the
 * input state and index unchanged. A state of -1 always claims the slot. Any other state claims it
 * only when the graph allows a move to the west-vowel state and the slot is still empty.
 */
package CyleLin.PLCKCCDetector;

public class WestVowel extends Vowel {

	@Override
	public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript[] buffer, int currentState, long index,
			boolean[][] terminatorGraph) throws Exception {
		Ref_PLCKCCDetector_DetectTerminator objDetectTermonator = new Ref_PLCKCCDetector_DetectTerminator();
		try {
			// A state of -1 means no prior state, so the graph is skipped; indexing it with -1
			// would throw.
			if (currentState == -1) {
				buffer[KCCBufferInfo.VOWEL] = this;
				currentState = TerminatorGraphInfo.WEST_VOWEL;
				objDetectTermonator.setCurrentState(currentState);
				objDetectTermonator.setIndex(index + 1);
				objDetectTermonator.setKhmerScript(buffer);
				return objDetectTermonator;
			}

			// A false edge into WEST_VOWEL returns here without storing this vowel or moving the
			// index.
			if (isTerminator(terminatorGraph, currentState)) {
				objDetectTermonator.setCurrentState(currentState);
				objDetectTermonator.setIndex(index);
				objDetectTermonator.setKhmerScript(buffer);
				return objDetectTermonator;
			}

			// The vowel slot holds only one vowel, so an occupied slot also leaves state and index
			// as they were.
			if (buffer[KCCBufferInfo.VOWEL] == null) {
				buffer[KCCBufferInfo.VOWEL] = this;
				currentState = TerminatorGraphInfo.WEST_VOWEL;
				objDetectTermonator.setCurrentState(currentState);
				objDetectTermonator.setIndex(index + 1);
				objDetectTermonator.setKhmerScript(buffer);
				return objDetectTermonator;
			} else {
				objDetectTermonator.setCurrentState(currentState);
				objDetectTermonator.setIndex(index);
				objDetectTermonator.setKhmerScript(buffer);
				return objDetectTermonator;
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	protected boolean isTerminator(boolean[][] terminatorGraph, int currentState) throws Exception {
		try {
			// Terminator means the graph entry is false, so a true entry lets the vowel join; an
			// out-of-range state throws.
			if (terminatorGraph[currentState][TerminatorGraphInfo.WEST_VOWEL] == false) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	public WestVowel(char code, boolean openVowel) {
		super(code, openVowel);

	}

}
