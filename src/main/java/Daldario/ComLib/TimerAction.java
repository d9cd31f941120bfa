package Daldario.ComLib;

/**
  Callback of a {@link Timer}
*/
public interface TimerAction
{
  void onTimer();
}
