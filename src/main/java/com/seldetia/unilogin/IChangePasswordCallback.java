package com.seldetia.unilogin;

/**
 * Change password  callback.
 */
public interface IChangePasswordCallback {
    /**
     * <code>true</code> for success.
     */
    boolean doChangePassword(String user, char[] oldPassword, char[] newPassword, char[] confPassword) throws UniException;
}
