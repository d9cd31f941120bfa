/*
 * Connection ID on top of TConnectionID that adds a hex rendering and an all-zero test, both
 * reading only the first CONN_ID_SIZE bytes of the inherited value, so that value must hold at
 * least eight bytes.
 */
package Daldario.JTele;

import Daldario.TLib.TConnectionID;

public class TeleConnectionID extends TConnectionID {

// constructors

	final int CONN_ID_SIZE = 8;	

    public TeleConnectionID() {
    }

    public TeleConnectionID(byte [] bbuf, int nOff) {
        super( bbuf, nOff );
    }

    public TeleConnectionID(TConnectionID conn) {
        super( conn );
    }

    public TeleConnectionID(String hexValue) {
        super(hexValue);
    }

// methods

    public String connIDtoString() {

    	byte [] buf = this.getValue();
		String str = new String("");
		for (int i = 0; i < CONN_ID_SIZE; i++) {
			// The mask undoes sign extension: byte 0xA5 becomes int -91, and (-91 >>> 4) & 0x0f is
			// 10, giving "a" and then "5", so eight bytes give sixteen lowercase digits.
			str =
				new StringBuffer()
					.append(str)
					.append(Integer.toString((buf[i] >>> 4) & 0x0f, 16)) // first hex digit
					.append(Integer.toString(buf[i] & 0x0f, 16)) // second hex digit
					.toString();
		}

		return str;
    }
    // connIDtoString

    public boolean isClear() {
    	boolean fClear = true;
        byte [] buf = this.getValue();
    	
    	for (int i=0; i < CONN_ID_SIZE; i++) {
    		if (buf[i] != (byte) 0)  {
    			fClear = false;
    			break;
    		}
    	}
    	return fClear;
    }
    // isClear
    
} // TeleConnectionID
