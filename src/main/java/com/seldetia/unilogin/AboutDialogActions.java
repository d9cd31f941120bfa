/*
 * Holds the listeners that hide the window owning an AboutDialogPanel. The Close button listener
 * and the Escape key action both call the stored panel's closeDialog.
 */
package com.seldetia.unilogin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

/** <p>Title: AboutDialogActions</p>
 * <p>Description: Implements some actions</p>
 */

class AboutDialogActions {
  private AboutDialogPanel panel=null;

  protected AboutDialogActions(AboutDialogPanel panel1) {
	panel=panel1;
  }

  class CloseButtonAction implements ActionListener {
	public void actionPerformed(ActionEvent e) {
	  panel.closeDialog(e);
	}
  }

  /**
   * Static, so it gets the enclosing instance passed in explicitly and reaches that instance's
   * panel through it.
   */
  static class EscapeKeyAction extends AbstractAction {
	private final AboutDialogActions actions;

	EscapeKeyAction(AboutDialogActions actions1) {
	  actions = actions1;
	}
	public void actionPerformed(ActionEvent e) {
	  actions.panel.closeDialog(e);
	}
  }
}
