/*
 * Builds a Swing form for changing a password: a welcome image with text, a read-only field
 * showing the given user, fields for the old, new and confirmed password, and OK and Cancel
 * buttons wired to ChangePasswordActions. The constructor stores the user, the callback, the owner
 * window and one ChangePasswordActions before createUI runs, because the layout, the button
 * actions and the Escape binding all read them. Pressing Escape anywhere in the window fires a
 * cancel action. OK becomes the Enter default of the owner's root pane when the owner is a JDialog
 * or JFrame. All label texts come from the inherited resProvider.
 */
package com.seldetia.unilogin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

class ChangePasswordPanel extends UniPanel {
    /* Panel data */
    JLabel lblImage = null;
    JLabel lblUser = null;
    JLabel lblOldPassword = null;
    JTextField txtUser = null;
    JPasswordField txtOldPassword = null;
    JLabel lblNewPassword = null;
    JPasswordField txtNewPassword = null;
    JLabel lblConfPassword = null;
    JPasswordField txtConfPassword = null;
    JButton btnOK = null;
    JButton btnCancel = null;
    /* Logic data */
    IChangePasswordCallback changePasswordCallback = null;
    /**
     * Shown in txtUser, so it must be set before createUI runs.
     */
    String user = null;
    /**
     * A single instance shared by the OK, Cancel and Escape actions, so all of them act on this
     * panel.
     */
    private ChangePasswordActions actions = null;

    /* Keyboard shortcut constants */
    private static final String CANCLE_ACTION = "cancle";

    public ChangePasswordPanel(Window owner, String user, IChangePasswordCallback changePasswordCallback) {
        this.user = user;
        this.changePasswordCallback = changePasswordCallback;
        this.owner = owner;
        actions = new ChangePasswordActions(this);
        // The locale must be set before createUI, which looks up every label text from
        // resProvider.
        resProvider.setLocale(UniSet.getInstance().getLocale());
        createUI();
    }

    private void createUI() {
        // Bindings can be added first because they need only actions, which the constructor has
        // already created.
        addBindings();

        setLayout(new GridBagLayout());

        /* Welcome image */
        ImageIcon imgLogin = ImageProvider.getInstance().getImgLogin();
        String welcomeText = resProvider.getString("cpass_str_welcome");
        lblImage = new JLabel(welcomeText, imgLogin, JLabel.LEFT);
        lblImage.setIconTextGap(11);
        lblImage.setFont(fntSerifBold);

        /* User */
        lblUser = new JLabel(resProvider.getString("cpass_str_user"));
        lblUser.setHorizontalAlignment(JLabel.RIGHT);
        lblUser.setFont(fntSerifPlain);
        txtUser = new JTextField(user);
        // Disabled so the user name is visible but cannot be edited in this form.
        txtUser.setEnabled(false);
        txtUser.setFont(fntSerifPlain);

        /* Old password */
        lblOldPassword = new JLabel(resProvider.getString("cpass_str_old_password"));
        lblOldPassword.setHorizontalAlignment(JLabel.RIGHT);
        lblOldPassword.setFont(fntSerifPlain);
        // 20 is the preferred width in columns, not a limit on password length.
        txtOldPassword = new JPasswordField(20);
        txtOldPassword.setFont(fntSerifPlain);
        lblOldPassword.setLabelFor(txtOldPassword);
        // Because of setLabelFor, the mnemonic Alt+O moves focus to the old-password field; N and
        // P do the same for the new and confirmed fields.
        lblOldPassword.setDisplayedMnemonic(KeyEvent.VK_O);

        /* New password */
        lblNewPassword = new JLabel(resProvider.getString("cpass_str_new_password"));
        lblNewPassword.setHorizontalAlignment(JLabel.RIGHT);
        lblNewPassword.setFont(fntSerifPlain);
        txtNewPassword = new JPasswordField(20);
        txtNewPassword.setFont(fntSerifPlain);
        lblNewPassword.setLabelFor(txtNewPassword);
        lblNewPassword.setDisplayedMnemonic(KeyEvent.VK_N);

        /* Cnf password */
        lblConfPassword = new JLabel(resProvider.getString("cpass_str_cnf_password"));
        lblConfPassword.setHorizontalAlignment(JLabel.RIGHT);
        lblConfPassword.setFont(fntSerifPlain);
        txtConfPassword = new JPasswordField(20);
        txtConfPassword.setFont(fntSerifPlain);
        lblConfPassword.setLabelFor(txtConfPassword);
        lblConfPassword.setDisplayedMnemonic(KeyEvent.VK_P);

        /* OK button */
        btnOK = new JButton(resProvider.getString("cpass_str_ok"));
        // setAction takes the button text from the action's name, replacing the cpass_str_ok text
        // set just above; the same applies to the Cancel button.
        btnOK.setAction(new ChangePasswordActions.OkAction(actions));
        btnOK.setFont(fntDialogPlain);

        /* Cancel button */
        btnCancel = new JButton(resProvider.getString("cpass_str_cancel"));
        btnCancel.setAction(new ChangePasswordActions.CancelAction(actions));
        btnCancel.setFont(fntDialogPlain);

        /* Select on Focus */
        SelectOnFocusListener focusListener = new SelectOnFocusListener();
        txtOldPassword.addFocusListener(focusListener);
        txtNewPassword.addFocusListener(focusListener);
        txtConfPassword.addFocusListener(focusListener);

        /* Add items to panel */
        add(lblImage, new GridBagConstraints(0, 0, 3, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 11, 0, 11), 0, 0));
        // The grid has three columns: labels in column 0, fields spanning columns 1 and 2, and the
        // image row and separator spanning all three. Insets of 11 pixels line the panel edges,
        // and 6 pixels separate each label from its field.
        add(lblUser, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 11, 0, 0), 0, 0));
        add(txtUser, new GridBagConstraints(1, 1, 2, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 6, 0, 11), 0, 0));
        add(lblOldPassword, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 11, 0, 0), 0, 0));
        add(txtOldPassword, new GridBagConstraints(1, 2, 2, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 6, 0, 11), 0, 0));
        add(lblNewPassword, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 11, 0, 0), 0, 0));
        add(txtNewPassword, new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 6, 0, 11), 0, 0));
        add(lblConfPassword, new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 11, 11, 0), 0, 0));
        // Only the last field row has a bottom inset of 11, which spaces the fields from the
        // separator below.
        add(txtConfPassword, new GridBagConstraints(1, 4, 2, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 6, 11, 11), 0, 0));
        add(new JSeparator(JSeparator.HORIZONTAL), new GridBagConstraints(0,
                5, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 11, 0, 11), 0, 0));
        // OK starts in column 1, leaving column 0 empty so that both buttons sit under the fields.
        add(btnOK, new GridBagConstraints(1, 6, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 11, 11, 0), 0, 0));
        add(btnCancel, new GridBagConstraints(2, 6, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 6, 11, 11), 0, 0));

        /* Set default button */
        if (owner instanceof JDialog)
            ((JDialog) owner).getRootPane().setDefaultButton(btnOK);
        else if (owner instanceof JFrame)
            ((JFrame) owner).getRootPane().setDefaultButton(btnOK);
    }

    /**
     * Escape is put in the WHEN_IN_FOCUSED_WINDOW map, so it fires whichever component of the
     * window has focus, not only this panel. The key stroke maps to the CANCLE_ACTION string, and
     * the action map resolves that string to a CancelAction.
     */
    protected void addBindings() {
        InputMap inputMap = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        Object cancelActionObject = null;

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CANCLE_ACTION);

        ActionMap actionMap = getActionMap();

        // This is a separate CancelAction instance from the button's, but both use the same
        // actions object.
        actionMap.put(CANCLE_ACTION, new ChangePasswordActions.CancelAction(actions));
    }
}
