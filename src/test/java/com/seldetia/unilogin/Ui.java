/*
 * Lets a test thread run the blocking UniLogin calls on pool threads while it drives Swing on the
 * event dispatch thread. edt runs work through invokeAndWait and rethrows its exception to the
 * caller; waitFor repeats an edt call every 10 ms for up to 10 seconds; showing and closeErrorBox
 * build on waitFor and the recursive find to reach windows as they open. These helpers must be
 * called from a thread other than the EDT, since invokeAndWait throws when called on it.
 */
package com.seldetia.unilogin;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Drives the dialogs as a user would: on the EDT, with polling instead of sleeps. */
final class Ui {
    /**
     * A cached pool, so any number of blocking dialog calls can wait at once.
     */
    private static final ExecutorService PROGRAM = Executors.newCachedThreadPool();

    private Ui() {
    }

    /** Runs a program's call to the public entry on its own thread. */
    static <T> Future<T> program(Callable<T> call) {
        return PROGRAM.submit(call);
    }

    /**
     * Exceptions from the call, unchecked ones included, are caught on the EDT and rethrown here;
     * an Error thrown inside instead arrives wrapped by invokeAndWait in an
     * InvocationTargetException.
     */
    static <T> T edt(Callable<T> call) throws Exception {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try {
                value.set(call.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return value.get();
    }

    static void edt(Runnable action) throws Exception {
        EventQueue.invokeAndWait(action);
    }

    /** Polls on the EDT until the call gives a non-null, non-false value. */
    static <T> T waitFor(String what, Callable<T> call) throws Exception {
        // The deadline uses nanoTime, which is not moved by changes to the wall clock.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end) {
            T value = edt(call);
            // Null and Boolean.FALSE both mean "not yet", so lookups that give null and boolean
            // conditions share this loop.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        // fail throws an AssertionError; the return is never reached.
        fail("timed out waiting for " + what);
        return null;
    }

    /** The showing window holding a component of the given type. */
    static <T extends Component> T showing(Class<T> type) throws Exception {
        return waitFor(type.getSimpleName(), () -> {
            for (Window w : Window.getWindows()) {
                // Window.getWindows can still list hidden or disposed windows, so only showing
                // ones are searched and a dialog closed in an earlier step is not found again.
                T found = w.isShowing() ? find(w, type) : null;
                if (found != null) {
                    return found;
                }
            }
            return null;
        });
    }

    static <T extends Component> T find(Component root, Class<T> type) {
        return find(root, type, c -> true);
    }

    static AbstractButton button(Component root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    static <T extends Component> T find(Component root, Class<T> type, Predicate<T> test) {
        // Depth-first, the root before its children, in component order: the first match wins.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component c : ((Container) root).getComponents()) {
                T found = find(c, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Reads the showing error box ("title: message") and presses its OK. */
    static String closeErrorBox() throws Exception {
        JOptionPane pane = showing(JOptionPane.class);
        return edt(() -> {
            // Assumes the option pane sits in a JDialog, as for a message dialog.
            JDialog box = (JDialog) SwingUtilities.getWindowAncestor(pane);
            String text = box.getTitle() + ": " + pane.getMessage();
            // The text is read before the click, since pressing OK closes the box.
            button(pane, "OK").doClick();
            return text;
        });
    }

    /** Presses and releases a key in the window of the component. */
    static void key(Component c, int code) throws Exception {
        edt(() -> {
            long now = System.currentTimeMillis();
            // Both events go straight to the component with the same time, no modifiers and no key
            // character, so only handlers on key press or release react, not those on typed
            // characters.
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, now, 0, code, KeyEvent.CHAR_UNDEFINED));
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, now, 0, code, KeyEvent.CHAR_UNDEFINED));
        });
    }
}
