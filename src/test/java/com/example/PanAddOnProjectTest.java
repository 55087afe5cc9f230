package com.example;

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
        PanAddOnProject addOn = new PanAddOnProject(null);
        for (String cmd : new String[] {"cmdEncoding", "cmdCollation", "cmdLineBreaking", "cmdSpellCheck"}) {
            assertSame(cmd, addOn, addOn.queryDispatch(url("com.example.panaddonproject:", cmd), "", 0));
        }
        assertNull(addOn.queryDispatch(url("com.example.panaddonproject:", "cmdOther"), "", 0));
        assertNull(addOn.queryDispatch(url(".uno:", "cmdEncoding"), "", 0));
    }
}
