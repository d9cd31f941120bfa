package Daldario.TLib;

/**
 * Interface for a factory for creating TServerEvents (TEvent)
 *
 */
public interface EventFactoryIF {
	public abstract Daldario.TLib.TEvent createEvent();
}
