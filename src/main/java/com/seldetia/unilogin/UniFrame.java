package com.seldetia.unilogin;

import javax.swing.JFrame;

/**
 * Frame that records its result (1 for OK, 0 for Cancel).
 */
class UniFrame extends JFrame implements IWinResult {
    private volatile int result = 0;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
