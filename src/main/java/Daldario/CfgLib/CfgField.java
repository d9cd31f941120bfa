/*
 * Describes one field owned by a tenant object: its data type, length, field role, default value
 * and three flags, plus the inherited id, name, state and user properties. clone deep-copies these
 * members. diff and update compare the local members one by one through inherited helpers. pack
 * and unpack write and read the members in one fixed order. When isDelta() is true, the same class
 * serves as a delta that also carries deleted and changed user properties.
 */
package Daldario.CfgLib;

public class CfgField extends CfgTenantObject {

  public CfgField() {
    super();
  }

  public CfgField(boolean createFromSubclass) {
    super(createFromSubclass);
  }
  
  /**
   * Each non-null member is replaced with its own copy, so the clone shares no enum or flag object
   * with the original; length is a primitive and needs no copy.
   */
  public Object clone() {
    CfgField tmp = (CfgField)super.clone();
    if (type != null) {
      tmp.type = (CfgDataType)type.clone();
    }
    if (description != null) {
      tmp.description = new String(description);
    }
    if (fieldType != null) {
      tmp.fieldType = (CfgFieldType)fieldType.clone();
    }
    if (defaultValue != null) {
      tmp.defaultValue = new String(defaultValue);
    }
    if (isPrimaryKey != null) {
      tmp.isPrimaryKey = (CfgFlag)isPrimaryKey.clone();
    }
    if (isUnique != null) {
      tmp.isUnique = (CfgFlag)isUnique.clone();
    }
    if (isNullable != null) {
      tmp.isNullable = (CfgFlag)isNullable.clone();
    }
    return tmp;
  }

  /**
   * Fills deltaData with only what changed between this object and oldData, and returns true if
   * anything did. For each member the inherited diff helper decides: on a change, getResult(0)
   * holds the value to store; otherwise the delta member is cleared to null, or to 0 for length.
   * Both arguments are cast to CfgField, so passing another kind of CfgData fails with
   * ClassCastException.
   */
  public boolean diff(CfgData oldData, CfgData deltaData)
    throws CfgIllegalCallException, CfgWrongAPIParametersException {
    boolean ret = false;
    try {
      ret = super.diff(oldData, deltaData);
    }
    catch (CfgWrongItemException e) {
      throw new CfgInternalError();
    }
    if (diff(type, ((CfgField)oldData).type)) {
      ((CfgField)deltaData).type = (CfgDataType)getResult(0);
      ret = true;
    }
    else {
      ((CfgField)deltaData).type = null;
    }
    if (diff(description, ((CfgField)oldData).description)) {
      ((CfgField)deltaData).description = (String)getResult(0);
      ret = true;
    }
    else {
      ((CfgField)deltaData).description = null;
    }
    if (diff(length, ((CfgField)oldData).length)) {
      ((CfgField)deltaData).length = (Integer)getResult(0);
      ret = true;
    }
    else {
      ((CfgField)deltaData).length = 0;
    }
    if (diff(fieldType, ((CfgField)oldData).fieldType)) {
      ((CfgField)deltaData).fieldType = (CfgFieldType)getResult(0);
      ret = true;
    }
    else {
      ((CfgField)deltaData).fieldType = null;
    }
    if (diff(defaultValue, ((CfgField)oldData).defaultValue)) {
      ((CfgField)deltaData).defaultValue = (String)getResult(0);
      ret = true;
    }
    else {
      ((CfgField)deltaData).defaultValue = null;
    }
    if (diff(isPrimaryKey, ((CfgField)oldData).isPrimaryKey)) {
      ((CfgField)deltaData).isPrimaryKey = (CfgFlag)getResult(0);
      ret = true;
    }
    else {
      ((CfgField)deltaData).isPrimaryKey = null;
    }
    if (diff(isUnique, ((CfgField)oldData).isUnique)) {
      ((CfgField)deltaData).isUnique = (CfgFlag)getResult(0);
      ret = true;
    }
    else {
      ((CfgField)deltaData).isUnique = null;
    }
    if (diff(isNullable, ((CfgField)oldData).isNullable)) {
      ((CfgField)deltaData).isNullable = (CfgFlag)getResult(0);
      ret = true;
    }
    else {
      ((CfgField)deltaData).isNullable = null;
    }
    return ret;
  }

  String getDataName() {
    return isDelta() ? "CfgDeltaField" : "CfgField";
  }

  public CfgObjectType getObjectType() {
    // The code 23 is wrapped as a CfgObjectType. The constructor's checked exception cannot be
    // declared here, so it becomes CfgInternalError.
    try {
      // object type code for a field
      return new CfgObjectType(23);
    }
    catch (CfgWrongAPIParametersException e) {
      throw new CfgInternalError();
    }
  }

  void pack(CfgDataPacker packer, CfgPackAlgmType algmType)
    throws CfgObjectPackingErrorException {
    // The base part is packed first. unpack reads in the same order, so any new member must be
    // added at the same place in both methods.
    super.pack(packer, algmType);
    if (isDelta()) {
      // A delta gets a marker name before its members, and unpack matches it with skipDataName.
      packer.packDataName("deltaField");
    }
    packer.pack("DBID", DBID);
    packer.pack("tenantDBID", tenantDBID);
    packer.pack("name", name);
    packer.pack("type", type);
    packer.pack("description", description);
    packer.pack("length", length);
    packer.pack("fieldType", fieldType);
    packer.pack("defaultValue", defaultValue);
    packer.pack("isPrimaryKey", isPrimaryKey);
    packer.pack("isUnique", isUnique);
    packer.pack("isNullable", isNullable);
    packer.pack("state", state);
    packer.pack("userProperties", userProperties);
    // finishPack closes the member block. A delta then writes a second block with the removed and
    // changed user properties and closes that block too.
    packer.finishPack();
    if (isDelta()) {
      packer.pack("deletedUserProperties", deletedUserProperties);
      packer.pack("changedUserProperties", changedUserProperties);
      packer.finishPack();
    }
  }

  protected String paramString() {
    return new StringBuffer(String.valueOf(super.paramString()))
      .append(",type=").append(type)
      .append(",description=").append(description)
      .append(",length=").append(length)
      .append(",fieldType=").append(fieldType)
      .append(",defaultValue=").append(defaultValue)
      .append(",isPrimaryKey=").append(isPrimaryKey)
      .append(",isUnique=").append(isUnique)
      .append(",isNullable=").append(isNullable)
      .toString();
  }
  
  void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algmType)
    throws CfgObjectUnpackingErrorException {
    super.unpack(unpacker, algmType);
    if (isDelta()) {
      unpacker.skipDataName("deltaField");
    }
    try {
      DBID             = unpacker.unpackLong("DBID");
      tenantDBID       = unpacker.unpackLong("tenantDBID");
      name             = unpacker.unpackString("name");
      // Enum members are rebuilt from their int codes. If any of these constructors throws
      // CfgWrongAPIParametersException, unpack fails with CfgObjectUnpackingErrorException, and
      // the members already read stay assigned.
      type             =
        new CfgDataType(unpacker.unpackInt("type"));
      description      = unpacker.unpackString("description");
      length           = unpacker.unpackInt("length");
      fieldType        = new CfgFieldType(
        unpacker.unpackInt("fieldType"));
      defaultValue     = unpacker.unpackString("defaultValue");
      isPrimaryKey     =
        new CfgFlag(unpacker.unpackInt("isPrimaryKey"));
      isUnique         =
        new CfgFlag(unpacker.unpackInt("isUnique"));
      isNullable       =
        new CfgFlag(unpacker.unpackInt("isNullable"));
      state            = new CfgObjectState(
        unpacker.unpackInt("state"));
      userProperties   =
        unpacker.unpackTKVList("userProperties");
      unpacker.skipFinishMark();
      if (isDelta()) {
        deletedUserProperties =
          unpacker.unpackTKVList("deletedUserProperties");
        changedUserProperties =
          unpacker.unpackTKVList("changedUserProperties");
        unpacker.skipFinishMark();
      }
    }
    catch (CfgWrongAPIParametersException e) {
      throw new CfgObjectUnpackingErrorException();
    }
  }

  /**
   * Copies into this object each member that the inherited update helper reports as differing in
   * fromData, taking the new value from getResult(0). Returns true if any member changed; members
   * that are not reported keep their current value, and fromData is cast to CfgField.
   */
  public boolean update(CfgData fromData)
    throws CfgIllegalCallException, CfgWrongAPIParametersException {
    boolean ret = false;
    try {
      ret = super.update(fromData);
    }
    catch (CfgWrongItemException e) {
      throw new CfgInternalError();
    }
    if (update(type, ((CfgField)fromData).type)) {
      type = (CfgDataType)getResult(0);
      ret = true;
    }
    if (update(description, ((CfgField)fromData).description)) {
      description = (String)getResult(0);
      ret = true;
    }
    if (update(length, ((CfgField)fromData).length)) {
      length = (Integer)getResult(0);
      ret = true;
    }
    if (update(fieldType, ((CfgField)fromData).fieldType)) {
      fieldType = (CfgFieldType)getResult(0);
      ret = true;
    }
    if (update(defaultValue, ((CfgField)fromData).defaultValue)) {
      defaultValue = (String)getResult(0);
      ret = true;
    }
    if (update(isPrimaryKey, ((CfgField)fromData).isPrimaryKey)) {
      isPrimaryKey = (CfgFlag)getResult(0);
      ret = true;
    }
    if (update(isUnique, ((CfgField)fromData).isUnique)) {
      isUnique = (CfgFlag)getResult(0);
      ret = true;
    }
    if (update(isNullable, ((CfgField)fromData).isNullable)) {
      isNullable = (CfgFlag)getResult(0);
      ret = true;
    }
    return ret;
  }

  public CfgDataType   type;
  public String        description;
  public int           length;
  public CfgFieldType  fieldType;
  public String        defaultValue;
  public CfgFlag       isPrimaryKey;
  public CfgFlag       isUnique;
  public CfgFlag       isNullable;

}
