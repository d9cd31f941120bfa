package com.seldetia.unilogin;

import java.awt.EventQueue;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;

/**
 * Public entry to the Unified dialogs. Each method opens its dialog (a modal
 * dialog over <code>owner</code>, or a frame when <code>owner</code> is
 * null), waits until the user closes it and returns its result.
 * It may be called on the event dispatch thread or on any other thread.
 */
public class UniLogin {
    /** Result of a dialog closed with OK. */
    public static final int OK = 1;
    /** Result of a dialog closed with Cancel or by its window. */
    public static final int CANCEL = 0;

    private UniLogin() {
    }

    /**
     * Login dialog. OK calls <code>callback.doLogin</code>; the dialog
     * closes when it returns true. Null values keep the ones remembered
     * from the last successful login.
     * @return OK or CANCEL
     */
    public static int login(final Frame owner, final ILoginCallback callback,
            final String user, final String application,
            final Object[] hosts, final Object[] ports)
            throws InterruptedException {
        return open(new Maker() {
            UniWin make() {
                Login login = new Login(owner, true, callback);
                if (user != null) login.setUserName(user);
                if (application != null) login.setApplication(application);
                if (hosts != null) login.setHosts(hosts);
                if (ports != null) login.setPorts(ports);
                return login;
            }
        });
    }

    /**
     * Change password dialog for <code>user</code>. OK calls
     * <code>callback.doChangePassword</code>; the dialog closes when it
     * returns true.
     * @return OK or CANCEL
     */
    public static int changePassword(final Frame owner, final String user,
            final IChangePasswordCallback callback)
            throws InterruptedException {
        return open(new Maker() {
            UniWin make() {
                return new ChangePassword(owner, true, user, callback);
            }
        });
    }

    /** About box showing <code>version</code>, until Close, Enter or Esc. */
    public static void about(final Frame owner, final String version)
            throws InterruptedException {
        open(new Maker() {
            UniWin make() {
                return new AboutDialog(owner, true, version);
            }
        });
    }

    private abstract static class Maker implements Runnable {
        UniWin win = null;

        abstract UniWin make();

        public void run() {
            win = make();
        }
    }

    /* Build the window on the event dispatch thread, then show it */
    private static int open(Maker maker) throws InterruptedException {
        if (EventQueue.isDispatchThread()) {
            maker.run();
        } else {
            try {
                EventQueue.invokeAndWait(maker);
            } catch (InvocationTargetException ex) {
                throw new IllegalStateException(ex.getCause());
            }
        }
        return maker.win.showWindow();
    }
}
