/*
 * Checks that LicenseManager.checkLicense refuses a feature whose system property, named after the
 * feature, is missing, empty or set to a short hex string, all with the same auth key.
 */
package com.seldetia.licensing;

import static org.junit.Assert.*;

import org.junit.Test;

public class LicenseManagerTest {

    // no key pair is made here: every licence offered is wrong
    @Test
    public void refusesMissingEmptyAndWrongLicence() {
        String feature = "comlib.test.feature";
        byte[] authKey = new byte[20];
        System.clearProperty(feature);
        assertFalse(LicenseManager.checkLicense(feature, authKey));
        System.setProperty(feature, "");
        assertFalse(LicenseManager.checkLicense(feature, authKey));
        System.setProperty(feature, "0a1b2c3d");
        assertFalse(LicenseManager.checkLicense(feature, authKey));
        // The property is cleared again so it does not carry over to other tests in the same JVM.
        System.clearProperty(feature);
    }
}
