/*
 * Decides whether a feature is licensed. checkLicense reads a hex string from a system property,
 * and isDigestOK decodes it with UnicodeFormatter and compares the SHA digest of the bytes with
 * the expected key, which sha1Digest computes.
 */
package com.seldetia.licensing;

import java.security.AccessController;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivilegedAction;

public class LicenseManager
{
  // The license string is read from the system property named after the feature
  // and its SHA digest is compared with the expected key.
  public static boolean checkLicense(String featureName, byte[] authKey)
  {
    try
    {
      final String flFeatureName = featureName;
      String retVal = "";
      // Runs privileged so the property read is judged on this class's permissions; a denied read
      // raises SecurityException, which yields false.
      String licenseStr = (String)AccessController.doPrivileged(new PrivilegedAction() {

        @Override
        public Object run() {
          return System.getProperty(flFeatureName);
        }
      });
      if (licenseStr == null) {
        return false;
      }
      if (licenseStr.equals("")) {
        return false;
      }
      if (isDigestOK(licenseStr, authKey)) {
        return true;
      }
    }
    catch (SecurityException exc) {
      return false;
    } catch (Exception exc) {
      exc.printStackTrace();
    }
    return false;
  }

  public static final boolean isDigestOK(String licenseStr, byte[] hash) {
    boolean result = false;
    try {
      // A trailing odd hex character is dropped by the decoder.
      byte[] bytes = UnicodeFormatter.hexStringToByteArray(licenseStr);
      byte[] theDigest = sha1Digest(bytes);

      // Lengths must match before the byte loop runs. Any exception, such as a null key, gives
      // false.
      result = hash.length == theDigest.length;

      if (result)
      {
        int i = 0; for (int length = theDigest.length; i < length; i++) {
          if (theDigest[i] != hash[i]) {
            result = false;
            break;
          }
        }
      } else {
        result = false;
      }
    } catch (Exception exc) {
      result = false;
    }
    return result;
  }

  static final byte[] sha1Digest(byte[] plainTextBytes)
  {
    MessageDigest mdAlg = null;
    try {
      mdAlg = MessageDigest.getInstance("SHA");
    }
    catch (NoSuchAlgorithmException exc) {
      exc.printStackTrace();
    }
    mdAlg.update(plainTextBytes);
    return mdAlg.digest();
  }
}
