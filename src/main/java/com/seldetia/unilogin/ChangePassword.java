package com.seldetia.unilogin;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.WindowConstants;

/** <p>Title: ChangePassword</p>
 * <p>Description: Implements a change password window to allow the user to enter his old and new passwords, and entered confirmation.</p>
 */

class ChangePassword extends UniWin {

  /** Create a helper frame */
  private static class ChangePasswordFrame extends UniFrame {
    private final ChangePassword frame;

    /** create a second helper frame, adding a new ChangePasswordPanel */
    public ChangePasswordFrame(ChangePassword frame0, String p_user, IChangePasswordCallback changePasswordCallback) {
     frame = frame0;
     //close ChangePassword when close this frame
     setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
     // Add the Change Password UI panel
     this.getContentPane().add(new ChangePasswordPanel(this, p_user,
         changePasswordCallback));
     setIconImage (ImageProvider.getInstance().getImgTitle().getImage());
     setResizable(false);
    }
  }

  private static class ChangePasswordDialog extends UniDialog {
    private final ChangePassword dialog;

    /** create a second helper dialog, adding a new ChangePasswordPanel */
    public ChangePasswordDialog(ChangePassword dialog0, Frame parent,
      boolean modal, String p_user, IChangePasswordCallback changePasswordCallback ) {
       super(parent, ResourceProvider.getInstance().getString(
	           "cpass_str_title"), modal);
       dialog = dialog0;
       //close ChangePasswordDialog when close this frame
       setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
       // Add the Change Password UI panel
       this.getContentPane().add(new ChangePasswordPanel(this, p_user,
           changePasswordCallback));
       setResizable(false);
    }

    public ChangePasswordDialog(ChangePassword dialog0, Dialog parent,
      boolean modal, String p_user, IChangePasswordCallback changePasswordCallback ) {
       super(parent, ResourceProvider.getInstance().getString(
	           "cpass_str_title"), modal);
       dialog = dialog0;
       //close ChangePasswordDialog when close this frame
       setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
       // Add the Change Password UI panel
       this.getContentPane().add(new ChangePasswordPanel(this, p_user,
           changePasswordCallback));
       setResizable(false);
    }
  }
  /**
   * Creates new ChangePassword Dialog.
   */
  public ChangePassword(Frame owner, boolean modal, String p_user,
                        IChangePasswordCallback changePasswordCallback) {
    if (owner==null) {
      //If owner is null new ChangePassword window should be created
      container = new ChangePasswordFrame(this, p_user, changePasswordCallback);
    } else {
      //If not - Dialog
      container = new ChangePasswordDialog(this, owner, modal, p_user, changePasswordCallback);
    }
  }
  /**
   * Creates new ChangePassword Dialog.
   */
  public ChangePassword(Dialog owner, boolean modal, String p_user,
                        IChangePasswordCallback changePasswordCallback) {
    if (owner==null) {
      //If owner is null new ChangePassword window should be created
      container = new ChangePasswordFrame(this, p_user, changePasswordCallback);
    } else {
      //If not - Dialog
      container = new ChangePasswordDialog(this, owner, modal, p_user, changePasswordCallback);
    }
  }
}
