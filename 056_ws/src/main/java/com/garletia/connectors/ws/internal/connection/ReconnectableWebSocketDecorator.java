/*
 * Wraps a web socket so that concurrent reconnections are merged into one and sends wait for it to
 * finish. Every reconnect call made while one is running gets the single future held in
 * ongoingReconnection. When the delegate's reconnection ends, the new socket replaces the
 * delegate, the marker is cleared and threads waiting on the condition wake. Sends take the
 * inherited socket lock, block while a reconnection is running, then go to whichever delegate is
 * current.
 */
package com.garletia.connectors.ws.internal.connection;

import com.garletia.connectors.ws.internal.util.SynchronizedWebSocketDecorator;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.core.api.retry.policy.RetryPolicyTemplate;
import org.mule.runtime.core.api.util.func.CheckedSupplier;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;

class ReconnectableWebSocketDecorator extends SynchronizedWebSocketDecorator {

  private final FluxCapacitor fluxCapacitor;
  private final AtomicReference<CompletableFuture<WebSocket>> ongoingReconnection = new AtomicReference<>(null);
  private final Condition reconnectionEnded = socketLock.newCondition();

  public ReconnectableWebSocketDecorator(WebSocket delegate, FluxCapacitor fluxCapacitor) {
    super(delegate);
    this.fluxCapacitor = fluxCapacitor;
  }

  @Override
  public CompletableFuture<Void> send(InputStream content, MediaType mediaType) {
    return reconnectionSafe(() -> super.send(content, mediaType));
  }

  @Override
  public CompletableFuture<Void> sendFrame(byte[] frameBytes) {
    return reconnectionSafe(() -> super.sendFrame(frameBytes));
  }

  @Override
  public CompletableFuture<WebSocket> reconnect(RetryPolicyTemplate retryPolicyTemplate, Scheduler scheduler) {
    // A socket that can't reconnect is reported closed with a protocol error before the inherited
    // reconnect handles the call.
    if (!delegate.supportsReconnection()) {
      fluxCapacitor.notifyClosed(delegate, WebSocketCloseCode.PROTOCOL_ERROR, "", true);
      return super.reconnect(retryPolicyTemplate, scheduler);
    }

    CompletableFuture<WebSocket> f;
    socketLock.lock();
    // The marker is checked and set under the lock, so only the first caller starts a reconnection
    // and later callers get its future.
    try {
      f = ongoingReconnection.get();

      if (f != null) {
        return f;
      }

      f = new CompletableFuture<>();
      ongoingReconnection.set(f);
    } finally {
      socketLock.unlock();
    }

    // The lambda can only capture effectively final locals, and f is reassigned above, so a final
    // copy is needed.
    CompletableFuture<WebSocket> effectiveFuture = f;

    delegate.reconnect(retryPolicyTemplate, scheduler).whenComplete((newSocket, e) -> {
      socketLock.lock();
      try {
        // If the reconnection failed, whenComplete passes a null socket, so the old delegate
        // stays.
        if (newSocket != null) {
          delegate = newSocket;
        }
      } finally {
        ongoingReconnection.set(null);
        reconnectionEnded.signalAll();
        socketLock.unlock();
      }

      // The future is completed after the lock is released, so stages chained on it don't run
      // while socketLock is held. It yields this decorator rather than the raw new socket.
      if (e != null) {
        effectiveFuture.completeExceptionally(e);
      } else {
        effectiveFuture.complete(this);
      }
    });

    return effectiveFuture;
  }

  private void awaitReconnection() {
    try {
      while (ongoingReconnection.get() != null) {
        // await releases the lock while waiting, which lets the completion callback take it to
        // clear the marker. The loop checks again on each wakeup.
        reconnectionEnded.await();
      }
    } catch (InterruptedException e) {
      throw new IllegalStateException(String.format("Socket '%s' Interrupted while waiting for reconnection to finish", getId()), e);
    }
  }

  private <T> T reconnectionSafe(CheckedSupplier<T> action) {
    socketLock.lock();
    try {
      awaitReconnection();
      return action.get();
    } finally {
      socketLock.unlock();
    }
  }
}
