/*
 * Tests EditDistance on one-unit comparisons, and PLCDictionary's similar-word search through an
 * entry put straight into its TableMappedKey table.
 */
package CyleLin.PLCSearchEngine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class PLCDictionaryTest {

    @Test
    public void theFirstUnitsOfTwoWordsAreCompared() throws Exception {
        EditDistance ed = new EditDistance();
        // With 1 as the unit count, ទៅ against នៅ must give 0.5, and ក against ខ must give 1.
        assertEquals(0.5f, ed.FindDifferentialPercent("ទៅ", "នៅ", 1), 0);
        assertEquals(1f, ed.FindDifferentialPercent("ក", "ខ", 1), 0);
    }

    @Test
    public void similarWordsAreSoughtUnderEachMappedKeyAndTheDictionaryIsKept() throws Exception {
        Word[] words = { new Word("ក្រុម", false), new Word("ខ្មែរ", false) };
        PLCDictionary dic = new PLCDictionary(words);
        dic.TableMappedKey.put("គ្មែរ", new ArrayList(Arrays.asList("ក", "ខ្ម")));
        // Only ខ្មែរ is expected back, though ក is also a key mapped for the query.
        assertArrayEquals(new String[] { "ខ្មែរ" }, dic.SearchSimilarWords("គ្មែរ", false));
        // The search must leave the Word array given to the constructor as it was.
        assertEquals("ក្រុម", words[0].word);
    }
}
