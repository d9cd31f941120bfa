package Daldario.TLib;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Classe de Teste relacionada a classe TEvent
 */
public class TEvent_Test extends TestCase {

    private TEvent tevt = null;

    protected void setUp() {
		tevt = new TEvent();
    }

    /**
     * Teste do método getEventName(int event_id)
     */
    public void testGetEventName() throws Exception {
		// Ids 0 to 179 are covered by Names.MessageTypeNames, and getEventName returns those
		// entries.
		for(int i=0;i<180; i++){
			Assert.assertTrue(Names.MessageTypeNames[i]!=null);
			Assert.assertEquals(("The EventName is not equal in element "+i),TEvent.getEventName(i),Names.MessageTypeNames[i]);
		}

		// Ids from 180 on have no table entry and come back as "Event#" plus the id, e.g. 200
		// gives "Event#200".
		for(int i=180; i<269; i++){
			Assert.assertEquals("The EventName>IDMAX is not return a number",TEvent.getEventName(i),"Event#"+i);
		}
    }

    /**
     * Teste do método PackedMsgLib2TEvent(PackedMsgLib pml, TEvent evt)
     */
    public void testPackedMsgLib2TEvent() throws Exception {
    }

}
