/*
 * Opens a SOAP connection in two stages: a subclass login yields a session value and a list of
 * service definitions, then one started SOAP client is built per definition. The clients, keyed by
 * service name, are handed with the session to a second subclass hook that builds the connection
 * object. Subclasses supply both hooks and may override how clients dispatch requests and locate
 * resources. connect relies on the injected SoapService being present before it runs.
 */
package com.garletia.connectors.soap.connection.provider;

import com.garletia.connectors.http.commons.connection.provider.AbstractHttpConnectionProvider;
import com.garletia.connectors.soap.connection.ConnectorSoapConnection;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.soap.message.MessageDispatcher;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.soap.api.SoapService;
import org.mule.runtime.soap.api.client.SoapClient;
import org.mule.runtime.soap.api.client.SoapClientConfiguration;
import org.mule.runtime.soap.api.message.dispatcher.DefaultHttpMessageDispatcher;
import org.mule.runtime.soap.api.transport.NullTransportResourceLocator;
import org.mule.runtime.soap.api.transport.TransportResourceLocator;

/**
 * Base implementation of {@link ConnectionProvider} which returns an instance of {@link ConnectorSoapConnection}.
 */
public abstract class AbstractSoapConnectionProvider<CONNECTION extends ConnectorSoapConnection, SESSION>
    extends AbstractHttpConnectionProvider<CONNECTION> {

  /**
   * Source of the client factory for every service definition; connect uses it without a null
   * check.
   */
  @Inject
  private SoapService soapService;

  /**
   * {@inheritDoc}.
   */
  @Override
  public CONNECTION connect(HttpClient httpClient) throws ConnectionException {
    try {
      // Login must come first because the service definitions that drive the loop below come from
      // its result.
      final LoginResult<SESSION> loginResult = login(httpClient);
      // Keyed by service name, so a later definition with the same name replaces the earlier
      // client here; an empty definition list yields an empty map.
      final Map<String, SoapClient> soapClients = new HashMap<>();
      for (final ServiceDefinition serviceDefinition : loginResult.getServiceDefinitions()) {
        // getDispatcher is called inside the loop, so each client gets its own dispatcher, all
        // over the same httpClient.
        final SoapClient client = soapService.getClientFactory().create(SoapClientConfiguration.builder()
            .withEncoding(serviceDefinition.getEncoding())
            .withService(serviceDefinition.getName())
            .withPort(serviceDefinition.getPort())
            .withWsdlLocation(serviceDefinition.getWsdlFile())
            .withDispatcher(getDispatcher(httpClient))
            .withAddress(serviceDefinition.getEndpoint())
            .withResourceLocator(getResourceLocator())
            .build());

        // Started before being stored, so the connection hook only receives clients that are ready
        // to send.
        client.start();
        soapClients.put(serviceDefinition.getName(), client);
      }

      return connect(httpClient, loginResult.getSessionId(), soapClients);

    } catch (MuleException e) {
      // Rethrows with the MuleException's i18n message text and its underlying cause, not the
      // MuleException itself.
      throw new ConnectionException(e.getI18nMessage().getMessage(), e.getCause());
    }
  }

  /**
   * Establishes the connection against the given login operation uri.
   */
  protected abstract LoginResult<SESSION> login(HttpClient httpClient) throws ConnectionException;

  /**
   * Builds an instance of {@link ConnectorSoapConnection}.
   *
   * @param httpClient {@link HttpClient} to use.
   * @return A {@link ConnectorSoapConnection soperConnection} instance.
   * @throws ConnectionException if a problem occurred while building the connection.
   */
  protected abstract CONNECTION connect(HttpClient httpClient, SESSION session, Map<String, SoapClient> soapClients)
      throws ConnectionException;

  /**
   * Default locator given to every client; override to change how clients resolve WSDL and related
   * resources.
   */
  protected TransportResourceLocator getResourceLocator() {
    return new NullTransportResourceLocator();
  }

  /**
   * Default dispatcher sending SOAP requests over the given HttpClient; invoked once per service
   * definition.
   */
  protected MessageDispatcher getDispatcher(HttpClient httpClient) {
    return new DefaultHttpMessageDispatcher(httpClient);
  }
}
