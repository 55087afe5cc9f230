/*
 * Handles a zero-width non-joiner in the cluster detector's state machine. It stores itself in the
 * same buffer slot that ZWJ uses, but moves to the separate ZWNJ state. A joiner already in that
 * slot therefore blocks this character, and the reverse also holds. From state -1 it always joins.
 * From any other state it joins only if the graph edge to ZWNJ is true and the slot is empty;
 * otherwise it returns the input state and index.
 */
package CyleLin.PLCKCCDetector;

public class ZWNJ extends KhmerScript {

	@Override
	public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript[] buffer, int currentState, long index,
			boolean[][] terminatorGraph) throws Exception {
		Ref_PLCKCCDetector_DetectTerminator objDetectTermonator = new Ref_PLCKCCDetector_DetectTerminator();
		try {
			if (currentState == -1) {
				buffer[KCCBufferInfo.ZWJ] = this; // store class in local buffer
				currentState = TerminatorGraphInfo.ZWNJ; // set next state
				objDetectTermonator.setCurrentState(currentState); // save last state
				objDetectTermonator.setIndex(index + 1);// increase index
				objDetectTermonator.setKhmerScript(buffer);
				return objDetectTermonator;
			}
			// The graph lookup waits until the -1 case has returned, because a negative row index
			// would throw.
			if (isTerminator(terminatorGraph, currentState)) {
				objDetectTermonator.setCurrentState(currentState);
				objDetectTermonator.setIndex(index);
				objDetectTermonator.setKhmerScript(buffer);
				return objDetectTermonator;
			} else {
				if (buffer[KCCBufferInfo.ZWJ] == null) {
					buffer[KCCBufferInfo.ZWJ] = this;
					currentState = TerminatorGraphInfo.ZWNJ;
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
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	protected boolean isTerminator(boolean[][] terminatorGraph, int currentState) throws Exception {
		try {
			// A false entry from currentState to ZWNJ marks a terminator.
			if (terminatorGraph[currentState][TerminatorGraphInfo.ZWNJ] == false) {
				return true;
			} else {
				return false;
			}

		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	public ZWNJ(char code) {
		super(code);

	}

}
