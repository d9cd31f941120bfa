package Daldario.CfgLib;

/**
 * <p>
 * The CfgConnInfo class describes a connection to an application server. The
 * parameters of this class are:
 * <ul>
 * <li>Application server configuration object database ID
 * <li>Protocol of the application server connection
 * <li>Local connection timeout
 * <li>Remote connection timeout
 * <li>Application trace mode
 */

public class CfgConnInfo extends CfgData implements CfgItem {

	/**
	 * Application server configuration object database ID.
	 */
	public Long appServerDBID;

	/**
	 * Connection protocol of the application server.
	 */
	public String connProtocol;

	/**
	 * Local connection timeout.
	 */
	public int timoutLocal;

	/**
	 * Remote connection timeout.
	 */
	public int timoutRemote;

	/**
	 * Application trace mode.
	 */
	public CfgTraceMode mode;

	/**
	 * 
	 * Creates a CfgConnInfo object.
	 * 
	 * 
	 */

	public CfgConnInfo() {
		super();
	}

	/**
	 * 
	 * Creates a CfgConnInfo object with a specified application server
	 * ID key and default values for the other fields.
	 * 
	 * 
	 * 
	 * @param key
	 *            Application server DBID.
	 * 
	 */

	public CfgConnInfo(Long key) {
		super();

		appServerDBID = key;
		connProtocol = "none";
		timoutLocal = 0;
		timoutRemote = 0;
		try {
			mode = new CfgTraceMode(1);
		} catch (CfgWrongAPIParametersException e) {
		}
	}

	/**
	 * 
	 * Creates a CfgConnInfo object.
	 * 
	 * 
	 * 
	 * @param dbid
	 *            Application server's DBID.
	 * 
	 * @param protocol
	 *            Protocol of the application server connection.
	 * 
	 * @param local
	 *            Local connection timeout.
	 * 
	 * @param remote
	 *            Remote connection timeout.
	 * 
	 * @param appTrace
	 *            Application trace mode.
	 * 
	 */

	public CfgConnInfo(Long dbid, String protocol, int local, int remote,
			CfgTraceMode appTrace) {
		super();

		appServerDBID = dbid;
		connProtocol = protocol;
		timoutLocal = local;
		timoutRemote = remote;
		mode = appTrace;
	}

	public Object clone() {
		CfgConnInfo r = (CfgConnInfo) super.clone();
		if (connProtocol != null)
			r.connProtocol = new String(connProtocol);
		if (mode != null)
			r.mode = (CfgTraceMode) mode.clone();
		return r;
	}

	public Object deleteCriteria() {
		return appServerDBID;
	}

	public boolean deleteCriteriaEquals(Object obj) {
		if (obj == null || !(obj instanceof CfgConnInfo))
			return false;
		return (appServerDBID != null) ? appServerDBID
				.equals(((CfgConnInfo) obj).appServerDBID) : false;
	}

	public boolean diff(CfgData base, CfgData diff)
			throws CfgWrongAPIParametersException {
		boolean r = false;
		try {
			r = super.diff(base, diff);
		} catch (CfgIllegalCallException e) {
			throw new CfgInternalError();
		} catch (CfgWrongItemException e) {
			throw new CfgInternalError();
		}

		((CfgConnInfo) diff).appServerDBID = appServerDBID;

		if (diff(connProtocol, ((CfgConnInfo) base).connProtocol)) {
			((CfgConnInfo) diff).connProtocol = (String) getResult(0);
			r = true;
		} else
			((CfgConnInfo) diff).connProtocol = null;

		if (diff(timoutLocal, ((CfgConnInfo) base).timoutLocal)) {
			((CfgConnInfo) diff).timoutLocal = ((Integer) getResult(0))
					.intValue();
			r = true;
		} else
			((CfgConnInfo) diff).timoutLocal = 0;

		if (diff(timoutRemote, ((CfgConnInfo) base).timoutRemote)) {
			((CfgConnInfo) diff).timoutRemote = ((Integer) getResult(0))
					.intValue();
			r = true;
		} else
			((CfgConnInfo) diff).timoutRemote = 0;

		if (diff(mode, ((CfgConnInfo) base).mode)) {
			((CfgConnInfo) diff).mode = (CfgTraceMode) getResult(0);
			r = true;
		} else
			((CfgConnInfo) diff).mode = null;

		return r;
	}

	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof CfgConnInfo))
			return false;
		CfgConnInfo r = (CfgConnInfo) obj;
		return ((appServerDBID != null) ? appServerDBID
				.equals(r.appServerDBID)
				: (appServerDBID == null && r.appServerDBID == null))
				&& (eq_keys_only
						|| r.eq_keys_only
						|| ((connProtocol != null) ? connProtocol
								.equals(r.connProtocol)
								: (connProtocol == null && r.connProtocol == null))
						&& timoutLocal == r.timoutLocal
						&& timoutRemote == r.timoutRemote && ((mode != null) ? mode
							.equals(r.mode)
							: (mode == null && r.mode == null)));
	}

	void pack(CfgDataPacker packer, CfgPackAlgmType role)
			throws CfgObjectPackingErrorException {
		super.pack(packer, role);
		packer.pack("appServerDBID", appServerDBID);
		packer.pack("connProtocol", connProtocol);
		packer.pack("timoutLocal", timoutLocal);
		packer.pack("timoutRemote", timoutRemote);
		packer.pack("mode", mode);
		packer.finishPack();
	}

	protected String paramString() {
		return new StringBuffer("appServerDBID=").append(appServerDBID)
				.append(",connProtocol=").append(connProtocol).append(
						",timoutLocal=").append(timoutLocal).append(
						",timoutRemote=").append(timoutRemote).append(",mode=")
				.append(mode).toString();
	}

	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType role)
			throws CfgObjectUnpackingErrorException {
		super.unpack(unpacker, role);
		try {
			appServerDBID = unpacker.unpackLong("appServerDBID");
			connProtocol = unpacker.unpackString("connProtocol");
			timoutLocal = unpacker.unpackInt("timoutLocal");
			timoutRemote = unpacker.unpackInt("timoutRemote");
			mode = new CfgTraceMode(unpacker.unpackInt("mode"));
			unpacker.skipFinishMark();
		} catch (CfgWrongAPIParametersException e) {
			throw new CfgObjectUnpackingErrorException();
		}
	}

	public boolean update(CfgData base) throws CfgWrongAPIParametersException {
		boolean r = false;
		try {
			r = super.update(base);
		} catch (CfgIllegalCallException e) {
			throw new CfgInternalError();
		} catch (CfgWrongItemException e) {
			throw new CfgInternalError();
		}

		if (update(connProtocol, ((CfgConnInfo) base).connProtocol)) {
			connProtocol = (String) getResult(0);
			r = true;
		}

		if (update(timoutLocal, ((CfgConnInfo) base).timoutLocal)) {
			timoutLocal = ((Integer) getResult(0)).intValue();
			r = true;
		}

		if (update(timoutRemote, ((CfgConnInfo) base).timoutRemote)) {
			timoutRemote = ((Integer) getResult(0)).intValue();
			r = true;
		}

		if (update(mode, ((CfgConnInfo) base).mode)) {
			mode = (CfgTraceMode) getResult(0);
			r = true;
		}

		return r;
	}

	public boolean updateCriteriaEquals(Object obj) {
		if (obj == null || !(obj instanceof CfgConnInfo))
			return false;
		return (appServerDBID != null) ? appServerDBID
				.equals(((CfgConnInfo) obj).appServerDBID) : false;
	}
}
