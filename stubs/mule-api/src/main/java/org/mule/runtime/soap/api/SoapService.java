// Stand-in for the Mule runtime SOAP service API: SoapService.
package org.mule.runtime.soap.api;

import org.mule.runtime.soap.api.client.SoapClientFactory;

/** The runtime's SOAP service, injected into connectors: it hands out the factory of SOAP clients. */
public interface SoapService {
  SoapClientFactory getClientFactory();
}
