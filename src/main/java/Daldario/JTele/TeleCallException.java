/*
 * Signals a call failure and can carry the TeleCall it concerns, so a handler can ask for that
 * call's connection id.
 */
package Daldario.JTele;

import Daldario.TLib.TConnectionID;

public class TeleCallException extends TeleException 
  {
  public TeleCallException(String sMessage)
    {
    super(sMessage);
    }  

  TeleCallException(String sMessage, TeleCall teleObj)
    {
    super(sMessage);
    m_TeleObj = teleObj;
    }  

  TeleCallException(TeleExceptionType eType, TeleCall teleObj)
    {
    super(eType);
    m_TeleObj = teleObj;    
    }  

  TeleCallException(TeleExceptionType eType, String sMessage, TeleCall teleObj)
    {
    super(eType, sMessage);
    m_TeleObj = teleObj;    
    }  
  /**
   *	Returns ConnID of the call related to this exception
   *	@return Connection Id
   */
  public TConnectionID getConnID()
  	{
  	// Casts the stored object back to TeleCall; the one-argument public constructor assigns no
  	// call to it.
  	return ((TeleCall)m_TeleObj).getConnectionID();
  	}
  }
