package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgObjectType;
import Daldario.ComLib.TKV.TKVList;

public final class CfgCacheFolderFilter
{
	private TKVList filter = null;
	private CfgObjectType type = null;
	private static int ID = 0;
	private int id = ++ID;
	
	public CfgCacheFolderFilter(CfgObjectType type, TKVList filter)
	{
		this.filter = filter;
		this.type = type;

		if(this.type == null)
			throw new NullPointerException("CfgFolderFilter::CfgFolderFilter - " +
				"CfgObjectType should not be null");
	}

	public TKVList getFilter()
	{
		return filter;
	}
	
	/**
	 * This id is unique for every instance of this class
	 * @return id of this filter
	 */
	public final int getId(){
		return id;
	}
	
	public CfgObjectType getObjectType()
	{
		return type;
	}
}
