// Stand-in for the Mule HTTP service API: ClientConnection.
package org.mule.runtime.http.api.domain.request;

import java.net.InetSocketAddress;
import java.security.cert.Certificate;

public interface ClientConnection {

  InetSocketAddress getRemoteHostAddress();

  default Certificate getClientCertificate() {
    return null;
  }
}
