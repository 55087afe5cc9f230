/*
 * Wraps one character cluster's slot array, indexed by KCCBufferInfo positions, together with the
 * cluster sound worked out when the object is built. Both constructors copy the slots into kh,
 * keep the source array and the detector, and call getKCCSound. getKCCSound uses the detector's
 * character recognizer to look up subscript codes and getSound to choose whose vowel sound
 * applies. Matchers such as ConsonantRule then read kh and kccSound directly.
 */
package CyleLin.PLCCEGenerator;

import CyleLin.PLCKCCDetector.Consonant;
import CyleLin.PLCKCCDetector.IndependentVowel;
import CyleLin.PLCKCCDetector.KCCBufferInfo;
import CyleLin.PLCKCCDetector.KCCDetector;
import CyleLin.PLCKCCDetector.KhmerScript;

public class KCCBuffer {

    /**
     * Slot array read by the rule matchers, where an empty slot is null.
     */
    public KhmerScript kh[];
    /**
     * One of the KCCSOUND values, set in the constructors and compared with KCCSOUND constants in
     * ConsonantRule.matchConsonant.
     */
    public byte kccSound;
    /**
     * Used only to reach KCCSOUND's static constants. Java resolves static field access by the
     * declared type, so no instance has to be assigned.
     */
    public KCCSOUND objKccSound;
    private KCCDetector kccGen;
    private KhmerScript[][] kccbuffer2D;
    private KhmerScript[] kccbuffer1D;

    public void setKccGen(KCCDetector kccGen) {
        this.kccGen = kccGen;
    }

    public KCCDetector getKccGen() {
        return kccGen;
    }

    public void setKccbuffer2D(KhmerScript[][] kccbuffer2D) {
        this.kccbuffer2D = kccbuffer2D;
    }

    public KhmerScript[][] getKccbuffer2D() {
        return kccbuffer2D;
    }

    public void setKccbuffer1D(KhmerScript[] kccbuffer1D) {
        this.kccbuffer1D = kccbuffer1D;
    }

    public KhmerScript[] getKccbuffer1D() {
        return kccbuffer1D;
    }

    /**
     * Copies row index of the 2D array into a new kh whose length is taken from row 1. The array
     * therefore needs at least two rows, and row index must have at least that many slots. The
     * whole 2D array is kept by reference, not copied.
     */
    public KCCBuffer(KhmerScript[][] kccbuffer, int index, KCCDetector kccGen) throws Exception {
        try {
            kh = new KhmerScript[kccbuffer[1].length];
            for (int i = 0; i < kccbuffer[1].length; i++) {
                this.kh[i] = kccbuffer[index][i];
            }
            // The sound is computed from the copied row using the kccGen parameter, since the
            // field is only assigned afterwards.
            this.kccSound = getKCCSound(kh, kccGen);
            this.kccbuffer2D = kccbuffer;
            this.kccGen = kccGen;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    public KCCBuffer(KhmerScript[] kccbuffer, KCCDetector kccGen) throws Exception {
        try {
            // clone gives kh its own array holding the same element references, while kccbuffer1D
            // keeps the caller's array. Later slot writes to that array therefore do not change
            // kh.
            this.kh = kccbuffer.clone();
            this.kccSound = getKCCSound(kccbuffer, kccGen);
            this.kccbuffer1D = kccbuffer;
            this.kccGen = kccGen;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Chooses the sound source. With two subscripts, both are looked up again by code and getSound
     * picks between them. With one subscript, the consonant is paired with the looked-up
     * subscript. With none, the consonant's or the independent vowel's own sound is used. An empty
     * consonant slot gives NO_SOUND.
     */
    public byte getKCCSound(KhmerScript[] buffer, KCCDetector kccGen) throws Exception {
        try {
            //*** special processing for 2 subscript for now
            //*** for some reason is because when there are 2 subscripts in one 
            //***one KCC, then it could cause reference error during comparing for knowing they are same or not, so this strategy is created
            // to avoid this error
            if (buffer[KCCBufferInfo.SUB_SCRIPT1] != null && buffer[KCCBufferInfo.SUB_SCRIPT2] != null) {
                KhmerScript firstScr = kccGen.chrRecognizer.getCharacter(buffer[KCCBufferInfo.SUB_SCRIPT1].getCode());
                KhmerScript sndScr = kccGen.chrRecognizer.getCharacter(buffer[KCCBufferInfo.SUB_SCRIPT2].getCode());

                return getSound(firstScr, sndScr);
            } else {
                if (buffer[KCCBufferInfo.CONSONANT] != null) {
                    if (buffer[KCCBufferInfo.SUB_SCRIPT1] != null) {
                        KhmerScript sndScr = kccGen.chrRecognizer.getCharacter(buffer[KCCBufferInfo.SUB_SCRIPT1].getCode());
                        return getSound(buffer[KCCBufferInfo.CONSONANT], sndScr);
                    } else if (buffer[KCCBufferInfo.SUB_SCRIPT2] != null) {
                        KhmerScript sndScr = kccGen.chrRecognizer.getCharacter(buffer[KCCBufferInfo.SUB_SCRIPT2].getCode());
                        return getSound(buffer[KCCBufferInfo.CONSONANT], sndScr);
                    } else if (buffer[KCCBufferInfo.CONSONANT].getClass() == Consonant.class) { // get either sound of consonant
                        return ((Consonant) buffer[KCCBufferInfo.CONSONANT]).getVowelSound();
                    } else if (buffer[KCCBufferInfo.INDEPENDENT_VOWEL].getClass() == IndependentVowel.class) { //get either sound of vowel
                        return ((IndependentVowel) buffer[KCCBufferInfo.INDEPENDENT_VOWEL]).VowelSound;
                    } else {
                        return objKccSound.NO_SOUND;
                    }

                } else {
                    return objKccSound.NO_SOUND;
                }
            }

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * When the second script is exactly a Consonant, a sound-shiftable one hands over to the first
     * script's sound, and a non-shiftable one gives its own vowel sound. For any other second
     * script the current kccSound field is returned. During construction that field still holds
     * the byte default 0, the initial value of SOUND_A.
     */
    private byte getSound(KhmerScript firstScr, KhmerScript sndScr) throws Exception {
        try {
            if (sndScr.getClass() == Consonant.class) {
                if (((Consonant) sndScr).getSoundShiftable()) { //for sound shiftable
                    if (firstScr.getClass() == Consonant.class) {
                        return ((Consonant) firstScr).getVowelSound();
                    } else if (firstScr.getClass() == IndependentVowel.class) {
                        return ((IndependentVowel) firstScr).VowelSound;
                    } else {
                        return objKccSound.NO_SOUND;
                    }
                } else { //for sound no shiftable
                    if (sndScr.getClass() == Consonant.class) {
                        return ((Consonant) sndScr).getVowelSound();
                    } else if (sndScr.getClass() == IndependentVowel.class) {
                        return ((IndependentVowel) sndScr).VowelSound;
                    } else {
                        return objKccSound.SOUND_A;
                    }

                }

            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return this.kccSound;
    }
}
