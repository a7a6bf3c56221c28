/*
 * Runs a Mule message source that accepts MLLP connections and hands each accepted socket to its
 * own worker. onStart opens the listener connection and builds two schedulers: one runs the
 * workers and is capped when acceptCount is positive, and the other runs the accept loop in
 * listen. Each accepted connection yields an MllpListenerSocketWorker that the worker scheduler
 * executes. Flow results come back through onSuccess and onError, which look that worker up in the
 * callback context under SocketUtils.WORK. onStop sets the shared stopRequested flag, which the
 * accept loop reads on the listener thread.
 */
package com.garletia.connectors.hl7.mllp.internal.source;

import static java.lang.String.format;
import static java.lang.Thread.currentThread;

import com.garletia.connectors.hl7.mllp.api.ImmutableSocketAttributes;
import com.garletia.connectors.hl7.mllp.internal.config.MllpListenerConfiguration;
import com.garletia.connectors.hl7.mllp.internal.connection.MllpListenerConnection;
import com.garletia.connectors.hl7.mllp.internal.connection.tcp.SocketUtils;
import com.garletia.connectors.hl7.mllp.internal.protocol.MllpListenerSocketWorker;

import java.io.InputStream;
import java.util.Optional;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.mule.runtime.api.component.location.ComponentLocation;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.scheduler.SchedulerConfig;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.execution.OnError;
import org.mule.runtime.extension.api.annotation.execution.OnSuccess;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.source.EmitsResponse;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MediaType(value = "*/*", strict = false)
@Alias("mllp-listener")
@EmitsResponse
public final class MllpListenerSource extends Source<InputStream, ImmutableSocketAttributes> {

  private static final Logger logger = LoggerFactory.getLogger(MllpListenerSource.class);

  @Inject
  private SchedulerService schedulerService;

  @Connection
  private ConnectionProvider<MllpListenerConnection> connectionProvider;
  private MllpListenerConnection connection;

  @Config
  private MllpListenerConfiguration config;

  private ComponentLocation location;

  /**
   * Atomic because onStop writes it on one thread while the listener thread reads it in
   * isRequestedToStop.
   */
  private AtomicBoolean stopRequested = new AtomicBoolean(false);
  private Scheduler workManager;
  private Scheduler listenerExecutor;
  /**
   * Holds one permit per connection allowed at once; it stays null when there is no limit, and
   * listen uses that null to choose its unbounded branch.
   */
  private Semaphore connectionCounter;
  private Future<?> submittedListenerTask;

  @Override
  public void onStart(SourceCallback<InputStream, ImmutableSocketAttributes> sourceCallback) throws MuleException {
    try {
      logger.debug("Starting Listener");

      connection = connectionProvider.connect();
      // Cleared on every start so that a source restarted after onStop runs its accept loop again.
      stopRequested.set(false);

      final Integer acceptCount = config.getAcceptCount();

      String workerName = format("%s.socket.worker", location.getRootContainerName());
      // With acceptCount 10, up to 10 sockets are served at once, each holding one permit while
      // the scheduler runs at most 10 tasks. A null, zero or negative value takes the unlimited
      // branch.
      if (acceptCount != null && acceptCount > 0) {
        logger.debug(format("Scheduler %s with connection limit: %d", workerName, acceptCount));
        connectionCounter = new Semaphore(acceptCount);

        this.workManager =
            schedulerService
                .ioScheduler(SchedulerConfig.config().withMaxConcurrentTasks(acceptCount)
                    .withName(format("%s.socket.worker", location.getRootContainerName())));

      } else {
        logger.debug(format("Scheduler %s without connection limit. Connection count value: %d", workerName, acceptCount));
        connectionCounter = null;
        this.workManager =
            schedulerService.ioScheduler(SchedulerConfig.config().withName(workerName));
      }
      // A single concurrent task is enough, since only the accept loop is ever submitted here.
      listenerExecutor =
          schedulerService.customScheduler(SchedulerConfig.config().withMaxConcurrentTasks(1)
              .withName(format("%s.socket.listener", location.getRootContainerName())));

      submittedListenerTask = listenerExecutor.submit(() -> {
        listen(sourceCallback);
      });
      logger.debug("Mllp listener ready to start");
    } catch (Exception e) {
      if (logger.isDebugEnabled()) {
        logger.debug("There was a problem on the connector starting", e);
      }
      // Any failure, including one from connect or scheduler creation, reaches the runtime as a
      // ConnectionException.
      throw new ConnectionException("There was a problem on the connector starting", e);
    }
  }

  @Override
  public void onStop() {
    stopRequested.set(true);

    logger.debug("Stopping MLLP Connection");
    if (submittedListenerTask != null) {
      logger.debug("Canceling listener task");
      // Passing false does not interrupt a loop that is running; the loop ends when it next checks
      // isRequestedToStop and sees the flag set above.
      submittedListenerTask.cancel(false);
    }

    if (listenerExecutor != null) {
      logger.debug("Stoping listener executor");
      listenerExecutor.stop();
    }

    if (workManager != null) {
      logger.debug("Stoping work manager");
      workManager.stop();
    }

    if (connection != null) {
      logger.debug("Disconnecting connection");
      // The connection is released only after both schedulers have been told to stop.
      connectionProvider.disconnect(connection);
    }

    logger.debug("MLLP Listener ready to complete stop process");
  }

  private boolean isRequestedToStop() {
    // Either a stop request or an interrupt of the listener thread ends the accept loop.
    return stopRequested.get() || currentThread().isInterrupted();
  }

  private void listen(SourceCallback<InputStream, ImmutableSocketAttributes> sourceCallback) {
    while (!isRequestedToStop()) {
      try {
        final MllpListenerSocketWorker worker;
        if (connectionCounter == null) {
          logger.debug("Mllp socket listening. Waiting for new incoming connection");
          worker = connection.listen(sourceCallback, () -> {
            logger.debug("Connection ready to close");
          });
        } else {
          logger.debug("Getting new connection");
          // Blocks until a permit is free, and the close callback below returns it. An interrupt
          // while waiting throws, which the catch turns into a reported connection exception and a
          // loop exit.
          connectionCounter.acquire();
          logger.debug("Mllp socket listening. Waiting for new incoming connection.");
          worker = connection.listen(sourceCallback, () -> {
            connectionCounter.release();
            logger.debug("Connection ready to close.");
          });
        }

        // Only ConnectionException causes are forwarded to the source callback; other errors and a
        // null cause are only logged.
        worker.onError(e -> {
          if (logger.isDebugEnabled()) {
            logger.debug(format("Got exception '%s'. Work being executed was: %s", e.getClass().getName(), worker.toString()), e);
          }

          Optional.ofNullable(e).filter(ConnectionException.class::isInstance)
              .ifPresent(t -> sourceCallback.onConnectionException((ConnectionException) t));
        });

        logger.debug("Connection established. Ready to get incoming messages-");

        // Handing the worker off lets this thread go straight back to accepting the next
        // connection.
        workManager.execute(worker);
      } catch (Exception e) {
        if (logger.isDebugEnabled()) {
          logger.debug("An exception occurred while listening for new connections", e);
        }
        // Any failure while accepting is reported once, and the loop then exits for good; only a
        // new onStart submits it again.
        sourceCallback.onConnectionException(new ConnectionException("An exception occurred while listening for new connections"));
        break;
      }
    }

    logger.debug(format("MLLP Listener required to stop. Stop requested value: %b. Thread interrupted: %b.", stopRequested.get(),
                        currentThread().isInterrupted()));
  }

  @OnSuccess
  public void onSuccess(@ParameterDsl(
      allowReferences = false) @org.mule.runtime.extension.api.annotation.param.Optional(
          defaultValue = "#[payload]") InputStream responseValue,
                        SourceCallbackContext context) {
    // The response defaults to the flow payload. If no worker was stored in the context, nothing
    // happens.
    context.<MllpListenerSocketWorker>getVariable(SocketUtils.WORK).ifPresent(w -> w.onComplete(responseValue));
  }

  @OnError
  public void onError(org.mule.runtime.api.message.Error error, SourceCallbackContext context) {
    // The worker receives the cause of the flow error rather than the Mule Error wrapper.
    context.<MllpListenerSocketWorker>getVariable(SocketUtils.WORK).ifPresent(w -> w.onError(error.getCause()));
  }
}
