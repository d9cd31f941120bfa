package Daldario.CfgLib;

import Daldario.ComLib.TKV.TKVList;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
* Parser of packed configuration data.*/
public class CfgDataUnpacker  {

  private static final char[] delimiters = {'?','\u0000','{','}','[',']','=',',','\''};
  private static boolean printDebugMsgs=false;
  private StreamTokenizer tokenizer;
  private String lastFieldName;
  /**
  * Length of the prepared input, used to size the binary data buffer.*/
  private int streamInputLength=0;
  private byte[] binaryDataBuffer=null;

/**
* Creates an unpacker over the given packed data.*/
public CfgDataUnpacker(String packedData) {
  String preparedData=preparePackedData(packedData);
  streamInputLength=preparedData.length();
  StringReader stringReader;
  if (CfgLib.MultibyteSystemLocale) {
    stringReader=new CfgDataUnpackerStringReader(preparedData);
    } else {
    stringReader=new StringReader(preparedData);
    }
  tokenizer=new StreamTokenizer(stringReader);
  debugPrint(packedData);
  tuneTokenizerSyntax();
  }

  //Internal use only.
  static Class integerClass,longClass,stringClass,cfgAppTypeClass;
  static Class classForName(String key) {
    try {
      return Class.forName(key);
      } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
      }
    }

/**
* should not be called by client application*/
  private void debugPrint() {
    if (printDebugMsgs) {
      debugPrint(tokenizer.toString());
      debugPrint("tokenizer.sval="+tokenizer.sval);
      debugPrint("tokenizer.ttype=");
      debugPrint(tokenizer.ttype);
      }
    }

/**
* should not be called by client application*/
  private void debugPrint(int m) {
    if (printDebugMsgs) {
      System.out.println(m);
      }
    }

/**
* should not be called by client application*/
  private void debugPrint(String m) {
    if (printDebugMsgs) {
      System.out.println(m);
      }
    }

/**
* Prevents debugging messages from appearing.*/
  public static void debugPrintOff() {
    printDebugMsgs=false;
    }

/**
* Makes possible to print debugging messages.*/
  public static void debugPrintOn() {
    printDebugMsgs=true;
    }

/**
* Returns true if data was unpacked, false on NIL or skipped data; throws on error.*/
  protected boolean getCfgDataUnpacked(String dataName, CfgData data, CfgPackAlgmType packAlgmType) throws CfgObjectUnpackingErrorException {
    boolean result=false;
    skipFieldName(dataName);
    try {
      if (tokenizer.nextToken()==delimiters[6]) {
        if (data!=null) {
          data.unpack(this,packAlgmType);
          result=true;
          } else {
          /* here client doesn't expect data, so we have to skip it, that is to read until end tag = delimiters[7] */
          headloop:
          while (true) {
            if (tokenizer.ttype==tokenizer.TT_EOF) {
              throw new CfgObjectUnpackingErrorException();
              }
            if (tokenizer.nextToken()==delimiters[7]) {
              break headloop;
              }
            }
          tokenizer.pushBack();
          skipFinishMark();
          }
        } else {
        /* NIL value */
        if (tokenizer.ttype==tokenizer.TT_WORD&&"NIL".equals(tokenizer.sval)) {
          if (tokenizer.nextToken()!=delimiters[1]) {
            if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]) {
              tokenizer.pushBack();
              } else {
              throw new CfgObjectUnpackingErrorException();
              }
           }
          } else {
          throw new CfgObjectUnpackingErrorException();
          }
        }
      } catch (IOException e) { throw new CfgObjectUnpackingErrorException();}
    return result;
    }

/**
* Returns the name of the last skipped field.*/
   public String getLastFieldName() {
     return lastFieldName;
     }

/**
* Returns next token, if it is WORD, null otherwise.*/
  public String peekNextWordToken() {
    String result=null;
    try {
      if (tokenizer.nextToken()==tokenizer.TT_WORD) {
        result=tokenizer.sval;
        }
      tokenizer.pushBack();
      } catch (IOException e) {}
    return result;
    }

/**
* Replaces every NIL, marker in the packed data by its quoted form.*/
  private String preparePackedData(String s) {
    int found=0, foundSum=0;
    String strNIL=new String("NIL,");
    /* quoted replacement for NIL, */
    String strNILquoted=new String(delimiters[8]+strNIL+delimiters[8]+delimiters[1]);
    /* table/array of positions, max length */
    int[] foundPoss=new int[(s.length()/3)+1];
    while ((foundSum=s.indexOf(strNIL,foundSum))!=-1) {
      foundPoss[found++]=foundSum++;
      }
    if (found==0) {
      return s;
      }
    foundPoss[found]=s.length();
    StringBuffer result=new StringBuffer(s.length()+(foundSum*3));
    if (foundPoss[0]!=0) {
      result.append(s.substring(0,foundPoss[0]));
      }
    for (int i=0; i<found;i++) {
      result.append(strNILquoted);
      result.append(s.substring(foundPoss[i]+strNIL.length(),foundPoss[i+1]));
      }
    return result.toString();
    }

/**
* Will throw unpacking error if fieldName does not exist*/
  public void skipDataName(String fieldName) throws CfgObjectUnpackingErrorException {
    skipFieldName(fieldName);
    try {
      if (tokenizer.nextToken()!=delimiters[6]) {
        throw new CfgObjectUnpackingErrorException();
        }
      } catch (IOException e) {throw new CfgObjectUnpackingErrorException();}
    }

/**
* Will throw on error*/
  protected void skipFieldName(String fieldName) throws CfgObjectUnpackingErrorException {
    try {
      if (fieldName!=null) {
        if (tokenizer.nextToken()!=tokenizer.TT_WORD) {
          throw new CfgObjectUnpackingErrorException();
          }
        lastFieldName=new String(fieldName);
        if (tokenizer.nextToken()!='=') {/* equality sign */
          throw new CfgObjectUnpackingErrorException();
          }
        } else {
        lastFieldName=null;
        }
      } catch (IOException e) { throw new CfgObjectUnpackingErrorException();}
    }

/**
* Will throw on error*/
  public void skipFinishMark() throws CfgObjectUnpackingErrorException {
    try {
      if (tokenizer.nextToken()!=delimiters[7]) {
        throw new CfgObjectUnpackingErrorException();
        }
      if (tokenizer.nextToken()!=delimiters[1]) {
        if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]||tokenizer.ttype==tokenizer.TT_EOF) {
          tokenizer.pushBack();
          } else {
          throw new CfgObjectUnpackingErrorException();
          }
       }
      } catch (IOException e) {throw new CfgObjectUnpackingErrorException();}
    }

/**
* Returns true if the sequence is found, false otherwise; throws on read error*/
  protected boolean skipHTSequence() throws CfgObjectUnpackingErrorException {
    boolean result=false;
    try {
      if (tokenizer.nextToken()==delimiters[1]) {
        if (tokenizer.nextToken()==delimiters[4]) {
          result=true;
          } else {
          tokenizer.pushBack();
          tokenizer.pushBack();
          }
        } else {
        CfgClient.stderr(new String("Unsatisfied token: "+tokenizer.sval),CfgClient.PrintLevel.L3);
        tokenizer.pushBack();
        }
      } catch (IOException e) { throw new CfgObjectUnpackingErrorException();}
    return result;
    }

/**
* The tokenizer initializes to default settings, this will be its new syntax.*/
  private void tuneTokenizerSyntax() {
    tokenizer.resetSyntax();
    tokenizer.wordChars(32,60); /* space through '<' */
    tokenizer.wordChars(62,255); /* '>' and above; '=' stays ordinary */
    tokenizer.eolIsSignificant(false);
    tokenizer.lowerCaseMode(false);
    tokenizer.ordinaryChar(delimiters[0]);
    tokenizer.ordinaryChar(delimiters[1]);
    tokenizer.ordinaryChar(delimiters[2]);
    tokenizer.ordinaryChar(delimiters[3]);
    tokenizer.ordinaryChar(delimiters[4]);
    tokenizer.ordinaryChar(delimiters[5]);
    tokenizer.ordinaryChar(delimiters[6]);
    tokenizer.ordinaryChar(delimiters[7]);
    tokenizer.quoteChar(delimiters[8]);
    tokenizer.slashSlashComments(false);
    tokenizer.slashStarComments(false);
    }

/**
* Will throw unpacking error if fieldName does not exist*/
  public byte[] unpackBinary(String fieldName) throws CfgObjectUnpackingErrorException {
    byte[] result=null;
    skipFieldName(fieldName);
    try {
      if (tokenizer.nextToken()==delimiters[0]) {
        if (binaryDataBuffer==null) {
          binaryDataBuffer=new byte[(streamInputLength/2)+1];
          }
        tokenizer.resetSyntax();
        int cnt=0;
        StringBuffer binaryByte=new StringBuffer(4);
        /* initialization of the String buffer */
        binaryByte.append('F');
        binaryByte.append('F');
        try {
          while ((tokenizer.nextToken())!=delimiters[0]) {
            binaryByte.setCharAt(0,(char) tokenizer.ttype);
            char added=0;
            if ((tokenizer.nextToken())==delimiters[0]) {
              /* closing mark reached after a single digit */
              tokenizer.pushBack();
              } else {
              added=(char) tokenizer.ttype;
              }
            binaryByte.setCharAt(1,added);
            binaryDataBuffer[cnt++]=(byte) Integer.parseInt(binaryByte.toString(),16);
            }
          } catch (Exception e) {
          e.printStackTrace();
          System.err.println("JCfgLib (exception caught, warning): binary data couldn't be unpacked (value: 0x'"+binaryByte+"'), ignoring");
          cnt=0;
          while(true) {
            if (tokenizer.nextToken()==delimiters[0]||tokenizer.ttype==tokenizer.TT_EOF) {
              break;
              }
            }
          }
        tuneTokenizerSyntax();
        result=new byte[cnt];
        System.arraycopy(binaryDataBuffer,0,result,0,cnt);
        if (tokenizer.nextToken()==delimiters[1]) {
          /* It's OK */
          } else if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]) {
          tokenizer.pushBack();
          } else {
          throw new CfgObjectUnpackingErrorException();
          }
        } else {
        throw new CfgObjectUnpackingErrorException();
        }
      } catch (IOException e) {throw new CfgObjectUnpackingErrorException();}
    return result;
    }

/**
* Will throw unpacking error if fieldName does not exist*/
  public CfgData unpackCfgData(String fieldName, CfgData data, CfgPackAlgmType packAlgmType) throws CfgObjectUnpackingErrorException {
    return getCfgDataUnpacked(fieldName,data,packAlgmType)?data:null;
    }

/**
* Will throw if fieldName does not exist*/
  public Date unpackDate(String fieldName) throws CfgObjectUnpackingErrorException {
    return new Date(unpackLong(fieldName).longValue());
    }

//abstract interface for unpackElementsSequence
interface Container {
  public void addElement(Object e);
  public void instantiate();
  public void reset();
  }

  //Vector implementation
  private static class VectorContainer implements Container {
    Vector elements=null;

    VectorContainer() {}

    public void addElement (Object object) {
      elements.addElement(object);
      }

    public void instantiate() {
      elements=new Vector();
      }

    public void reset() {
      elements=null;
      }
    }

  //Hashtable implementation
  private class HashtableContainer implements Container {
    Hashtable table=null;

    HashtableContainer() {}

    public void addElement (Object object) {
      table.put(new Long(object.hashCode()),object);
      }

    public void instantiate() {
      table=new Hashtable();
      }

    public void reset() {
      table=null;
      }
    }

  //Internal use only.
  //Unpacks a sequence of elements of the given type into the container.
  private Container unpackElementsSequence (Class type, CfgPackAlgmType packAlgmType, Container container) throws CfgObjectUnpackingErrorException {
    return unpackElementsSequence(null,type,packAlgmType,container);
    }

  //Internal use only.
  //Unpacks a sequence of elements of the given type into the container; a null type skips the content.
  //Returns elements in a Container
  private Container unpackElementsSequence (String dataName, Class type, CfgPackAlgmType packAlgmType, Container container) throws CfgObjectUnpackingErrorException {
    container.reset();
    try {
      if (tokenizer.nextToken()==delimiters[4]) {
        if (type!=null) {
          container.instantiate();
          while (tokenizer.nextToken()!=delimiters[5]) {
            tokenizer.pushBack();
            if (type==(integerClass!=null?integerClass:(integerClass=classForName("java.lang.Integer")))) {
              container.addElement(new Integer(unpackInt(null)));
              } else if (type==(longClass!=null?longClass:(longClass=classForName("java.lang.Long")))) {
              container.addElement(unpackLong(null));
              } else if (type==(stringClass!=null?stringClass:(stringClass=classForName("java.lang.String")))) {
              container.addElement(unpackString(null));
              } else if (type==(cfgAppTypeClass!=null?cfgAppTypeClass:(cfgAppTypeClass=classForName("Daldario.CfgLib.CfgAppType")))) {
              try {
                container.addElement(new CfgAppType(unpackInt(null)));
                } catch (CfgWrongAPIParametersException e) {
                throw new CfgObjectUnpackingErrorException();
                }
              } else {
              /*CfgObject case */
              try {
                CfgData data=unpackCfgData(dataName,(CfgData) type.newInstance(),packAlgmType);
                /* If Data is not unpacked - nothing to add */
                if (data!=null) {
                  container.addElement(data);
                  }
                } catch (InstantiationException e) {
                throw new CfgInternalError();
                } catch (IllegalAccessException e) {
                throw new CfgInternalError();
                }
              }
            }//while
          //Just check if the token is as expected.
          if (tokenizer.nextToken()==delimiters[1]) {
            /* It's OK */
            } else if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]) {
            tokenizer.pushBack();
            } else {
            throw new CfgObjectUnpackingErrorException();
            }
          }
        else {
          headloop:
          while (true) {
            if (tokenizer.ttype==tokenizer.TT_EOF) {
              throw new CfgObjectUnpackingErrorException();
              }
            if (tokenizer.nextToken()==delimiters[5]) {
              break headloop;
              }
            }
          //Just check if the token is as expected.
          if (tokenizer.nextToken()==delimiters[1]) {
            /* It's OK */
            } else if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]) {
            tokenizer.pushBack();
            } else {
            throw new CfgObjectUnpackingErrorException();
            }
          } //content skipped
        } else if (tokenizer.ttype==tokenizer.TT_WORD&&"NIL".equals(tokenizer.sval)) {
        //Just check if the token is as expected.
        if (tokenizer.nextToken()==delimiters[1]) {
          /* It's OK */
          } else if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]) {
          tokenizer.pushBack();
          } else {
          throw new CfgObjectUnpackingErrorException();
          }
        //empty content
        } else {
        throw new CfgObjectUnpackingErrorException();
        }
      } catch (IOException e) {throw new CfgObjectUnpackingErrorException();}
    //the container ready
    return container;
    }

/**
*  Returns true, if NIL is found */
  protected boolean unpackEmpty() throws CfgObjectUnpackingErrorException {
    boolean result=false;
    try {
      tokenizer.nextToken();
      if (tokenizer.ttype==tokenizer.TT_WORD&&"NIL".equals(tokenizer.sval)) {
        result=true;
        if (tokenizer.nextToken()==delimiters[1]) {
          /* It's OK */
          } else if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]) {
          tokenizer.pushBack();
          }
        } else {
        /* this case need to be processed at next step*/
        tokenizer.pushBack();
        }
      } catch (IOException e) { throw new CfgObjectUnpackingErrorException();}
    return result;
    }

/**
*  Returns Hashtable unpacked. */
  protected Hashtable unpackHashtable(Class type, CfgPackAlgmType packAlgmType) throws CfgObjectUnpackingErrorException {
    Hashtable result=null;
    HashtableContainer container=new HashtableContainer();
    if (unpackEmpty()) {
      result=null;
      } else {
      /* NIL already unpacked */
      if (unpackInt("count")!=0) {/* =0 means empty sequence */
        unpackElementsSequence(type,packAlgmType,container);
        }
      result=container.table;
      }
    return result;
    }

/**
* Will throw unpacking error if fieldName does not exist*/
  public int unpackInt(String fieldName) throws CfgObjectUnpackingErrorException {
    int result=0;
    skipFieldName(fieldName);
    try {
      if (tokenizer.nextToken()==tokenizer.TT_WORD) {
        result=(int) Integer.parseInt(tokenizer.sval);
        if (tokenizer.nextToken()==delimiters[1]) {
          /* It's OK */
          } else if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]) {
          tokenizer.pushBack();
          } else {
          throw new CfgObjectUnpackingErrorException();
          }
        } else {
        throw new CfgObjectUnpackingErrorException();
        }
      } catch (IOException e) { throw new CfgObjectUnpackingErrorException();}
    catch (NumberFormatException e) { throw new CfgObjectUnpackingErrorException();}
    return result;
    }

/**
* Will throw unpacking error if fieldName does not exist*/
  public Long unpackLong(String fieldName) throws CfgObjectUnpackingErrorException {
    Long result=null;
    skipFieldName(fieldName);
    try {
      if (tokenizer.nextToken()==tokenizer.TT_WORD) {
        long val=Long.parseLong(tokenizer.sval);
        result=new Long(val);
        if (tokenizer.nextToken()==delimiters[1]) {
          /* It's OK */
          } else if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]) {
          tokenizer.pushBack();
          } else {
          throw new CfgObjectUnpackingErrorException();
          }
        } else {
        throw new CfgObjectUnpackingErrorException();
        }
      } catch (IOException e) { throw new CfgObjectUnpackingErrorException();}
    catch (NumberFormatException e) {throw new CfgObjectUnpackingErrorException();}
    return result;
    }

/**
* Will throw unpacking error if fieldName does not exist*/
  public String unpackString(String fieldName) throws CfgObjectUnpackingErrorException {
    String s=null;
    skipFieldName(fieldName);
    try {
      if (tokenizer.nextToken()==delimiters[8]) {
        /* quoted string */
        if (tokenizer.sval.length()<255) {
          s=tokenizer.sval;
          } else {
          throw new CfgObjectUnpackingErrorException();
          }
        tokenizer.nextToken();
        boolean extendedAsciiString=false;
        string_body:
        while (true) {
          if (tokenizer.ttype==10||tokenizer.ttype==13) {/* EOL */
            extendedAsciiString=true;
            s=new StringBuffer(s).append((char) tokenizer.ttype).toString();
            /* the quote char stays ordinary until the string ends */
            tokenizer.ordinaryChar(delimiters[8]);
            } else if (tokenizer.ttype==tokenizer.TT_WORD) {
            if (tokenizer.sval!=null) {
              if (tokenizer.sval.length()<255) {
                s=new StringBuffer(s).append(tokenizer.sval).toString();
                } else {
                throw new CfgObjectUnpackingErrorException();
                }
              }
            } else {
            if (extendedAsciiString) {
              tokenizer.nextToken();
              tokenizer.quoteChar(delimiters[8]);
              }
            if (tokenizer.ttype==delimiters[1]) {
              break string_body;
              } else if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]) {
              tokenizer.pushBack();
              break string_body;
              } else {
              throw new CfgObjectUnpackingErrorException("\n - CfgDataUnpacker.unpackString - case 2, value "+s);
              }
            }
          tokenizer.nextToken();
          }
        /* end of string body here */
        } else if (tokenizer.ttype==tokenizer.TT_WORD) {
        if ("NIL".equals(tokenizer.sval)) {
          if (tokenizer.nextToken()==delimiters[1]) {
            /* It's OK */
            } else if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]) {
            tokenizer.pushBack();
            } else {
            debugPrint();
            throw new CfgObjectUnpackingErrorException("\n - CfgDataUnpacker.unpackString - case 3");
            }
          }
        s=null;
        } else {
        debugPrint();
        throw new CfgObjectUnpackingErrorException();
        }
      } catch (IOException e) {
      debugPrint();
      throw new CfgObjectUnpackingErrorException();
      }
    if (s!=null&&s.equals("NIL,")) {
      s=null;
      }
    return s;
    }

/**
* Will throw unpacking error if fieldName does not exist.*/
  public TKVList unpackTKVList(String fieldName) throws CfgObjectUnpackingErrorException {
    TKVList list=null;
    skipFieldName(fieldName);
    try {
      if (tokenizer.nextToken()==delimiters[2]) {
        list=new TKVList();
        while (tokenizer.nextToken()!=delimiters[3]) {
          String key;
          if ((key=tokenizer.sval)==null) {
            key="";
            tokenizer.pushBack();
            }
          if (tokenizer.nextToken()!='=') { /* equality sign */
            throw new CfgObjectUnpackingErrorException();
            }
          if (tokenizer.nextToken()==delimiters[8]) {/* START str */
            tokenizer.pushBack();
            list.TKVListAddString(key,unpackString(null));
            } else if (tokenizer.ttype==delimiters[0]) {
            tokenizer.pushBack();
            list.TKVListAddBinary(key,unpackBinary(null));
            } else if (tokenizer.ttype==delimiters[2]) {
            tokenizer.pushBack();
            list.TKVListAddList(key,unpackTKVList(null));
            } else {
            tokenizer.pushBack();
            list.TKVListAddInt(key,unpackInt(null));
            }
          }
        if (tokenizer.nextToken()==delimiters[1]) {
          /* It's OK */
          } else if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]) {
          tokenizer.pushBack();
          } else {
          throw new CfgObjectUnpackingErrorException();
          }
        } else {
        /* NIL case */
        if (tokenizer.ttype==tokenizer.TT_WORD&&"NIL".equals(tokenizer.sval)) {
          if (tokenizer.nextToken()==delimiters[1]) {
            /* It's OK */
            } else if (tokenizer.ttype==delimiters[3]||tokenizer.ttype==delimiters[5]||tokenizer.ttype==delimiters[7]) {
            tokenizer.pushBack();
            } else {
            throw new CfgObjectUnpackingErrorException();
            }
          } else {
          throw new CfgObjectUnpackingErrorException();
          }
       }
      } catch (IOException e) { throw new CfgObjectUnpackingErrorException();}
    return list;
    }

/**
* Will throw unpacking error if fieldName does not exist.*/
  public Vector unpackVector(String fieldName, Class type, CfgPackAlgmType packAlgmType) throws CfgObjectUnpackingErrorException {
    skipFieldName(fieldName);
    VectorContainer container=new VectorContainer();
    unpackElementsSequence(type,packAlgmType,container);
    return container.elements;
    }

/**
* Will throw unpacking error if fieldName does not exist.*/
  public Vector unpackVectorOfNamedItems(String fieldName, Class type, CfgPackAlgmType packAlgmType) throws CfgObjectUnpackingErrorException {
    skipFieldName(fieldName);
    VectorContainer container=new VectorContainer();
    unpackElementsSequence(fieldName,type,packAlgmType,container);
    return container.elements;
    }
}
