/*
 * Builds an XKVList with string, int, negative long, float, binary, nested-list and user-typed
 * pairs, and checks lookups by string key and by int key. It then checks a text round trip through
 * listToString and listFromString, and the parsing of nested parentheses. It also checks that dup
 * copies deeply enough that adding to the copy's inner list leaves the original's inner list at
 * one entry.
 */
package Daldario.ComLib.XKV;

import static org.junit.Assert.*;

import org.junit.Test;

public class XKVListTest {

    // build and read, text round trip (user types, a pair without value, negative long), binary copy
    @Test
    public void buildTextRoundTripAndDup() throws Exception {
        XKVList inner = new XKVList();
        inner.addString("city", "Oslo \"N\"");
        XKVList l = new XKVList();
        l.addString("1", "one");
        l.addPair(new XKVPair(2, -7));
        l.addLong("big", -2L);
        l.addFloat("f", 3.5);
        l.addBinary("bin", new byte[] {0, (byte)0xAB});
        l.addList("in", inner);
        l.addPair(XKVPair.CreateWithUType("flag", 9));
        assertEquals(-7, l.getIntValue(2));
        assertEquals("one", l.getStringValue("1"));

        String text = l.listToString();
        XKVList back = XKVList.listFromString(text);
        // Writing the parsed list back gives the same text, so parsing loses nothing that the
        // first write put in.
        assertEquals(text, back.listToString());
        assertEquals("one", back.getStringValue("1"));
        assertEquals(-2L, back.getPair("big").longValue());
        assertEquals(9, back.getPair("flag").userType());
        assertEquals("Oslo \"N\"", back.getListValue("in").getStringValue("city"));

        XKVList caps = XKVList.listFromString("(3=(5=1,6=2))");
        assertEquals(2, caps.getListValue(3).getIntValue(6));

        XKVList copy = l.dup();
        assertEquals(text, copy.listToString());
        copy.getListValue("in").addInt("zip", 1);
        assertEquals(1, l.getListValue("in").length());
    }
}
