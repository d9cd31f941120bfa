/*
 * Supplies the OK and Cancel actions for a ChangePasswordPanel. OK reads the user name and the
 * three password fields and passes them to the panel's callback if one is set. On success it
 * records result 1 on the owner, when the owner implements IWinResult, and hides it. On failure it
 * shows the exception message, clears the password fields and returns focus to the old-password
 * field. Cancel records result 0 and hides the owner.
 */
package com.seldetia.unilogin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/** <p>Title: ChangePasswordActions</p>
 * <p>Description: Implements actions for the ChangePasswordPanel</p>
 */

class ChangePasswordActions {
  private ChangePasswordPanel panel= null;

  protected ChangePasswordActions(ChangePasswordPanel panel1) {
    panel= panel1;
  }

  public static class OkAction extends AbstractAction {
    private final ChangePasswordActions actions;

    public OkAction(ChangePasswordActions actions1) {
      // The button label comes from resources in the current locale.
      super(ResourceProvider.getInstance().getString("login_str_ok"));
      actions = actions1;
    }

    public void actionPerformed(ActionEvent e) {
      String p_user= actions.panel.txtUser.getText();
      char[] chOld;
      char[] chNew;
      char[] chConf;
      // Starts as true, so when no callback is set OK counts as a success and closes the window.
      boolean done= true;

      chOld = actions.panel.txtOldPassword.getPassword();
      chNew = actions.panel.txtNewPassword.getPassword();
      chConf = actions.panel.txtConfPassword.getPassword();

      if (actions.panel.changePasswordCallback != null) {
        try {
          done= actions.panel.changePasswordCallback.doChangePassword(p_user,
              chOld, chNew, chConf);
        }
        catch (UniException ue) {
          // A UniException supplies its own dialog title; any other exception is shown under the
          // generic error title.
          done= false;
          JOptionPane.showMessageDialog(actions.panel, ue.getMessage(), ue.getTitle(),
                                          JOptionPane.ERROR_MESSAGE, null);
        }
        catch (Exception ex) {
          done= false;
          JOptionPane.showMessageDialog(actions.panel, ex.getMessage(),
                                          ResourceProvider.getInstance().getString("common_error_title"),
                                          JOptionPane.ERROR_MESSAGE, null);
        }
      }
      if (done) {
	if (actions.panel.getOwner()!=null) {
	  if (actions.panel.getOwner() instanceof IWinResult)
	    ((IWinResult)actions.panel.getOwner()).setResult(1);
	  actions.panel.getOwner().setVisible(false);
	}
      } else {
        // All three fields are cleared so the user re-enters every password after a failure or a
        // false result from the callback.
        actions.panel.txtOldPassword.setText("");
        actions.panel.txtNewPassword.setText("");
        actions.panel.txtConfPassword.setText("");
        actions.panel.txtOldPassword.requestFocus();
      }
    }
  }

  public static class CancelAction extends AbstractAction {
    private final ChangePasswordActions actions;

    public CancelAction(ChangePasswordActions actions1) {
      super(ResourceProvider.getInstance().getString("login_str_cancel"));
      actions = actions1;
    }

    public void actionPerformed(ActionEvent e) {
      if (actions.panel.getOwner()!=null) {
        if (actions.panel.getOwner() instanceof IWinResult)
          ((IWinResult)actions.panel.getOwner()).setResult(0);
        actions.panel.getOwner().setVisible(false);
      }
    }
  }
}
