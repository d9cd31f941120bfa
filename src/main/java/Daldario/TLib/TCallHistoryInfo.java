package Daldario.TLib;

import java.io.Serializable;

public class TCallHistoryInfo implements Cloneable, Serializable
{
   public TRemoteParty FirstTransfer = new TRemoteParty(); ///< holds the remote party for the first call transfer
   public TRemoteParty LastTransfer = new TRemoteParty(); ///< holds the remote party for the last call transfer

   public Object clone(){
   try{
      TCallHistoryInfo p = (TCallHistoryInfo)super.clone();
      p.FirstTransfer = (TRemoteParty)this.FirstTransfer.clone();
      p.LastTransfer = (TRemoteParty)this.LastTransfer.clone();
      return p;
   }
   catch(Exception e){
      return null;
   }
   }

}
