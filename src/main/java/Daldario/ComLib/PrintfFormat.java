package Daldario.ComLib;

/**
  C-style formatting of the forms the library uses, through String.format
*/
public class PrintfFormat
{
  private String format;

  public PrintfFormat (String cFormat)
  {
    format = cFormat;
  }

  public String sprintf (Object[] args)
  {
    return String.format (format, args);
  }

  public String sprintf (int x)
  {
    return String.format (format, Integer.valueOf (x));
  }

  public String sprintf (double x)
  {
    return String.format (format, Double.valueOf (x));
  }
}
