package CyleLin.PLCCEGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import CyleLin.PLCSearchEngine.KhmerDictionary;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class CEGeneratorTest {

    @Test
    public void keysLeaveOutCoengsAndAFinalBareRo() throws Exception {
        CEGenerator g = new CEGenerator();
        assertEquals("ខមែ", g.generateCE(g.kccGen.convertToKCCBufferArrays("ខ្មែរ")).getKey());
        assertEquals("ខមែ", g.generateCE("ខមែរ"));
        assertEquals("សរឡាញ់", g.generateCE("ស្រឡាញ់"));
        assertEquals("ឲយ", g.generateCE("ឲ្យ"));
    }

    @Test
    public void everyDictionaryWordIsFoundUnderItsKey() throws Exception {
        CEGenerator g = new CEGenerator();
        KhmerDictionary dict = new KhmerDictionary();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("user.home"),
                "PanData/Dictionary/wordList.plc"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (f.length == 3) {
                assertTrue(f[1], dict.existWordInAllDicts(g.generateCE(f[1]), f[1]));
            }
        }
    }
}
