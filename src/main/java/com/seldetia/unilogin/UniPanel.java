package com.seldetia.unilogin;

import java.awt.Font;
import java.awt.Window;

import javax.swing.JPanel;

/**
 * Base of the dialog panels: the owner window, the strings and the fonts.
 */
class UniPanel extends JPanel {
    protected static final Font fntDialogBold = new Font("Dialog", Font.BOLD, 12);
    protected static final Font fntDialogPlain = new Font("Dialog", Font.PLAIN, 12);
    protected static final Font fntDialogSmall = new Font("Dialog", Font.PLAIN, 10);
    protected static final Font fntSerifBold = new Font("Serif", Font.BOLD, 16);
    protected static final Font fntSerifPlain = new Font("Serif", Font.PLAIN, 12);

    /* Window that holds the panel */
    protected Window owner = null;
    protected ResourceProvider resProvider = ResourceProvider.getInstance();

    Window getOwner() {
        return owner;
    }
}
