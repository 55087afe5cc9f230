/*
 * Checks two parts of the add-on that the tests call without a component context: which command
 * URLs it claims as its own dispatcher, and how it maps a font name to a font family.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sun.star.util.URL;
import org.junit.Test;

public class PanAddOnProjectTest {

    private static URL url(String protocol, String path) {
        URL u = new URL();
        u.Protocol = protocol;
        u.Path = path;
        return u;
    }

    @Test
    public void queryDispatchClaimsOnlyTheFourCommands() {
        // Built with a null context, so these calls must not need one.
        PanAddOnProject addOn = new PanAddOnProject(null);
        for (String cmd : new String[] {"cmdEncoding", "cmdCollation", "cmdLineBreaking", "cmdSpellCheck"}) {
            // The add-on answers as the dispatcher itself; the command name is the assertion
            // message.
            assertSame(cmd, addOn, addOn.queryDispatch(url("com.example.panaddonproject:", cmd), "", 0));
        }
        assertNull(addOn.queryDispatch(url("com.example.panaddonproject:", "cmdOther"), "", 0));
        // A known command under a different protocol is refused too.
        assertNull(addOn.queryDispatch(url(".uno:", "cmdEncoding"), "", 0));
    }

    @Test
    public void getFontFamilyPicksTheEngineFamilyFromTheFontName() {
        PanAddOnProject addOn = new PanAddOnProject(null);
        // A suffix can change the family, as with ABC-FANCY-01A, and names that match no family
        // give an empty string.
        String[][] cases = {
            {"Limon S1", "Limon Family"},
            {"ABC-FANCY-01", "ABC Family"}, {"ABC-FANCY-01A", "ABC Zero SPACE"},
            {"Khek Anlongvill", "Khek Family"}, {"FK1", "FK Family"},
            {"Bhatambang", "Bhatambang and Shiemreap Font"}, {"Shiemreap", "Bhatambang and Shiemreap Font"},
            {"APSARA", "APSARA Font"}, {"NORASI", "APSARA Font"}, {"VORLEAK", "VORLEAK Font"},
            {"ACLEDA BANK", "ACLEDA Font"}, {"Times New Roman", ""}, {"abc", ""}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], addOn.getFontFamily(c[0]));
        }
    }
}
