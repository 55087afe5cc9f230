/*
 * Renders a south subscript as one step of a state machine that fills core and vowel buffers.
 * render takes the buffers, output text, current state, index and a terminator graph, and returns
 * them in a ReferentObject; the index advances only when the subscript is written out or stored.
 */
package DraviVio;

public class SouthSubscript extends SubScript {
    @Override
    public ReferentObject render(KhmerScript[] coreBuffer,
                                 KhmerScript[] vowelBuffer, String output,
                                 int currentState, long index,
                                 boolean[][] terminatorGraph) throws Exception {
        ReferentObject referentobj = new ReferentObject();

        long retValue = 0;
        try {
            // State -1 writes COEUNG followed by the subscript's own character straight to output,
            // without using the buffers.
            if (currentState == -1) {
                output +=
                        String.valueOf((char) VariousSignSet.COEUNG) + (char)
                        khUnicode;
                retValue = ++index;

            } else if (isTerminator(terminatorGraph, currentState)) {
                // set up return value
                retValue = index;
            }
            else {

                // The subscript takes the SUB_SCRIPT1 slot only when it is empty, and the state
                // moves to SSS; an occupied slot leaves index and state unchanged.
                if (coreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1] == null) {
                    coreBuffer[ConversionCoreBufferInfo.SUB_SCRIPT1] = this;
                    currentState = TerminatorGraphInfo.SSS;

                    // set up return value
                    retValue = ++index;
                } else {
                    retValue = index;
                }
            }

            referentobj.setCoreBuffer(coreBuffer);
            referentobj.setVowelBuffer(vowelBuffer);
            referentobj.setCurrentState(currentState);
            referentobj.setOutput(output);
            referentobj.setIndex(retValue);

            return referentobj;
        }


        catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * A state ends this subscript's turn when the graph has no edge from it to SSS.
     */
    private boolean isTerminator(boolean[][] terminatorGraph,
                                 int currentState) throws Exception {
        try {
            if (!terminatorGraph[currentState][TerminatorGraphInfo.SSS]) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    public SouthSubscript(int code) {
        super(code);

    }
}
