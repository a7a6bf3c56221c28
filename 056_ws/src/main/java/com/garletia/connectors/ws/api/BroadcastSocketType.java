package com.garletia.connectors.ws.api;

import java.util.function.Predicate;

import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocket.WebSocketType;

/**
 * Represents the potential types of {@code WebSocket}s a broadcast operation can affect. Some of these only affect outbound
 * sockets. Others only affect inbound sockets. It limits which sockets to target in the broadcast operation.
 */
public enum BroadcastSocketType {

  /**
   * Only affects inbound sockets.
   */
  INBOUND {

    @Override
    public Predicate<WebSocket> asFilter() {
      // Enum constants are singletons, so identity comparison is enough. Sockets of any other type
      // fail the filter.
      return ws -> ws.getType() == WebSocketType.INBOUND;
    }
  },
  /**
   * Only affects outbound sockets.
   */
  OUTBOUND {

    @Override
    public Predicate<WebSocket> asFilter() {
      return ws -> ws.getType() == WebSocketType.OUTBOUND;
    }
  },
  /**
   * Affects all sockets.
   */
  ALL {

    @Override
    public Predicate<WebSocket> asFilter() {
      // Accepts every socket without reading its type.
      return ws -> true;
    }
  };

  /**
   * @return the predicate that can be used to filter for {@code WebSocket}s of this type
   */
  public abstract Predicate<WebSocket> asFilter();
}
