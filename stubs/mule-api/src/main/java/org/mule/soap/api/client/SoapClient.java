// Stand-in for the Mule SOAP client API: SoapClient.
package org.mule.soap.api.client;

import org.mule.soap.api.message.SoapRequest;
import org.mule.soap.api.message.SoapResponse;
import org.mule.soap.api.transport.TransportDispatcher;

/** Calls the operations of one web service, sending through the dispatcher given with each request. */
public interface SoapClient {
  /** Sends the request; a SOAP fault comes back as a {@code SoapFaultException}. */
  SoapResponse consume(SoapRequest request, TransportDispatcher dispatcher);

  void destroy();
}
