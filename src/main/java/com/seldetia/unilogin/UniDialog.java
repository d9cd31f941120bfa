/*
 * A JDialog that holds an integer result, 0 (Cancel) until set, which is read and written through
 * IWinResult.
 */
package com.seldetia.unilogin;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Dialog that records its result (1 for OK, 0 for Cancel).
 */
class UniDialog extends JDialog implements IWinResult {
    /**
     * volatile, so a result set on one thread is seen by another thread that reads it.
     */
    private volatile int result = 0;

    UniDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    UniDialog(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
