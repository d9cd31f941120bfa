/*
 * Chooses and builds the window that hosts a LoginPanel. With no owner it builds a top-level
 * LoginFrame; otherwise it builds a LoginDialog owned by the given Frame or Dialog, and it stores
 * the window in the inherited container field. The setters pass the user, application, hosts and
 * ports through to that window's panel by way of the private LoginPanelContainer interface. Both
 * window kinds dispose on close and cannot be resized.
 */
package com.seldetia.unilogin;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.WindowConstants;

/**
 * Login window.
 *
 */
class Login extends UniWin {
    /**
     * With a null owner the modal flag is not used, because only the dialog constructors take it.
     */
    protected Login(final Frame owner, final boolean modal,
                    final ILoginCallback loginCallback) {
        if(owner == null) {
            this.container = new LoginFrame(this, loginCallback);
        } else {
            this.container = new LoginDialog(this, owner, modal, loginCallback);
        }
    }

    protected Login(final Dialog owner, final boolean modal,
                    final ILoginCallback loginCallback) {
        if(owner == null) {
            this.container = new LoginFrame(this, loginCallback);
        } else {
            this.container = new LoginDialog(this, owner, modal, loginCallback);
        }
    }

    /**
     * Forwards to the panel only when the container is one of the two login windows; otherwise the
     * call does nothing. The same holds for the other three setters.
     */
    protected void setUserName(String user) {
        if(this.container instanceof LoginPanelContainer) {
            ((LoginPanelContainer) this.container).getPanel().setUserName(user);
        }
    }

    protected void setApplication(String app) {
        if(this.container instanceof LoginPanelContainer) {
            ((LoginPanelContainer) this.container).getPanel().setApplication(app);
        }
    }

    protected void setHosts(Object[] hosts) {
        if(this.container instanceof LoginPanelContainer) {
            ((LoginPanelContainer) this.container).getPanel().setHosts(hosts);
        }
    }

    protected void setPorts(Object[] ports) {
        if(this.container instanceof LoginPanelContainer) {
            ((LoginPanelContainer) this.container).getPanel().setPorts(ports);
        }
    }

    /**
     * Lets the setters reach the LoginPanel without knowing whether the container is a frame or a
     * dialog.
     */
    private interface LoginPanelContainer {
        LoginPanel getPanel();
    }

    /**
     * Login frame.
     *
    */
    private static class LoginFrame extends UniFrame implements
        LoginPanelContainer {
        private LoginPanel panel;
        private final Login login;

        protected LoginFrame(final Login login,
                             final ILoginCallback loginCallback) {
            super();
            this.login = login;

            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

            panel = new LoginPanel(this, loginCallback);
            getContentPane().add(panel);

            // The frame takes its window icon from ImageProvider's title image; the dialogs set no
            // icon.
            setIconImage(ImageProvider
                         .getInstance()
                         .getImgTitle()
                         .getImage());

            setResizable(false);
        }

        public LoginPanel getPanel() {
            return panel;
        }
    }

    /**
     * Login dialog.
     *
    */
    private static class LoginDialog extends UniDialog implements
        LoginPanelContainer {
        private LoginPanel panel;
        private final Login login;

        protected LoginDialog(final Login login, final Frame owner,
                              final boolean modal,
                              final ILoginCallback loginCallback) {
            // The dialog title comes from the login_str_title resource; the frame's title is not
            // set here.
            super(owner, ResourceProvider.getInstance().getString("login_str_title"), modal);
            this.login = login;

            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

            panel = new LoginPanel(this, loginCallback);
            getContentPane().add(panel);

            setResizable(false);
        }

        /**
         * Same as the Frame-owned constructor, but for a Dialog owner.
         */
        protected LoginDialog(final Login login, final Dialog owner,
                              final boolean modal,
                              final ILoginCallback loginCallback) {
            super(owner, ResourceProvider.getInstance().getString("login_str_title"), modal);
            this.login = login;

            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

            panel = new LoginPanel(this, loginCallback);
            getContentPane().add(panel);

            setResizable(false);
        }

        public LoginPanel getPanel() {
            return panel;
        }
    }
}
