/*
 * Builds a REST Connect connection that sends a fixed Authorization header taken from the two
 * parameters. Validation issues a GET for the queue listing and turns the HTTP status into success
 * or failure. Disconnecting is delegated to the connection.
 */
package com.garletia.connectors.azure.servicebus.management.internal.connection;

import java.net.URI;
import java.net.http.HttpRequest;
import java.util.Map;

import org.mule.connectors.restconnect.commons.api.connection.DefaultRestConnection;
import org.mule.connectors.restconnect.commons.api.connection.RestConnection;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Connects to a Service Bus namespace, sending the given Authorization value (e.g. a SAS token) as is.
 */
public class AzureServiceBusManagementConnectionProvider implements ConnectionProvider<RestConnection> {

  @Parameter
  @Summary("e.g. https://<namespace>.servicebus.windows.net")
  private String baseUri;

  @Parameter
  @Password
  @Summary("The Authorization header value, e.g. 'SharedAccessSignature sr=...&sig=...&se=...&skn=...'")
  private String authorization;

  @Override
  public RestConnection connect() throws ConnectionException {
    // Map.of rejects null values, so a connection can only be created once authorization is set.
    return new DefaultRestConnection(baseUri, Map.of("Authorization", authorization));
  }

  @Override
  public void disconnect(RestConnection connection) {
    connection.disconnect();
  }

  /** Lists the queues: valid when the namespace answers 200. */
  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    try {
      int status = connection.send(HttpRequest.newBuilder(URI.create(baseUri.replaceAll("/+$", "") + "/$Resources/Queues"))
          .header("accept", "application/xml").GET().build()).get().statusCode();
      // Every status other than 200 is a failure, with a message such as "HTTP 401 listing the
      // queues".
      return status == 200 ? ConnectionValidationResult.success()
          : ConnectionValidationResult.failure("HTTP " + status + " listing the queues",
                                               new ConnectionException("HTTP " + status + " listing the queues"));
    } catch (Exception e) {
      // Any exception, including one from the blocking get, becomes a failed result rather than
      // being thrown; String.valueOf turns a null message into "null".
      return ConnectionValidationResult.failure(String.valueOf(e.getMessage()), new ConnectionException(e));
    }
  }
}
