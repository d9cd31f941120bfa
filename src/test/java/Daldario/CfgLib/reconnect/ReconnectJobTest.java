package Daldario.CfgLib.reconnect;

import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.cache.CfgCache;
import Daldario.CfgLib.cache.CfgCacheJobsTest;
import Daldario.CfgLib.cache.CfgSession;

import org.junit.After;
import org.junit.Test;

import stubs.cfgserver.CfgServerStandIn;

import static org.junit.Assert.*;

/** A cache session taken to the backup Configuration Server, by the chain DestinationsReader reads, when the primary stops. */
public class ReconnectJobTest
{
    private final CfgCacheJobsTest jobs = new CfgCacheJobsTest();

    @After
    public void stop()
    {
        jobs.stop();
    }

    @Test
    public void backupTakesOverWhenPrimaryStops() throws Exception
    {
        // Both servers get the same port pair, so the session can move from p1 to p2 whichever one
        // it reads the pair from.
        int p1 = CfgCacheJobsTest.freePort(), p2 = CfgCacheJobsTest.freePort();
        CfgServerStandIn primary = jobs.standIn(p1, p1, p2);
        jobs.standIn(p2, p1, p2);
        CfgCacheJobsTest.Recorder r = new CfgCacheJobsTest.Recorder();
        CfgCache cache = jobs.skillCache(r);
        CfgSession s = jobs.session(r);
        s.bindCache(cache);
        assertTrue(CfgCacheJobsTest.connect(s, p1));
        r.await("established");
        r.await("loaded");
        // one more round trip: the chain's reads, sent at the registration, are answered before it
        long ref = cache.getSubFolderByName("skills").refresh().getReferenceId();
        r.await("refreshed skills " + ref);

        // Closing the primary starts the switch; the awaits below must see "lost", the refused
        // restore, and then a fresh registration and load, in that order.
        primary.close();
        r.await("lost");
        // the backup does not know the session: it refuses the restore, the session registers anew
        r.await("error CFGHistoryLogExpired");
        r.await("established");
        r.await("loaded");
        assertTrue(s.connected());
        // The session ending on the backup's port shows the switch happened.
        assertEquals(p2, s.getPort());
        assertEquals("English", cache.getObject(new CfgObjectType(CfgObjectType.CFGSkill), new Long(150)).name);
    }
}
