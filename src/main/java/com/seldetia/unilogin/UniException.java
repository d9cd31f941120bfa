package com.seldetia.unilogin;

/**
 * Error with a title, thrown by the callbacks; the dialogs show the title
 * and the message in an error box.
 */
public class UniException extends Exception {
    private final String title;

    public UniException(String title, String message) {
        super(message);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
