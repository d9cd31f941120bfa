package Daldario.ComLib;

import java.util.Date;

public class Util
{

	/**
	 	Formatted console output of debug info
	*/
 	public static void comlib_printf(int level, String format)
 	{
		
		String out = "";
		
		if ( level != 0 )
			out += "@" + time__stamp() + " [" + level + "] ";
		
    	out += format;
    	
    	System.out.print( out );
    } 	
 
	/**
	 	Formatted console output of debug info
	*/
 	public static void comlib_printf(int level, String format, Object[] text)
 	{
		
		String out = "";
		
		if ( level != 0 )
			out += "@" + time__stamp() + " [" + level + "] ";
    	
    	PrintfFormat fmt = new PrintfFormat( format );
    	out += fmt.sprintf(text);

    	System.out.print( out );
    } 	
 
 	/**
 	 	Return current time string 
 	*/
 	public static String time__stamp()
 	{
 		return new Date().toString();
 	}
}
