package Daldario.JTele;

import Daldario.TLib.TRemoteParty;

/**
 * This data structure extends TRemoteParty in order to add convenience accessors.
 */
public class TeleRemoteParty extends TRemoteParty
{

    /**
     * The default constructor initializes without values indicated.
     */
    public TeleRemoteParty()
    {
        super();
    }

    /**
     * The constructor uses values from the parameter for initialization.
     * @param parmTRemoteParty The party to copy from; may be null.
     */
    TeleRemoteParty(TRemoteParty parmTRemoteParty)
    {
        super();
        if (null != parmTRemoteParty)
        {
            this.HomeLocation = parmTRemoteParty.HomeLocation;
            this.OrigDN = parmTRemoteParty.OrigDN;
        }
    }

    /**
     * Gets the home location.
     * @return The home location.
     */
    public String getHomeLocation()
    {
        return HomeLocation;
    }

    /**
     * Sets the home location.
     * @param homeLocation The home location.
     */
    public void setHomeLocation(String homeLocation)
    {
        this.HomeLocation = homeLocation;
    }

    /**
     * Gets the Originating DN.
     * @return The Originating DN.
     */
    public String getOriginatingDN()
    {
        return OrigDN;
    }

    /**
     * Sets the Originating DN.
     * @param origDN The Originating DN.
     */
    public void setOriginatingDN(String origDN)
    {
        OrigDN = origDN;
    }

}
