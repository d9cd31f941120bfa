package com.seldetia.unilogin;

/**
 * Login callback.
 */
public interface ILoginCallback {
    /**
     * Login as <code>user</code>, with <code>password</code> to 
     * <code>application</code>, using <code>port</code> on <code>host</code>.
     * 
     * <code>true</code> for successfull login.
     */
    boolean doLogin(String user, char[] password, String application, String port,
            String host) throws UniException;
}
