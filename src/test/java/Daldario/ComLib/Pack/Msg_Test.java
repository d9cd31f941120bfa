/*
 * JUnit tests that put one attribute of each type into a Msg, then pack and unpack it through
 * PackedMsgLib and check that the same value comes back. setUp gives each test a fresh message
 * with the same id.
 */
package Daldario.ComLib.Pack;

import junit.framework.Assert;
import junit.framework.TestCase;

public class Msg_Test extends TestCase {
    // test message 
    public static final int msg_id = 0x0000006F;
    
    // test values for adding to message
    public static final int int_id = 1;
    public static final int long_id = 2;
    public static final int string_id = 3;
    public static final int bstring_id = 4;
    
    /**
     * Large enough to need more than 16 bits, so the test checks all four bytes of the int
     * survive.
     */
    public int int_value = 131062;
    public long long_value = 0;
    public String string_value = null;
    public String bstring_value = null;
    
    // Message representation
    private Msg message = null;
    
	public Msg_Test() 
  {
    super(); 
	}
    
	public Msg_Test(String arg1) 
  {
		super(arg1);
	}
   
  protected void setUp()
  {
    message = new Msg (msg_id);
  }

  // PUBLIC TEST METHODS
  
	public void testAddIntAttrib() throws Exception
  {
    
    message.addIntAttrib (int_id, int_value);
    
    Msg msg = message.pack().unpack();
    int retr_value = msg.getIntAttribValue (int_id);
    
    Assert.assertEquals("Int values are not indentical", int_value, retr_value);
	}

	public void testAddLongAttrib() throws Exception
  {
    message.addLongAttrib (long_id, long_value);
    
    Msg msg = message.pack().unpack();
    long retr_value = msg.getLongAttribValue (long_id);
    
    Assert.assertEquals("Long values are not indentical", long_value, retr_value);
	}

  private String generateStringAttr()
  {
    // Every character is the leading digit of a random double in [0, 10), giving 65535 digit
    // characters. Inserting at index i equals appending.
    StringBuffer buftemp = new StringBuffer(0xFFFF);
    String ret = null;
  
    for (int i=0; i < 0xFFFF; i++)
      buftemp.insert(i, (new Double (Math.random()*10)).toString().charAt(0));
  
    ret = buftemp.toString();
  
    return ret;
  }
  
	public void testAddStringAttrib() throws Exception
  {
    string_value = generateStringAttr();  
    message.addStringAttrib (string_id, string_value);
    
    Msg msg = message.pack().unpack();
    String retr_value = msg.getStringAttribValue(string_id);
    
    Assert.assertEquals("Length is not indentical:", string_value.length(), retr_value.length());
    Assert.assertEquals("Content of strings is not indentical:", string_value, retr_value);
	}

  private byte[] generateBStringAttr()
  {
    byte buftemp[] = new byte[0xFFFF];
    
    // The returned array is assigned back, so the buffer keeps its first two bytes as written by
    // AddUnsignedShort.
    buftemp = PackedMsgLib.AddUnsignedShort(buftemp, 0xFFFF, 0);
    
    for (int i=2; i < 0xFFFF; i++)
      buftemp[i] = (new Double (Math.random()*10)).byteValue();
    
    return buftemp;
  }
  
  public void testAddBStringAttrib() throws Exception
  {
    byte sent_buf[] = null;
    byte received_buf[] = null;
    
    sent_buf = generateBStringAttr ();
    message.addBStringAttrib (bstring_id, sent_buf);
    
    Msg msg = message.pack().unpack();
    received_buf = msg.getBStringAttribValue (bstring_id);
    
    Assert.assertEquals("Length of byte arrays is not indentical:", sent_buf.length, received_buf.length);
    // Compares up to the shorter length; fail throws, so only the first differing byte is
    // reported.
    for (int i=0; i < ((sent_buf.length < received_buf.length) ?  sent_buf.length : received_buf.length); i++)
      if ( sent_buf[i] != received_buf[i] )
      {
        Assert.fail("Content of byte arrays is not indentical. Byte#" + i);
        break;
      }
  }

  public void testAddTKVListAttrib() throws Exception
  {
  }

}
