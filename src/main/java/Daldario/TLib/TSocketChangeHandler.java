package Daldario.TLib;

public interface TSocketChangeHandler
{
	// informuje o zmene socketu a udalosti, ktora to sposobila
	public void onSocketChanged(TSockInfo TSocket);
}
