package Daldario.ComLib;

/**
  Source of configuration options, grouped in sections.
*/
public interface Config
{
  /**
    @return the value of option <code>name</code> in <code>section</code>,
    or <code>null</code> if there is none
  */
  String getOption(String section, String name);
}
