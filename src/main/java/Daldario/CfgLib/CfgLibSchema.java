/*
 * Holds the schema that the Configuration Server sends: protocol fields, server version and host
 * ID, and eleven table slots indexed by the SI_ constants. unpack reads the protocol fields first,
 * because protocolID decides whether the tables follow. Of the tables, only the enumerator table
 * (SI_ENUM) is decoded, into CfgLibEnumerator objects that in turn unpack their CfgLibEnumPair
 * lists. After that, getEnumerator, getEnumPairById and getPairs look values up in that table.
 * updateLocale edits the pairs in place from add, change and remove notifications, and iteration
 * over tables and pair vectors is done while synchronized on them.
 */
package Daldario.CfgLib;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Representation of a Configuration Server schema.<br>
 * <i>Please don't use on you own. It's internal class</i>.
 */
public
class   CfgLibSchema
extends CfgObject
{
    /**
     * Must equal both the length of SchemaItemNames and the number of SI_ indexes (0..10), since
     * unpack walks every slot and reads the field name at the same index.
     */
    public static final int NUM_SCHEMA_ITEMS = 11;

    /**
     * Slot indexes into schemaItems and SchemaItemNames; unpackEnumerator reads them in this
     * numeric order from the stream.
     */
    public static final int SI_SYNTAX = 0;
    public static final int SI_ATTR = 1;
    public static final int SI_CLASS = 2;
    public static final int SI_DELTA = 3;
    public static final int SI_STRUCT = 4;
    public static final int SI_MSGATTR = 5;
    public static final int SI_MESSAGE = 6;
    public static final int SI_BRIEF = 7;
    public static final int SI_ENUM = 8;
    public static final int SI_ERRORS = 9;
    public static final int SI_FILTER = 10;

    /**
     * Single-bit values, so several can be OR-ed into one mask.
     */
    public static final int CFG_SEF_INACTIVE = 0x1;
    public static final int CFG_SEF_DYNAMIC = 0x2;
    public static final int CFG_SEF_APP_SERVER = 0x4;
    public static final int CFG_SEF_DN_ROUTING = 0x8;

    /**
     * Opcode values carried in CfgLibEnumPairNotification.opcode and dispatched by updateLocale:
     * add and change become a replace, remove deletes.
     */
    public static final int CFG_LOC_OPADD = 0x1;
    public static final int CFG_LOC_OPCHANGE = 0x2;
    public static final int CFG_LOC_OPREMOVE = 0x3;

    /**
     * Field names the unpacker expects before each table, positioned by SI_ index; for example,
     * index 8 (SI_ENUM) is "enumTable".
     */
    private final static String SchemaItemNames[] = { "syntaxTable", "attrTable", "classTable", "deltaTable", "structTable", "msgAttrTable", "msgTable", "briefTable", "enumTable", "errorTable", "filterTable" };

    private java.lang.String protocol;
    private long protocolID;
    private long errorPackCode;
    private long packCodeSet;
    /**
     * Created up front so unpackServerVersion can unpack into existing instances. serverHostID is
     * set to null when no host ID was unpacked.
     */
    private CfgStruct.CfgServerVersion serverVersion = new CfgStruct.CfgServerVersion();
    private CfgStruct.CfgServerHostID serverHostID = new CfgStruct.CfgServerHostID();

    /**
     * Used only for their getDataName() values, which name the entries that unpackServerVersion
     * asks the unpacker for.
     */
    private static final CfgStruct.CfgServerVersion SVer = new CfgStruct.CfgServerVersion();
    private static final CfgStruct.CfgServerHostID SHID = new CfgStruct.CfgServerHostID();

    /**
     * Each slot stays null until unpackEnumerator stores a non-empty table there; the shown code
     * stores only into SI_ENUM.
     */
    private Hashtable[] schemaItems = new Hashtable[NUM_SCHEMA_ITEMS];


    public CfgLibSchema() {
    }



    /**
     * Copies only the protocol fields and the version and host ID references, so both objects
     * share those two instances; schemaItems starts with all slots empty in the copy.
     */
    public
    CfgLibSchema(
        CfgLibSchema   objCopy
    ) {
        super();

        // A null argument leaves every field at its default, the same as the no-argument
        // constructor.
        if( objCopy != null ) {
            this.protocol = objCopy.protocol;
            this.protocolID = objCopy.protocolID;
            this.errorPackCode = objCopy.errorPackCode;
            this.packCodeSet = objCopy.packCodeSet;
            this.serverVersion = objCopy.serverVersion;
            this.serverHostID = objCopy.serverHostID;
        }
    } // end of [CfgLibSchema( CfgLibSchema )]



    /**
     * Lazily filled by the unpack code with the nested classes, which are passed to the unpacker
     * as element types.
     */
    static Class enumeratorClass = null;  // Keeps class object (reflection)
    static Class enumPairClass = null;  // Keeps class object (reflection)

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked error, so the unpack
     * methods need no extra throws clause for a missing nested class.
     */
    static Class loadClass(String className) {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }

    }  // end of [loadClass( String )]



    /**
     * Name under which this data type identifies itself, matching the way SVer.getDataName() and
     * SHID.getDataName() are used for the nested structures.
     */
    String getDataName() {
        return "CfgLibSchema";
    } // end of [getDataName]



    /**
     * Two-level lookup: first the enumerator by enumId, then the first pair whose dwID equals
     * pairId; it yields null if either is absent.
     */
    final CfgLibEnumPair getEnumPairById(long enumId, int pairId) {
        CfgLibEnumerator enumerator = this.getEnumerator( enumId );
        return ( null == enumerator
                     ? null
                     : enumerator.getEnumPair( pairId )
               );
    } // end of [getEnumPairById]



    final CfgLibEnumerator getEnumerator(
        long   enumId
    ) {
        // Reads the SI_ENUM slot, which is null if no enumerator table was unpacked.
        Hashtable hashtable = getHashtableByItem( SI_ENUM );

        // The key is a Long boxed from enumId, so the lookup finds an entry only if the table was
        // keyed with equal Long values.
        return ( null == hashtable
                    ? null
                    : (CfgLibEnumerator)hashtable.get( new Long(enumId) )
             );
    } // end of [getEnumerator]



    protected final Hashtable getHashtableByItem(
        int   nSchemaItemID
    ) {
        // Index 0 (SI_SYNTAX), negative indexes and anything from 11 upward all return null. Only
        // 1..10 reach schemaItems, and a slot there may itself still be null.
        return ( nSchemaItemID >= NUM_SCHEMA_ITEMS ||
                 nSchemaItemID <= 0
                    ? null
                    : schemaItems[nSchemaItemID]
               );
    } // end of [getHashtableByItem]



    /**
     * Always null: the schema is not reported as a configuration object type.
     */
    public CfgObjectType getObjectType() {
        return null;
    } // end of [getObjectType]



    /**
     * Returns a read-only view over the enumerator's own pair vector, so later updateLocale
     * changes show through it; it yields null when enumId is unknown.
     */
    final List getPairs( long enumId ) {
        CfgLibEnumerator enumerator = this.getEnumerator( enumId );
        return ( null == enumerator
                    ? null
                    : Collections.unmodifiableList( enumerator.pPairs )
               );
    } // end of [getPairs]



    public final String getProtocol() {
        return protocol;
    } // end of [getProtocol]



    public final long getProtocolID() {
        return protocolID;
    } // end of [getProtocolID]



    /**
     * Returns a clone() result rather than the held instance, or null when no host ID was
     * unpacked.
     */
    public final CfgStruct.CfgServerHostID getServerHostID() {
        return ( null == serverHostID
                     ? null
                     : (CfgStruct.CfgServerHostID)serverHostID.clone()
               );
    } // end of [getServerHostID]



    /**
     * Like getServerHostID, callers receive clone() output. getServerVersionInt is the package
     * path that hands out the held object itself.
     */
    public final CfgStruct.CfgServerVersion getServerVersion() {
        return ( null == serverVersion
                     ? null
                     :(CfgStruct.CfgServerVersion)serverVersion.clone()
               );
    } // end of [getServerVersion]



    /**
     * Returns the internal instance directly, so changes made through it alter this schema.
     */
    CfgStruct.CfgServerVersion getServerVersionInt() {
        return this.serverVersion;
    } // end of [getServerVersionInt]



    protected
    java.lang.String paramString() {
        StringBuffer sbEnumerators = new StringBuffer("");

        // Each non-null slot is enumerated while holding its lock, and every element is cast to
        // CfgLibEnumerator, so the tables are expected to hold only enumerators.
        for( int i = 0; i < NUM_SCHEMA_ITEMS; i++ ){
            if( null != this.schemaItems[i] ) {
                synchronized( this.schemaItems[i] ) {
                    Enumeration en = this.schemaItems[i].elements();
                    for(
                        ;
                        en.hasMoreElements();
                    ) {
                        sbEnumerators.append(
                            new StringBuffer("[")
                                .append( "CfgLibEnumerator" )
                                .append( "=" )
                                .append( ((CfgLibEnumerator)en.nextElement()).paramString() )
                                .append( "]" )
                                .toString()
                           );
                    }  // of loop
                }  // of synchro
            } // fi
        } // of loop

        // Scalar fields come first, then the version and host ID in brackets or "NIL" when null,
        // and the enumerator entries are appended at the end.
        return new StringBuffer("protocol").append("=").append(this.protocol)
            .append(",")
            .append("protocolID").append("=").append(this.protocolID)
            .append(",")
            .append("errorPackCode").append("=").append(this.errorPackCode)
            .append(",")
            .append("packCodeSet").append("=").append(this.packCodeSet)
            .append(",")
               .append("[")
                .append("serverVersion")
                .append("=")
                .append( this.serverVersion == null ? "NIL" : this.serverVersion.paramString() )
               .append("]")
            .append(",")
               .append("[")
                .append("serverHostID")
                .append("=")
                .append( this.serverHostID == null ? "NIL" : this.serverHostID.paramString() )
               .append("]")
            .append(sbEnumerators.toString())
            .toString();
    } // end of [paramString]



    /**
     * Does nothing when no enumerator has notification.enumId; otherwise it drops the first pair
     * with the notification pair's dwID.
     */
    final void removeEnumPair(
        CfgLibEnumPairNotification   notification
    ) {
        CfgLibEnumerator enumerator = this.getEnumerator( notification.enumId );

        if( null != enumerator ) {
            enumerator.removeEnumPair( notification.pair.dwID );
        } // fi
    } // end of [removeEnumPair]



    /**
     * Order matters. unpackServerVersion must run first because it sets protocolID, and the finish
     * mark is skipped only after any tables.
     */
    protected void unpack(
        CfgDataUnpacker unpacker,
        CfgPackAlgmType pat
    )
        throws CfgObjectUnpackingErrorException
    {
        unpackServerVersion( unpacker, pat );

        // Schema tables follow only for protocol IDs 99 and 100.
        if( ( protocolID == 99L || protocolID == 100L ) && unpacker.unpackInt("itemsNumber") != 0 ) {
            // Reads all eleven slots in SI_ order. Each slot must be present in the stream, even
            // if empty, because unpackEnumerator consumes its field name before anything else.
            for( int i = 0; i < NUM_SCHEMA_ITEMS; i++ ) {
                unpackEnumerator( i, unpacker, pat );
            } // of loop
        } // fi

        // Consumes the end-of-object mark in both branches, so the stream is left at the next
        // object even when the tables were absent.
        unpacker.skipFinishMark();
    } // end of [unpack]



    /**
     * Unpacks enumerator depending on context, which determined from SchemaIndex.
     */
    private void unpackEnumerator(
        int   nSchemaIndex,
        CfgDataUnpacker unpacker,
		  CfgPackAlgmType pat
    )
        throws CfgObjectUnpackingErrorException
    {
		  // The slot's name is consumed before the empty check, so an empty slot still advances
		  // the stream past its name.
		  unpacker.skipFieldName( SchemaItemNames[nSchemaIndex] );

		  Hashtable pHT = null;

		  // An empty slot leaves pHT null, so the previous content of schemaItems at that index is
		  // kept.
		  if( !unpacker.unpackEmpty() ) {
		  switch( nSchemaIndex ) {
		  // The element class is loaded once and cached in enumeratorClass, so later calls reuse
		  // it.
		  case SI_ENUM:  // Only SI_ENUM requires special processing.
			  pHT = unpacker.unpackHashtable(
				(enumeratorClass == null ? (enumeratorClass = loadClass("Daldario.CfgLib.CfgLibSchema$CfgLibEnumerator")) : enumeratorClass )
				, pat
                );

                break;

            default:{
			  	// Any non-empty table other than SI_ENUM aborts the unpack, since no decoder
			  	// exists for its content.
			  	throw new CfgObjectUnpackingErrorException();
            }
            } // end of switch
		  }

		  if (pHT != null) {
              schemaItems[nSchemaIndex] = pHT;
          }
    } // end of [unpackEnumerator]



    /**
     * Unpacks the protocol fields, the server version and the server host ID.
	 */
    protected void unpackServerVersion(
        CfgDataUnpacker unpacker,
		CfgPackAlgmType pat
    )
        throws CfgObjectUnpackingErrorException
    {
		// The CfgObject part is read first; the four protocol fields follow in fixed stream order,
		// before the version and host ID.
		super.unpack( unpacker, pat );

        protocol = unpacker.unpackString("protocol");
        protocolID = unpacker.unpackInt("protocolID");
        errorPackCode = unpacker.unpackInt("errorPackCode");
        packCodeSet = unpacker.unpackInt("packCodeSet");

		// Asks the unpacker to fill the existing serverVersion instance under the name from SVer;
		// the boolean result is not used afterwards.
		boolean bemptyServerVersion = !unpacker.getCfgDataUnpacked( SVer.getDataName(), this.serverVersion, pat );

        // The server version object is kept even when none was unpacked.
        if( false ) {
            this.serverVersion = null;
        }

        // A false result means no host ID was unpacked, so the field becomes null and
        // getServerHostID returns null.
        if( !unpacker.getCfgDataUnpacked( SHID.getDataName(), this.serverHostID, pat ) ) {
            this.serverHostID = null;
        }

	} // end of [unpackServerVersion]



	/**
	 * Implemented as remove-then-add. Sending the same pair twice leaves one entry, and a replaced
	 * pair moves to the end of the vector; unknown enumIds are ignored.
	 */
	final void updateEnumPair(
        CfgLibEnumPairNotification   notification
	) {
        CfgLibEnumerator enumerator = this.getEnumerator( notification.enumId );

        if( null != enumerator ) {
            enumerator.removeEnumPair( notification.pair.dwID );
            enumerator.addEnumPair( notification.pair );
        } // fi
	} // end of [updateEnumPair]



	/**
	 * Add and change both go through updateEnumPair, so an add for an existing dwID replaces it.
	 * Opcodes outside 1..3 are ignored.
	 */
	final void updateLocale(
        CfgLibEnumPairNotification   notification
	) {
		switch( notification.opcode ) {
		case CFG_LOC_OPADD:
		case CFG_LOC_OPCHANGE:
			updateEnumPair( notification );
            break;

		case CFG_LOC_OPREMOVE:
			removeEnumPair( notification );
            break;

		default:
            break;
		}

	} // end of [updateLocale]




    /**
     * CfgLibEnumPair
     */
    public static class CfgLibEnumPair extends CfgData {
		/**
		 * dwID is the key that getEnumPair and removeEnumPair match on.
		 */
		protected int	dwID;
		protected java.lang.String	name;
		/**
		 * dwStyle is only read from the stream when the extended algorithm value is 4 or higher;
		 * otherwise it keeps its prior value, 0 on a new pair.
		 */
		protected int	dwStyle;

		public CfgObjectType getObjectType() {
            return null;
        }  // end of [getObjectType]


        protected
		java.lang.String paramString() {
            return new StringBuffer("dwID").append("=").append(this.dwID)
                .append(",")
                .append("name").append("=").append(this.name)
                .append(", ")
                .append("dwStyle").append("=").append(this.dwStyle)
                .toString();
		} // end of [paramString]



		void unpack(
            CfgDataUnpacker unpacker,
            CfgPackAlgmType pat
        )
            throws CfgObjectUnpackingErrorException
        {
			dwID = unpacker.unpackInt("dwID");
			name = unpacker.unpackString("name");
			// With an extended algorithm value of 3, the stream carries dwID and name followed
			// directly by the finish mark; with 4 or more, dwStyle sits between them.
			if( pat.getExtAlg().getEnumValue() >= 4 ) {
				dwStyle = unpacker.unpackInt("dwStyle");
            }

			unpacker.skipFinishMark();
        } // end of [unpack]
    };  // of [CfgLibEnumPair]



    /**
     * CfgLibEnumPairNotification
     */
	public static class CfgLibEnumPairNotification {
        /**
         * Pre-allocated so that readers of pair.dwID never meet a null pair on a fresh
         * notification.
         */
        public CfgLibEnumPair pair = new CfgLibEnumPair();
		/**
		 * Holds one of the CFG_LOC_ opcodes interpreted by updateLocale; enumId selects the
		 * enumerator to change.
		 */
		public int opcode;
		public int enumId;
		public int localeId;
	}; // of [CfgLibEnumPairNotification]



    /**
     * Enumerator with its value pairs.
     */
    static
	class   CfgLibEnumerator
	extends CfgData
	{
		/**
		 * Object internal identifier.
		 */
		protected long dwID;
		/**
		 * Object name.
		 */
		protected java.lang.String name;
		/**
		 * Local enumerator pairs.
		 */
		private Vector pPairs = null;
		/**
		 * Defaults to an empty string when the no-argument constructor is used.
		 */
		protected java.lang.String  tableName = "";

		public CfgLibEnumerator(){
		}


		public CfgLibEnumerator(java.lang.String tableName){
			this.tableName = tableName;            
		}


		/**
		 * Creates the vector on first use, then appends without checking for an existing dwID;
		 * updateEnumPair removes any match first.
		 */
		protected final void addEnumPair(CfgLibEnumPair pair){
			if (pPairs == null) {
				pPairs = new Vector();
            }

			pPairs.add(pair);
		}


		/**
		 * Linear scan under the vector's lock that returns the first pair with a matching dwID, or
		 * null when there are no pairs or no match.
		 */
		public final CfgLibEnumPair getEnumPair(int pairId){
			if( null != this.pPairs ) {
				synchronized( this.pPairs ) {
					for(
						Enumeration en = this.pPairs.elements();
						en.hasMoreElements();
					) {
						CfgLibEnumPair pair = (CfgLibEnumPair)en.nextElement();
						if( pair.dwID == pairId ) {
							return pair;
                        } // fi
					} // of loop
				}
			} // fi

			return null;
		}


		public CfgObjectType getObjectType() {
            return null;
        }  // end of [getObjectType]


		/**
		 * Narrows the long dwID to int, keeping its low 32 bits.
		 */
		public int hashCode() {
			return (int)dwID;
        }  // end of [hashCode]


        protected
		java.lang.String paramString(){
			StringBuffer sbEnumPairs = new StringBuffer("");

			if( null != this.pPairs ) {
				synchronized( this.pPairs ) {
					for(
						Enumeration en = this.pPairs.elements();
						en.hasMoreElements();
					) {
						sbEnumPairs.append(
							new StringBuffer(";")
                                .append( ((CfgLibEnumPair)en.nextElement()).paramString() )
                                .toString()
						 );
					} // of loop

					// Each pair was appended with a leading ';'. For pairs A and B, ";A;B" becomes
					// " A;B", then ",pairs: A;B". With no pairs, nothing is added.
					if( !pPairs.isEmpty() ) {
						sbEnumPairs.setCharAt( 0, ' ' );
						sbEnumPairs.insert( 0, ",pairs:" );
					} // fi
				}  // of synchro
			} // fi

			return new StringBuffer("dwID").append("=").append(this.dwID)
				.append(",")
				.append("name").append("=").append(this.name)
				.append(sbEnumPairs.toString())
				.toString();
		} // end of [paramString]



		/**
		 * Removes only the first pair with pairId, through the iterator while holding the vector's
		 * lock, so the scan stays consistent with concurrent readers that also lock.
		 */
		protected final void removeEnumPair(int pairId){
			if( null != this.pPairs ) {
				synchronized( this.pPairs ) {
					for(
						Iterator it = this.pPairs.iterator();
						it.hasNext();
					) {
						CfgLibEnumPair pair = (CfgLibEnumPair)it.next();
						if( pair.dwID == pairId ) {
							it.remove();
							break;
						} // fi
					} // of loop
				}
			} // fi
		} // end of [removeEnumPair]



		/**
		 * The inherited fields are read first, then dwID and name, then the whole pair list, which
		 * replaces pPairs outright, followed by the finish mark.
		 */
		void unpack(
            CfgDataUnpacker unpacker,
            CfgPackAlgmType pat
        )
            throws CfgObjectUnpackingErrorException
        {
            super.unpack(unpacker, pat);

			dwID = unpacker.unpackInt("dwID");
			name = unpacker.unpackString("name");
			// The pair class is loaded once and cached in enumPairClass, so the unpacker can build
			// and unpack CfgLibEnumPair elements.
			pPairs = unpacker.unpackVector(
                "pEnumPairs",
				(enumPairClass == null ? (enumPairClass = loadClass("Daldario.CfgLib.CfgLibSchema$CfgLibEnumPair")) : enumPairClass )
                , pat
            );

			unpacker.skipFinishMark();

		} // end of [unpack]

	}  // end of [CfgLibEnumerator]
}  // end of [CfgLibSchema]
