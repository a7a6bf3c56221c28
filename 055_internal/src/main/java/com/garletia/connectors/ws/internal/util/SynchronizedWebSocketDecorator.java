package com.garletia.connectors.ws.internal.util;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.mule.runtime.http.api.ws.WebSocket;

/**
 * A {@link WebSocketDecorator} holding a lock that subclasses use to order their work on the socket.
 */
public abstract class SynchronizedWebSocketDecorator extends WebSocketDecorator {

  /**
   * Reentrant, so a subclass method holding the lock can call another locked method on the same
   * thread.
   */
  protected final Lock socketLock = new ReentrantLock();

  public SynchronizedWebSocketDecorator(WebSocket delegate) {
    super(delegate);
  }
}
