/*
 * Converts a KeyValueCollection to and from a DOM tree in which a TKVList element holds one Pair
 * element per entry. Each Pair carries key and type attributes, and its value is either text or,
 * for a nested collection, a child TKVList. Writing walks the collection's enumeration, and
 * appendPair takes the type name from getTypeSignature and the content from appendPairContent.
 * Reading walks the element children, and restorePair with getListPair maps each type name back to
 * a setter. Nested lists recurse through the same public serialize and deserialize methods, and
 * every method is static with no shared state.
 */
package com.seldetia.platform.commons.collections;

import com.seldetia.platform.commons.collections.util.Base64;

import java.util.Enumeration;
import java.util.zip.DataFormatException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TKVXmlSerializer
{
    private static final String TKV_ELEMENT_NAME = "TKVList";
    private static final String PAIR_ELEMENT_NAME = "Pair";
    private static final String KEY_ATTR_NAME = "key";
    private static final String TYPE_ATTR_NAME = "type";
    private static final String NS_ATTR_NAME = "xmlns";
    /**
     * The namespace is written as a plain xmlns attribute on every TKVList, nested ones included,
     * but reading compares only node names and never checks it.
     */
    private static final String COMMONS_NS_NAME = "http://schemas.seldetia.com/Commons/2005/";

//-  PUBLIC
    public static Document serialize(KeyValueCollection collection) throws ParserConfigurationException
    {
        // A fresh empty document from the default JAXP factory; the built TKVList becomes its
        // document element.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        document.appendChild(serialize(collection, document));
        return document;
    }

    /**
     * Builds the TKVList element owned by the given document but does not attach it; callers
     * append it themselves, as the one-argument overload and the nested-list case in
     * appendPairContent do.
     */
    public static Element serialize(KeyValueCollection collection, Document document)
    {
        Element element = document.createElement(TKV_ELEMENT_NAME);
        element.setAttribute(NS_ATTR_NAME, COMMONS_NS_NAME);

        // Each enumerated item is cast to KeyValuePair, so the collection must hold only those;
        // pairs are written in enumeration order.
        for (Enumeration enumeration = collection.getEnumeration(); enumeration.hasMoreElements();)
            {
            appendPair(element, (KeyValuePair) enumeration.nextElement());
            }
        return element;
        }

    public static KeyValueCollection deserialize(Document document) throws DataFormatException
        {
        return deserialize(document.getDocumentElement());
        }

    public static KeyValueCollection deserialize(Element tkvElement) throws DataFormatException
        {
        // The exact node name is compared, so a prefixed name such as c:TKVList is rejected.
        if (!tkvElement.getNodeName().equals(TKV_ELEMENT_NAME))
            {
                throw new DataFormatException("Wrong top level element");
            }
        KeyValueCollection collection = new KeyValueCollection();

        // Only element children are visited, because getFirstChild and getNextSibling skip
        // whitespace text and comments between Pair elements; any other element child makes
        // restorePair throw DataFormatException.
        for (Element pair = getFirstChild(tkvElement);
             pair != null; pair = getNextSibling(pair))
            {
                restorePair(collection, pair);
            }
        return collection;
        }
//-  /PUBLIC


//-  PRIVATE
    private static void restorePair(KeyValueCollection collection, Element pairElement)
        throws DataFormatException
        {
        if (!pairElement.getNodeName().equals(PAIR_ELEMENT_NAME))
            {
            throw new DataFormatException("Pair element expected");
            }
        String key = pairElement.getAttribute(KEY_ATTR_NAME);
        if (key == null)
            {
            throw new DataFormatException("'key' attribute expected in Pair element ");
            }

        String type = pairElement.getAttribute(TYPE_ATTR_NAME);
        if (type == null)
            {
            throw new DataFormatException("'type' attribute expected in Pair element ");
            }
        // Pairs are added in document order, mirroring the order they were written.
        collection.addPair(getListPair(pairElement, key, type));
    }


    /**
     * Creates the pair with its key, then picks a setter from the type name; the names are those
     * written by getTypeSignature, e.g. type="int" with text "42" ends in setIntValue(42).
     */
    private static KeyValuePair getListPair(Element pairElement,String keyName, String type)
                throws DataFormatException
        {
        KeyValuePair pair = new KeyValuePair(keyName);
        if (type.equals("string"))
            {
            pair.setStringValue(getElementText(pairElement));
            }
        else if (type.equals("int"))
            {
            // Integer.parseInt throws NumberFormatException, not DataFormatException, on bad text,
            // and text is not trimmed, so content "\n42\n" fails while "42" parses.
            pair.setIntValue(Integer.parseInt(getElementText(pairElement)));
            }
        else if (type.equals("utf"))
            {
            pair.setUTF16Value(getElementText(pairElement));
            }
        else if (type.equals("binary"))
            {
            // The text read here includes the leading newline that appendPairContent writes before
            // the Base64 block; getBytes uses the platform default charset.
            pair.setBinaryValue(Base64.decodeBase64(getElementText(pairElement).getBytes()));
            }
        else if (type.equals("tkv"))
            {
                // The nested list must be the first element child, and deserialize then requires
                // it to be a TKVList; with no element child the pair is returned holding only its
                // key.
                Element tkvElement = getFirstChild(pairElement);
                if (tkvElement != null)
                {
                pair.setTKVValue(deserialize(tkvElement));
                }
            }
        else
            {
            throw new DataFormatException("Unsupported type: " + type);
            }

        return pair;
        }


    /**
     * Joins the values of direct TEXT_NODE children in order; CDATA sections, being a separate
     * node type, and text inside child elements are left out, and an element without text gives
     * "".
     */
    private static String getElementText(Element element)
        {
        StringBuffer result = new StringBuffer();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
            {
            if (child.getNodeType() == Node.TEXT_NODE)
                {
                result.append(child.getNodeValue());
                }
            }
        return result.toString();
        }

    /**
     * Returns the first child that is an element, or null if there is none; for a TKVList whose
     * content starts with a newline and spaces, that text node is skipped and the Pair is
     * returned.
     */
    private static Element getFirstChild(Element parent)
    {
        Node child = parent.getFirstChild();
        while (child != null && child.getNodeType() != Node.ELEMENT_NODE)
        {
            child = child.getNextSibling();
    }

        return (Element) child;
    }

    /**
     * Same skipping for siblings; null after the last element child ends the loop in deserialize.
     */
    private static Element getNextSibling(Element element)
        {
        Node sibling = element.getNextSibling();
        while (sibling != null && sibling.getNodeType() != Node.ELEMENT_NODE)
            {
            sibling = sibling.getNextSibling();
            }
        return (Element) sibling;
        }

    private static void appendPair(Element list, KeyValuePair pair)
        {
        // The pair is created in the list's own owner document so it can be appended to that list.
        Document document  = list.getOwnerDocument();
        Element pairElement = document.createElement(PAIR_ELEMENT_NAME);
        pairElement.setAttribute(KEY_ATTR_NAME, pair.getStringKey());
        pairElement.setAttribute(TYPE_ATTR_NAME, getTypeSignature(pair));
        appendPairContent(pairElement, pair);
        list.appendChild(pairElement);
        }

    private static void appendPairContent(Element pairElement, KeyValuePair pair)
        {
        // Value types not matched below get no content, only the attributes set in appendPair.
        ValueType type = pair.getValueType();
        if (type == ValueType.STRING)
            {
            appendText(pairElement, pair.getStringValue());
            }
        else if (type == ValueType.INT)
            {
            appendText(pairElement, String.valueOf(pair.getIntValue()));
            }
        else if (type == ValueType.BINARY)
            {
            byte[] value = pair.getBinaryValue();
            String text = new String(Base64.encodeBase64Chunked(value));
            // Chunked Base64 output is preceded by a newline so the encoded block starts on its
            // own line inside the Pair element.
            appendText(pairElement, "\n" + text);
            }
        else if (type == ValueType.WIDE_STRING)
            {
            // Wide strings are written through getStringValue like plain strings; only the "utf"
            // type attribute tells them apart on reading.
            appendText(pairElement, pair.getStringValue());
            }
        else if (type == ValueType.TKV_LIST)
            {
            // The nested collection becomes a child TKVList built in the same document, recursing
            // through serialize.
            pairElement.appendChild(serialize(pair.getTKVValue(), pairElement.getOwnerDocument()));
            }
        }

    private static void appendText(Element element, String value)
        {
        Document document = element.getOwnerDocument();
        element.appendChild(document.createTextNode(value));
        }

    /**
     * Gives the type attribute that getListPair reads back; these five names are the only ones
     * getListPair accepts.
     */
    private static String getTypeSignature (KeyValuePair pair)
        {
        ValueType type = pair.getValueType();
        if (type == ValueType.STRING)
            {
            return "string";
            }
        else if (type == ValueType.INT)
            {
            return "int";
            }
        else if (type == ValueType.BINARY)
            {
            return "binary";
            }
        else if (type == ValueType.WIDE_STRING)
            {
            return "utf";
            }
        else if (type == ValueType.TKV_LIST)
            {
            return "tkv";
            }
        else
            {
            return null;
            }
        }
//-  /PRIVATE
        }
