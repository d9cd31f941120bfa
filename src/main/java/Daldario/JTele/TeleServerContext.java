/*
 * Holds the host name and port of a server. As a TeleObj it also holds a vector of child lines,
 * which it detaches from itself when finalized.
 */
package Daldario.JTele;

import java.util.Enumeration;

public class TeleServerContext extends TeleObj
{

    public static final String version = "5_1_003";

    private String m_strServerHostName = null;
    /**
     * Stays -1 only until the constructor stores the port passed in.
     */
    private int m_nServerPort = -1;

    public TeleServerContext(String strServerHostName, int nServerPort) throws TeleServerContextException
    {
        m_strServerHostName = strServerHostName;
        m_nServerPort = nServerPort;
    }

    /**
     * Every child must be a TeleLine, since each one is cast before detachParent is called with
     * this context. The vector is emptied only after all children are detached.
     */
    protected synchronized void finalize()
    {
        for (Enumeration TeleChildListEnum = m_TeleChildVector.elements(); TeleChildListEnum.hasMoreElements();)
        {
            ((TeleLine) TeleChildListEnum.nextElement()).detachParent(this);
        }
        m_TeleChildVector.removeAllElements();
    }

    public String getServerHostName()
    {
        return m_strServerHostName;
    }

    public void setServerHostName(String hostName)
    {
        m_strServerHostName = hostName;
    }

    public int getServerPort()
    {
        return m_nServerPort;
    }

    public void setServerPort(int nServerPort)
    {
        m_nServerPort = nServerPort;
    }
}
