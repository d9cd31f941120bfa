package Daldario.CfgLib;

import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.TKV.TKVPair;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class CfgDataPacker {
    private final static char delims[] = {
	'?', '\u0000', '{', '}', '[', ']', '=', ',', '\'', ';'
    };
    private final static char escapable[] = { '\'', '\\' };

    private StringBuffer buffer = new StringBuffer(2048);
    private String lastFieldName;

    public void finishPack() {
      buffer.append(delims[7]);
      buffer.append(delims[1]);
    }

    public void removeLastChar(){
      buffer.deleteCharAt(buffer.length()-1);
    }
    public void clear(){
      buffer.delete(0, buffer.length());
      lastFieldName = null;
    }

  public void packDataName(String dataName) {
	packFieldName(dataName);
	buffer.append(delims[6]);
  }

    public void pack(String fieldName, int value){
	packFieldName(fieldName);
	buffer.append(value);
	buffer.append(delims[1]);
    }

    public void pack(String fieldName, long value){
	packFieldName(fieldName);
	buffer.append(value);
	buffer.append(delims[1]);
    }

  public void pack(String fieldName, Long value){
    packFieldName(fieldName);
    if(value != null){
      buffer.append(value.longValue());
    }
    else {
      buffer.append(0);
    }
    buffer.append(delims[1]);
  }

public void pack(String fieldName, String value)
		throws CfgObjectPackingErrorException {
	packFieldName(fieldName);
	if (value != null) {
	    if (value.length() >= 255)
		throw new CfgObjectPackingErrorException();
	    value.trim();
	    buffer.append((char) (delims[8]));
	    appendEscapingSpecial(value, buffer);
	    buffer.append(delims[8]);
	    buffer.append(delims[1]);
	}
	else {
	    buffer.append("NIL");
	    buffer.append(',');
	}
    }

  public void pack(String fieldName, CfgEnum ce){
      pack(fieldName, (ce != null)?ce.getEnumValue():0);
    }

public void pack(String fieldName, Date timestamp) {
	pack(fieldName, (timestamp != null) ? timestamp.getTime() : 0);
}

 public void pack(String fieldName, byte[] value){
    packFieldName(fieldName);
    buffer.append(delims[0]);
    if (buffer.capacity() < buffer.length() + value.length * 2) {
	buffer.ensureCapacity(buffer.length() + value.length * 2 + 100);
    }
    // each byte becomes two lowercase hex digits
    char c;
    for (int iCount = 0; iCount < value.length; iCount++) {
	c = (char) ((value[iCount] & 0x000000ff) >> 4);
	c += (c > 9) ? 0x57 : 0x30;
	buffer.append(c);
	c = (char) (value[iCount] & 0x0000000f);
	c += (c > 9) ? 0x57 : 0x30;
	buffer.append(c);
    }
    buffer.append(delims[0]);
    buffer.append(delims[1]);
  }

    public void pack(String fieldName, TKVList list)
	    throws CfgObjectPackingErrorException{
	packFieldName(fieldName);
	if(list == null){
	    buffer.append("NIL");
	    buffer.append(delims[1]);
	    return;
	}

	buffer.append(delims[2]);
	if(!list.isEmpty()){
	    TKVPair pair;
	    list.TKVListInitScanLoop();
	    while((pair = list.TKVListNextPair())!= null){
		switch(pair.TKVListType()){
		case 0:
		    pack(pair.TKVListKey(), pair.TKVListStringValue());
		    break;
		case 1:
		    pack(pair.TKVListKey(), pair.TKVListIntValue());
		    break;
		case 2:
		    pack(pair.TKVListKey(), pair.TKVListBinaryValue());
		    break;
		case 3:
		    pack(pair.TKVListKey(), pair.TKVListListValue());
		    break;
		}
	    }
	}
	else {
	    buffer.append('0');
	}
	buffer.setCharAt(buffer.length()-1, delims[3]);
	buffer.append(delims[1]);
    }

public void pack(String fieldName, Vector elements,
		 CfgPackAlgmType type)
		throws CfgObjectPackingErrorException {
    packNamedElementsVector(fieldName, elements, null, type);
  }

public void packNamedElementsVector
  (String vectorName, Vector elements, String elementName,
                                       CfgPackAlgmType type)
          throws CfgObjectPackingErrorException {
	packFieldName(vectorName);
	if (elements == null) {
	    buffer.append("NIL");
	    buffer.append(delims[1]);
	    return;
	}
	buffer.append(delims[4]);
        if (!elements.isEmpty()) {
          Object first = elements.firstElement();
          if(first != null){
            Class elCl = elements.firstElement().getClass();
            for (Enumeration e = elements.elements();
                 e.hasMoreElements(); ) {
              Object element = e.nextElement();
              if (element == null || element.getClass() != elCl) {
                throw new CfgObjectPackingErrorException();
              }
              if (element instanceof CfgData) {
                pack(elementName, (CfgData) element, type);
              }
              else if (element instanceof Integer) {
                pack(elementName, ((Integer) element).intValue());
              }
              else if (element instanceof Long) {
                pack(elementName, ((Long) element).longValue());
                }
              else if (element instanceof String) {
                pack(elementName, (String) element);
              }
              else if (element instanceof CfgAppType){
                pack(elementName, ((CfgAppType)element).getEnumValue());
              }
              else
                throw new CfgObjectPackingErrorException();
            }
          }
          else
            throw new CfgObjectPackingErrorException();
            
    }
        else {
	    buffer.append('0');
	}
	buffer.setCharAt(buffer.length() - 1, delims[5]);
	buffer.append(delims[1]);
    }

public void pack(String fieldName, CfgData data, CfgPackAlgmType type)
		throws CfgObjectPackingErrorException {
	packFieldName(fieldName);
	if (data != null) {
	    buffer.append(delims[6]);
	    data.pack(this, type);
	}
	else {
	    buffer.append("NIL");
	    buffer.append(delims[1]);
	}
    }

    private void packFieldName(String fieldName){
	if(fieldName != null){
	    buffer.append(fieldName);
	    buffer.append('=');
          this.lastFieldName = new String(fieldName);
	}
	else this.lastFieldName = null;
    }

public String getLastFieldName() {
	return lastFieldName;
    }

    public String toString(){
	return buffer.toString();
    }

private static void appendEscapingSpecial(String source,
					      StringBuffer buffer) {
	if (source.indexOf(escapable[0]) != -1 ||
	    source.indexOf(escapable[1]) != -1) {
	    char c;
	    for (int i = 0; i < source.length(); i++) {
		c = source.charAt(i);
		if (c == escapable[0] || c == escapable[1]) {
		    buffer.append('\\');
            }
        buffer.append(c);
      }
    }
    else {
	    buffer.append(source);
    }
  }

}
