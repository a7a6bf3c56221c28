/*
 * Tracks RosettaNet messages sent through a shared object store until they are acknowledged,
 * resent or given up. initialSendAction stores the message body under a per-message key, appends a
 * MessageState to one shared list entry and starts the first send. A RetryHandler thread wakes
 * periodically, scans that list, resends messages whose acknowledgement time has passed and fails
 * those over their configuration's retry count. completeMessage and the failure path report
 * results through the completion callback registered for the configuration name. Every
 * read-modify-write of the list runs inside osManager.executeWithLock on MESSAGE_STORE_NAME.
 */
package com.garletia.connectors.rosettanet.extension.internal.delivery;

import com.garletia.b2b.sync.provider.ObjectStoreWithLockManager;
import com.garletia.connectors.rosettanet.extension.api.MessageAttributes;
import com.garletia.connectors.rosettanet.extension.api.data.Completion;
import com.garletia.connectors.rosettanet.extension.api.data.CompletionCode;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.delivery.data.MessageDetail;
import com.garletia.connectors.rosettanet.extension.internal.delivery.data.MessageState;
import com.garletia.connectors.rosettanet.extension.internal.send.SendAction;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  StoreHandler {

    private static final Logger logger = LoggerFactory.getLogger(StoreHandler.class);

    private static final String DELETE_STORE_PROPERTY = "com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager.deleteStore";

    private static final String MULE_LOCK_WAIT_SECONDS = "com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager.muleLockSeconds";
    private static final String CLOUDHUB_LOCK_STALE_SECONDS = "com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager.chLockStaleSeconds";

    private static final String MESSAGE_LOCK_NAME = "com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager.messageLock";
    private static final String MESSAGE_STORE_NAME = "com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager.messageStore";
    private static final String MESSAGE_DETAIL_PREFIX = "com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager.messageDetail#";
    private static final String RETRY_TIMESTAMP_NAME = "com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager.retryTimestamp";
    private static final String RELEASE_RETRY_COUNT_KEY = "com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager.releaseRetryCount";
    private static final String LOCK_RETRY_COUNT_KEY = "com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager.lockRetryCount";

    /**
     * True when the anypoint.url system property is set; it only changes the default lock wait
     * computed in the constructor.
     */
    private static final boolean onCloudHub = System.getProperty("anypoint.url") != null;

    private static final long INITIAL_RETRY_WAIT = 30000;
    private static final long RETRY_STORE_MILLIS = 10000;
    private static final int LOCK_RETRY_COUNT = 10;
    private static final int RELEASE_RETRY_COUNT = 12;
    private static final long BASE_RETRY_DELAY_MS = 500;
    private static final long MAX_RETRY_DELAY_MS = 30000;
    private static final long MULE_LOCK_BASE_SECONDS = 15;
    private static final long CLOUDHUB_LOCK_STALE_DEFAULT_SECONDS = 180;

    private static final String FAILED_TRYING_TO = "Failed trying to ";

    private final Executor sendExecutor;
    private final RetryHandler retryHandler;
    /**
     * Keyed by configuration name; stored MessageState entries refer to configurations by this
     * name, so a scan cannot act on a message whose configuration is not registered here.
     */
    private final ConcurrentHashMap<String, RosettaNetConfig> configurations;
    /**
     * Also keyed by configuration name; registerCompletion only accepts names already present in
     * configurations.
     */
    private final ConcurrentHashMap<String, SourceCallback<Completion,MessageAttributes>> callbacks;
    private final long muleLockWait;
    private final long staleLockAge;
    private final ObjectStoreWithLockManager osManager;

    protected StoreHandler(ObjectStoreWithLockManager osManager, Executor executor) {
        this.osManager = osManager;
        this.sendExecutor = executor;
        this.retryHandler = new RetryHandler();
        this.configurations = new ConcurrentHashMap<>();
        this.callbacks = new ConcurrentHashMap<>();

        logger.info("On cloud configuration ::"+System.getProperty("anypoint.url"));
        // Seconds converted to milliseconds: with no override the default is LOCK_RETRY_COUNT*6 =
        // 60 s (60000 ms) when onCloudHub, otherwise 15 s (15000 ms).
        this.muleLockWait = 1000L * timeFromProperty(MULE_LOCK_WAIT_SECONDS,onCloudHub ? LOCK_RETRY_COUNT*6 : MULE_LOCK_BASE_SECONDS);
        this.staleLockAge = 1000L * timeFromProperty(CLOUDHUB_LOCK_STALE_SECONDS,CLOUDHUB_LOCK_STALE_DEFAULT_SECONDS);
        // Registration happens before the first executeWithLock call on the same store name.
        this.osManager.registerForSync(MESSAGE_STORE_NAME);

        this.osManager.executeWithLock(MESSAGE_STORE_NAME
                ,deliveryObjectStore -> {
                    // With the delete property set to "true" in any case, only the state list key
                    // is removed; detail entries live under separate prefixed keys and are not
                    // touched here.
                    if ("true".equalsIgnoreCase(System.getProperty(DELETE_STORE_PROPERTY))) {
                        try {
                            if (deliveryObjectStore.contains(MESSAGE_STORE_NAME)) {
                                deliveryObjectStore.remove(MESSAGE_STORE_NAME);
                            }
                        }
                        catch (ObjectStoreException ose) {
                            logger.error("Unable to delete old send message store",ose);
                            throw new RuntimeException("Could not delete old send message store",ose);
                        }
                        logger.debug("Deleted messages in progress from store");
                    }
                    else {
                        // Loading here validates the stored shape at startup: a non-list value or
                        // a non-MessageState element throws, which aborts construction.
                        ArrayList<MessageState> states = loadState(deliveryObjectStore);
                        logger.debug("Found " + states.size() + " existing messages in store");
                    }
                    return true;
                }
        );
    }

    /**
     * Returns the system property value when it is set, else the default. The override is parsed
     * with Integer.valueOf, so a non-numeric value throws NumberFormatException, and values beyond
     * int range are rejected as well.
     */
    private static long timeFromProperty(
        String pname
      , long                               dflt
    ) {
        long time = dflt;
        final String override = System.getProperty(pname);
        if (override != null) {
            logger.info( " Custom property - key :" + pname + "  value :" + override );
            time = Integer.valueOf(override);
        }
        return time;
    }

    /**
     * A second configuration with the same name replaces the first; the returned value is the
     * number of distinct names registered after the change.
     */
    public int registerConfiguration(RosettaNetConfig config) {
        this.configurations.put(config.getConfigName(), config);
        return this.configurations.size();
    }

    public int unregisterConfiguration(RosettaNetConfig config) {
        this.configurations.remove(config.getConfigName());
        return this.configurations.size();
    }

    /**
     * Each call starts a new thread over the same RetryHandler instance, so it should be called
     * once per handler.
     */
    protected void start() {
        Thread thread = new Thread(this.retryHandler);
        thread.start();
    }

    protected void stop() {
        this.retryHandler.stop();
    }

    /**
     * Order matters: registerConfiguration must have been called for this name first, otherwise
     * this throws and no callback is stored.
     */
    public void registerCompletion(RosettaNetConfig config, SourceCallback<Completion,MessageAttributes> callback) {
        String name = config.getConfigName();
        if (!this.configurations.containsKey(name)) {
            String text = "Configuration [" + name + "] has completion but is not registered";
            logger.error(text);
            throw new RuntimeException(text);
        }
        this.callbacks.put(name,callback);
    }

    public void unregisterCompletion(RosettaNetConfig config) {
        this.callbacks.remove(config.getConfigName());
    }

    private class RetryHandler implements Runnable {

        private volatile boolean shutDown;

        /**
         * Reports a terminal FAILURE through the configuration's callback, passing the original
         * MIME body and an empty acknowledgement stream; it does not touch the store itself.
         */
        private void failMessage(MessageDetail msg,RosettaNetConfig config) {
            MessageAttributes attrs = new MessageAttributes();
            attrs.setPartnerBusinessId(config.getPartnerBusinessIdentifier());
            attrs.setPartnerLocationId(config.getPartnerLocationId());
            attrs.setMessageId(msg.getMessageId());
            attrs.setMimeData(new ByteArrayInputStream(msg.getMimeData().getBody()));
            attrs.setAcknowledgeData(new ByteArrayInputStream(new byte[0]));
            Completion complete = new Completion();
            complete.setCompletionCode(CompletionCode.FAILURE);
            notifyComplete(config.getConfigName(),attrs,complete);
        }

        /**
         * Synchronized so notifyAll can be called on this monitor, waking run out of its wait at
         * once instead of after the full wait time.
         */
        public synchronized void stop() {
            this.shutDown = true;
            this.notifyAll();
        }

        /**
         * Returns the milliseconds until the next scan: at most RETRY_STORE_MILLIS, or less when a
         * pending timeout is nearer. For example, with timeouts 4000 ms and 25000 ms ahead, it
         * returns 4000. The boxed Long from the lambda is unboxed by the cast.
         */
        private long checkMessageStates() {
            return (Long) osManager.executeWithLock(MESSAGE_STORE_NAME
                    ,deliveryObjectStore -> {
                        long nextwait = RETRY_STORE_MILLIS;
                        List<MessageState> fails = new ArrayList<>();
                        List<MessageState> retries = new ArrayList<>();
                        ArrayList<MessageState> states = loadState(deliveryObjectStore);
                        logger.trace("Beginning timeout scan with " + states.size() + " messages in store");
                        if (!states.isEmpty()) {
                            long timenow = System.currentTimeMillis();
                            ListIterator<MessageState> iter = states.listIterator();
                            while (iter.hasNext()) {
                                MessageState msg = iter.next();
                                // bias is the time left until this message's acknowledgement
                                // deadline; zero or less means the deadline has passed.
                                long bias = msg.getNextTimeout() - timenow;
                                if (bias <= 0) {
                                    RosettaNetConfig config = configurations.get(msg.getConfigName());
                                    // States naming an unregistered configuration are dropped from
                                    // the in-memory list, since they can be neither resent nor
                                    // reported.
                                    if (config == null) {
                                        logger.error("Configuration [" + msg.getConfigName() + "] not found for timeout on sent message [" + msg.getMessageId() + "] - message discarded");
                                        iter.remove();
                                        continue;
                                    }

                                    // With a retry count of 3, a due message is resent while its
                                    // send count is 3 or less and failed once the count reaches 4.
                                    if (msg.getSendCount() > config.getPipDetail().getRetryCount()) {
                                        fails.add(msg);
                                        iter.remove();
                                        continue;
                                    }

                                    retries.add(msg);
                                } else {
                                    if (nextwait > bias) {
                                        nextwait = bias;
                                    }
                                }
                            }

                            // The list is written back here only when failures were removed;
                            // retried entries are persisted by sendAction, which saves the whole
                            // list after updating each one.
                            if (!fails.isEmpty()) {
                                saveState(states,deliveryObjectStore);
                            }
                        }

                        if (fails.size() > 0 || retries.size() > 0) {
                            logger.debug("Found [" + fails.size() + "] failures and [" + retries.size() + "] retries for [" + states.size() + "] messages waiting (next ready in [" + (nextwait + BASE_RETRY_DELAY_MS) / 1000 + "] seconds)");

                            // Failed messages are reported and their detail entries deleted; their
                            // state entries were already removed from the list above.
                            for (MessageState msg : fails) {
                                // A shutdown request stops processing midway; unprocessed entries
                                // stay in the store for the next scan or the next start.
                                if (this.shutDown) {
                                    break;
                                }

                                RosettaNetConfig config = configurations.get(msg.getConfigName());
                                MessageDetail detail = loadMessage(msg.getMessageId(),deliveryObjectStore);
                                if (detail == null) {
                                    logger.warn("Failed message [" + msg.getMessageId() + "] not found in store");
                                } else {
                                    failMessage(detail,config);
                                    try {
                                        deliveryObjectStore.remove(MESSAGE_DETAIL_PREFIX + msg.getMessageId());
                                    }
                                    catch (Exception ignore) {
                                        logger.debug("Failed removing message " + msg.getMessageId() + " from store",ignore);
                                    }
                                }
                            }

                            for (MessageState msg : retries) {
                                if (this.shutDown) {
                                    break;
                                }

                                MessageDetail detail = loadMessage(msg.getMessageId(),deliveryObjectStore);
                                if (detail == null) {
                                    logger.warn("Retransmit message [" + msg.getMessageId() + "] not found in store");
                                } else {
                                    RosettaNetConfig config = configurations.get(msg.getConfigName());
                                    // sendAction mutates msg in place, and msg is still an element
                                    // of states, so the saved list carries the new count and
                                    // timeout.
                                    sendAction(msg,detail,config,states,deliveryObjectStore);
                                }
                            }
                        }
                        else if (logger.isTraceEnabled()){
                            logger.debug("No messages require action");
                        }
                        return nextwait;
                    });
        }

        @Override
        public void run() {
            // spread the initial wait using bits of the hash code so handlers do not start in step
            long waittime = INITIAL_RETRY_WAIT + ((hashCode() >> 8) & 0xff) * INITIAL_RETRY_WAIT / 256;
            logger.info("Initializing retry handler with delay of " + waittime);
            while (!this.shutDown) {
                synchronized(this) {
                    try {
                        logger.trace("Retry handler thread entering wait for " + waittime + " ms.");
                        // The wait ends early only through stop's notifyAll, or spuriously; either
                        // way the shutdown flag is checked before scanning.
                        this.wait(waittime);
                    } catch (InterruptedException inte) {
                        logger.error("Unexpected wake from wait",inte);
                    }
                }
                if (this.shutDown) {
                    break;
                }
                try {
                    waittime = this.checkMessageStates();
                } catch (RuntimeException rte) {
                    logger.error("Timeout scan failed",rte);
                    waittime = RETRY_STORE_MILLIS;
                }
            }
        }

    }

    /**
     * Returns an empty new list when the key is absent. Otherwise it returns the retrieved list
     * cast in place, after checking that every element is a MessageState. Callers mutate this list
     * and pass it to saveState.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<MessageState> loadState (
        ObjectStore deliveryObjectStore
    ) {
        Instant startExecute = Instant.now();
        try {
            ArrayList<MessageState> states = new ArrayList<>();
            if (deliveryObjectStore.contains(MESSAGE_STORE_NAME)) {
                Object value = deliveryObjectStore.retrieve(MESSAGE_STORE_NAME);
                if (value instanceof ArrayList) {
                    for ( Object o : (ArrayList<?>)value) {
                        if (!(o instanceof MessageState)) {
                            String text = "Expected ArrayList<MessageState> as object store value, got ArrayList<" + value.getClass().getName() + ">";
                            logger.error(text);
                            throw new RuntimeException(text);
                        }
                    }
                    states = (ArrayList<MessageState>) value;
                } else if (value != null) {
                    String text = "Expected ArrayList<MessageState> as object store value, got [" + value.getClass().getName() + "]";
                    logger.error(text);
                    throw new RuntimeException(text);
                }
            }
            return states;
        } catch  (ObjectStoreException ose) {
            logger.error("Could not load send message store",ose);
            throw new RuntimeException("Could not load send message store",ose);
        }
        finally {
            Duration periodToExecute = Duration.between(startExecute,Instant.now());
            logger.debug("Time to load states: " + periodToExecute.toMillis() + " milliseconds");
        }
    }

    private void saveState (
            ArrayList<MessageState> states
          , ObjectStore deliveryObjectStore
    ) {
        // The old entry is removed first because Mule object stores refuse store on an existing
        // key. A failed remove, for example when the key is absent, is ignored so the store still
        // happens.
        try {
            try {
                deliveryObjectStore.remove(MESSAGE_STORE_NAME);
            }
            catch (Exception ignore) { }
            deliveryObjectStore.store(MESSAGE_STORE_NAME,states);
        }
        catch (ObjectStoreException ose) {
            logger.error("Could not save send message store",ose);
            throw new RuntimeException("Could not save send message store",ose);
        }
    }

    /**
     * Hands the send to the executor without waiting for it to finish. It then counts the attempt
     * and sets the next deadline to now plus the configuration's time to acknowledge in seconds;
     * for example, 120 gives now + 120000 ms. The whole list is then saved.
     */
    private void sendAction (
        MessageState msg
      , MessageDetail message
      , RosettaNetConfig config
      , ArrayList<MessageState> states
      , ObjectStore deliveryObjectStore
    ) {
        SendAction action = new SendAction(message.getMimeData(),config);
        Instant startExecute = Instant.now();
        this.sendExecutor.execute(action);
        Duration periodToExecute = Duration.between(startExecute,Instant.now());
        logger.debug("Time to call ExecutorService execute: " + periodToExecute.toMillis() + " milliseconds");

        msg.setSendCount(msg.getSendCount()+1);
        msg.setNextTimeout(System.currentTimeMillis() + config.getSendAction().getTimeToAcknowledge() * 1000L);

        saveState(states,deliveryObjectStore);
    }

    /**
     * Inside one locked call, this stores the detail first, then appends and saves the state, then
     * sends. A failure to store the detail throws before any state is added, so the list never
     * gains an entry without a body.
     */
    protected void initialSendAction(MessageDetail message, RosettaNetConfig config) {
        MessageState msg = new MessageState();
        msg.setConfigName(config.getConfigName());
        msg.setMessageId(message.getMessageId());

        osManager.executeWithLock(MESSAGE_STORE_NAME
                ,deliveryObjectStore -> {
                    try {
                        deliveryObjectStore.store(MESSAGE_DETAIL_PREFIX + message.getMessageId(), message);
                    } catch (ObjectStoreException ose) {
                        String text = "Unable to persist message [" + message.getMessageId() + "] to object store";
                        logger.error(text, ose);
                        throw new RuntimeException(text, ose);
                    }
                    ArrayList<MessageState> states = loadState(deliveryObjectStore);
                    states.add(msg);
                    // This save and the one inside sendAction both run under the same lock call;
                    // the first records the new entry before the send is queued.
                    saveState(states, deliveryObjectStore);
                    sendAction(msg,message,config,states,deliveryObjectStore);
                    return true;
                }
        );
    }

    /**
     * Builds a log string of message ids, for example "[a, b]" for ids a and b. An empty list
     * yields just "]" because the opening bracket is added only with the first id.
     */
    private String stateIds (
        ArrayList<MessageState> states
    )
    {
        StringBuilder builder = new StringBuilder();
        for (MessageState state : states) {
            if (builder.length() == 0) {
                builder.append("[");
            }
            else {
                builder.append(", ");
            }
            builder.append(state.getMessageId());
        }
        builder.append("]");
        return builder.toString();
    }

    private void removeMessage(
        String                  id
      , ArrayList<MessageState> states
      , ObjectStore             deliveryObjectStore
    ) {
        logger.debug("Removing message id [" + id + "] from states " + stateIds(states));
        // Removes every entry with this id, including duplicates. An id that is not present leaves
        // the list unchanged, but it is still saved.
        states.removeIf(m -> id.equals(m.getMessageId()));
        saveState(states,deliveryObjectStore);
        logger.debug("Saved updated states " + stateIds(states));
        // Deleting the detail is best effort; a failure is only logged, and the state list has
        // already been saved without the id.
        try {
            deliveryObjectStore.remove(MESSAGE_DETAIL_PREFIX + id);
        }
        catch (Exception ignore) {
            logger.debug("Failed removing message " + id + " from store",ignore);
        }
    }

    /**
     * Returns the stored MessageDetail, passing on a null value as null. A value of another type
     * throws, and store errors are wrapped in RuntimeException.
     */
    private MessageDetail loadMessage(final String id, ObjectStore deliveryObjectStore) {
        try {
            Object value = deliveryObjectStore.retrieve(MESSAGE_DETAIL_PREFIX + id);
            if (value != null && !(value instanceof MessageDetail)) {
                String text = "Expected MessageDetail as object store value, got " + value.getClass().getName();
                logger.error(text);
                throw new RuntimeException(text);
            }
            return (MessageDetail)value;
        } catch  (ObjectStoreException ose)
        {
            logger.error("Could not load send message data",ose);
            throw new RuntimeException("Could not load send message data",ose);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyComplete(String name, MessageAttributes attrs, Completion complete) {
        SourceCallback<Completion,MessageAttributes> callback = callbacks.get(name);
        String msgId = attrs.getMessageId();
        // Without a registered callback the result is only logged, and nothing is retried.
        if (callback == null) {
           logger.warn("No CompletionSource found for configuration [" + name + "] (message [" + msgId + "])");
        }
        else {
            callback.handle(Result.<Completion,MessageAttributes>builder()
                    .output(complete)
                    .attributes(attrs)
                    .build());
        }

    }

    /**
     * Notifies the callback before taking the lock, then removes the state and detail under the
     * lock, so a later scan cannot resend or fail this message.
     */
    protected void completeMessage(String name, MessageAttributes attrs, Completion complete) {
        logger.info("Handling completion of message " + attrs.getMessageId());
        notifyComplete(name,attrs,complete);

        osManager.executeWithLock(MESSAGE_STORE_NAME
                ,deliveryObjectStore -> {
                    ArrayList<MessageState> states = loadState(deliveryObjectStore);
                    removeMessage(attrs.getMessageId(), states, deliveryObjectStore);
                    return true;
                }
        );
    }

}
