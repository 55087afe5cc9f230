/*
 * Handles a zero-width joiner in the cluster detector's state machine. It stores itself in the
 * buffer's joiner slot, moves to the ZWJ state and advances the index by one. Otherwise it returns
 * the input state and index unchanged. From state -1 it always joins. From any other state it
 * joins only if the graph marks the edge to ZWJ as true and the joiner slot is empty.
 */
package CyleLin.PLCKCCDetector;

public class ZWJ extends KhmerScript {

	@Override
	public Ref_PLCKCCDetector_DetectTerminator detectTerminator(KhmerScript[] buffer, int currentState, long index,
			boolean[][] terminatorGraph) throws Exception {
		Ref_PLCKCCDetector_DetectTerminator objDetectTermonator = new Ref_PLCKCCDetector_DetectTerminator();
		try {
			if (currentState == -1) {
				buffer[KCCBufferInfo.ZWJ] = this;// store Zwj class in local buffer
				currentState = TerminatorGraphInfo.ZWJ;// set next state
				objDetectTermonator.setCurrentState(currentState); // save last state
				objDetectTermonator.setIndex(index + 1);// increase index
				objDetectTermonator.setKhmerScript(buffer);
				return objDetectTermonator;
			}
			// The graph is read only after the -1 check, since a negative row index would throw.
			if (isTerminator(terminatorGraph, currentState)) {
				objDetectTermonator.setCurrentState(currentState);
				objDetectTermonator.setIndex(index);
				objDetectTermonator.setKhmerScript(buffer);
				return objDetectTermonator;
			}
			// A second joiner cannot take the filled slot, so the input state and index are
			// returned as they were.
			if (buffer[KCCBufferInfo.ZWJ] == null) {
				buffer[KCCBufferInfo.ZWJ] = this;// store Zwj class in local buffer
				currentState = TerminatorGraphInfo.ZWJ;// set next state
				objDetectTermonator.setCurrentState(currentState); // save last state
				objDetectTermonator.setIndex(index + 1);// increase index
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
			// Returns the negation of the graph entry; a state outside the graph's rows throws and
			// is rewrapped with its message only.
			if (terminatorGraph[currentState][TerminatorGraphInfo.ZWJ] == false) {
				return true;
			} else {
				return false;
			}

		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	public ZWJ(char code) {
		super(code);

	}

}
