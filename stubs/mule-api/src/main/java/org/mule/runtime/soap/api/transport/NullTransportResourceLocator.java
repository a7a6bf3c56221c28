// Stand-in for the Mule runtime SOAP service API: NullTransportResourceLocator.
package org.mule.runtime.soap.api.transport;

import java.io.InputStream;

/** Handles no resource, so every resource is read from its URL directly. */
public class NullTransportResourceLocator implements TransportResourceLocator {
  @Override
  public boolean handles(String url) {
    return false;
  }

  @Override
  public InputStream getResource(String url) {
    throw new UnsupportedOperationException("This locator handles no resource: " + url);
  }
}
