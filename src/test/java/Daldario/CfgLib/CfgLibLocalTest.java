/*
 * Exercises CfgLib without a server: main's version and help output, packing every object type to
 * text and back, diff/update deltas, and the two error-code layouts. roundTrip is the shared
 * check: since no CfgData defines equals, an object is compared by packing it again and matching
 * the text. agent() builds a person with awkward quoting, a nested binary property, two skills and
 * a login. The pack and delta tests both reuse that person.
 */
package Daldario.CfgLib;

import Daldario.ComLib.TKV.TKVList;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.Vector;

import static org.junit.Assert.*;

/** CfgLib's local jobs: version and help, pack and unpack, deltas, error codes. */
public class CfgLibLocalTest
{
    /**
     * Runs CfgLib.main with one argument and captures what it prints by swapping System.out for a
     * buffer; the finally restores the real stream even if main throws.
     */
    private static String main(String arg)
    {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try
        {
            CfgLib.main(new String[] { arg });
        }
        finally
        {
            System.setOut(old);
        }
        return out.toString();
    }

    @Test
    public void versionAndHelp()
    {
        assertTrue(main("-version").contains("Version 7.1.100.03"));
        // With the property set before -help, the help text must report 250 milliseconds as the
        // default delay, so help reads the current system property; it is cleared afterwards so
        // later tests do not see it.
        System.setProperty("daldario.cfglib.postaddp-delay", "250");
        try
        {
            String help = main("-help");
            assertTrue(help.contains("Version 7.1.100.03"));
            assertTrue(help.contains("daldario.cfglib.sync.timeout"));
            assertTrue(help, help.contains("daldario.cfglib.postaddp-delay\n-\tDelays opening main connection to CS after ADDP connection to CS is closed.\n-\tDefault: 250 milliseconds."));
        }
        finally
        {
            System.clearProperty("daldario.cfglib.postaddp-delay");
        }
        // An unknown argument prints nothing at all.
        assertEquals("", main("-nonsense"));
    }

    private static CfgObject roundTrip(CfgObject o) throws Exception
    {
        // Packs the object, unpacks it as the same type with the same delta flag, then repacks it;
        // matching text means every field survived.
        String text = CfgClient.packObject(o);
        CfgObject back = CfgClient.unpackObject(o.getObjectType().getEnumValue(), text, o.isDelta());
        // no CfgData has equals(): the packed text holds every field
        assertEquals(text, CfgClient.packObject(back));
        return back;
    }

    static CfgPerson agent() throws Exception
    {
        CfgPerson p = new CfgPerson();
        p.DBID = new Long(101);
        p.tenantDBID = new Long(1);
        // Single quotes, a backslash and a binary holding bytes 0xfe and 0x3f exercise the
        // packer's escaping of strings and binaries.
        p.name = "o'neil";
        p.lastName = "O'Neil \\ Jr";
        p.firstName = "Ann";
        p.password = "s'ecret";
        p.isAgent = new CfgFlag(CfgFlag.CFGTrue);
        p.userProperties = new TKVList();
        TKVList section = new TKVList();
        section.TKVListAddString("greeting", "it's 'quoted'");
        section.TKVListAddInt("count", 5);
        section.TKVListAddBinary("blob", new byte[] { 0, 1, (byte)0xfe, 0x3f });
        p.userProperties.TKVListAddList("desk", section);
        // CfgAgentInfo is an inner class, so it is created through the person instance.
        p.agentInfo = p.new CfgAgentInfo();
        p.agentInfo.placeDBID = new Long(80);
        p.agentInfo.skillLevels = new Vector();
        CfgSkillLevel sl = new CfgSkillLevel();
        sl.skillDBID = new Long(50);
        sl.level = 5;
        p.agentInfo.skillLevels.addElement(sl);
        sl = new CfgSkillLevel();
        sl.skillDBID = new Long(51);
        sl.level = 2;
        p.agentInfo.skillLevels.addElement(sl);
        CfgAgentLoginInfo li = new CfgAgentLoginInfo();
        li.agentLoginDBID = new Long(60);
        li.wrapupTime = 30;
        p.agentInfo.agentLogins = new Vector();
        p.agentInfo.agentLogins.addElement(li);
        return p;
    }

    @Test
    public void packAndUnpack() throws Exception
    {
        // every kind, empty and in delta form
        for(int t = 1; t <= CfgObjectType.MAX_VALUE; t++)
        {
            for(int d = 0; d < 2; d++)
            {
                // Every type from 1 to MAX_VALUE is built by constructCfgObject, first as a full
                // object when d is 0, then as a delta when d is 1, with only DBID and name set.
                CfgObject o = CfgClient.constructCfgObject(new CfgObjectType(t), d == 1);
                o.DBID = new Long(100 + t);
                o.name = "n" + t;
                roundTrip(o);
            }
        }
        // After the round trip, the nested section still holds the quoted string and the exact
        // bytes, and both skills remain.
        CfgPerson p = (CfgPerson)roundTrip(agent());
        TKVList desk = p.userProperties.TKVListGetListValue("desk");
        assertEquals("it's 'quoted'", desk.TKVListGetStringValue("greeting"));
        assertArrayEquals(new byte[] { 0, 1, (byte)0xfe, 0x3f }, desk.TKVListGetPair("blob").TKVListBinaryValue());
        assertEquals(2, p.agentInfo.skillLevels.size());
        CfgStatDay day = new CfgStatDay();
        day.DBID = new Long(7);
        // The date field must come back as an equal Date.
        day.date = new Date(1234567890000L);
        assertEquals(day.date, ((CfgStatDay)roundTrip(day)).date);
        CfgApplication app = new CfgApplication();
        app.DBID = new Long(30);
        app.name = "desktop";
        app.type = new CfgAppType(CfgAppType.CFGAgentDesktop);
        // A connection info inside appServerDBIDs checks that a vector of structures is packed.
        CfgConnInfo ci = new CfgConnInfo();
        ci.appServerDBID = new Long(31);
        ci.connProtocol = "addp";
        ci.timoutLocal = 30;
        app.appServerDBIDs = new Vector();
        app.appServerDBIDs.addElement(ci);
        roundTrip(app);
        // a string the packer refuses
        p.firstName = new String(new char[300]).replace('\0', 'x');
        // A 300-character first name must make packObject throw CfgObjectPackingErrorException;
        // reaching fail() means the packer accepted it.
        try
        {
            CfgClient.packObject(p);
            fail();
        }
        catch(CfgObjectPackingErrorException expected) { }
    }

    @Test
    public void deltaTurnsOneObjectIntoTheOther() throws Exception
    {
        CfgPerson a = agent();
        // b differs from a in tenant, first name, place, the first skill's level, one removed
        // skill and one removed property, so diff must report a change.
        CfgPerson b = (CfgPerson)a.clone();
        b.tenantDBID = new Long(2);
        b.firstName = "Anna";
        b.agentInfo.placeDBID = new Long(81);
        ((CfgSkillLevel)b.agentInfo.skillLevels.elementAt(0)).level = 9;
        b.agentInfo.skillLevels.removeElementAt(1);
        b.userProperties.TKVListGetListValue("desk").TKVListDeletePair("count");
        CfgPerson delta = new CfgPerson(true);
        assertTrue(a.diff(b, delta));
        // The delta goes through pack and unpack before update, and afterwards a must pack to the
        // same text as b.
        CfgPerson sent = (CfgPerson)roundTrip(delta);
        assertTrue(a.update(sent));
        assertEquals(CfgClient.packObject(b), CfgClient.packObject(a));

        // batched fields: a place's DNs and an agent login's numbers
        CfgPlace pl = new CfgPlace();
        pl.DBID = new Long(80);
        pl.tenantDBID = new Long(1);
        pl.DNDBIDs = new Vector();
        pl.DNDBIDs.addElement(new Long(70));
        // pl2 adds DN 71 and a name, so the batched DN list must merge through the delta.
        CfgPlace pl2 = (CfgPlace)pl.clone();
        pl2.DNDBIDs.addElement(new Long(71));
        pl2.name = "place1";
        CfgPlace pd = new CfgPlace(true);
        assertTrue(pl.diff(pl2, pd));
        pl.update((CfgPlace)roundTrip(pd));
        assertEquals(CfgClient.packObject(pl2), CfgClient.packObject(pl));

        CfgAgentLogin l = new CfgAgentLogin();
        l.DBID = new Long(60);
        l.switchDBID = new Long(3);
        l.switchSpecificType = 7;
        CfgAgentLogin l2 = (CfgAgentLogin)l.clone();
        l2.switchSpecificType = 9;
        CfgAgentLogin ld = new CfgAgentLogin(true);
        assertTrue(l.diff(l2, ld));
        // Only switchSpecificType changes; switchDBID, the same in l and l2, stays 3.
        l.update(ld);
        assertEquals(9, l.switchSpecificType);
        assertEquals(new Long(3), l.switchDBID);
        // a delta that repeats the current values changes nothing
        ld.switchDBID = new Long(3);
        // A delta whose switchDBID equals the current value leaves both fields as they were.
        l.update(ld);
        assertEquals(new Long(3), l.switchDBID);
        assertEquals(9, l.switchSpecificType);

        // a switch's DN range, with a delta that repeats the physical switch
        CfgSwitch sw = new CfgSwitch();
        sw.DBID = new Long(2);
        sw.physSwitchDBID = new Long(5);
        sw.DNRange = "7000-7099";
        CfgSwitch sw2 = (CfgSwitch)sw.clone();
        sw2.DNRange = "7000-7199";
        CfgSwitch sd = new CfgSwitch(true);
        assertTrue(sw.diff(sw2, sd));
        // physSwitchDBID is set to 5, the value sw already has; update must still report the DN
        // range change and leave sw packing like sw2.
        sd.physSwitchDBID = new Long(5);
        assertTrue(sw.update((CfgSwitch)roundTrip(sd)));
        assertEquals(CfgClient.packObject(sw2), CfgClient.packObject(sw));

        try
        {
            // Calling update on a delta object must throw CfgIllegalCallException.
            delta.update(a);
            fail("a delta cannot be updated");
        }
        catch(CfgIllegalCallException expected) { }
    }

    @Test
    public void errorCodesInBothLayouts() throws Exception
    {
        int type = CfgErrorType.CFGUniquenessViolation, obj = CfgObjectType.CFGPerson, prop = CfgObjectProperty.CFGTenantDBID;
        // Layout 1 packs error type << 16 | object << 8 | property, while layout 2 swaps the error
        // type and the property, so the same three parts sit at opposite ends of the int.
        CfgErrorCode one = new CfgErrorCode(type << 16 | obj << 8 | prop, new CfgErrorCodeType(CfgErrorCodeType.CFGErrorCode1), "dup");
        CfgErrorCode two = new CfgErrorCode(prop << 16 | obj << 8 | type, new CfgErrorCodeType(CfgErrorCodeType.CFGErrorCode2), "dup");
        for(CfgErrorCode c : new CfgErrorCode[] { one, two, new CfgErrorCode(one) })
        {
            // Each form, including the copy of the first one, must decode to the same error type,
            // object, property and string.
            assertEquals(type, c.getErrorType().getEnumValue());
            assertEquals(obj, c.getObjectType().getEnumValue());
            assertEquals(prop, c.getObjectProperty().getEnumValue());
            assertEquals("dup", c.getErrorString());
        }
    }
}
