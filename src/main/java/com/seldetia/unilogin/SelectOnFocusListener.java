package com.seldetia.unilogin;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

/**
 * Selects the whole text of a field when it gains the focus.
 */
class SelectOnFocusListener extends FocusAdapter {
    public void focusGained(FocusEvent event) {
        if (event.getComponent() instanceof JTextComponent) {
            ((JTextComponent) event.getComponent()).selectAll();
        }
    }
}
