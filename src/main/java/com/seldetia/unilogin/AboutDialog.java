package com.seldetia.unilogin;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

/** <p>Title: AboutDialog</p>
 * <p>Description: Implements an "About" window.</p>
 */

class AboutDialog extends UniWin {

  /** Create a helper frame */
  private static class AboutDialogFrame extends JFrame {
    private final AboutDialog aboutDialog;

    /** Create a helper frame with the specified version string */
    public AboutDialogFrame(AboutDialog aboutDialog0, String version) {
      aboutDialog = aboutDialog0;
      getContentPane().add(new AboutDialogPanel(this, version));
      setIconImage (ImageProvider.getInstance().getImgTitle().getImage());
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      setResizable(false);
    }
  }

  /** Create a helper dialog */
  private static class AboutDialogDialog extends JDialog {
    private final AboutDialog aboutDialog;

    /** Create a helper dialog with the specified version string */
    public AboutDialogDialog(AboutDialog aboutDialog0, Frame owner, boolean modal, String version) {
      super(owner, ResourceProvider.getInstance().getString("about_dialog_caption"), modal);
      aboutDialog = aboutDialog0;
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      getContentPane().add(new AboutDialogPanel(this, version));
      setResizable(false);
    }

    /** Create a helper dialog with the specified version string */
    public AboutDialogDialog(AboutDialog aboutDialog0, Dialog owner, boolean modal, String version) {
      super(owner, ResourceProvider.getInstance().getString("about_dialog_caption"), modal);
      aboutDialog = aboutDialog0;
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      getContentPane().add(new AboutDialogPanel(this, version));
      setResizable(false);
    }
  }

  /** Create a dialog with the specified version string as a frame */
  public AboutDialog(String version) {
    container = new AboutDialogFrame(this, version);
  }

  /** Create a dialog with the specified version string as a frame (owner==null), or as a dialog otherwise */
  public AboutDialog(Frame owner, boolean modal, String version) {
    if (owner==null)
      container = new AboutDialogFrame(this, version);
    else
      container = new AboutDialogDialog(this, owner, modal, version);
  }

  /** Create a dialog with the specified version string as a frame (owner==null), or as a dialog otherwise */
  public AboutDialog(Dialog owner, boolean modal, String version) {
    if (owner==null)
      container = new AboutDialogFrame(this, version);
    else
      container = new AboutDialogDialog(this, owner, modal, version);
  }
}
