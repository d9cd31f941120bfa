/*
 * Defines the Swing actions of the login panel; each one holds a shared LoginActions that points
 * to the panel and reads or changes the panel's fields directly. Cancel and OK record a result of
 * 0 or 1 on an owner window that implements IWinResult and then hide that window. OK passes the
 * entered user, password, application, host and port to the panel's login callback and, on
 * success, stores them in AppData. Detail toggles the detail area, and HostChange fills in the
 * port from AppData for the host that was typed.
 */
package com.seldetia.unilogin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class LoginActions {
    /**
     * The panel that all nested actions work on; they reach it through their actions field because
     * the nested classes are static.
     */
    private LoginPanel panel = null;

    protected LoginActions(LoginPanel panel) {
        this.panel = panel;
    }

    public static class CancelAction extends AbstractAction {
        private final LoginActions actions;

        public CancelAction(LoginActions actions) {
            super(ResourceProvider.getInstance(
                    ).getString("login_str_cancel"));
            this.actions = actions;
        }

        public void actionPerformed(ActionEvent event) {
            // Without an owner window, cancelling does nothing. The result 0 set here differs from
            // the 1 set by a successful OK, so the two outcomes can be told apart.
            if (actions.panel.getOwner() != null) {
                if (actions.panel.getOwner() instanceof IWinResult) {
                    ((IWinResult) actions.panel.getOwner()).setResult(0);
                }
                actions.panel.getOwner().hide();
            }
        }
    }

    public static class DetailAction extends AbstractAction {
        private final LoginActions actions;

        public DetailAction(LoginActions actions) {
            super(ResourceProvider.getInstance(
                    ).getString("login_str_detail"));
            this.actions = actions;
        }

        public void actionPerformed(ActionEvent event) {
            // lblApp's visibility is taken as the current detail state, and the opposite value is
            // passed to setDetailVisibility.
            boolean isDetailVisible = actions.panel.lblApp.isVisible();
            isDetailVisible = !isDetailVisible;
            actions.panel.setDetailVisibility(isDetailVisible);
        }
    }

    public static class OkAction extends AbstractAction {
        private final LoginActions actions;

        public OkAction(LoginActions actions) {
            super(ResourceProvider.getInstance(
                    ).getString("login_str_ok"));
            this.actions = actions;
        }

        public void actionPerformed(ActionEvent event) {
            String user = actions.panel.txtUser.getText();
            char[] password = actions.panel.txtPassword.getPassword();
            String app = actions.panel.txtApp.getText();
            // Host and port are read from the combo boxes' editors, so typed text is used even
            // when it matches no list item.
            String host = actions.panel.cbHost.getEditor(
                   ).getItem().toString();
            String port = actions.panel.cbPort.getEditor(
                   ).getItem().toString();
            // Starts true, so with no login callback the login counts as successful.
            boolean success = true;

            /* Login */
            if (actions.panel.loginCallback != null) {
                // A UniException supplies both the message and the title for the error box; any
                // other exception shows its message under the common_error_title text. Either way,
                // success becomes false.
                try {
                    success = actions.panel.loginCallback.doLogin(
                            user, password, app, port, host);
                } catch (UniException eex) {
                    success = false;
                    JOptionPane.showMessageDialog(actions.panel,
                            eex.getMessage(), eex.getTitle(),
                            JOptionPane.ERROR_MESSAGE, null);
                } catch (Exception ex) {
                    success = false;
                    JOptionPane.showMessageDialog(actions.panel,
                            ex.getMessage(), ResourceProvider.getInstance().getString(
                            "common_error_title"),
                            JOptionPane.ERROR_MESSAGE, null);
                }
            }

            /* If login was successful close dialog */
            if (success == true) {
                // Each group of setters runs before its update call: host and port before
                // updateHostData, and user and application before updateAppData.
                AppData.getInstance().setHost(host, port);
                AppData.getInstance().updateHostData();

                AppData.getInstance().setUser(user);
                AppData.getInstance().setApp(app);
                AppData.getInstance().updateAppData();

                if (actions.panel.getOwner() != null) {
                    if (actions.panel.getOwner() instanceof IWinResult) {
                        ((IWinResult) actions.panel.getOwner()).setResult(1);
                    }
                    // The owner window is hidden, not disposed.
                    actions.panel.getOwner().setVisible(false);
                }
            } else {
                /* Erase user password */
                actions.panel.txtPassword.setText("");
                // After a failed login the password is cleared and focus returns to it so it can
                // be typed again; the other fields keep their values.
                actions.panel.txtPassword.requestFocus();
            }
        }
    }

    public static class HostChangeAction extends AbstractAction {
        private final LoginActions actions;

        /**
         * No name is passed to the superclass, so this action carries no label text.
         */
        public HostChangeAction(LoginActions actions) {
            this.actions = actions;
        }

        public void actionPerformed(ActionEvent event) {
            /* Get port belongs to selected host */
            String port = AppData.getInstance(
                    ).getPort(actions.panel.cbHost.getEditor(
                    ).getItem().toString());
            /* Set actual port */
            if (port == null) {
                // A host with no stored port blanks the port editor instead of leaving the
                // previous port in place.
                port = "";
            }
            actions.panel.cbPort.getEditor().setItem(port);
        }

    }

}
