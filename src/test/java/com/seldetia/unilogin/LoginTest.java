/*
 * Tests UniLogin.login end to end: given or remembered values fill the dialog, Details shows and
 * hides application, host and port, and OK passes user, password, application, port and host to
 * the callback. A successful login writes hosts.conf (host to port) and hostStore.conf (user and
 * application) in the working directory; keepFiles and restoreFiles save and put back those two
 * files around each test, so the tests leave them as they found them. The callback takes one
 * queued answer per call, so each press of OK consumes exactly one value the test added
 * beforehand.
 */
package com.seldetia.unilogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The login dialog, opened through UniLogin. */
public class LoginTest {
    /* AppData's files in the working directory, kept and put back */
    private static final File[] FILES = {new File("hosts.conf"), new File("hostStore.conf")};
    /**
     * A null entry means the file did not exist before the test, and restoreFiles deletes it.
     */
    private final byte[][] saved = new byte[FILES.length][];

    /* What the callback does next (Boolean or exception), and what it was given */
    private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
    private final Vector<String> calls = new Vector<>();
    /**
     * The record is user/password/app/port/host, so the test's arguments "alice", "secret", "ops",
     * "2020", "alpha" give "alice/secret/ops/2020/alpha".
     */
    private final ILoginCallback callback = (user, password, app, port, host) -> {
        calls.add(user + "/" + new String(password) + "/" + app + "/" + port + "/" + host);
        // remove throws NoSuchElementException on an empty queue, so a call the test did not
        // expect fails rather than waits.
        Object answer = answers.remove();
        if (answer instanceof UniException) {
            throw (UniException) answer;
        }
        // A plain RuntimeException is thrown as it is; the test expects it shown as "Error: "
        // followed by its message.
        if (answer instanceof RuntimeException) {
            throw (RuntimeException) answer;
        }
        return (Boolean) answer;
    };

    @Before
    public void keepFiles() throws Exception {
        for (int i = 0; i < FILES.length; i++) {
            saved[i] = FILES[i].exists() ? Files.readAllBytes(FILES[i].toPath()) : null;
        }
    }

    @After
    public void restoreFiles() throws Exception {
        for (int i = 0; i < FILES.length; i++) {
            if (saved[i] != null) {
                Files.write(FILES[i].toPath(), saved[i]);
            } else {
                Files.deleteIfExists(FILES[i].toPath());
            }
        }
    }

    /**
     * Reads the combo boxes' editor items, not their selected items, so typed values count too.
     */
    private static String text(LoginPanel p) {
        return p.txtUser.getText() + "|" + p.txtApp.getText() + "|"
                + p.cbHost.getEditor().getItem() + "|" + p.cbPort.getEditor().getItem();
    }

    private static Properties load(File file) throws Exception {
        Properties props = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            props.load(in);
        }
        return props;
    }

    @Test
    public void okLogsInAndIsRememberedForTheNextTime() throws Exception {
        Future<Integer> result = Ui.program(() -> UniLogin.login(null, callback, "alice", "ops",
                new Object[] {"alpha"}, new Object[] {"2020"}));
        LoginPanel panel = Ui.showing(LoginPanel.class);
        // The one-element host and port arrays appear in the combo editors, with the given user
        // and application.
        assertEquals("alice|ops|alpha|2020", Ui.edt(() -> text(panel)));

        // Details shows and hides application, host and port
        assertFalse(Ui.edt(() -> panel.txtApp.isShowing() || panel.cbHost.isShowing()));
        Ui.edt(() -> panel.btnDetail.doClick());
        assertTrue(Ui.edt(() -> panel.txtApp.isShowing() && panel.cbHost.isShowing() && panel.cbPort.isShowing()));
        Ui.edt(() -> panel.btnDetail.doClick());
        assertFalse(Ui.edt(() -> panel.cbPort.isShowing()));

        answers.add(Boolean.TRUE);
        Ui.edt(() -> {
            panel.txtPassword.setText("secret");
            panel.btnOK.doClick();
        });
        assertEquals(1, (int) result.get(10, TimeUnit.SECONDS));
        assertEquals("[alice/secret/ops/2020/alpha]", calls.toString());
        // After a successful login hosts.conf maps the host to its port, and hostStore.conf holds
        // UserName and AppName.
        assertEquals("2020", load(FILES[0]).getProperty("alpha"));
        assertEquals("alice", load(FILES[1]).getProperty("UserName"));
        assertEquals("ops", load(FILES[1]).getProperty("AppName"));

        // Next time: the remembered values; choosing a remembered host fills in its port
        result = Ui.program(() -> UniLogin.login(null, callback, null, null, null, null));
        LoginPanel next = Ui.showing(LoginPanel.class);
        assertEquals("alice|ops|alpha|2020", Ui.edt(() -> text(next)));
        Ui.edt(() -> {
            // The port is set to "1" first, so finding "2020" after choosing alpha proves the port
            // came from hosts.conf and was not merely left as it was.
            next.cbPort.getEditor().setItem("1");
            next.cbHost.setSelectedItem("alpha");
        });
        assertEquals("2020", Ui.edt(() -> next.cbPort.getEditor().getItem()));
        Ui.edt(() -> next.btnCancel.doClick());
        assertEquals(0, (int) result.get(10, TimeUnit.SECONDS));
        // Still one call: Cancel does not call the callback.
        assertEquals(1, calls.size());
    }

    @Test
    public void refusedOrFailedLoginClearsThePasswordAndStaysOpen() throws Exception {
        Future<Integer> result = Ui.program(() -> UniLogin.login(null, callback, "bob", "ops",
                new Object[] {"beta"}, new Object[] {"3000"}));
        LoginPanel panel = Ui.showing(LoginPanel.class);

        answers.add(Boolean.FALSE);
        Ui.edt(() -> {
            panel.txtPassword.setText("wrong");
            panel.btnOK.doClick();
        });
        // A false answer clears only the password; the other fields keep their text.
        assertEquals("", Ui.edt(() -> new String(panel.txtPassword.getPassword())));

        answers.add(new UniException("Login failed", "Unknown user bob"));
        answers.add(new IllegalStateException("No connection"));
        for (String box : new String[] {"Login failed: Unknown user bob", "Error: No connection"}) {
            Ui.edt(() -> panel.txtPassword.setText("again"));
            // Posted with invokeLater because the modal error box would keep invokeAndWait from
            // returning until it closed.
            java.awt.EventQueue.invokeLater(() -> panel.btnOK.doClick());
            assertEquals(box, Ui.closeErrorBox());
            Ui.waitFor("password cleared", () -> panel.txtPassword.getPassword().length == 0);
        }
        assertTrue(Ui.edt(() -> panel.isShowing()));
        // Three calls: the false answer, the UniException and the IllegalStateException.
        assertEquals(3, calls.size());

        Ui.edt(() -> panel.btnCancel.doClick());
        assertEquals(0, (int) result.get(10, TimeUnit.SECONDS));
        // When hosts.conf did not exist before the test, failed logins must not have created it.
        assertFalse(FILES[0].exists() && saved[0] == null);
    }
}
