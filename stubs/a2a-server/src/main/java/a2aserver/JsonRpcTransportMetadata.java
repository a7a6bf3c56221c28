// Stand-in part of the A2A server: tells the A2A SDK that this server serves the JSON-RPC transport.
package a2aserver;

import io.a2a.server.TransportMetadata;
import io.a2a.spec.TransportProtocol;

public final class JsonRpcTransportMetadata implements TransportMetadata {

  @Override
  public String getTransportProtocol() {
    return TransportProtocol.JSONRPC.asString();
  }
}
