package com.seldetia.unilogin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/** <p>Title: AboutDialogPanel</p>
 * <p>Description: Implements a panel for an AboutDialog.</p>
 */

class AboutDialogPanel extends UniPanel {
  /**
   * Word-wraps its text. The preferred size is computed against maxWidth, while painting wraps to
   * the component's actual width.
   */
  static class JMultilineLabel extends JComponent {
    private String                 text;
    private int                    maxWidth;
    private final FontRenderContext frc;
    private final AboutDialogPanel panel;

    JMultilineLabel(AboutDialogPanel panel0) {
      super();
      panel = panel0;
      maxWidth = java.lang.Integer.MAX_VALUE;
      // No transform, no antialiasing and no fractional metrics. The same context is used when
      // measuring and when painting, so line breaks come out the same in both.
      frc = new FontRenderContext (null,false,false);
    }

    /**
     * Changing the text or the maximum width changes the computed size, so layout is invalidated
     * and the component is repainted.
     */
    private void morph() {
      revalidate();
      repaint();
    }

    public String getText() {
      return text;
    }

    public void setText(String text0) {
      text = text0;
      morph();
    }

    public int getMaxWidth() {
      return maxWidth;
    }

    public void setMaxWidth(int maxWidth0) {
      maxWidth = maxWidth0;
      morph();
    }

    /** @see JComponent#getPreferredSize() */
    public Dimension getPreferredSize() {
      // Called with no Graphics, so it only measures. While maxWidth keeps its default of
      // Integer.MAX_VALUE the text is effectively never wrapped.
      return paintOrGetSize(null, getMaxWidth());
    }

    /** @see JComponent#getMinimumSize() */
    public Dimension getMinimumSize() {
      // Minimum equals preferred so the layout cannot squeeze the component below the height of
      // its wrapped text.
      return getPreferredSize();
    }

    /** @see JComponent#paintComponent(Graphics) */
    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      // Wraps to the current width, which may differ from the maxWidth used for the preferred
      // size.
      paintOrGetSize( (Graphics2D) g, getWidth());
    }

    // paint the text if the g2 is not null, and calculate and return the area
    // required to draw the text.
    // if g2 is null, just do the calculation.

    private Dimension paintOrGetSize(Graphics2D g2, int width) {
      Insets insets = getInsets();

      // Adjust width for insets.
      width = width - insets.left + insets.right;

      // Start at the top of the area.
      float dx = insets.left;
      // dy accumulates each line's height and ends as the total text height.
      float dy = insets.top;
      // Starts at the horizontal insets; the widest line is added after the loop.
      float totalWidth = insets.left + insets.right;

      // avoid creating lots of objects if there is no text.
      if (width > 0 && text != null && text.length() > 0) {

        AttributedString as = new AttributedString(getText());
        as.addAttribute(TextAttribute.FONT, getFont());

        AttributedCharacterIterator aci = as.getIterator();

        LineBreakMeasurer lbm = new LineBreakMeasurer(aci, frc);

        TextLayout lastTextLayout;
        float maxWidth = 0.0F;

        // Each pass takes the longest run of text that fits in width; the loop stops when the
        // measurer reaches the end of the text.
        while (lbm.getPosition() < aci.getEndIndex()) {

          lastTextLayout = lbm.nextLayout(width);

          // Stretch out lines that take more than 80% of the available width.
          // Justification is only done when painting.
          if (g2 != null &&
              lastTextLayout.getVisibleAdvance() > .8 * width) {
            // Example: with width 291, any line whose visible advance exceeds 232.8 is stretched
            // to exactly 291.
            lastTextLayout = lastTextLayout.getJustifiedLayout(width);
          }

          if (g2 != null)
            lastTextLayout.draw(g2, dx, dy + lastTextLayout.getAscent());
          dy += lastTextLayout.getDescent() + lastTextLayout.getLeading() +
              lastTextLayout.getAscent();
          // Visible advance leaves out trailing whitespace, so the reported width is the widest
          // line without its trailing spaces.
          maxWidth = Math.max(maxWidth, lastTextLayout.getVisibleAdvance());
        }
        totalWidth += maxWidth;
      }

      // Rounds up so a fractional extent is not cut off; for example, a height of 45.2 becomes 46.
      return new Dimension( (int) Math.ceil(totalWidth),
                           (int) Math.ceil(dy) + insets.bottom);
    }
  }

  // GUI components
  private JLabel lblLogo = null;
  private JLabel lblName = null;
  private JLabel lblVersion = null;
  private JSeparator separator = null;
  private JLabel lblCopyright1 = null;
  private JLabel lblCopyright2 = null;
  private JButton btnClose = null;
  private JMultilineLabel mlblLicense = null;

  /**
   * Pixel width that the license text wraps to when its preferred size is computed.
   */
  private final static int mlblLicenseMaxWidth = 291;

  // Local fields
  private String version = null;
  private ResourceProvider resourceProvider = ResourceProvider.getInstance();
  private ImageProvider imageProvider = ImageProvider.getInstance();
  /**
   * A single constraints object is mutated row by row, so unreset settings carry over to later
   * rows; for example, anchor NORTH stays in effect from row 0 through row 6.
   */
  GridBagConstraints gbc = null;

  private void initComponents() {
    // Set before any getString call so every label text comes from the user's locale.
    resourceProvider.setLocale(UniSet.getInstance().getLocale());
    lblLogo = new JLabel(imageProvider.getImgAboutLogo());
    lblName = new JLabel();
    lblVersion = new JLabel();
    lblCopyright1 = new JLabel();
    lblCopyright2 = new JLabel();
    separator = new JSeparator();
    mlblLicense = new JMultilineLabel(this);
    btnClose = new JButton();

    // AboutDialogPanel
    setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();

    // lblLogo
    gbc.insets = new Insets(11, 11, 0, 11);
    gbc.gridy = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.NORTH;
    EtchedBorder border = new EtchedBorder();
    lblLogo.setBorder(border);
    add(lblLogo, gbc);

    // lblName
    gbc.gridy = 1;
    gbc.fill = GridBagConstraints.BOTH;
    lblName.setText(resourceProvider.getString("about_dialog_name"));
    lblName.setFont(fntDialogBold);
    lblName.setForeground(Color.black);
    lblName.setHorizontalAlignment(SwingConstants.CENTER);
    add(lblName, gbc);

    // lblVersion
    gbc.gridy = 2;
    gbc.insets = new Insets(0, 11, 0, 11);
    // Reads the version stored by the constructor, so the version must be assigned before
    // initComponents runs.
    lblVersion.setText(resourceProvider.getString("about_dialog_version") + " " + version);
    lblVersion.setFont(fntDialogBold);
    lblVersion.setForeground(Color.black);
    lblVersion.setHorizontalAlignment(SwingConstants.CENTER);
    add(lblVersion, gbc);

    // lblCopyright1
    gbc.gridy = 3;
    lblCopyright1.setFont(fntDialogBold);
    lblCopyright1.setForeground(Color.black);
    lblCopyright1.setText(resourceProvider.getString("about_dialog_copyright1"));
    lblCopyright1.setFont(fntDialogPlain);
    lblCopyright1.setHorizontalAlignment(SwingConstants.CENTER);
    add(lblCopyright1, gbc);

    // lblCopyright2
    gbc.gridy = 4;
    lblCopyright2.setFont(fntDialogBold);
    lblCopyright2.setForeground(Color.black);
    lblCopyright2.setText(resourceProvider.getString("about_dialog_copyright2"));
    lblCopyright2.setFont(fntDialogPlain);
    lblCopyright2.setHorizontalAlignment(SwingConstants.CENTER);
    add(lblCopyright2, gbc);

    // separator
    gbc.gridy = 5;
    gbc.insets = new Insets(11, 11, 0, 11);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    add(separator, gbc);

    // mlblLicense
    gbc.gridy = 6;
    // This row inherits the separator's insets and HORIZONTAL fill; the maximum width fixes the
    // wrap width used for the preferred size.
    mlblLicense.setMaxWidth(mlblLicenseMaxWidth);
    mlblLicense.setFont(fntDialogSmall);
    mlblLicense.setText(resourceProvider.getString("about_dialog_license"));
    add(mlblLicense, gbc);

    // btnClose
    gbc.gridy = 7;
    gbc.insets = new Insets(11, 11, 11, 11);
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.EAST;
    btnClose.setText(resourceProvider.getString("about_dialog_buttontext"));
    add(btnClose, gbc);

    // Making Close the root pane's default button lets Enter activate it; an owner that is neither
    // a JDialog nor a JFrame gets no default button.
    if (owner instanceof JDialog)
      ((JDialog) owner).getRootPane().setDefaultButton(btnClose);
    else if (owner instanceof JFrame)
      ((JFrame) owner).getRootPane().setDefaultButton(btnClose);
  }

  private static final String CANCEL_KEY_ACTION = "cancel_key";

  private void actionsBinding() {
    AboutDialogActions actions = null;
    ChangePasswordActions cpass_actions = null;
    ChangePasswordActions.OkAction accept = null;
    ChangePasswordActions.CancelAction cancel = null;
    actions = new AboutDialogActions(this);

    // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component in the window has focus.
    getInputMap(WHEN_IN_FOCUSED_WINDOW).
        put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CANCEL_KEY_ACTION);
    ActionMap actionMap = getActionMap();
    actionMap.put(CANCEL_KEY_ACTION, new AboutDialogActions.EscapeKeyAction(actions));
    // Inner-class creation binds the listener to this actions instance and through it to this
    // panel.
    btnClose.addActionListener(actions.new CloseButtonAction());
  }

  void closeDialog(ActionEvent e) {
    // Only hides the owner, so the window stays undisposed.
    getOwner().setVisible(false);
  }

  void closeDialog(WindowEvent e) {
    getOwner().setVisible(false);
  }

  /**
   * @param owner A Window that owns the AboutDialog.
   * @param version0 A String contains the version information.
   */
  public AboutDialogPanel(Window owner, String version0) {
    // Assigned before initComponents, which reads owner when setting the default button.
    this.owner = owner;
    version = version0;
    initComponents();
    actionsBinding();
  }
}
