/*
 * Builds the login form on a GridBagLayout: a welcome row, five labelled rows for user, password,
 * application, host and port, a separator and a row with the OK, Cancel and Details buttons. The
 * constructor must create the LoginActions before createUI, because the Escape binding, the host
 * listener and every button take their actions from it. The application, host and port rows start
 * hidden; setDetailVisibility switches them and repacks the owner window. When the owner is a
 * JDialog or JFrame, OK becomes its default button, and the setters later replace the field texts
 * or the combo box items.
 */
package com.seldetia.unilogin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Login form: user, password and, shown by Details, application, host and
 * port. Starts with the values remembered by AppData.
 */
class LoginPanel extends UniPanel {
    /* Panel data */
    JLabel lblImage = null;
    JLabel lblUser = null;
    JTextField txtUser = null;
    JLabel lblPassword = null;
    JPasswordField txtPassword = null;
    JLabel lblApp = null;
    JTextField txtApp = null;
    JLabel lblHost = null;
    JComboBox<Object> cbHost = null;
    JLabel lblPort = null;
    JComboBox<Object> cbPort = null;
    JButton btnOK = null;
    JButton btnCancel = null;
    JButton btnDetail = null;
    /* Logic data */
    ILoginCallback loginCallback = null;
    private LoginActions actions = null;

    /* Keyboard shortcut constants */
    private static final String CANCEL_ACTION = "cancel";

    public LoginPanel(Window owner, ILoginCallback loginCallback) {
        this.owner = owner;
        this.loginCallback = loginCallback;
        // Must exist before createUI, since addBindings and the button actions all read it.
        actions = new LoginActions(this);
        // Set before createUI reads any label. The provider is a shared singleton, so this changes
        // the locale for every panel that uses it.
        resProvider.setLocale(UniSet.getInstance().getLocale());
        createUI();
    }

    private void createUI() {
        AppData appData = AppData.getInstance();
        SelectOnFocusListener focusListener = new SelectOnFocusListener();

        // Needs the actions field, which the constructor has already set.
        addBindings();

        setLayout(new GridBagLayout());

        /* Welcome image */
        lblImage = new JLabel(resProvider.getString("login_str_welcome"),
                ImageProvider.getInstance().getImgLogin(), JLabel.LEFT);
        lblImage.setIconTextGap(11);
        lblImage.setFont(fntSerifBold);
        // Row 0 spans all three columns; rows 1 to 5 hold the fields, row 6 the separator and row
        // 7 the buttons.
        add(lblImage, new GridBagConstraints(0, 0, 3, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 11, 0, 11), 0, 0));

        /* Fields */
        txtUser = new JTextField(appData.getUser(), 20);
        // Through setLabelFor, Alt plus the mnemonic moves focus to the field; the port takes R
        // because the password already uses P.
        lblUser = addField(1, "login_str_user", KeyEvent.VK_U, txtUser);
        txtPassword = new JPasswordField(20);
        lblPassword = addField(2, "login_str_password", KeyEvent.VK_P, txtPassword);
        txtApp = new JTextField(appData.getApp(), 20);
        lblApp = addField(3, "login_str_app", KeyEvent.VK_A, txtApp);
        cbHost = new JComboBox<Object>();
        // Editable, so the user can type a host or port that is not among the remembered ones.
        cbHost.setEditable(true);
        lblHost = addField(4, "login_str_host", KeyEvent.VK_H, cbHost);
        cbPort = new JComboBox<Object>();
        cbPort.setEditable(true);
        lblPort = addField(5, "login_str_port", KeyEvent.VK_R, cbPort);

        // Only the three text fields select their whole text on focus; the combo boxes do not get
        // this listener.
        txtUser.addFocusListener(focusListener);
        txtPassword.addFocusListener(focusListener);
        txtApp.addFocusListener(focusListener);

        /* Remembered ports, then hosts: choosing a host sets its port */
        cbHost.addActionListener(new LoginActions.HostChangeAction(actions));
        // Ports are filled before hosts, so when filling the host box selects its first item and
        // fires an action, HostChangeAction already finds the port box filled.
        setPorts(appData.getPorts());
        setHosts(appData.getHosts());

        /* Buttons */
        btnOK = new JButton(new LoginActions.OkAction(actions));
        btnOK.setFont(fntDialogPlain);
        btnCancel = new JButton(new LoginActions.CancelAction(actions));
        btnCancel.setFont(fntDialogPlain);
        btnDetail = new JButton(new LoginActions.DetailAction(actions));
        btnDetail.setFont(fntDialogPlain);

        add(new JSeparator(JSeparator.HORIZONTAL), new GridBagConstraints(0,
                6, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(11, 11, 0, 11), 0, 0));
        // One button per column in row 7; the outer margins are 11 pixels, and the gaps between
        // the buttons are 6.
        add(btnOK, new GridBagConstraints(0, 7, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 11, 11, 0), 0, 0));
        add(btnCancel, new GridBagConstraints(1, 7, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 6, 11, 0), 0, 0));
        add(btnDetail, new GridBagConstraints(2, 7, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 6, 11, 11), 0, 0));

        /* Details start hidden */
        setDetailVisibility(false);

        /* Set default button */
        if (owner instanceof JDialog)
            ((JDialog) owner).getRootPane().setDefaultButton(btnOK);
        else if (owner instanceof JFrame)
            ((JFrame) owner).getRootPane().setDefaultButton(btnOK);
    }

    /** Add a labelled field in <code>row</code>; returns the label. */
    private JLabel addField(int row, String key, int mnemonic, JComponent field) {
        JLabel label = new JLabel(resProvider.getString(key));
        label.setHorizontalAlignment(JLabel.RIGHT);
        label.setFont(fntSerifPlain);
        label.setLabelFor(field);
        label.setDisplayedMnemonic(mnemonic);
        field.setFont(fntSerifPlain);
        // The label sits in column 0 and the field spans columns 1 and 2, so all fields line up
        // under the welcome row.
        add(label, new GridBagConstraints(0, row, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 11, 0, 0), 0, 0));
        add(field, new GridBagConstraints(1, row, 2, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(11, 6, 0, 11), 0, 0));
        return label;
    }

    protected void addBindings() {
        // WHEN_IN_FOCUSED_WINDOW lets Escape trigger Cancel whichever component of the window has
        // the focus.
        InputMap inputMap = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CANCEL_ACTION);

        ActionMap actionMap = getActionMap();
        actionMap.put(CANCEL_ACTION, new LoginActions.CancelAction(actions));
    }

    /** Show or hide application, host and port. */
    void setDetailVisibility(boolean visible) {
        // Only visibility changes; the hidden fields keep their values.
        lblApp.setVisible(visible);
        txtApp.setVisible(visible);
        lblHost.setVisible(visible);
        cbHost.setVisible(visible);
        lblPort.setVisible(visible);
        cbPort.setVisible(visible);
        // pack resizes the window to the rows now shown. It is skipped while the owner is null or
        // not yet displayable, as during construction.
        if (owner != null && owner.isDisplayable()) {
            owner.pack();
        }
    }

    void setUserName(String user) {
        txtUser.setText(user);
    }

    void setApplication(String app) {
        txtApp.setText(app);
    }

    void setHosts(Object[] hosts) {
        setItems(cbHost, hosts);
    }

    void setPorts(Object[] ports) {
        setItems(cbPort, ports);
    }

    private static void setItems(JComboBox<Object> comboBox, Object[] items) {
        // The old items are always removed first; a null array leaves the box empty, though it
        // stays editable.
        comboBox.removeAllItems();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                comboBox.addItem(items[i]);
            }
        }
    }
}
