/*
 * Bundles what one render step hands on: the core and vowel buffers, output text, current state
 * and index. The setters store the array references they are given, so the caller and this object
 * share the same buffers. Defaults are null arrays, empty output and zero.
 */
package DraviVio;

public class ReferentObject {
    private KhmerScript[] coreBuffer = null;
    private KhmerScript[] vowelBuffer = null;
    private String output = "";
    private int currentState = 0;
    private long index = 0;

    public ReferentObject() {
    }

    public void setCoreBuffer(KhmerScript[] coreBuffer) {
        this.coreBuffer = coreBuffer;
    }

    public KhmerScript[] getCoreBuffer() {
        return coreBuffer;
    }

    public void setVowelBuffer(KhmerScript[] vowelBuffer) {
        this.vowelBuffer = vowelBuffer;
    }

    public KhmerScript[] getVowelBuffer() {
        return vowelBuffer;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public String getOutput() {
        return this.output;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public int getCurrentState() {
        return this.currentState;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public long getIndex() {
        return this.index;
    }
}
