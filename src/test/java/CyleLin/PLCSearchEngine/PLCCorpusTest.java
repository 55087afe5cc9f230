/*
 * Checks bigram counts from a newly built WordBigramBased: two known word pairs count above zero,
 * and other pairs count zero.
 */
package CyleLin.PLCSearchEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PLCCorpusTest {

    @Test
    public void bigramCountsAreReadFromTheCountFiles() throws Exception {
        WordBigramBased corpus = new WordBigramBased();
        assertTrue(corpus.getBigramCount("ខ្ញុំ", "ទៅ") > 0);
        assertTrue(corpus.getBigramCount("នៅ", "ផ្សារ") > 0);
        // Order matters: the same two words reversed have no count.
        assertEquals(0, corpus.getBigramCount("ទៅ", "ខ្ញុំ"));
        assertEquals(0, corpus.getBigramCount("ខ្ញុំ", "xyz"));
        assertEquals(0, corpus.getBigramCount("xyz", "ទៅ"));
    }
}
