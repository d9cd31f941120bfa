package Daldario.TLib;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * JUnit-tests for the TServer class.
 * 
 */
public class TServer_Test extends TestCase {
   /* Test-Fixture */
   private TServer tsrv;
   
   public TServer_Test() {
   }
   
   /**
    * JUnit 3 runners build one instance per test method through this name constructor.
    */
   public TServer_Test(String xiName) {
      super(xiName);
   }
   
   protected void setUp() {
      tsrv = new TServer();
   }
   
   /**
    * Test-Method for 'getTreatmentTypeNames(int)'.
    * 
    */
   public void testGetTreatmentTypeNames() throws Exception {
      /* Checks if some TreatmentTypeNames exist */
      for (int i=0;i<19;i++) {
         // A null entry fails here with a NullPointerException. A non-null entry always passes
         // this check.
         Assert.assertTrue(!Names.TreatmentTypeNames[i].equals(null));
         Assert.assertEquals(
               "The TreatmentTypeName is not equal in element " +i,
               tsrv.getTreatmentTypeNames(i), 
               Names.TreatmentTypeNames[i]);
      }
      
      /* Checks that the IDs greater than IDMax are returned as numbers */   
      for (int i=19;i<119;i++) {
         // Treatment ids from 19 on fall outside the table and come back as the bare number, e.g.
         // 25 gives "25".
         Assert.assertEquals(
               "The TreatmentTypeName>IDMAX is not return a number", 
               tsrv.getTreatmentTypeNames(i), 
               ""+i);  
      }
   }
   
   /**
    * Test-Method for 'getRouteTypeNames(int)'.
    * 
    */
   public void testGetRouteTypeNames() throws Exception {
      /* Checks if some route types exist */
      for (int i=0;i<15;i++) {
         Assert.assertTrue(!Names.RouteTypeNames[i].equals(null));
         Assert.assertEquals(
               "The RouteTypeName is not equal in element " +i,
               tsrv.getRouteTypeNames(i), 
               Names.RouteTypeNames[i]);
      }
      
      /* Checks that the IDs greater than IDMax are returned as numbers */
      for (int i=15;i<115;i++) {
         // Route ids from 15 on fall outside the table and come back as the bare number, e.g. 20
         // gives "20".
         Assert.assertEquals(
               "The RouteTypeName>IDMAX is not return a number" , 
               tsrv.getRouteTypeNames(i), 
               ""+i);  
      }
   }
   
   /**
    * Test-Method for 'getMessageTypeName(int)'.
    * 
    */
   public void testGetMessageTypeName() throws Exception {
      /* Checks if the MessageTypeNames exist */
      for(int i=0;i<180;i++) {
         Assert.assertTrue(!Names.MessageTypeNames[i].equals(null));
         Assert.assertEquals(
               "The MessageTypeName is not equal in element " +i,
               tsrv.getMessageTypeName(i), 
               Names.MessageTypeNames[i]);
      }
      
      /* Checks that the IDs greater than IDMax are returned as numbers */
      for (int i=180;i<269;i++) {
         // Unlike TEvent.getEventName, which adds "Event#", this returns the bare number, e.g. 200
         // gives "200".
         Assert.assertEquals(
               "The MessageTypeName>IDMAX is not return a number", 
               tsrv.getMessageTypeName(i), 
               ""+i);  
      }
   }
}
