/*
 * Serializes a nested KeyValueCollection into a DOM document with TKVXmlSerializer and expects
 * deserialize to return an equal collection. It then renames the first element and expects
 * deserialize to reject the document.
 */
package com.seldetia.platform.commons.collections;

import static org.junit.Assert.*;

import java.util.zip.DataFormatException;

import org.junit.Test;
import org.w3c.dom.Document;

public class TKVXmlSerializerTest {

    @Test
    public void xmlRoundTrip() throws Exception {
        KeyValueCollection inner = new KeyValueCollection();
        inner.addInt("n", 5);
        KeyValueCollection c = new KeyValueCollection();
        // The values cover XML special characters, a non-ASCII UTF string, 100 binary bytes filled
        // with i * 7 cut to a byte, and a nested list.
        c.addString("s", "a<b&c");
        c.addUTFString("u", "\u4e2d");
        byte[] bin = new byte[100];
        for (int i = 0; i < bin.length; i++)
            bin[i] = (byte)(i * 7);
        c.addBinary("b", bin);
        c.addList("l", inner);

        Document doc = TKVXmlSerializer.serialize(c);
        assertEquals(c, TKVXmlSerializer.deserialize(doc));

        // Renaming the root's first child makes deserialize throw DataFormatException with exactly
        // this message.
        doc.renameNode(doc.getDocumentElement().getFirstChild(), null, "Item");
        try {
            TKVXmlSerializer.deserialize(doc);
            fail("wrong element accepted");
        } catch (DataFormatException e) {
            assertEquals("Pair element expected", e.getMessage());
        }
    }
}
