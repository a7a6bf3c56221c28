// Stand-in for the Mule HTTP service API: ServerConnection.
package org.mule.runtime.http.api.domain.request;

import java.net.InetSocketAddress;

public interface ServerConnection {

  InetSocketAddress getLocalHostAddress();
}
