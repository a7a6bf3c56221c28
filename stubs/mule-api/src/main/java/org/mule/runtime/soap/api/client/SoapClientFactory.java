// Stand-in for the Mule runtime SOAP service API: SoapClientFactory.
package org.mule.runtime.soap.api.client;

import org.mule.runtime.api.connection.ConnectionException;

/** Creates SOAP clients from their configuration. */
public interface SoapClientFactory {
  SoapClient create(SoapClientConfiguration configuration) throws ConnectionException;
}
