/*
 * Tests how CEGenerator turns Khmer text into a lookup key. In the expected keys every coeng is
 * dropped and a final ro goes too. A walk over the word list checks that each dictionary entry is
 * found under its generated key. Rule tests build KCCBuffer arrays from detected clusters and
 * match vowel and consonant rules at chosen positions. A temporary rule file shows that its one
 * rule leaves other consonants alone.
 */
package CyleLin.PLCCEGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import CyleLin.PLCKCCDetector.KhmerScript;
import CyleLin.PLCSearchEngine.KhmerDictionary;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

public class CEGeneratorTest {

    @Test
    public void keysLeaveOutCoengsAndAFinalBareRo() throws Exception {
        CEGenerator g = new CEGenerator();
        // The key built from the KCC buffers must equal the key built from the string. ខមែរ, spelt
        // without the coeng, must get the same key as ខ្មែរ.
        assertEquals("ខមែ", g.generateCE(g.kccGen.convertToKCCBufferArrays("ខ្មែរ")).getKey());
        assertEquals("ខមែ", g.generateCE("ខមែរ"));
        // Here the ro is not final, so it stays in the key once its coeng is gone.
        assertEquals("សរឡាញ់", g.generateCE("ស្រឡាញ់"));
        assertEquals("ឲយ", g.generateCE("ឲ្យ"));
    }

    @Test
    public void everyDictionaryWordIsFoundUnderItsKey() throws Exception {
        CEGenerator g = new CEGenerator();
        KhmerDictionary dict = new KhmerDictionary();
        // Reads wordList.plc under the user's home directory, so this test needs that data file in
        // place.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("user.home"),
                "PanData/Dictionary/wordList.plc"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            // Only lines with exactly three tab-separated fields are checked, and the word is
            // taken from the second field.
            if (f.length == 3) {
                assertTrue(f[1], dict.existWordInAllDicts(g.generateCE(f[1]), f[1]));
            }
        }
    }

    private static KCCBuffer[] buffers(CEGenerator g, String s) throws Exception {
        Vector v = g.kccGen.convertToKCCBufferArrays(s);
        KCCBuffer[] b = new KCCBuffer[v.size()];
        for (int i = 0; i < b.length; i++) {
            // Each cluster's KhmerScript array is wrapped in a KCCBuffer together with the
            // detector that produced it.
            b[i] = new KCCBuffer((KhmerScript[]) v.get(i), g.kccGen);
        }
        return b;
    }

    @Test
    public void rulesMatchEachRowOnItsOwnCluster() throws Exception {
        CEGenerator g = new CEGenerator();
        KCCBuffer[] bhasa = buffers(g, "ភាសា");
        // ស is the second cluster of ភាសា, so a one-row rule for it matches at index 1, while a
        // two-row rule for ភ then ស matches from index 0.
        assertTrue(new VowelRule("ស,2,2,2,2", "0,0,0,0,0").matchRule(bhasa, 1).getResult());
        assertTrue(new VowelRule("ភ,2,2,2,2;ស,2,2,2,2", "0,0,0,0,0;0,0,0,0,0").matchRule(bhasa, 0).getResult());
        assertFalse(new ConsonantRule("ណ,2,2,2,0", "0,0,0,0,0").matchRule(buffers(g, "ណ៎ះ"), 0).getResult());
    }

    @Test
    public void ruleNumbersComeFromTheRulesTheFileHolds() throws Exception {
        Path f = Files.createTempFile("CERule", ".dat");
        // The C line gives 2 while only one rule line follows, and loading must still succeed.
        Files.write(f, Arrays.asList("# Author : PAN Localization Cambodia", "C\t2", "S\t0", "V\t0",
                "1\tក,2,2,2,2 = 2,0,0,0,0"), StandardCharsets.UTF_8);
        CEGenerator g = new CEGenerator();
        g.ruleSet = new RuleEngine(f.toString());
        // The file is deleted right after RuleEngine is built, so the rules must already be held
        // in memory.
        Files.delete(f);
        assertEquals("កា", g.generateCE("កា"));
        // ខា has no rule in this file and keeps its plain key, while កា passes through the ក rule
        // and still yields កា.
        assertEquals("ខា", g.generateCE("ខា"));
    }
}
