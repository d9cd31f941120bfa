/*
 * Holds a time stamp in the inherited seconds and useconds fields, with plain accessors and a
 * seconds:useconds text form.
 */
package Daldario.JTele;

import Daldario.TLib.TTimeStamp;

public class TeleTimeStamp extends TTimeStamp
{
    public TeleTimeStamp(){}
    
    public TeleTimeStamp(int seconds, int useconds)  
    {  
        setSeconds(seconds);
        // The second argument is stored in useconds through setMilliSeconds, and getMilliSeconds
        // reads that same field back unchanged.
        setMilliSeconds(useconds);
    }

    public int getSeconds()
    {
        return seconds;
    }
    
    public int getMilliSeconds()
    {
         return useconds;
    }

    public void setSeconds(int seconds)
    {
        this.seconds = seconds;
    }

    public void setMilliSeconds(int useconds)
    {
        this.useconds = useconds;
    }

   public String toString()
   {
    String secondStr = new Integer(getSeconds()).toString();
    String uSecondStr = new Integer(getMilliSeconds()).toString();        
    
    // Joins the two values with a colon and no padding, so seconds 5 and useconds 7 print as
    // "5:7".
    return new StringBuffer().append(secondStr).append(":").append(uSecondStr).toString();        
   }
}
