/*
 * Runs the main methods of TLib and JTele with -version while System.out is redirected into a
 * buffer, then checks that each printed a version line naming its package.
 */
package Daldario.JTele;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/** TLib -version and JTele -version print their versions. */
public class VersionCommandsTest {

    @Test
    public void versionCommandsPrintTheirVersions() {
        // The old stream is put back in finally, so a failure in either main still leaves later
        // output going to the real console.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Daldario.TLib.TLib.main(new String[] {"-version"});
            JTele.main(new String[] {"-version"});
        } finally {
            System.setOut(old);
        }
        String s = out.toString();
        assertTrue(s, s.contains("package Daldario.TLib, Version "));
        assertTrue(s, s.contains("package Daldario.JTele, Version "));
    }
}
