package com.seldetia.unilogin;

import java.util.Locale;

/**
 * Settings of the Unified classes.
 */
class UniSet {
    private static UniSet ourInstance = new UniSet();

    static UniSet getInstance() {
        return ourInstance;
    }

    /** Locale of the dialogs: the default locale of the program. */
    public Locale getLocale() {
        return Locale.getDefault();
    }
}
