package com.seldetia.unilogin;

import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.concurrent.CountDownLatch;

/**
 * Base of the window wrappers (Login, ChangePassword, AboutDialog): holds
 * the frame or dialog, shows it and reads back its result.
 */
class UniWin {
    /* Frame or dialog of this window */
    protected Window container = null;

    UniWin() {
    }

    /**
     * Show the window centred on its owner and wait until it is hidden.
     * Works on the event dispatch thread as well as on any other thread.
     * @return 1 for OK, 0 for Cancel (or a window without a result)
     */
    int showWindow() throws InterruptedException {
        final CountDownLatch closed = new CountDownLatch(1);
        final SecondaryLoop loop = Toolkit.getDefaultToolkit(
                ).getSystemEventQueue().createSecondaryLoop();

        container.addComponentListener(new ComponentAdapter() {
            public void componentHidden(ComponentEvent event) {
                closed.countDown();
                loop.exit();
            }
        });

        Runnable opener = new Runnable() {
            public void run() {
                container.pack();
                container.setLocationRelativeTo(container.getOwner());
                container.setVisible(true);
            }
        };

        if (EventQueue.isDispatchThread()) {
            /* a modal dialog returns here once it is hidden */
            opener.run();
            if (closed.getCount() > 0 && container.isVisible()) {
                loop.enter();
            }
        } else {
            EventQueue.invokeLater(opener);
            closed.await();
        }
        container.dispose();

        if (container instanceof IWinResult) {
            return ((IWinResult) container).getResult();
        }
        return 0;
    }
}
