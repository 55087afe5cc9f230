/*
 * Exercises KCCBigramModel through getBestSegmentation, using the mixed dictionary and the
 * edit-distance method. Each result is rendered as words joined by bars, with each false word
 * shown beside its automatic suggestion. Two tests fix the expected segmentations of whole
 * sentences. A third checks that the Witten-Bell score of a KCC sequence lies strictly between 0
 * and 1 and agrees with its log form.
 */
package CyleLin.ErrorWordDetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import org.junit.Test;

public class KCCBigramModelTest {

    /** Words joined by '|', a false word as "*word>autoSuggestWord". */
    private static String segment(KCCBigramModel model, String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Object o : model.getBestSegmentation(text, KhDictionary.MIX_DICTIONARY, SEG_METHOD.WITH_EDIT_DISTANCE)) {
            SegWord w = (SegWord) o;
            // The separator is skipped only while the builder is still empty, so no bar comes
            // before the first word.
            sb.append(sb.length() == 0 ? "" : "|").append(w.state ? w.Word : "*" + w.Word + ">" + w.autoSuggestWord);
        }
        return sb.toString();
    }

    @Test(timeout = 60000)
    public void segmentsSentencesAndFlagsFalseWords() throws Exception {
        KCCBigramModel model = new KCCBigramModel();
        // The full stop ។ comes out as a word of its own.
        assertEquals("ខ្ញុំ|ទៅ|សាលារៀន|រាល់|ថ្ងៃ|។", segment(model, "ខ្ញុំទៅសាលារៀនរាល់ថ្ងៃ។"));
        assertEquals("ឪពុក|ខ្ញុំ|ធ្វើការ|នៅ|ភ្នំពេញ|។", segment(model, "ឪពុកខ្ញុំធ្វើការនៅភ្នំពេញ។"));
        // Spaces and Latin text stay as separate segments, and each of the two false words gets
        // its own suggestion.
        assertEquals("ក្មេងៗ|លេង|បាល់| |OK|។| |*ថ្ងែ>ថ្ងៃ|នេះ|ខ្ញុំ|*ស្រលាញ់>ស្រឡាញ់|ភាសា|ខ្មែរ",
                segment(model, "ក្មេងៗលេងបាល់ OK។ ថ្ងែនេះខ្ញុំស្រលាញ់ភាសាខ្មែរ"));
        // A false word can take in a neighbouring letter: និងប is flagged and suggested as និង,
        // which leaves ន្លេ to be flagged in turn.
        assertEquals("ម្តាយ|ខ្ញុំ|ទៅ|*ផ្សា>ផ្កា|ទិញ|ត្រី|*និងប>និង|*ន្លេ>នៅ", segment(model, "ម្តាយខ្ញុំទៅផ្សាទិញត្រីនិងបន្លេ"));
    }

    @Test(timeout = 60000)
    public void suggestsWholeProbableWords() throws Exception {
        KCCBigramModel model = new KCCBigramModel();
        // a false word first in its candidate, then after another word
        assertEquals("ខ្ញុំ|ទៅ|*សាលាារៀន>សាលារៀន", segment(model, "ខ្ញុំទៅសាលាារៀន"));
        assertEquals("ម្តាយ|ខ្ញុំ|*ចូ>ចូល|ចិត្ត", segment(model, "ម្តាយខ្ញុំចូចិត្ត"));
    }

    @Test
    public void wittenBellScoresAreProbabilities() throws Exception {
        KCCBigramModel model = new KCCBigramModel();
        model.tmpHash = new Hashtable();
        // a seen pair, an unseen pair, a KCC that starts bigrams and one that starts none
        for (String kccs : new String[] {"ផ្សា រ", "ផ្កា ធំ", "ផ្សា", "ឍ"}) {
            String[] k = kccs.split(" ");
            double p = model.wittenBellProbability(k);
            assertTrue(p > 0 && p < 1);
            // A ratio of 1 within 1e-9 means wittenBellLogProbability(k) equals ln p + 1 in each
            // case, including the KCC that starts no bigrams.
            assertEquals(1, p / Math.exp(model.wittenBellLogProbability(k) - 1), 1e-9);
        }
    }
}
