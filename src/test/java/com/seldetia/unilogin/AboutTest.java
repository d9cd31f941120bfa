package com.seldetia.unilogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.event.KeyEvent;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

/** The about box, opened through UniLogin; closes on Close, Enter and Esc. */
public class AboutTest {
    /**
     * The Future yields "closed" only after about returns; get with a timeout turns a box that
     * never closes into a failure rather than a hang.
     */
    private static Future<Object> open(JFrame owner) {
        return Ui.program(() -> {
            UniLogin.about(owner, "7.1.2");
            return "closed";
        });
    }

    private static String label(AboutDialogPanel panel, String start) {
        // Gives null instead of throwing when no label starts with the prefix, so assertEquals
        // reports the missing text.
        JLabel label = Ui.find(panel, JLabel.class, l -> l.getText() != null && l.getText().startsWith(start));
        return label == null ? null : label.getText();
    }

    @Test
    public void aboutShowsItsTextAndClosesOnCloseEnterAndEsc() throws Exception {
        Future<Object> closed = open(null);
        AboutDialogPanel panel = Ui.showing(AboutDialogPanel.class);
        // The only label with an icon is the logo, whose size is checked as "269x98".
        Icon logo = Ui.edt(() -> Ui.find(panel, JLabel.class, l -> l.getIcon() != null).getIcon());
        assertEquals("269x98", logo.getIconWidth() + "x" + logo.getIconHeight());
        assertEquals("Unified Login", Ui.edt(() -> label(panel, "Unified")));
        assertEquals("Version 7.1.2", Ui.edt(() -> label(panel, "Version")));
        assertEquals("Copyright (c) Seldetia.", Ui.edt(() -> label(panel, "Copyright")));
        String licence = Ui.edt(() -> Ui.find(panel, AboutDialogPanel.JMultilineLabel.class).getText());
        assertNotNull(licence);
        assertEquals(true, licence.startsWith("This program is protected by copyright law"));
        Ui.edt(() -> Ui.button(panel, "Close").doClick());
        assertEquals("closed", closed.get(10, TimeUnit.SECONDS));

        JFrame owner = Ui.edt(() -> new JFrame());
        // Each key opens a fresh box, this time over a real owner frame, so both keys are also
        // checked with a non-null owner.
        for (int key : new int[] {KeyEvent.VK_ENTER, KeyEvent.VK_ESCAPE}) {
            closed = open(owner);
            Ui.key(Ui.showing(AboutDialogPanel.class), key);
            assertEquals("closed", closed.get(10, TimeUnit.SECONDS));
        }
        // The owner frame is disposed so it does not stay among Window.getWindows for later
        // lookups.
        Ui.edt(() -> owner.dispose());
    }
}
