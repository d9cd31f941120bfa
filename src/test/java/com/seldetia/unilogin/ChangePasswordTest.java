/*
 * Drives UniLogin.changePassword through the dialog's fields and buttons, with a callback that
 * records each call and answers from the answer field: true, false or a thrown UniException. One
 * test checks that OK with a true answer returns 1 and passes the fixed, disabled user name and
 * the three passwords through. The other checks that a false answer or an exception clears all
 * three password fields, that the exception appears as an error box titled and worded from it,
 * that the dialog stays open, and that Cancel then returns 0.
 */
package com.seldetia.unilogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.util.Vector;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.junit.Test;

/** The change-password dialog, opened through UniLogin over a program's frame. */
public class ChangePasswordTest {
    /**
     * A Vector, so entries added where the dialog calls the callback are seen from the test
     * thread; each entry reads "user/old/new/confirm".
     */
    private final Vector<String> calls = new Vector<>();
    /**
     * Volatile because the test thread changes it between presses of OK while the callback reads
     * it on another thread.
     */
    private volatile Object answer = Boolean.TRUE;
    private final IChangePasswordCallback callback = (user, oldPw, newPw, confPw) -> {
        calls.add(user + "/" + new String(oldPw) + "/" + new String(newPw) + "/" + new String(confPw));
        // A UniException stored here is thrown rather than cast, which is how the failed-change
        // path is reached.
        if (answer instanceof UniException) {
            throw (UniException) answer;
        }
        return (Boolean) answer;
    };

    private static void fill(ChangePasswordPanel panel, String oldPw, String newPw, String confPw) {
        panel.txtOldPassword.setText(oldPw);
        panel.txtNewPassword.setText(newPw);
        panel.txtConfPassword.setText(confPw);
    }

    /**
     * The three passwords joined, so one empty string proves every field was cleared.
     */
    private static String fields(ChangePasswordPanel panel) {
        return new String(panel.txtOldPassword.getPassword()) + new String(panel.txtNewPassword.getPassword())
                + new String(panel.txtConfPassword.getPassword());
    }

    @Test
    public void okChangesThePassword() throws Exception {
        JFrame owner = Ui.edt(() -> new JFrame());
        Future<Integer> result = Ui.program(() -> UniLogin.changePassword(owner, "carol", callback));
        ChangePasswordPanel panel = Ui.showing(ChangePasswordPanel.class);
        assertEquals("carol", Ui.edt(() -> panel.txtUser.getText()));
        assertFalse(Ui.edt(() -> panel.txtUser.isEnabled()));

        Ui.edt(() -> {
            fill(panel, "old1", "new2", "new2");
            panel.btnOK.doClick();
        });
        assertEquals(1, (int) result.get(10, TimeUnit.SECONDS));
        assertEquals("[carol/old1/new2/new2]", calls.toString());
        Ui.edt(() -> owner.dispose());
    }

    @Test
    public void refusedOrFailedChangeClearsTheFieldsAndStaysOpen() throws Exception {
        Future<Integer> result = Ui.program(() -> UniLogin.changePassword(null, "dave", callback));
        ChangePasswordPanel panel = Ui.showing(ChangePasswordPanel.class);

        answer = Boolean.FALSE;
        Ui.edt(() -> {
            fill(panel, "a", "b", "c");
            panel.btnOK.doClick();
        });
        assertEquals("", Ui.edt(() -> fields(panel)));

        answer = new UniException("Change refused", "New and confirmed passwords differ");
        Ui.edt(() -> fill(panel, "a", "b", "c"));
        // Posted with invokeLater rather than Ui.edt: the error box is modal, so invokeAndWait
        // would not return until the box closed, and the test could not read and close it.
        EventQueue.invokeLater(() -> panel.btnOK.doClick());
        assertEquals("Change refused: New and confirmed passwords differ", Ui.closeErrorBox());
        // The clearing may come only after the box closes, so it is polled instead of read once.
        Ui.waitFor("fields cleared", () -> fields(panel).isEmpty());
        assertTrue(Ui.edt(() -> panel.isShowing()));

        Ui.edt(() -> panel.btnCancel.doClick());
        assertEquals(0, (int) result.get(10, TimeUnit.SECONDS));
        // Two calls: one for the false answer and one for the exception; Cancel does not call the
        // callback.
        assertEquals(2, calls.size());
    }
}
