/*
 * Loads and caches the GIF icons used by the windows through one shared instance. Each getter
 * loads its image on first use, or on every call while caching is off. It looks first under
 * resources and then under defaultresources, relative to this class's package. A custom image
 * whose width or height is under 1 or larger than the screen is replaced by the default one. The
 * about logo is also scaled to 269 by 98 pixels when its size differs, and the scaled copy is the
 * one stored.
 */
package com.seldetia.unilogin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Singleton to get images.
 *
 */
class ImageProvider {
    /* Directory for Unified classes default resources */
    private static final String DEF_RES_BASE = "defaultresources";
    /* Directory for resources */
    private static final String RES_BASE = "resources";

    /* Image names */
    private static final String LOGIN_IMAGE_NAME = "/images/login_logo.gif";
    private static final String ICON_IMAGE_NAME = "/images/window_title.gif";
    private static final String SPLASHSCREEN_IMAGE_NAME = "/images/splashscreen.gif";
    private static final String ABOUT_LOGO_NAME = "/images/about_logo.gif";

    private static ImageProvider ourInstance = new ImageProvider();

    /**
     * When false, every getter reloads its image from the classpath on each call instead of
     * returning the stored one.
     */
    private boolean isImageCached = true;

    private ImageIcon imgLogin = null;
    private ImageIcon imgTitle = null;
    private ImageIcon imgSplashScreen = null;
    private ImageIcon imgAboutLogo = null;

    /**
     * Target size of the about logo; getImgAboutLogo scales any other size to this.
     */
    private static final int ABOUT_LOGO_WIDTH = 269;
    private static final int ABOUT_LOGO_HEIGHT = 98;

    static ImageProvider getInstance() {
        return ourInstance;
    }

    /**
     * First of all, try load image from resources, then try from default
     * resources.
     */
    private ImageIcon getImage(String imgName) {
        ImageIcon img = null;
        int rightWidth = -1;
        int rightHeight = -1;

        /* First of all, try load image from this resources.*/
        img = getImage(RES_BASE, imgName);

        /* If an image was found, check its size; if the size is wrong,
           disregard the custom icon and use the default one. */
        if (img != null) {
            /* check sizes of icons */
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            int imgWidth = img.getIconWidth();
            int imgHeight = img.getIconHeight();

            // Example: a 2000-pixel-wide custom image on a 1920-pixel-wide screen fails this test,
            // and so does one whose size could not be read.
            if ((imgWidth < 1) || (imgHeight < 1) ||
                    (imgWidth > screen.width) || (imgHeight > screen.height)) {
                // The default image is used as it is: its size is not checked, and it is null if
                // no default resource exists.
                img = getImage(DEF_RES_BASE, imgName);
            }

        } else {
            img = getImage(DEF_RES_BASE, imgName);
        }

        return img;
    }

    /**
     * Get image specified by <code>imgName</code> from directory
     * <code>dirName</code>.
     */
    private ImageIcon getImage(String dirName, String imgName) {
        ImageIcon img = null;
        // The Class object is looked up once and kept in the static imageProviderClass for later
        // calls.
        Class imageProviderClass = ImageProvider.imageProviderClass == null ?
                (ImageProvider.imageProviderClass = ImageProvider.classForName("com.seldetia.unilogin.ImageProvider"))
                : ImageProvider.imageProviderClass;
        // A name without a leading slash is resolved against this class's package, so resources
        // plus /images/login_logo.gif becomes
        // com/seldetia/unilogin/resources/images/login_logo.gif on the classpath. A missing
        // resource gives a null URL and therefore a null result.
        URL imgURL = imageProviderClass.getResource(dirName + imgName);

        if (imgURL != null) {
            img = new ImageIcon(imgURL);
        }

        return img;
    }

    public void setImageCached(boolean newIsImageCached) {
        // Only turning caching back on clears the stored images, so the next getter call loads
        // fresh ones. Turning caching off needs no clearing, because the getters then reload on
        // every call.
        if (isImageCached == false) {
            if (newIsImageCached == true) {
                refreshImages();
            }
        }

        isImageCached = newIsImageCached;
    }

    /**
     * Drops all four stored images; each getter reloads its own image on its next call.
     */
    public void refreshImages() {
        imgLogin = null;
        imgTitle = null;
        imgSplashScreen = null;
        imgAboutLogo = null;
    }

    /**
     * Returns the window title icon, loading it when none is stored or caching is off. Returns
     * null if neither resource directory has the image.
     */
    public synchronized ImageIcon getImgTitle() {
        if ((imgTitle == null) || (isImageCached == false)) {
            imgTitle = getImage(ICON_IMAGE_NAME);
        }

        if (imgTitle != null) {
            return imgTitle;
        } else {
            return null;
        }
    }

    public synchronized ImageIcon getImgLogin() {
        if ((imgLogin == null) || (isImageCached == false)) {
            imgLogin = getImage(LOGIN_IMAGE_NAME);
        }

        if (imgLogin != null) {
            return imgLogin;
        } else {
            return null;
        }
    }

    public synchronized ImageIcon getImgSplashScreen() {
        if ((imgSplashScreen == null) || (isImageCached == false)) {
            imgSplashScreen = getImage(SPLASHSCREEN_IMAGE_NAME);
        }

        if (imgSplashScreen != null) {
            return imgSplashScreen;
        } else {
            return null;
        }
    }

    public synchronized ImageIcon getImgAboutLogo() {
        if ((imgAboutLogo == null) || (isImageCached == false)) {
            imgAboutLogo = getImage(ABOUT_LOGO_NAME);
        }

        if (imgAboutLogo != null) {
            // Any size other than exactly 269 by 98 is scaled, whether larger or smaller.
            if (imgAboutLogo.getIconWidth() != ABOUT_LOGO_WIDTH ||
                    imgAboutLogo.getIconHeight() != ABOUT_LOGO_HEIGHT) {
                // The scaled copy replaces the stored one, so while caching is on, later calls
                // find the right size and skip scaling.
                imgAboutLogo = resizeAboutLogo(imgAboutLogo);
            }

            return imgAboutLogo;
        } else {
            return null;
        }
    }

    /**
     * Bilinear scaling to the about logo size.
     */
    private synchronized ImageIcon resizeAboutLogo(ImageIcon imgIcon) {
        int width = -1;
        int height = -1;
        Image img = null;
        Image destImg = null;
        Graphics2D g2d = null;
        double xs = 0.0;
        double ys = 0.0;
        width = imgIcon.getIconWidth();
        height = imgIcon.getIconHeight();
        // The icon is first drawn into an ARGB BufferedImage of its own size, because
        // AffineTransformOp filters only BufferedImage sources.
        img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g2d = (Graphics2D) ((BufferedImage) img).createGraphics();
        g2d.drawImage(imgIcon.getImage(), 0, 0, null);
        g2d.dispose();

        // Width and height get separate factors, so the logo's aspect ratio is not kept. For a 538
        // by 196 logo, xs = 269/538 = 0.5 and ys = 98/196 = 0.5; for 269 by 49, ys becomes 2.0
        // while xs stays 1.0.
        xs = (double) ABOUT_LOGO_WIDTH / (double) width;
        ys = (double) ABOUT_LOGO_HEIGHT / (double) height;

        AffineTransform scaleTransform = new AffineTransform();
        scaleTransform.scale(xs, ys);

        AffineTransformOp afto = new AffineTransformOp(
                scaleTransform, AffineTransformOp.TYPE_BILINEAR);

        // A null destination makes filter create a new image sized to the scaled bounds.
        destImg = afto.filter((BufferedImage) img, null);

        return new ImageIcon(destImg);
    }

    /**
     * Wraps Class.forName, turning a ClassNotFoundException into a NoClassDefFoundError that
     * carries the same message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    /**
     * Filled lazily by the two-argument getImage; it is null until the first image lookup.
     */
    static Class imageProviderClass;
}
