/*
 * Holds a reference-ID vector, a child vector and a status bit set; both getters return the live
 * vectors, not copies.
 */
package Daldario.JTele;

import java.util.Vector;

public class TeleObj
{

    Vector m_RefIDVector = new Vector();
    Vector m_TeleChildVector = new Vector();
    int m_TeleStatusBitSet = 0;


    public Vector getTeleChildVector()
    {
        return m_TeleChildVector;
    }

    protected Vector getRefIDVector()
    {
        return m_RefIDVector;
    }
}
