/*
 * Carries two string fields, both null at first; clone returns a shallow copy sharing those
 * strings.
 */
package Daldario.TLib;

import java.io.Serializable;

public class TRemoteParty implements Cloneable, Serializable {
    public String HomeLocation = null;
    public String OrigDN = null;

    public Object clone() {
        try {
            return (TRemoteParty) super.clone();
        } catch (Exception e) {
        }
        return null;
    }
}
