package Daldario.CfgInfo;

public interface CfgInfoNotifier{
	/**
     * Called when an information object becomes ready.
     * */
	void onReadyNotify(CfgInfoBasicObject aInfoObj);
	/**
     * Called when an error occurs.
     * */	
	void onErrorNotify();
}
