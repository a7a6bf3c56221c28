package com.garletia.connectors.mcp.internal;

import com.garletia.connectors.mcp.internal.server.connection.observer.InboundRequestContext;
import com.garletia.connectors.mcp.internal.server.connection.observer.OutboundRequestContext;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the context of each request in flight: outbound ones by their request object (until
 * untracked), inbound ones per thread from the transport until the listener pops them.
 */
public class MessagingManager {

  /**
   * Entries stay until untrackOutbound, so every tracked request has to be untracked.
   */
  private final Map<Object, OutboundRequestContext> outbound = new ConcurrentHashMap<>();
  /**
   * Push and pop must run on the same thread. Popping clears the value so a pooled thread doesn't
   * hand a stale context to the next request.
   */
  private final ThreadLocal<InboundRequestContext> inbound = new ThreadLocal<>();

  public void track(OutboundRequestContext context) {
    outbound.put(new Identity(context.getMessage()), context);
  }

  public void untrackOutbound(Object message) {
    outbound.remove(new Identity(message));
  }

  public Optional<OutboundRequestContext> findOutbound(Object message) {
    return message == null ? Optional.empty() : Optional.ofNullable(outbound.get(new Identity(message)));
  }

  public void pushInbound(InboundRequestContext context) {
    inbound.set(context);
  }

  public Optional<InboundRequestContext> popInbound() {
    InboundRequestContext context = inbound.get();
    inbound.remove();
    return Optional.ofNullable(context);
  }

  /** Requests are records, equal by value; tracking is by the instance. */
  private record Identity(Object o) {

    @Override
    public boolean equals(Object other) {
      return other instanceof Identity i && i.o == o;
    }

    @Override
    public int hashCode() {
      // Must agree with equals: this is the identity hash, not the record's value hash.
      return System.identityHashCode(o);
    }
  }
}
