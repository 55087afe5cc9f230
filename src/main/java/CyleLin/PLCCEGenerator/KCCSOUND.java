/*
 * Holds the three byte sound values stored in KCCBuffer.kccSound.
 */
package CyleLin.PLCCEGenerator;

public class KCCSOUND {
    public static byte SOUND_A =0;
    public static byte SOUND_O =1;
    public static byte NO_SOUND = 2;
    
    public KCCSOUND(){
        
    }
}
