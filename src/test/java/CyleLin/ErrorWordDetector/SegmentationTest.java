/*
 * Checks word segmentation by two ErrorWordDetector implementations, WordBigramModel and MMAModel.
 * Every row of a shared sentence table must segment identically with and without edit distance.
 * Further tests fix the suggestions chosen under Witten-Bell bigram scores, compare candidate
 * costs from calculateDistanceChAndRoyal, and rebuild a sentence from its words. Another test
 * compares suggestions drawn from the mixed and Chounnat dictionaries. Results are joined by bars,
 * with each false word shown as *word>suggestion.
 */
package CyleLin.ErrorWordDetector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import CyleLin.PLCSearchEngine.KhmerDictionary;
import java.util.Vector;
import org.junit.Test;

public class SegmentationTest {

    /**
     * Each row pairs an input sentence with its expected segmentation. None of the expected
     * outputs holds a starred false word, so both segmentation methods must agree on every row.
     */
    private static final String[][] SENTENCES = {
        {"ខ្ញុំទៅសាលារៀនរាល់ថ្ងៃ។", "ខ្ញុំ|ទៅ|សាលារៀន|រាល់|ថ្ងៃ|។"},
        {"ម្តាយខ្ញុំធ្វើម្ហូបឆ្ងាញ់ណាស់។", "ម្តាយ|ខ្ញុំ|ធ្វើ|ម្ហូប|ឆ្ងាញ់|ណាស់|។"},
        {"ខ្ញុំរស់នៅភ្នំពេញ ២០ឆ្នាំហើយ។", "ខ្ញុំ|រស់នៅ|ភ្នំពេញ| |២០|ឆ្នាំ|ហើយ|។"},
        {"ក្រសួងអប់រំបានបើកសាលារៀនថ្មី។", "ក្រសួងអប់រំ|បាន|បើក|សាលារៀន|ថ្មី|។"},
        // a ten-KCC word forces a cut that no later word crosses
        {"អង្គការសហប្រជាជាតិជួយប្រជាជន", "អង្គការសហប្រជាជាតិ|ជួយ|ប្រជាជន"},
        // candidates with as many words as the first are costed against it
        {"ក្មេងប្រុសនោះរត់លឿនណាស់", "ក្មេង|ប្រុស|នោះ|រត់|លឿន|ណាស់"},
    };

    /** Words joined by '|', a false word as "*word>autoSuggestWord". */
    private static String words(Vector result) {
        StringBuilder sb = new StringBuilder();
        for (Object o : result) {
            SegWord w = (SegWord) o;
            sb.append(sb.length() == 0 ? "" : "|").append(w.state ? w.Word : "*" + w.Word + ">" + w.autoSuggestWord);
        }
        return sb.toString();
    }

    private static void assertSegments(ErrorWordDetector model) throws Exception {
        for (String[] s : SENTENCES) {
            // Each row is run once per method, so a change that splits a sentence differently has
            // to hold for both methods.
            for (int method : new int[] {SEG_METHOD.WITH_EDIT_DISTANCE, SEG_METHOD.WITHOUT_EDIT_DISTANCE}) {
                assertEquals(s[1], words(model.getBestSegmentation(s[0], KhDictionary.MIX_DICTIONARY, method)));
            }
        }
    }

    @Test
    public void wordBigramModelSegmentsSentences() throws Exception {
        assertSegments(new WordBigramModel());
    }

    @Test
    public void wordBigramScoresAreWittenBellProbabilities() throws Exception {
        WordBigramModel model = new WordBigramModel();
        // an unseen pair, a seen pair and a single word each decide one of these
        for (String[] s : new String[][] {{"រត់លឿនណា់ស", "រត់|លឿន|*ណា់>ណាស់|*ស>ស"}, {"គ្រូនសាលារៀន", "គ្រូ|*ន>នៅ|សាលារៀន"},
                {"រាជធានីនៃប្រទស", "រាជធានី|នៃ|*ប្រទស>ប្រទេស"}}) {
            // In the last case ប្រទស is flagged after នៃ and suggested as ប្រទេស.
            assertEquals(s[1], words(model.getBestSegmentation(s[0], KhDictionary.MIX_DICTIONARY, SEG_METHOD.WITH_EDIT_DISTANCE)));
        }
        // the product form gives the same probabilities
        for (String words : new String[] {"ខ្ញុំ ទៅ", "ខ្ញុំ ការ", "ខ្ញុំ"}) {
            String[] w = words.split(" ");
            // The ratio must be 1 within 1e-9, so the log form minus 1 is ln of the probability
            // for a seen pair, an unseen pair and a single word alike.
            assertEquals(1, model.wittenBellProbability(w) / Math.exp(model.wittenBellLogProbability(w) - 1), 1e-9);
        }
    }

    @Test
    public void mmaModelSegmentsSentences() throws Exception {
        MMAModel mma = new MMAModel(KhDictionary.MIX_DICTIONARY);
        // Candidates passed to calculateDistanceChAndRoyal are '+'-joined fields whose third
        // field, true or false, marks a valid word. A higher result marks the worse candidate.
        assertSegments(mma);
        // a tie on word count goes to the candidate without false words
        assertTrue(mma.calculateDistanceChAndRoyal(new String[] {"ក+ក+false+null+ក", "ខា+ខា+true+null+ខា"})
                > mma.calculateDistanceChAndRoyal(new String[] {"ក+ក+true+null+ក", "ខា+ខា+true+null+ខា"}));
        // a false last word costs as a false first word does, a single word included
        assertEquals(mma.calculateDistanceChAndRoyal(new String[] {"ក+ក+false+null+ក", "ខា+ខា+true+null+ខា"}),
                mma.calculateDistanceChAndRoyal(new String[] {"ក+ក+true+null+ក", "ខា+ខា+false+null+ខា"}));
        // A candidate that is a single false word costs exactly 10.
        assertEquals(10, mma.calculateDistanceChAndRoyal(new String[] {"ខា+ខា+false+null+ខា"}));
    }

    @Test
    public void lineBreakingPutsZeroWidthSpacesBetweenWords() throws Exception {
        for (ErrorWordDetector model : new ErrorWordDetector[] {new WordBigramModel(), new MMAModel(KhDictionary.MIX_DICTIONARY)}) {
            String out = "";
            for (Object o : model.getBestSegmentation("ខ្ញុំស្រឡាញ់ភាសាខ្មែរ", KhDictionary.MIX_DICTIONARY, SEG_METHOD.WITH_EDIT_DISTANCE)) {
                // Each word gets a trailing zero-width space, so the expected string ends in one
                // too, and the Word fields alone must rebuild the input.
                out += ((SegWord) o).Word + '\u200B';
            }
            assertEquals("ខ្ញុំ\u200Bស្រឡាញ់\u200Bភាសា\u200Bខ្មែរ\u200B", out);
        }
    }

    @Test
    public void falseWordsGetSuggestionsFromBothDictionaries() throws Exception {
        WordBigramModel model = new WordBigramModel();
        // The dictionary inside the model's word bigram is reused, so suggestions are checked
        // against the same data the model loaded.
        KhmerDictionary dict = model.wrdBigram.khmerDict;
        for (int d : new int[] {KhDictionary.MIX_DICTIONARY, KhDictionary.CHOUNNAT_DICTIONARY}) {
            // The same two sentences run under both dictionaries and must give the same
            // segmentation.
            Vector r = model.getBestSegmentation("ខ្ញុំស្រលាញ់ភាសាខមែរ។ ខ្ញុំទិញផ្សាឲ្យម្តាយ។", d, SEG_METHOD.WITH_EDIT_DISTANCE);
            assertEquals("ខ្ញុំ|*ស្រលាញ់>ស្រឡាញ់|ភាសា|*ខមែរ>ខ្មែរ|។| |ខ្ញុំ|ទិញ|*ផ្សា>ផ្កា|ឲ្យ|ម្តាយ|។", words(r));
            // Index 8 is ផ្សា: counting from zero, the ។ and the space each take a slot before the
            // second ខ្ញុំ.
            SegWord w = (SegWord) r.get(8);
            // Both lookups by ce key and word must list ផ្សារ before ផ្កា, though the segmentation
            // itself suggested ផ្កា.
            assertArrayEquals(new String[] {"ផ្សារ", "ផ្កា"}, d == KhDictionary.MIX_DICTIONARY
                    ? dict.getWordsFromAllDictsWithED(w.ce, w.Word) : dict.getWordsFromChounnatWithED(w.ce, w.Word));
        }
        // the second error word is reformed too
        assertEquals("ម្តាយ|ខ្ញុំ|ទៅ|*ផ្សា>ផ្សារ|ទិញ|ត្រី|និង|*បន្លេ>បន្លែ",
                words(model.getBestSegmentation("ម្តាយខ្ញុំទៅផ្សាទិញត្រីនិងបន្លេ", KhDictionary.MIX_DICTIONARY, SEG_METHOD.WITH_EDIT_DISTANCE)));
        assertEquals("ខ្ញុំ|ប្រើ|កុំព្យូទ័រ", words(model.getBestSegmentation("ខ្ញុំប្រើកុំព្យូទ័រ", KhDictionary.MIX_DICTIONARY, SEG_METHOD.WITH_EDIT_DISTANCE)));
        // The mixed dictionary keeps កុំព្យូទ័រ whole. The Chounnat one splits it after កុំ and
        // flags the piece that follows.
        assertTrue(words(model.getBestSegmentation("ខ្ញុំប្រើកុំព្យូទ័រ", KhDictionary.CHOUNNAT_DICTIONARY, SEG_METHOD.WITH_EDIT_DISTANCE))
                .startsWith("ខ្ញុំ|ប្រើ|កុំ|*ព្យូ"));
    }
}
