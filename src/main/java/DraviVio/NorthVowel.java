/*
 * Renders a north vowel as one step of a state machine that fills core and vowel buffers. render
 * takes the buffers, output text, current state, index and a terminator graph, and returns them
 * all in a ReferentObject; the index advances only when the vowel is written out or stored.
 */
package DraviVio;

public class NorthVowel extends DependentVowel {
    @Override
    public ReferentObject render(KhmerScript[] coreBuffer,
                                 KhmerScript[] vowelBuffer, String output,
                                 int currentState, long index,
                                 boolean[][] terminatorGraph) throws Exception {
        ReferentObject referentobj = new ReferentObject();

        long retValue = 0;
        try {
            // State -1 appends the raw character to output directly, without touching the buffers.
            if (currentState == -1) {
                output += (char) khUnicode;
                retValue = ++index;

            } else if (isTerminator(terminatorGraph, currentState)) {
                // set up return value
                retValue = index;
            } else {
                // The vowel takes the NOTH_VOWEL slot only when it is empty, and the state moves
                // to NV; an occupied slot leaves index and state unchanged.
                if (vowelBuffer[ConversionVowelBufferInfo.NOTH_VOWEL] ==
                        null) {
                    vowelBuffer[ConversionVowelBufferInfo.NOTH_VOWEL] = this;

                    // set up return value
                    retValue = ++index;
                    currentState = TerminatorGraphInfo.NV;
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
     * A state ends this vowel's turn when the graph has no edge from it to NV.
     */
    private boolean isTerminator(boolean[][] terminatorGraph,
                                 int currentState) throws Exception {
        try {
            if (!terminatorGraph[currentState][TerminatorGraphInfo.NV]) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    public NorthVowel(int code) {
        super(code);

    }
}
