/*
 * Holds one configuration enumerator record, either as a full object or as a delta, and converts
 * it to and from the packed wire form. batchExec pairs each of the three fields declared here with
 * the matching field of a reference object and hands each pair to a caller-supplied
 * cfgDtype.Perform, whose updates land in a delta object. pack and unpack walk the same fields in
 * the same order, after the superclass has handled its part, with some fields gated by the
 * extension algorithm level. The nested classes hold only string constants: enumerator names and
 * predefined values for them.
 */
package Daldario.CfgLib;

/**
 * This class represents enumerator object.
 * Enumerators describe application-specific attributes of an interaction<br>
 * used in open media deployments. enumerator data is static data that are<br>
 * to be set in Configuration Database and are available from there.<br>
 * The purpose of enumerator data is to describe application-specific values to be<br>
 * assigned to the mentioned attributes of an interaction.<br>
 *
 */
public class CfgEnumerator extends CfgTenantObjectBF
{
    /** [optional] object description */
    public String          description;
    /** enumerator's type */
    public CfgEnumeratorType type;
    /** [optional] display name */
    public String          displayName;

    /** constructs non-delta enumerator */
    public CfgEnumerator()
    {
        super();
    }

    /** constructs delta enumerator
        @see CfgObject#isDelta()
    */
    public CfgEnumerator(boolean isDelta)
    {
        super(isDelta);
    }

    /**
     * Builds one update entry per field declared in this class and lets perform act on each. The
     * result is true when macroTrade is already true or when any perform.methodOn call returns
     * true. Fields handled by the superclass, such as name and state, are not covered here.
     */
    public boolean batchExec(
                             boolean macroTrade,
                             CfgData theData,
                             CfgData deltaData,
                             cfgDtype.Perform perform
                             )
      throws CfgIllegalCallException, CfgWrongAPIParametersException,
        CfgWrongItemException
    {
        // Both casts fail with ClassCastException for any other CfgData type. A null theData
        // passes the cast but throws NullPointerException when its fields are read below.
        CfgEnumerator refData = (CfgEnumerator)theData;
        CfgEnumerator refDelta = (CfgEnumerator)deltaData;

        // The array length must equal the number of entries filled below. A field added without
        // enlarging it overflows the array, and an unfilled slot would reach perform.methodOn as
        // null.
        cfgDtype.DiffUpd updar[] = new cfgDtype.DiffUpd[3];

        int cnt = 0;
        // Each entry receives this object's value, the reference object's value and this object.
        // Its set callback is the only code in this method that writes into refDelta, one delta
        // field per entry.
        updar[cnt++] = new cfgDtype.jstr(description,refData.description,this)
            {
                void set(String value)
                {
                    refDelta.description = value;
                }
            };
        // The set callback of cfgDtype.jcfgEnum takes a general CfgEnum, so it casts back to
        // CfgEnumeratorType. A value of any other CfgEnum subclass would fail that cast.
        updar[cnt++] = new cfgDtype.jcfgEnum(type,refData.type,this)
            {
                void set(CfgEnum value)
                {
                    refDelta.type = (CfgEnumeratorType) value;
                }
            };
        updar[cnt++] = new cfgDtype.jstr(displayName,refData.displayName,this)
            {
                void set(String value)
                {
                    refDelta.displayName = value;
                }
            };

        // Starting from macroTrade means a true argument stays true whatever the entries return.
        boolean und_toplev = macroTrade;

        // There is no early exit, so every entry is handed to perform even after an earlier one
        // has returned true.
        for (int i = 0; i < updar.length; i++)
        {
            if (perform.methodOn(updar[i]))
                und_toplev = true;
        }

        return und_toplev;
    }

    /**
     * Indexed by getDataName: position 0 names the full object and position 1 the delta form, so
     * this order must match that lookup.
     */
    public static final String nmstr[] = {
        "CfgEnumerator",
        "CfgDeltaEnumerator"
    };

    String getDataName()
    {
        return nmstr[isDelta() ? 1 : 0];
    }

    /**
     * Returns a new CfgObjectType with the fixed code 35 on each call. The checked
     * CfgWrongAPIParametersException the constructor declares is turned into CfgInternalError,
     * which callers need not catch because this method declares no exceptions.
     */
    public CfgObjectType getObjectType()
    {
        try
        {
            return new CfgObjectType(35);
        }
        catch (CfgWrongAPIParametersException ex)
        {
            throw new CfgInternalError();
        }
    }

    /**
     * Writes the superclass part first, then the delta marker if this is a delta, then the main
     * field block closed by finishPack. For deltas a second block follows with the user property
     * change lists. unpack reads the same sequence, so any change in order, field name or gating
     * here must be made there too.
     */
    void pack(CfgDataPacker packer, CfgPackAlgmType alg)
      throws CfgObjectPackingErrorException
    {
        super.pack(packer,alg);

        if (isDelta())
        {
            packer.packDataName("deltaEnumerator");
        }

        packer.pack("DBID",DBID);
        packer.pack("tenantDBID",tenantDBID);
        packer.pack("name",name);
        packer.pack("description",description);
        packer.pack("state",state);
        packer.pack("userProperties",userProperties);

        // At extension level 1 neither type nor displayName is written. At level 2 only type is
        // written, and at level 3 or above both are.
        if (alg.getExtAlg().getEnumValue() >= 2)
        {
            packer.pack("type",type);
        }

        if (alg.getExtAlg().getEnumValue() >= 3)
        {
            packer.pack("displayName",displayName);
        }

        // This closes the main block; the delta lists below form a separate block with its own
        // closing finishPack.
        packer.finishPack();

        if (isDelta())
        {
            packer.pack("deletedUserProperties",deletedUserProperties);
            packer.pack("changedUserProperties",changedUserProperties);
            packer.finishPack();
        }
    }

    protected String paramString()
    {
        return super.paramString() + ",description=" + description + ",type=" + type + ",displayName=" + displayName;
    }

    /**
     * Must be called with the same alg as the packing side, because the gated fields decide which
     * items are read.
     */
    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType alg)
      throws CfgObjectUnpackingErrorException
    {
        super.unpack(unpacker,alg);

        if (isDelta())
        {
            unpacker.skipDataName("deltaEnumerator");
        }
        try
        {
            DBID = unpacker.unpackLong("DBID");
            tenantDBID = unpacker.unpackLong("tenantDBID");
            name = unpacker.unpackString("name");
            description = unpacker.unpackString("description");
            // state, and type further down, are rebuilt as new wrapper objects from their integer
            // codes, replacing any earlier instances.
            state = new CfgObjectState(unpacker.unpackInt("state"));
            userProperties = unpacker.unpackTKVList("userProperties");

            // Below level 2, type is not read and keeps its previous value, which is null for a
            // freshly constructed object. displayName behaves the same way below level 3.
            if (alg.getExtAlg().getEnumValue() >= 2)
            {
                type = new CfgEnumeratorType(unpacker.unpackInt("type"));
            }
            if (alg.getExtAlg().getEnumValue() >= 3)
            {
                displayName = unpacker.unpackString("displayName");
            }

            // The finish mark must be consumed before the delta lists, mirroring the first
            // finishPack in pack.
            unpacker.skipFinishMark();

            if (isDelta())
            {
                deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
                changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
                unpacker.skipFinishMark();
            }
        }
        catch (CfgWrongAPIParametersException ex)
        {
            // Any CfgWrongAPIParametersException raised while reading surfaces as the declared
            // CfgObjectUnpackingErrorException.
            throw new CfgObjectUnpackingErrorException();
        }
    }

    /**
        A set of constants defining possible media types
    */
    public static final class MediaType
    {
        /**
         * Each nested class pairs name, the enumerator's name, with a value class of predefined
         * value strings. Callers write, for example, CfgEnumerator.MediaType.value.email.
         */
        public static final String name = "MediaType";

        public static final class value
        {
            public static final String voice = "voice";
            public static final String voip = "voip";
            public static final String email = "email";
            public static final String vmail = "vmail";
            public static final String smail = "smail";
            public static final String chat  = "chat";
            public static final String video = "video";
            public static final String cobrowsing = "cobrowsing";
            public static final String whiteboard = "whiteboard";
            public static final String appsharing = "appsharing";
            public static final String webform = "webform";
            public static final String workitem = "workitem";
            public static final String callback = "callback";
            public static final String fax = "fax";
            public static final String imchat = "imchat";
            public static final String busevent = "busevent";
            public static final String alert = "alert";
            public static final String sms = "sms";
            public static final String any = "any";
            public static final String auxwork = "auxwork";
        }
    }

    /**
        A set of constants defining services
    */
    public static final class ServiceType
    {
        public static final String name = "ServiceType";

        public static final class value
        {
            /**
             * The Java name is capitalised because default is a reserved word; the string itself
             * stays lower-case.
             */
            public static final String Default = "default";
        }
    }

    /**
        A set of constants defining customer segments
    */
    public static final class CustomerSegment
    {
        public static final String name = "CustomerSegment";

        public static final class value
        {
            public static final String Default = "default";
        }
    }

    /**
        Constants of the IVR text-to-speech enumerator
    */
    public static final class IVRTxtToSpeech
    {
        /**
         * This name and the following ones up to Root Interaction ID contain spaces, while the
         * names from InteractionType onward are single words. Keep each exactly as written.
         */
        public static final String name = "IVR Text To Speech Used";

        public static final class value
        {
            public static final String unknown = "unknown";
        }
    }

    /**
        Constants of the IVR speech recognition enumerator
    */
    public static final class IVRSpeechRecogn
    {
        public static final String name = "IVR Speech Recognition Used";

        public static final class value
        {
            public static final String unknown = "unknown";
        }
    }

    /**
        Constants of the IVR application name enumerator
    */
    public static final class IVRAppName
    {
        public static final String name = "IVR Application Name";

        /**
         * value declares no constants here or in several classes below, so only the enumerator
         * name is defined for those.
         */
        public static final class value
        {
        }
    }

    /**
        Constants of the IVR technical result enumerator
    */
    public static final class IVRTechResult
    {
        public static final String name = "IVR Technical Result";

        public static final class value
        {
        }
    }

    /**
        Constants of the IVR technical result reason enumerator
    */
    public static final class IVRTechResultRsn
    {
        public static final String name = "IVR Technical Result Reason";

        public static final class value
        {
        }
    }

    /**
        Constants of the case ID enumerator
     */
    public static final class CaseID
    {
        public static final String name = "Case ID";

        public static final class value
        {
        }
    }

    /**
        Constants of the business result enumerator
    */
    public static final class BusinessResult
    {
        public static final String name = "Business Result";

        public static final class value
        {
        }
    }

    /**
        Constants of the root interaction ID enumerator
    */
    public static final class RootIntractID
    {
        public static final String name = "Root Interaction ID";

        public static final class value
        {
        }
    }

    /**
        A set of constants defining possible categories of interactions
    */
    public static final class IntractType
    {
        public static final String name = "InteractionType";

        public static final class value
        {
            public static final String inbound = "Inbound";
            public static final String outbound = "Outbound";
            public static final String internal = "Internal";
        }
    }

    /**
        A set of constants defining possible sub-types of interactions
        coming from a categories of interaction
    */
    public static final class IntractSubtype
    {
        public static final String name = "InteractionSubtype";

        public static final class value
        {
            /**
             * Every subtype string begins with one of the three IntractType values, Inbound,
             * Outbound or Internal.
             */
            public static final String inbNew = "InboundNew";
            public static final String inbCustReply = "InboundCustomerReply";
            public static final String inbClbrReply = "InboundCollaborationReply";
            public static final String inbNDR = "InboundNDR";
            public static final String outbNew = "OutboundNew";
            public static final String outbReply = "OutboundReply";
            public static final String outbAck = "OutboundAcknowledgement";
            public static final String outbAutoRsp = "OutboundAutoResponse";
            public static final String outbRedir = "OutboundRedirect";
            public static final String outbClbrInv = "OutboundCollaborationInvite";
            public static final String intClbrInv = "InternalCollaborationInvite";
            public static final String intClbrReply = "InternalCollaborationReply";
        }
    }

    /**
        Constants of the category structure enumerator
    */
    public static final class CategoryStruc
    {
        public static final String name = "CategoryStructure";

        public static final class value
        {
        }
    }

    /**
        Constants of the screening rules enumerator
    */
    public static final class ScreenRules
    {
        public static final String name = "ScreeningRules";

        public static final class value
        {
        }
    }

    /**
        list of e-mail accounts
    */
    public static final class EmailAcc
    {
        public static final String name = "EmailAccounts";

        public static final class value
        {
        }
    }

    /**
        Reason for stopping the processing
    */
    public static final class StopProcRsn
    {
        public static final String name = "StopProcessingReason";

        public static final class value
        {
            public static final String normal = "Normal";
            public static final String autoRsp = "AutoResponded";
            public static final String terminated = "Terminated";
            public static final String sent = "Sent";
            public static final String forwarded = "Forwarded";
            /**
             * The underscore stands in for the hyphen, which cannot appear in a Java identifier;
             * the string keeps the hyphen.
             */
            public static final String re_directed = "Re-directed";
        }
    }

    /**
        A set of constants defining the most common languages
    */
    public static final class Languages
    {
        public static final String name = "Language";

        public static final class value
        {
            public static final String english = "English";
        }
    }

    /**
        A set of values for categorizing the results of handling of
        interactions
    */
    public static final class DisposCode
    {
        public static final String name = "DispositionCode";

        public static final class value
        {
        }
    }

    /**
        Reasons for pausing and stopping
    */
    public static final class RsnCode
    {
        public static final String name = "ReasonCode";

        public static final class value
        {
        }
    }

    /**
        list of operational attributes of interactions
    */
    public static final class IntractAttrs
    {
        public static final String name = "InteractionAttributes";

        public static final class value
        {
            /**
             * Apart from Priority and Category, each string here equals the name constant of an
             * enumerator above. For example, mediaType matches MediaType.name and language matches
             * Languages.name.
             */
            public static final String priority = "Priority";
            public static final String category = "Category";
            public static final String serviceType = "ServiceType";
            public static final String mediaType = "MediaType";
            public static final String interactionType = "InteractionType";
            public static final String interactionSubtype = "InteractionSubtype";
            public static final String language = "Language";
            public static final String stopProcessingReason = "StopProcessingReason";
            public static final String dispositionCode = "DispositionCode";
            public static final String reasonCode = "ReasonCode";
        }
    }

    /**
        list of contact attributes of interactions
    */
    public static final class ContactAttrs
    {
        public static final String name = "ContactAttributes";

        public static final class value
        {
            public static final String firstName = "FirstName";
            public static final String lastName = "LastName";
            public static final String title = "Title";
            public static final String emailAddress = "EmailAddress";
            public static final String phoneNumber = "PhoneNumber";
            public static final String accountNumber = "AccountNumber";
            public static final String contactId = "ContactId";
            /**
             * Of the contact attributes, only this one equals an enumerator name above, namely
             * CustomerSegment.name.
             */
            public static final String customerSegment = "CustomerSegment";
            public static final String pin = "PIN";
        }
    }
}
