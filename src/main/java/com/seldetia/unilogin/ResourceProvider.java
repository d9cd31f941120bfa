package com.seldetia.unilogin;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Singleton to get strings.
 *
 */
class ResourceProvider {
    /* Bundle with the Unified classes default strings */
    private static final String BUNDLE_NAME =
            "com.seldetia.unilogin.defaultresources.strings";

    private static ResourceProvider ourInstance = new ResourceProvider();

    private ResourceBundle bundle = null;

    static ResourceProvider getInstance() {
        return ourInstance;
    }

    private ResourceProvider() {
        setLocale(UniSet.getInstance().getLocale());
    }

    public synchronized void setLocale(Locale locale) {
        bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
    }

    /** The string for <code>key</code>, or the key itself if it has none. */
    public synchronized String getString(String key) {
        try {
            return bundle.getString(key);
        } catch (MissingResourceException ex) {
            return key;
        }
    }
}
