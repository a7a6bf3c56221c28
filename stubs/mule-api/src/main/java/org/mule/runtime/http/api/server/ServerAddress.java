// Stand-in for the Mule HTTP service API: ServerAddress.
package org.mule.runtime.http.api.server;

import java.net.InetAddress;

public interface ServerAddress {

  int getPort();

  String getIp();

  InetAddress getAddress();

  boolean overlaps(ServerAddress serverAddress);
}
