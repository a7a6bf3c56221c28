package com.garletia.connectors.ibmmq.internal.listener;

import com.garletia.connectors.ibmmq.api.ack.AckMode;
import com.garletia.connectors.ibmmq.api.consumer.MQConsumerType;
import com.garletia.connectors.ibmmq.api.publisher.MQResponseMessageBuilder;
import com.garletia.connectors.ibmmq.internal.IBMMQConfiguration;
import com.garletia.connectors.ibmmq.internal.MQConnectionExceptionResolver;
import com.garletia.connectors.ibmmq.internal.MediaTypeOverridingParameters;
import com.garletia.connectors.ibmmq.internal.connection.IBMMQSessionManager;
import com.garletia.connectors.ibmmq.internal.lock.ManagedJmsListenerLockFactory;
import com.garletia.connectors.ibmmq.internal.metadata.AnyOutputResolver;
import com.garletia.connectors.ibmmq.internal.metadata.MQAttributesOutputResolver;
import com.garletia.connectors.ibmmq.internal.util.ResetConnection;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import org.mule.jms.commons.api.connection.JmsReconnectionManager;
import org.mule.jms.commons.api.connection.JmsReconnectionManagerProvider;
import org.mule.jms.commons.api.lock.JmsListenerLockFactory;
import org.mule.jms.commons.internal.connection.JmsTransactionalConnection;
import org.mule.jms.commons.internal.source.JmsListener;
import org.mule.jms.commons.internal.source.SourceConfiguration;
import org.mule.runtime.api.component.location.ComponentLocation;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.tx.TransactionType;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.execution.OnError;
import org.mule.runtime.extension.api.annotation.execution.OnSuccess;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.ConfigOverride;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.source.ClusterSupport;
import org.mule.runtime.extension.api.annotation.source.EmitsResponse;
import org.mule.runtime.extension.api.annotation.source.SourceClusterSupport;
import org.mule.runtime.extension.api.runtime.connectivity.Reconnectable;
import org.mule.runtime.extension.api.runtime.connectivity.ReconnectionCallback;
import org.mule.runtime.extension.api.runtime.parameter.CorrelationInfo;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.mule.runtime.extension.api.tx.SourceTransactionalAction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listener class that defines the source that will be used to define the flow when a new message is received
 */
@Alias("listener")
@DisplayName("On New Message")
@EmitsResponse
@ClusterSupport(SourceClusterSupport.DEFAULT_PRIMARY_NODE_ONLY)
@MetadataScope(outputResolver = AnyOutputResolver.class, attributesResolver = MQAttributesOutputResolver.class)
public class MQMessageListener extends Source<Object, Object> implements Reconnectable {

  private static final Logger LOGGER = LoggerFactory.getLogger(MQMessageListener.class);

  private JmsListener jmsListener;
  private SourceTransactionalAction transactionalAction;
  private TransactionType transactionType;
  private ComponentLocation componentLocation;

  @RefName
  String configName;

  @Inject
  private IBMMQSessionManager sessionManager;

  @Config
  private IBMMQConfiguration config;

  @Connection
  private ConnectionProvider<JmsTransactionalConnection> connectionProvider;

  /**
   * The name of the Destination from where the Message should be consumed
   */
  @Parameter
  @Summary("The name of the Destination from where the Message should be consumed")
  private String destination;

  /**
   * The Type of the Consumer that should be used for the provided destination
   */
  @Parameter
  @ConfigOverride
  @Summary("The Type of the Consumer that should be used for the provided destination")
  private MQConsumerType consumerType;

  /**
   * The Session ACK mode to use when consuming a message
   */
  @Parameter
  @Optional
  @Summary("The Session ACK mode to use when consuming a message")
  private AckMode ackMode;

  /**
   * JMS selector to be used for filtering incoming messages
   */
  @Parameter
  @ConfigOverride
  @Summary("JMS selector to be used for filtering incoming messages")
  private String selector;

  @ParameterGroup(name = "Media Type Overriding")
  private MediaTypeOverridingParameters mediaTypeOverriding;

  @Parameter
  @Optional(defaultValue = "4")
  @Summary("The number of concurrent consumers that will be used to receive JMS Messages")
  private int numberOfConsumers;

  /**
   * Inactivity timeout in minutes. If no message is received within this period, trigger a reconnection.
   * If set to 0 or negative value, inactivity monitoring is disabled.
   */
  @Parameter
  @Optional(defaultValue = "0")
  @Summary("Inactivity timeout in minutes. If no message is received within this period, the listener will trigger a reconnection. Set to 0 to disable inactivity monitoring.")
  private int inactivityTimeoutMinutes;

  @Inject
  private SchedulerService schedulerService;

  private ManagedJmsListenerLockFactory lockFactory;

  @Inject
  private JmsReconnectionManagerProvider reconnectionManagerProvider;
  private JmsReconnectionManager reconnectionManager;

  /**
   * Stays null unless the inactivity timeout is positive; onSuccess and the monitor both treat
   * null as monitoring disabled.
   */
  private AtomicLong lastMessageReceivedTime;
  private ScheduledFuture<?> inactivityMonitorTask;
  private SourceCallback<Object, Object> currentSourceCallback;


  @Override
  public void onStart(SourceCallback<Object, Object> sourceCallback) throws MuleException {
    // A new lock factory is made on every start, so the onStop that follows releases locks only
    // from this start.
    lockFactory = new ManagedJmsListenerLockFactory(JmsListenerLockFactory.newDefault());

    currentSourceCallback = sourceCallback;

    reconnectionManager = reconnectionManagerProvider.getReconnectionManager(config.getConfigName());

    JmsListener.Builder builder =
        new JmsListener.Builder(sessionManager, config, connectionProvider, destination, consumerType, ackMode,
                                selector, mediaTypeOverriding.getContentType(), mediaTypeOverriding.getEncoding(),
                                numberOfConsumers,
                                new SourceConfiguration(transactionalAction, transactionType, componentLocation,
                                                        configName),
                                schedulerService)
                                    .setExceptionResolver(new MQConnectionExceptionResolver())
                                    .setResourceReleaser(new MQJmsResourceReleaser())
                                    .setListenerLockFactory(lockFactory);

    jmsListener = builder.build();

    // Registers this instance so the no-argument reconnect can be reached from elsewhere; a later
    // start replaces it.
    ResetConnection.getInstance().setListener(this);
    jmsListener.onStart(sourceCallback);

    //one check to see if inactivityTimeOut is ussed or not
    if (inactivityTimeoutMinutes > 0) {
      // Set before the task is scheduled so the first check, one minute later, never reads a null
      // time.
      lastMessageReceivedTime = new AtomicLong(System.currentTimeMillis());
      //Maintain the start of the monitoring inside this if codeblock and this should not be initializedo
      // out off this inactivityTimeoutMinutes check -- This is important
      startInactivityMonitoring();
      LOGGER.info("Started inactivity monitoring for listener on destination '{}' with timeout of {} minutes",
                  destination, inactivityTimeoutMinutes);
    }

  }

  @Override
  public void onStop() {
    //will only call cancellation if necessary/needed.
    if (inactivityMonitorTask != null && !inactivityMonitorTask.isCancelled()) {
      try {
        // False lets a check already in progress finish rather than interrupting it partway
        // through a reconnection.
        inactivityMonitorTask.cancel(false);
      } catch (Exception e) {
        LOGGER.warn("Error cancelling inactivity monitoring task for listener on destination '{}'", destination, e);
      } finally {
        inactivityMonitorTask = null;
      }
    }
    // releases any waiting lock and disable the consumers to ensure that the onstop process completes
    LOGGER.info("[onStop] message listener stop called");
    // Order matters: disable the factory first so no new locks are granted, then disable the
    // consumers, then release waiters so blocked threads can exit before the listener stops.
    lockFactory.setEnabled(false);
    jmsListener.disableConsumers();
    lockFactory.releaseOutstandingLocks();
    // This null check comes after jmsListener has already been used above, so it does not guard
    // the earlier calls.
    if (jmsListener != null) {
      jmsListener.onStop(); // NOSONAR
    }
  }

  @OnError
  public void onError(org.mule.runtime.api.message.Error error, SourceCallbackContext callbackContext) {
    jmsListener.onError(error, callbackContext);
  }

  @OnSuccess
  public void onSuccess(@ParameterGroup(name = "Reply-To Response",
      showInDsl = true) MQResponseMessageBuilder messageBuilder,
                        CorrelationInfo correlationInfo,
                        SourceCallbackContext callbackContext) {

    // Update the last message received time
    if (lastMessageReceivedTime != null) {
      // Only messages that finish successfully reset the timer; messages that end in onError do
      // not count as activity.
      lastMessageReceivedTime.set(System.currentTimeMillis());
    }
    final String threadName = Thread.currentThread().getName();
    LOGGER.debug("[listener - onSuccess] thread name {}, number of active connections {}",
                 threadName, sessionManager.getNumActiveConnections());
    // If a connection reset was requested, trigger it here for recovery purpose
    if (ResetConnection.getInstance().getResetConn()) {
      LOGGER.debug("[listener - onSuccess][reset connection] thread name {}, number of active connections {}",
                   threadName, sessionManager.getNumActiveConnections());
      // The connection exception starts the runtime's reconnection, which reaches reconnect on
      // this source.
      callbackContext.getSourceCallback().onConnectionException(new ConnectionException("reset connection"));
      // clear the flag so that a later reset request can be handled
      ResetConnection.getInstance().setResetConn(false);
    }
    // Runs after any reset request, so the reply for this message is still handled through
    // jmsListener.
    jmsListener.onSuccess(messageBuilder, correlationInfo, callbackContext);
  }

  @Override
  public void reconnect(ConnectionException connectionException, ReconnectionCallback reconnectionCallback) {
    // While a shared reconnection for this config is under way, this attempt is reported as failed
    // so the reconnection policy can retry later, rather than restarting the consumers in
    // parallel.
    if (reconnectionManager.isReconnecting()) {
      handleReconnectionError(reconnectionCallback, new ConnectionException("Waiting to finish reconnection resetting. The reconnection policy will be triggered if needed."));
      return;
    }

    try {
      // Stops the monitor, locks and consumers before restarting with the source callback already
      // held, so the old consumers do not keep running beside the new ones.
      onStop();
      jmsListener.startUsingCurrentSourceCallback();
      // Reset the last message received time
      if (inactivityTimeoutMinutes>0){
        // A fresh timestamp stops the new monitor from firing at once on the idle time measured
        // before reconnecting.
        lastMessageReceivedTime = new AtomicLong(System.currentTimeMillis());
        // This Monitoring Task needs to be restarted if there is a reconnection detected;
        // the previous task has already been cancelled by onStop
        //lastMessageReceivedTime is critical as it will be used by the monitoring logic
        startInactivityMonitoring();
        LOGGER.info("Restarted inactivity monitoring after reconnection for destination '{}' with timeout of {} minutes",
                    destination, inactivityTimeoutMinutes);
      }
      reconnectionCallback.success();
    } catch (Throwable t) {
      handleReconnectionError(reconnectionCallback, t);
    }
  }

  /**
   * Restarts consumption without stopping first or taking part in the reconnection protocol;
   * failures are only logged.
   */
  public void reconnect() {
    try {
      jmsListener.startUsingCurrentSourceCallback();
    } catch (Throwable t) {
      LOGGER.error("[reconnect] thread name {}, exceptions {}", Thread.currentThread().getName(), t.getMessage());
    }
  }

  private void handleReconnectionError(ReconnectionCallback reconnectionCallback, Throwable t) {
    // componentLocation is never assigned in this class, so this message depends on the framework
    // injecting it.
    reconnectionCallback.failed(new ConnectionException("Failed to reconnect ibm listener at flow "
        + componentLocation.getRootContainerName(), t));
  }

  /**
   * Starts a background task that monitor and checks inactivity periodically.
   * The monitoring interval is set to 1 minute.
   */

  private void startInactivityMonitoring() {
    // Check every minute
    long checkIntervalMillis = TimeUnit.MINUTES.toMillis(1);

    // Fixed rate of one minute, so a timeout is detected up to about one minute late. For example,
    // with a 5-minute timeout, a reconnect fires between 5 and 6 minutes after the last message.
    inactivityMonitorTask = schedulerService.cpuLightScheduler().scheduleAtFixedRate(
                                                                                     this::checkInactivityAndReconnect,
                                                                                     checkIntervalMillis,
                                                                                     checkIntervalMillis,
                                                                                     TimeUnit.MILLISECONDS);
  }
  /**
   * Checks if the inactivity timeout has been exceeded and triggers a reconnection if necessary.
   * This method is invoked periodically by the background monitoring task.
   */
  private void checkInactivityAndReconnect() {

    LOGGER.debug("Running Monitor thread to check InActive listeners ");
    try {
      // Guards against a run before start has set these fields, or a run with monitoring disabled.
      if (lastMessageReceivedTime == null || reconnectionManager == null) {
        return;
      }

      long currentTime = System.currentTimeMillis();
      long lastMessageTime = lastMessageReceivedTime.get();
      long inactivityDurationMillis = currentTime - lastMessageTime;
      // Example: 10 minutes gives 600000 ms; reaching exactly that duration counts as a timeout.
      long timeoutMillis = TimeUnit.MINUTES.toMillis(inactivityTimeoutMinutes);
      LOGGER.debug("checkInactivityAndReconnect inactivityDurationMillis:    {} , Configured inactivityTimeoutMinutes: {}",
                   inactivityDurationMillis, timeoutMillis);
      if (inactivityDurationMillis >= timeoutMillis) {
        if (!reconnectionManager.isReconnecting()) {
          LOGGER.warn("No message received in {} minutes for listener on destination '{}'. Triggering reconnection.",
                      inactivityTimeoutMinutes, destination);

                    // Create a connection exception to trigger reconnection
          ConnectionException connectionException = new ConnectionException(
                                                                              String.format("No message received in %d minutes. Triggering reconnection for listener on destination: %s",
                                                                                     inactivityTimeoutMinutes,
                                                                                     destination));
          // Reset the timer to avoid multiple reconnection attempts immediately
          lastMessageReceivedTime.set(currentTime);

          // Trigger the reconnection through the source callback
            if (currentSourceCallback != null) {
                // Goes through the runtime callback so the reconnection policy applies; the
                // runtime then calls reconnect, which replaces this task.
                currentSourceCallback.onConnectionException(connectionException);
          }
        } else {
          LOGGER.debug("Inactivity timeout detected but reconnection already in progress for destination '{}'", destination);
        }
      }
    } catch (Exception e) {
      // The exception is caught here because an uncaught exception from a scheduleAtFixedRate task
      // would cancel all later runs.
      LOGGER.error("Error in inactivity monitoring task for listener on destination '" + destination + "'", e);
    }
  }

}
