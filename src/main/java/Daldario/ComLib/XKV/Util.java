/*
 * Prints log text to standard output. When the log type is nonzero, the text is prefixed with "@",
 * the current Date string and the type in brackets. The three-argument form formats args through
 * PrintfFormat first.
 */
package Daldario.ComLib.XKV;

import Daldario.ComLib.PrintfFormat;

import java.util.Date;

public class Util {
	public static void comlib_printf(int logType, String format) {
		String output = "";
		// Type 0 prints the bare text, so comlib_printf(0, "x") writes just x.
		if (logType != 0) {
			output = output + "@" + time__stamp() + " [" + logType + "] ";
		}
		output = output + format;
		System.out.print(output);
	}


	public static void comlib_printf(int logType, String format, Object[] args) {
		String output = "";
		if (logType != 0) {
			output = output + "@" + time__stamp() + " [" + logType + "] ";
		}
		PrintfFormat x = new PrintfFormat(format);
		output = output + x.sprintf(args);
		System.out.print(output);
	}


	public static String time__stamp() {
		Date m_date = new Date();
		return m_date.toString();
	}
}
