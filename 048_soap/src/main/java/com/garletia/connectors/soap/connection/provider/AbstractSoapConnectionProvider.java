/*
 * Builds SOAP connections by creating one SOAP client per WSDL file, starting each one, and
 * passing the filled map to the subclass's own connect, which wraps it in a connection. Subclasses
 * supply files, port, endpoint and encoding, and may override the dispatcher and resource locator.
 */
package com.garletia.connectors.soap.connection.provider;

import com.garletia.connectors.http.commons.connection.provider.AbstractHttpConnectionProvider;
import com.garletia.connectors.soap.connection.ConnectorSoapConnection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.soap.message.MessageDispatcher;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.soap.api.SoapService;
import org.mule.runtime.soap.api.client.SoapClient;
import org.mule.runtime.soap.api.client.SoapClientConfiguration;
import org.mule.runtime.soap.api.transport.NullTransportResourceLocator;
import org.mule.runtime.soap.api.transport.TransportResourceLocator;

public abstract class AbstractSoapConnectionProvider<CONNECTION extends ConnectorSoapConnection>
    extends AbstractHttpConnectionProvider<CONNECTION> {

  @Inject
  private SoapService soapService;

  @Override
  public final CONNECTION connect(HttpClient httpClient) throws ConnectionException {
    Map<String, SoapClient> soapClients = new HashMap<>();
    for (String file : this.getWsdlFiles()) {
      SoapClient client = soapService.getClientFactory().create(SoapClientConfiguration.builder()
          .withEncoding(this.getEncoding())
          .withService(file)
          .withPort(String.valueOf(this.getPort()))
          .withWsdlLocation(Thread.currentThread().getContextClassLoader().getResource(file).toString())
          .withAddress(this.getEndpoint())
          .withDispatcher(this.getDispatcher())
          .withResourceLocator(this.getResourceLocator())
          .build());
      try {
        client.start();
      } catch (MuleException e) {
        // If one client fails to start, the whole connect fails with a ConnectionException that
        // carries the Mule message and the original cause.
        throw new ConnectionException(e.getI18nMessage().getMessage(), e.getCause());
      }
      // A WSDL name listed twice leaves only the last client in the map.
      soapClients.put(file, client);
    }
    return this.connect(httpClient, soapClients);
  }

  protected TransportResourceLocator getResourceLocator() {
    return new NullTransportResourceLocator();
  }

  protected abstract CONNECTION connect(HttpClient httpClient, Map<String, SoapClient> soapClients);

  protected MessageDispatcher getDispatcher() {
    return null;
  }

  protected abstract List<String> getWsdlFiles();

  protected abstract int getPort();

  protected abstract String getEndpoint();

  protected abstract String getEncoding();

}
