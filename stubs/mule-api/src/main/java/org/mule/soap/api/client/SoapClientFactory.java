// Stand-in for the Mule SOAP client API: SoapClientFactory.
package org.mule.soap.api.client;

import org.mule.soap.api.SoapWebServiceConfiguration;
import org.mule.soap.internal.client.EnvelopeSoapClient;

/** Creates SOAP clients. */
public class SoapClientFactory {
  private static final SoapClientFactory DEFAULT = new SoapClientFactory();

  public static SoapClientFactory getDefault() {
    return DEFAULT;
  }

  /** Reads the WSDL of the configuration and returns a client for its service. */
  public SoapClient create(SoapWebServiceConfiguration configuration) {
    return new EnvelopeSoapClient(configuration);
  }
}
