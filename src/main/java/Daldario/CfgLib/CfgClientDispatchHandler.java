package Daldario.CfgLib;

/**
 * Interface for processing dispatched events.
 */
public interface CfgClientDispatchHandler 
{
	/**
	 * Processes a dispatched event.
	 * @param event event to process */
	public void cfgClientDispatchFunction(CfgEvent event);
   
    
}
