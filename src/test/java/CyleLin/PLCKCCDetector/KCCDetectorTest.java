/*
 * Tests KCCDetector's splitting of text into Khmer character clusters, each rebuilt as a string
 * with reformKCC. It also checks how normalize reorders misplaced marks and which characters the
 * recognizer counts as Khmer. The last test shows how an independent vowel fills a cluster buffer
 * under a hand-built terminator graph.
 */
package CyleLin.PLCKCCDetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class KCCDetectorTest {

    private static List<String> clusters(KCCDetector d, String s) throws Exception {
        List<String> r = new ArrayList<>();
        for (Object b : d.convertToKCCBufferArrays(s)) {
            r.add(d.reformKCC((KhmerScript[]) b));
        }
        return r;
    }

    @Test
    public void splitsTextIntoClustersAndNormalisesTheirOrder() throws Exception {
        KCCDetector d = new KCCDetector();
        // A final រ after a vowel sign starts its own cluster, and so does ញ់ after ឡា.
        assertEquals(Arrays.asList("ខ្ញុំ", "ស្រ", "ឡា", "ញ់", "ភា", "សា", "ខ្មែ", "រ", "។"),
                clusters(d, "ខ្ញុំស្រឡាញ់ភាសាខ្មែរ។"));
        // Each input has two marks in the wrong order, and normalize puts them in the expected
        // order.
        assertEquals("បារាំង", d.normalize("បារំាង"));
        assertEquals("ប៊ិច", d.normalize("បិ៊ច"));
    }

    @Test
    public void joinersStayInTheirClusterAndOtherCharactersStandAlone() throws Exception {
        KCCDetector d = new KCCDetector();
        // The zero-width non-joiner and joiner stay inside the cluster they sit in.
        assertEquals(Arrays.asList("ក\u200Cា", "ល\u200Dី"), clusters(d, "ក\u200Cាល\u200Dី"));
        // A space, a Khmer digit and a coeng with no consonant before it each stand as a
        // one-character cluster.
        assertEquals(Arrays.asList("ឲ្យ", "ក", " ", "១", "្"), clusters(d, "ឲ្យក ១្"));
        assertTrue(d.chrRecognizer.isKhmerCharacter('\u17D2'));
        assertTrue(d.chrRecognizer.isKhmerCharacter('\u200C'));
        // The recognizer does not count the repetition sign or Khmer digits as Khmer characters,
        // though it does count the coeng and ZWNJ.
        assertFalse(d.chrRecognizer.isKhmerCharacter('ៗ'));
        assertFalse(d.chrRecognizer.isKhmerCharacter('១'));
    }

    @Test
    public void anIndependentVowelTakesOnlyAnEmptySlot() throws Exception {
        KCCDetector d = new KCCDetector();
        // Only two edges are set, both into INDEPENDENT_VOWEL: one from CONSONANT and one from
        // ZWNJ.
        boolean[][] graph = new boolean[TerminatorGraphInfo.SIZE][TerminatorGraphInfo.SIZE];
        graph[TerminatorGraphInfo.CONSONANT][TerminatorGraphInfo.INDEPENDENT_VOWEL] = true;
        graph[TerminatorGraphInfo.ZWNJ][TerminatorGraphInfo.INDEPENDENT_VOWEL] = true;
        KhmerScript vowel = d.chrRecognizer.getCharacter('ឥ');
        KhmerScript[] buffer = new KhmerScript[KCCBufferInfo.SIZE];
        buffer[KCCBufferInfo.CONSONANT] = d.chrRecognizer.getCharacter('ក');
        // From the consonant state, with ក already in the buffer, the returned index stays at 1
        // and the consonant slot keeps ក.
        assertEquals(1, vowel.detectTerminator(buffer, TerminatorGraphInfo.CONSONANT, 1, graph).getIndex());
        assertEquals('ក', buffer[KCCBufferInfo.CONSONANT].getCode());
        buffer = new KhmerScript[KCCBufferInfo.SIZE];
        // From ZWNJ with an empty buffer, the index moves from 1 to 2 and the vowel lands in its
        // own slot.
        assertEquals(2, vowel.detectTerminator(buffer, TerminatorGraphInfo.ZWNJ, 1, graph).getIndex());
        assertEquals(vowel, buffer[KCCBufferInfo.INDEPENDENT_VOWEL]);
    }
}
