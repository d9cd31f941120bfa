package com.seldetia.unilogin;

/**
 * Internal interface for window results.
 */
interface IWinResult {
    int getResult();

    void setResult(int result);
}
