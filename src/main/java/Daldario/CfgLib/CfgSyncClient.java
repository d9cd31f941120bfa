package Daldario.CfgLib;

import java.util.Vector;

/**
 * A synchronous config client class.
 * 
 */
class CfgSyncClient extends CfgClient implements CfgClientDispatchHandler {

    /**
     * The consumer that receives dispatched events.
     */
    private volatile CfgClientDispatchHandler callbackConsumer;

    /**
     * This flag is set when the client is fully constructed.
     */
    private boolean fully_constructed;

    /**
     * A queue of events to be dispatched to the callback consumer as soon as it
     * is available.
     */
    private Vector events_to_dispatch;

    protected CfgSyncClient()
            throws CfgWrongAPIParametersException, CfgInternalError, Exception {
        super(0);
        callbackConsumer = null;
        fully_constructed = true;
        processUndispatchedEvents();
    }

    /**
     * Creates a new instance of a synchronous service protocol. Constructs a
     * CfgClient object and initializes its attributes with the values given in
     * the argument list.
     * <P>
     *
     * @param host
     *            Host configuration server.
     * @param port
     *            Port configuration server.
     * @param appl
     *            Configuration client application type value.
     * @param userName
     *            User name.
     * @param userPassword
     *            User password.
     * @param appName
     *            Application name.
     * @param clientName
     *            Client name.
     * @param cons
     *            Callback function for notifying consumers of important
     *            configuration events, errors, etc. If null is passed, the
     *            events collected during construction are dismissed.
     */
    protected CfgSyncClient(String host, int port, CfgAppType appl,
            String userName, String userPassword, String appName,
            String clientName, CfgClientDispatchHandler cons)
            throws CfgWrongAPIParametersException, CfgInternalError, Exception {
        super(host, port, appl, userName, userPassword, appName, clientName, 0);
        callbackConsumer = cons;
        fully_constructed = true;
        processUndispatchedEvents();
    }

    /**
     * Creates a new instance of a synchronous service protocol. Constructs a
     * CfgClient object and initializes its attributes with the values given in
     * the argument list.
     * <P>
     *
     * @param host
     *            Host configuration server.
     * @param port
     *            Port configuration server.
     * @param appl
     *            Configuration client application type value.
     * @param userName
     *            User name.
     * @param userPassword
     *            User password.
     * @param appName
     *            Application name.
     * @param clientName
     *            Client name.
     * @param cons
     *            Callback function for notifying consumers of important
     *            configuration events, errors, etc. If null is passed, the
     *            events collected during construction are dismissed.
     * @param useRegularSocket
     *            Passed on to the CfgClient constructor.
     */
    protected CfgSyncClient(String host, int port, CfgAppType appl,
            String userName, String userPassword, String appName,
            String clientName, CfgClientDispatchHandler cons,
            boolean useRegularSocket) throws CfgWrongAPIParametersException,
            CfgInternalError, Exception {
        super(host, port, appl, userName, userPassword, appName, clientName, 0,
                useRegularSocket);
        callbackConsumer = cons;
        fully_constructed = true;
        processUndispatchedEvents();
    }

    /**
     * Creates a new instance of a synchronous service protocol. Constructs a
     * CfgClient object and initializes its attributes with the values given in
     * the argument list.
     * <P>
     *
     * @param host
     *            Host configuration server.
     * @param appl
     *            Configuration client application type value.
     * @param userName
     *            User name.
     * @param userPassword
     *            User password.
     * @param appName
     *            Application name.
     * @param clientName
     *            Client name.
     * @param cons
     *            Callback function for notifying consumers of important
     *            configuration events, errors, etc. If null is passed, the
     *            events collected during construction are dismissed.
     */
    protected CfgSyncClient(String host, CfgAppType appl, String userName,
            String userPassword, String appName, String clientName,
            CfgClientDispatchHandler cons)
            throws CfgWrongAPIParametersException, CfgInternalError, Exception {
        super(host, appl, userName, userPassword, appName, clientName, 0);
        callbackConsumer = cons;
        fully_constructed = true;
        processUndispatchedEvents();
    }

    /**
     * This is the callback function that will be used by the low-level
     * protocols in order to notify consumers of important configuration events,
     * errors, etc.
     * <p>
     * If callbackConsumer is set, the event is passed on to it. Otherwise,
     * while the client is still being constructed, the event is queued and
     * dispatched once construction completes.
     *
     * @param evt
     *            an event from the CfgClient
     */
    public void cfgClientDispatchFunction(CfgEvent evt) {
        if (callbackConsumer != null) {
            callbackConsumer.cfgClientDispatchFunction(evt);
        } else {
            if (!fully_constructed) {
                // Events can arrive before the callback consumer is set;
                // keep them so they can be dispatched after construction.
                debugPrint("CfgSyncOperation.cfgClientDispatchFunction: "
                        + "Putting event in Q: " + evt);
                if (events_to_dispatch == null) {
                    events_to_dispatch = new Vector();
                }
                events_to_dispatch.add(evt);
            }
        }
    }

    /**
     * Dispatches all events that were possibly collected in
     * cfgClientDispatchFunction()
     */
    private final void processUndispatchedEvents() {
        if (events_to_dispatch != null) {
            if (callbackConsumer != null) {
                for (int i = 0; i < events_to_dispatch.size(); i++) {
                    CfgEvent evt = (CfgEvent) events_to_dispatch.get(i);
                    callbackConsumer.cfgClientDispatchFunction(evt);
                    debugPrint(
                            "CfgSyncOperation.processUndispatchedEvents: "
                                    + evt);
                }
            } else if (events_to_dispatch.size() != 0) {
                debugPrint("CfgSyncOperation.processUndispatchedEvents: "
                        + "dismissing " + events_to_dispatch.size()
                        + " undispatched events");
            }
            events_to_dispatch.removeAllElements();
        }
    }

}
