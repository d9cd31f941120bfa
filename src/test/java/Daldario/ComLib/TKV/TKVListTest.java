/*
 * A JUnit 3 test case for TKVList. It uses two lists: one built with the platform default charset
 * and one built for "UTF-16LE". setUp first checks that three sources of the default encoding
 * agree. It then creates both lists and runs the two add tests, so every test starts with "key1"
 * added as a plain string and "key2" added as a UTF-16LE string in each list. The getter, pair,
 * dup and clone tests rely on this seeded state.
 */
package Daldario.ComLib.TKV;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

import sun.io.ByteToCharConverter;

/**
 * Test class for TKVList.
 */
public class TKVListTest extends TestCase {

	/**
	 * m_tkvlDefault uses the no-argument constructor; m_defaultEncoding is the name that its
	 * getCharsetName result must match.
	 */
	TKVList	m_tkvlDefault = null;
	TKVList m_tkvlUTF16LE = null;
	String m_defaultEncoding = null;
	
	/**
	 * Constructor for TKVListTest.
	 * @param arg0 name of the test
	 */
	public TKVListTest(String arg0) {
		super(arg0);
	}

	public static void main(String[] args) {
		// The text runner runs each public test method with its own setUp and tearDown.
		junit.textui.TestRunner.run(TKVListTest.class);
	}

	/**
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		String strCanonicalEncoding =  ByteToCharConverter.getDefault().getCharacterEncoding();
		String strFileEncoding = System.getProperty("file.encoding") ;

		// The reader over 127 zero bytes is only asked for its encoding; its content is never
		// read.
		byte[] bContent = new byte[127];
		ByteArrayInputStream input = new ByteArrayInputStream(bContent);
		InputStreamReader r = new InputStreamReader(input);
		String strOut = r.getEncoding();

		// Charset.forName(...).name() maps alias spellings to one canonical name before comparing;
		// if the sources disagree, setUp fails and every test errors.
		assertEquals(Charset.forName(strCanonicalEncoding).name(), Charset.forName(strFileEncoding).name());
		assertEquals(Charset.forName(strFileEncoding).name(), Charset.forName(strOut).name());

		// Set up 
		m_defaultEncoding = strOut;
		m_tkvlDefault = new TKVList();
		m_tkvlUTF16LE = new TKVList("UTF-16LE");
		
		// Without seeding here, the getter tests would look up keys that were never added.
		testTKVListAddStringStringString();
		testTKVListAddUTF16LEString();
	}

	/**
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		m_defaultEncoding = null;
		m_tkvlDefault = null;
		m_tkvlUTF16LE = null;
		super.tearDown();
	}

	/*
	 * Test for void TKVList()
	 */
	public final void testTKVList() {
		// Setup does it
		assertNotNull(m_tkvlDefault);
	}

	/*
	 * Test for void TKVList(String)
	 */
	public final void testTKVListString() {
		// Setup does it
		assertNotNull(m_tkvlUTF16LE);
	}

	/*
	 * Test for String getCharsetName()
	 */
	public final void testGetCharsetName() {
		String oBase = null;
		oBase = m_tkvlDefault.getCharsetName();
		assertNotNull(oBase);
		String strBaseEncoding = m_defaultEncoding;
		// The comparison uses the reader-reported name as given, not canonicalised, so the list
		// must return that exact spelling.
		assertEquals(strBaseEncoding, oBase);
		oBase = m_tkvlUTF16LE.getCharsetName();
		String strBaseEncodingUTF16LE = "UTF-16LE";
		assertEquals(strBaseEncodingUTF16LE, oBase);
	}

	/*
	 * Test for int TKVListAddString(String, String)
	 */
	public final void testTKVListAddStringStringString() {
		String key = "key1";
		String strValue = "value1";

		// Per testTKVListGetPair, the default list records key1 as KVTypeString, while the
		// UTF-16LE list records it as KVTypeUTF16LE.
		m_tkvlDefault.TKVListAddString(key, strValue);
		m_tkvlUTF16LE.TKVListAddString(key, strValue);
	}

	/*
	 * Test for void TKVListAddUTF16LEString(String, String)
	 */
	public final void testTKVListAddUTF16LEString() throws UnsupportedEncodingException  {
		String key = "key2";
		String strValue = "value2";

		// Per testTKVListGetPair, this add gives KVTypeUTF16LE in both lists.
		m_tkvlDefault.TKVListAddUTF16LEString(key, strValue);

		m_tkvlUTF16LE.TKVListAddUTF16LEString(key, strValue);
	}

	/*
	 * Test for int TKVListGetStringValue(String)
	 */
	public final void testTKVListGetStringValue() throws Exception {
		//Make sure that the two lists hold distinct values
		String o1 = m_tkvlDefault.TKVListGetStringValue("key1");
		String o2 = m_tkvlUTF16LE.TKVListGetStringValue("key1");
		// assertNotSame checks reference identity only, so it passes even for equal text held in
		// distinct objects.
		assertNotSame(o1, o2);
		
		String a = m_tkvlDefault.TKVListGetStringValue("key2");
		String b = m_tkvlUTF16LE.TKVListGetStringValue("key2");
		assertEquals(a, b);
		
		byte[] ba = a.getBytes("UTF-16LE");
		// new String(ba) decodes UTF-16LE bytes with the default charset, so "value2" becomes 12
		// bytes of letter-then-zero pairs, not the original text; only equality of the two results
		// is checked.
		String a2 = new String(ba);
		
		byte[] bb = b.getBytes("UTF-16LE");
		String b2 = new String(bb);
		
		assertEquals(a2, b2);
		
		// "UnicodeLittleUnmarked" is the JDK alias for UTF-16LE without a byte-order mark, so this
		// repeats the previous check under that name.
		byte[] bca = a.getBytes("UnicodeLittleUnmarked");
		String ca = new String(bca);
		
		byte[] bcb = b.getBytes("UnicodeLittleUnmarked");
		String cb = new String(bcb);
		
		assertEquals(ca, cb);
		
	}

	/*
	 * Test for void TKVListGetUTF16LEValue(String)
	 */
	public final void testTKVListGetUTF16LEValue() throws Exception {
		String o1 = null;
		assertNotNull(m_tkvlUTF16LE.TKVListGetUTF16LEValue("key1"));
		
		try {
			// For the default list, key1 was added as a plain string; a thrown exception here is
			// treated the same as a null result.
			o1 = m_tkvlDefault.TKVListGetUTF16LEValue("key1");
		} catch (Exception e) {	
			o1 = null;
		}
		assertNull(o1);
		
		assertNotNull(m_tkvlDefault.TKVListGetUTF16LEValue("key2"));
		assertNotNull(m_tkvlUTF16LE.TKVListGetUTF16LEValue("key2"));
	}	

	/*
	 * Test for TKVPair TKVListGetPair(String)
	 */
	public final void testTKVListGetPair() throws Exception {
		TKVPair tkp11 = m_tkvlDefault.TKVListGetPair("key1");
		assertEquals(TKVPair.KVTypeString, tkp11.TKVListType());
		
		TKVPair tkp12 = m_tkvlUTF16LE.TKVListGetPair("key1");
		assertEquals(TKVPair.KVTypeUTF16LE, tkp12.TKVListType());
		
		TKVPair tkp21 = m_tkvlDefault.TKVListGetPair("key2");
		assertEquals(TKVPair.KVTypeUTF16LE, tkp21.TKVListType());
		
		TKVPair tkp22 = m_tkvlUTF16LE.TKVListGetPair("key2");
		assertEquals(TKVPair.KVTypeUTF16LE, tkp22.TKVListType());
		
		// assertEquals uses TKVPair.equals, which falls back to identity if it is not overridden.
		assertNotSame(tkp11, tkp12);
		assertEquals(tkp21, tkp22);
	}

	/*
	 * Test for TKVList TKVListDup()
	 */
	public final void testTKVListDup() throws Exception {
		TKVList tklDef = m_tkvlDefault.TKVListDup();
		TKVList tklUTF16LE = m_tkvlUTF16LE.TKVListDup();

		// Equality of a duplicate with its source depends on TKVList.equals.
		assertEquals(tklDef, m_tkvlDefault);
		assertEquals(tklUTF16LE, m_tkvlUTF16LE);
	}

	/*
	 * Test for Object clone()
	 */
	public final void testClone() {
		Object obj = m_tkvlDefault.clone();
		// clone returns Object, so a wrong runtime type fails the test with ClassCastException.
		TKVList tkvlDup =(TKVList) obj;

		obj = m_tkvlUTF16LE.clone();
		TKVList tkvlDupUTF16LE =(TKVList) obj;

		assertEquals(tkvlDup, m_tkvlDefault);
		assertEquals(tkvlDupUTF16LE, m_tkvlUTF16LE);
	}

	/*
	 * Test for int length()
	 */
	public final void testLength() {
	}

	public final void testIsEmpty() {
	}

	public final void testTKVListAddPair() {
	}

	public final void testTKVListbyteArray() {
	}

	public final void testTKVListAddInt() {
	}

	public final void testTKVListAddBinary() {
	}

	public final void testTKVListAddList() {
	}

	public final void testTKVListDeletePair() {
	}

	public final void testTKVListDeleteAll() {
	}

	public final void testTKVListInitScanLoop() {
	}

	public final void testTKVListNextPair() {
	}

	public final void testTKVListGetIntValue() {
	}

	public final void testTKVListGetBinaryValue() {
	}

	public final void testTKVListGetListValue() {
	}

	public final void testTKVListPrint() {
	}

	public final void testPack_kv_list() {
	}

	public final void testUnpack_kv_list() {
	}

}
