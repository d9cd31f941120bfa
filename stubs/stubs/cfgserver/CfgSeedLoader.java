package stubs.cfgserver;

import Daldario.CfgLib.CfgEnum;
import Daldario.CfgLib.CfgObject;
import Daldario.ComLib.TKV.TKVList;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Vector;

/**
 *  Reads the seed data file of the Configuration Server stand-in. Its plain form:
 *  <pre>
 *  # a comment
 *  CfgPerson                      one block per object: the class name of the object,
 *  DBID = 101                     then "field = value" lines, up to a blank line
 *  name = agent1                  (public fields of the object, inherited ones too)
 *  isAgent = 2                    enumerations take their number
 *  agentInfo.placeDBID = 201      "a.b": field b of the nested structure a
 *  agentInfo.skillLevels += CfgSkillLevel skillDBID=301 level=5   "+=": append to a vector; an element
 *  agentInfo.agentLogins += CfgAgentLoginInfo agentLoginDBID=401  given as class name and field=value pairs
 *  userProperties.section.key = value                             TKV lists: [section.]key = text
 *  </pre>
 *  Vectors of DBIDs take plain numbers: <code>DNDBIDs += 501</code>.
 **/
public class CfgSeedLoader
{
    private static final String PKG = "Daldario.CfgLib.";

    /** Reads every object of the file. */
    public static Vector load(String fileName) throws IOException
    {
        return load(new FileReader(fileName), fileName);
    }

    public static Vector load(Reader in, String source) throws IOException
    {
        Vector objects = new Vector();
        BufferedReader r = new BufferedReader(in);
        CfgObject current = null;
        String line;
        int no = 0;
        try
        {
            while((line = r.readLine()) != null)
            {
                no++;
                line = line.trim();
                if(line.startsWith("#"))
                    continue;
                if(line.length() == 0)
                {
                    current = null;
                    continue;
                }
                if(current == null)
                {
                    current = (CfgObject)Class.forName(PKG + line).getConstructor(new Class[] { Boolean.TYPE })
                        .newInstance(new Object[] { Boolean.FALSE });
                    objects.addElement(current);
                    continue;
                }
                int eq = line.indexOf('=');
                if(eq <= 0)
                    throw new IllegalArgumentException("no '=' in the line");
                boolean append = line.charAt(eq - 1) == '+';
                String path = line.substring(0, append ? eq - 1 : eq).trim();
                set(current, current, path, line.substring(eq + 1).trim(), append);
            }
        }
        catch(Exception e)
        {
            throw new IOException(source + ":" + no + ": " + e, e);
        }
        finally
        {
            r.close();
        }
        return objects;
    }

    private static void set(CfgObject top, Object target, String path, String value, boolean append) throws Exception
    {
        int dot = path.indexOf('.');
        String head = dot < 0 ? path : path.substring(0, dot);
        String rest = dot < 0 ? null : path.substring(dot + 1);
        Field f = target.getClass().getField(head);
        Class t = f.getType();
        if(t == TKVList.class)
        {
            TKVList list = (TKVList)f.get(target);
            if(list == null)
                f.set(target, list = new TKVList());
            putTKV(list, rest == null ? "" : rest, value);
        }
        else if(rest != null)
        {
            Object nested = f.get(target);
            if(nested == null)
                f.set(target, nested = instantiate(t, top));
            set(top, nested, rest, value, append);
        }
        else if(append)
        {
            Vector v = (Vector)f.get(target);
            if(v == null)
                f.set(target, v = new Vector());
            v.addElement(element(top, value));
        }
        else
            f.set(target, scalar(t, value));
    }

    private static void putTKV(TKVList list, String path, String value) throws Exception
    {
        int dot = path.indexOf('.');
        if(dot < 0)
        {
            list.TKVListAddString(path, value);
            return;
        }
        String section = path.substring(0, dot);
        TKVList sub = null;
        try { sub = list.TKVListGetListValue(section); } catch(Exception e) { }
        if(sub == null)
        {
            sub = new TKVList();
            list.TKVListAddList(section, sub);
            sub = list.TKVListGetListValue(section);
        }
        putTKV(sub, path.substring(dot + 1), value);
    }

    private static Object element(CfgObject top, String value) throws Exception
    {
        String[] words = value.split("\\s+");
        if(words.length == 0 || !Character.isUpperCase(words[0].charAt(0)))
            return Long.valueOf(value);
        Object e = instantiate(Class.forName(PKG + words[0]), top);
        for(int i = 1; i < words.length; i++)
        {
            int eq = words[i].indexOf('=');
            set(top, e, words[i].substring(0, eq), words[i].substring(eq + 1), false);
        }
        return e;
    }

    // nested structures are often inner classes of the object (CfgPerson.CfgAgentInfo, CfgApplication.CfgServer)
    private static Object instantiate(Class c, Object outer) throws Exception
    {
        if(c.getEnclosingClass() != null && !Modifier.isStatic(c.getModifiers()))
        {
            Constructor k = c.getDeclaredConstructor(new Class[] { c.getEnclosingClass() });
            k.setAccessible(true);
            return k.newInstance(new Object[] { outer });
        }
        Constructor k = c.getDeclaredConstructor(new Class[0]);
        k.setAccessible(true);
        return k.newInstance(new Object[0]);
    }

    private static Object scalar(Class t, String value) throws Exception
    {
        if(t == String.class)
            return value;
        if(t == Long.class || t == Long.TYPE)
            return Long.valueOf(value);
        if(t == Integer.class || t == Integer.TYPE)
            return Integer.valueOf(value);
        if(CfgEnum.class.isAssignableFrom(t))
            return t.getConstructor(new Class[] { Integer.TYPE }).newInstance(new Object[] { Integer.valueOf(value) });
        throw new IllegalArgumentException("a field of type " + t.getName() + " cannot be set from the file");
    }
}
