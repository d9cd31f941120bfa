package Daldario.CfgLib.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Vector-like containers of timestamped items, which can be cleaned by policies.
 *
 * time is in milisconds, starting from January 1, 1970 and is type of long
 */

public class TimingVector {
    /**
     ** Used for objects, which could be ager (removed) from container by a policy.
     */
      interface Timestamped 
      { 
        /** 
         * Timestamp of the object, used to decide whether it is older than some limit.
         */
        long getTimestamp();
      }




    /**
     * It's used instads of pure long. When created, Timestamp has current
     * time. One could specified time in milis too (by TimestampedItem(long))
      */
        static public class TimestampedItem implements Timestamped {
          
          private long timestamp; // actual timestamp of this object
          /**
           * Current time is used as Timestap
           */
          public TimestampedItem() {
	    timestamp = System.currentTimeMillis();
	  }
        
          public TimestampedItem(long stamped){
	    timestamp = stamped;
	  }
          
          public long getTimestamp(){
	    return timestamp;
	  }
      }


/**
 * Vector of timestamped items which can be aged.
 *
 * It will generaly foolow rules for Vectors, but there are some
 * restrictions or changes in semantics.
 */
 public static class AgingVector implements AgingContainer {

	private Vector items = new Vector();
  
  public Timestamped popHead(){
    Timestamped res = null;
    synchronized(this){
      if (!isEmpty()){
	res = (Timestamped)items.elementAt(0);
        items.removeElementAt(0);
      }
    }
    return res;
  }
  
  public boolean isEmpty(){
    synchronized(this){
      return items.isEmpty();
    }
  }

  public int size(){
    synchronized(this){
      return items.size();
    }
  }


  public void removeAllElements(){
    synchronized(this){
      items.removeAllElements();
    }
  }
    
  public void removeElementAt(int i){
     synchronized(this){
      items.removeElementAt(i);
    }
  }
  
  public void addElement(Timestamped e){
     synchronized(this){
      items.addElement(e);
    }
  }
  
  public Timestamped elementAt(int i){
     synchronized(this){
     return  (Timestamped)items.elementAt(i);
   }
  }
 
}


/**
 * Excersice of class Policy. In this policy, Container will have limited size.
 * If there are too many items, the oldest ones at the head are removed.
 * Of course, everything is safe through synchronized.
 *
 */
public static class SizeLimitPolicy implements CleaningPolicy {
  private int maxSize = 0;

  public SizeLimitPolicy (int maxSize){
    this.maxSize = maxSize;
  }

  public  void run(AgingContainer c) {
    if (c==null || c.isEmpty()) return;
    synchronized(c){
      int toRemove = c.size() - maxSize;
      while(toRemove-- > 0)
	c.removeElementAt(0);
    }
  }
 
}

/** 
 * Time limit excersice of class Policy.
 * Simply remove each object in Vector older than the maximum storage time. 
 * Of course, everything is safe through synchronized.
 *
 */

 public static class TimeLimitPolicy implements CleaningPolicy{
  private long maxStorageTime = 0; // maximum storage time for object in vector (in miliseconds)
  private final long Default = 100000L;
  private final long Indefinite = 0L;

  public TimeLimitPolicy(long storageTime){
  maxStorageTime = storageTime;
    // 0 = store items indefinitely
    if (storageTime<0L || storageTime>System.currentTimeMillis())
      maxStorageTime = Default;
  }
    
  public void run(AgingContainer c){
    if (c == null || c.isEmpty() || maxStorageTime == Indefinite ) return;
    long maxTimestamp = System.currentTimeMillis() - maxStorageTime;
    synchronized(c){
      while(!c.isEmpty()){
        Timestamped t = c.elementAt(0);
	// Items are older than others in vector, so
	// there is sense to erease them
	if (t.getTimestamp() < maxTimestamp) 
	  c.removeElementAt(0);
	else
	  break;
      }
    }    
  }
 }
  

 public static interface CleaningPolicy {
  public void run(AgingContainer c);
 }
 
 
    

public static interface AgingContainer
{
	/**
	 ** Extract and return first object from container.
	 **
	 * @return first object in container, or null when empty
	 **/
  public  Timestamped popHead();
      boolean isEmpty();
      int size();
      void removeAllElements();
      void removeElementAt(int index);
      void addElement(Timestamped item);
        
      Timestamped elementAt(int i);

}

/**
 * AgingVector which is aging throu given list of policies.
 */
public static class CleanableVector extends AgingVector {
    private Vector policies = new Vector();



  public void removeAllPolicies(){
    synchronized(policies){
      policies.removeAllElements();
    }
  }

  public void addPolicy(CleaningPolicy p){
    synchronized(policies){
      policies.addElement(p);
    }
  }
  
  public void clearObsolete(){
    synchronized(policies){
      if (policies.isEmpty()) return;
      Enumeration e = policies.elements();
      while(e.hasMoreElements())
	((CleaningPolicy)e.nextElement()).run(this);
    }
  }
 
}


}
