// Stand-in for the Mule runtime SOAP service API: SoapClient.
package org.mule.runtime.soap.api.client;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.soap.api.client.metadata.SoapMetadataResolver;
import org.mule.runtime.soap.api.message.SoapRequest;
import org.mule.runtime.soap.api.message.SoapResponse;

/** Calls the operations of one web service; a fault comes back as a {@code SoapFaultException}. */
public interface SoapClient {
  SoapResponse consume(SoapRequest request);

  void start() throws MuleException;

  void stop() throws MuleException;

  SoapMetadataResolver getMetadataResolver();
}
