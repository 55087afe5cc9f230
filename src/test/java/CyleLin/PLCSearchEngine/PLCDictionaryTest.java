package CyleLin.PLCSearchEngine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PLCDictionaryTest {

    @Test
    public void theFirstUnitsOfTwoWordsAreCompared() throws Exception {
        EditDistance ed = new EditDistance();
        assertEquals(0.5f, ed.FindDifferentialPercent("ទៅ", "នៅ", 1), 0);
        assertEquals(1f, ed.FindDifferentialPercent("ក", "ខ", 1), 0);
    }
}
