package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;

import java.util.List;

/**
 * Interface to provide methods for external receivers to invoke.
 */

public interface CfgObjectImmutableContainer {
	List getObjects();

	CfgObject getObject(CfgObjectType cot, Long DBID);
}
