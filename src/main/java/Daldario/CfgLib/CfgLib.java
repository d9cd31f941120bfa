/*
 * Sets process-wide encoding flags once, when the class loads, and reports the library version and
 * JVM options. The static block reads the default reader encoding and file.encoding, marks the
 * locale as multibyte if either matches the known multibyte names, and then applies a 0/1 system
 * property override. The main method prints the version and usage text. The usage text shows the
 * resolved encoding state and defaults read from CfgEnum and CfgClient.
 */
package Daldario.CfgLib;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.security.AccessController;
import java.security.PrivilegedAction;

public class CfgLib
{
  /**
   * These defaults stay in place if the lookups in the static block throw, since each catch
   * ignores the exception.
   */
  public static String SystemDefaultLocale = "Cp1252";

  public static String FileEncoding = "Cp1252";

  public static boolean MultibyteSystemLocale = false;
  public static boolean MultibyteFileEncoding = false;
  
  /**
   * Names are compared exactly and case-sensitively against the detected encodings.
   */
  private static final String[] MultibyteLocaleNames = { 
    "Big5",
    "Big5_HKSCS",
    "Cp037",
    "Cp838",
    "Cp874",
    "Cp930",
    "Cp933",
    "Cp935",
    "Cp937",
    "Cp939",
    "Cp942",
    "Cp942C",
    "Cp943",
    "Cp943C",
    "Cp948",
    "Cp949",
    "Cp949C",
    "Cp950",
    "Cp964",
    "Cp970",
    "Cp1258",
    "Cp1381",
    "Cp1383",
    "Cp33722",
    "EUC_CN",
    "EUC_JP",
    "EUC_JP_LINUX",
    "EUC_KR",
    "EUC_TW",
    "GBK",
    "ISO2022CN",
    "ISO2022CN_CNS",
    "ISO2022CN_GB",
    "ISO2022JP",
    "ISO2022KR",
    "JIS0201",
    "JIS0208",
    "JIS0212",
    "JISAutoDetect",
    "Johab",
    "MS874",
    "MS932",
    "MS936",
    "MS949",
    "MS950",
    "SJIS",
    "TIS620"
  };

  private boolean invokedStandalone = false;

  static
  {
    try {
      // An InputStreamReader made without a charset uses the platform default, so getEncoding on a
      // one-byte stream gives the default encoding's name.
      SystemDefaultLocale =
                  (new InputStreamReader( new ByteArrayInputStream(
                          new byte[1]))).getEncoding();
      for(int ii=0; ii < MultibyteLocaleNames.length; ii++){
          if(MultibyteLocaleNames[ii].compareTo(SystemDefaultLocale)==0){
              MultibyteSystemLocale = true;
              break ;
          }
      }
    } catch (Exception ex) {
    }

    try {
      // Read inside doPrivileged so that a security manager's permission check applies to this
      // library's code rather than to its callers.
      FileEncoding = 
              (String)AccessController.doPrivileged(
                 new PrivilegedAction(){
                    public Object run() {
                        return System.getProperty("file.encoding");
                    }
                });
      // A multibyte file.encoding sets both flags, so MultibyteSystemLocale is true if either
      // encoding matched.
      for(int ii=0; ii < MultibyteLocaleNames.length; ii++){
          if(MultibyteLocaleNames[ii].compareTo(FileEncoding)==0){
              MultibyteFileEncoding = true;
              MultibyteSystemLocale = true;
              break ;
          }
      }
    } catch (Exception ex) {
    }
    
    // explicit 0/1 property value overrides the guessed multibyte setting
    try {
        final String MultibyteEncodingOverridePropName = 
                 (String)AccessController.doPrivileged(
                    new PrivilegedAction(){
                       public Object run() {
                           return System.getProperty("daldario.cfglib.mblocale");
                       }
                   });
        // Only 0 or 1 changes MultibyteSystemLocale. Another number leaves the guess alone, and a
        // non-numeric value throws NumberFormatException, which the empty catch ignores.
        // MultibyteFileEncoding is never overridden.
        if(MultibyteEncodingOverridePropName != null){
                int propVal = Integer.parseInt(MultibyteEncodingOverridePropName);
                if(propVal==0)
                    MultibyteSystemLocale = false;
                else
                 if(propVal==1)
                    MultibyteSystemLocale = true;
        }
    } catch(Exception ex) {
        
    }
  }

  private static final String OverrideMultibyteEncodingPropName = "daldario.cfglib.mblocale"; 


  /**
   * Returns a fixed string that printVersion prints.
   */
  public static final String GetVersion()
  {
   return "7.1.100.03";
  }

  public static void main(String[] args)
  {
    try {
      CfgLib cfglibObj = new CfgLib();
      cfglibObj.invokedStandalone = true;
      // Only a single argument, -version or -help in any case, produces output; any other argument
      // list prints nothing.
      if (args.length == 1) {
        if (args[0].equalsIgnoreCase("-version")) {
          printVersion();
        } else if (args[0].equalsIgnoreCase("-help")) {
          printVersion();
          printUsage();
        }
      }
    } catch (Exception ex) {
      System.out.println(new
              StringBuffer("TERMINATION: main caugth an exception:").append(ex.getMessage()).toString());
    }
  }
  /**
   * Lists the JVM system properties the library reads, with their defaults and accepted values.
   */
  public static void printUsage()
  {
    System.out.println("\nApplicable JVM parameters:");

    System.out.println("daldario.cfglib.err.level");
    System.out.println("-\tSTDERR output level.");
    System.out.println("-\tDefault: disabled.");
    System.out.println("-\tAccepted values: -1(no), 0-10 (yes).");

    System.out.println("\ndaldario.cfglib.debug");
    System.out.println("-\tDebug info print.");
    System.out.println("-\tDefault: no.");
    System.out.println("-\tAccepted values: 0,1 (1 also enables STDERR output).");

    System.out.println("\ndaldario.cfglib.cache.debug.level");
    System.out.println("-\tCache debug output level.");
    System.out.println("-\tDefault: disabled.");
    System.out.println("-\tAccepted values: -1(no), 0-10 (yes).");

    System.out.println("\ndaldario.cfglib.sync.timeout");
    System.out.println("-\tSynchronous operation timeout, in milliseconds.");
    System.out.println("-\tDefault: 600000.");
    System.out.println("-\tAccepted values: 1-ANY.");

    System.out.println("\ndaldario.cfglib.mblocale");
    System.out.println("-\tUse stream reader for multibyte locale.");
    System.out.println("-\tDefault: guessed from system default locale and file.encoding system property;");
    // Reports the resolved state, for example "1
    // [multibyte/SystemLocale:MS932/file.encoding:MS932]" when the default encoding is MS932 and
    // no override is set.
    System.out.println(new
                StringBuffer(" \t\t currently set to ").append(MultibyteSystemLocale?
                "1 [multibyte/":"0 [singlebyte/").append("SystemLocale:").append(
                SystemDefaultLocale).append("/file.encoding:").append(
                FileEncoding).append("]").toString());
    System.out.println("-\tAccepted values: 0(no), 1(yes).");

    System.out.println("\ndaldario.cfglib.enum.gtmaxval");
    System.out.println("-\tShould enumerators allow values greater than MAX for the enumerator.");
    System.out.println(new
            StringBuffer("-\tDefault: ").append(CfgEnum.acceptsValuesGtMAX()).append(".").toString());
    System.out.println("-\tAccepted values: 0(greater than MAX will be reset to MIN), 1(yes).");

    System.out.println("\ndaldario.cfglib.postaddp-delay");
    System.out.println("-\tDelays opening main connection to CS after ADDP connection to CS is closed.");
    System.out.println(new
            StringBuffer("-\tDefault: ").append(CfgClient .afterADDPSetupDelayValue()).append(" milliseconds.").toString());
    System.out.println("-\tAccepted values: 0(no delay), positive-integer(delay in milliseconds).");

  }
  private static void printVersion()
  {
      System.out.println("Example Vendor Corporation");
      System.out.println(new StringBuffer("Java Interface: package Daldario.CfgLib, Version ").
        append(GetVersion()).toString());
  }
}
