// Stand-in for the Mule runtime SOAP service API: TransportResourceLocator.
package org.mule.runtime.soap.api.transport;

import java.io.InputStream;

/** Fetches resources (such as imported WSDLs and schemas) that need the connector's transport. */
public interface TransportResourceLocator {
  boolean handles(String url);

  InputStream getResource(String url);
}
