/*
 * Defines the webhook listener message source. onStart obtains an HTTP server from the connection
 * provider and registers a WebhookRequestHandler for POST requests on the configured path. The
 * handler carries the signing key and algorithm into every request check and feeds verified
 * payloads to the flow. onStop hands that server back to the provider, and the server reference is
 * the only state shared between the two calls.
 */
package com.garletia.connectors.sdc.internal.source.custom;

import com.garletia.connectors.sdc.api.custom.WebhookSourceSigningAlgorithmEnum;
import com.garletia.connectors.sdc.internal.config.WebhookSourceConfig;

import java.util.Arrays;
import java.util.List;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.source.BackPressure;
import org.mule.runtime.extension.api.annotation.source.ClusterSupport;
import org.mule.runtime.extension.api.annotation.source.SourceClusterSupport;
import org.mule.runtime.extension.api.runtime.source.BackPressureMode;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.http.api.server.HttpServer;

@Alias(value = "webhook-listener", description = "Listener for Salesforce CDP Data Action webhook.")
@MediaType(value = "*/*", strict = false)
@DisplayName("Data Action Webhook")
@Summary("Listen for Salesforce CDP Data Action events.")
@BackPressure(defaultMode = BackPressureMode.FAIL, supportedModes = {BackPressureMode.FAIL, BackPressureMode.DROP})
@ClusterSupport(SourceClusterSupport.NOT_SUPPORTED)
public class WebhookSource extends Source<String, Void> {

  @Config
  private WebhookSourceConfig config;

  @Connection
  private ConnectionProvider<HttpServer> serverProvider;

  @Parameter
  @Summary("Relative path from MuleSoft Salesforce CDP Data Action Webhook configuration")
  @Optional(defaultValue = "/")
  private String path;

  @Parameter
  @Summary("Secret key copied from Salesforce CDP Data Action Target")
  @Example("WKvZ0p7hY5fdpvQXSKfJyIqEVnzQf+vSAhD05sSCWyz+3VFzHcnfA1r32QMlw==")
  private String signingKey;

  @Parameter
  @Summary("Signing algorithm copied from Salesforce CDP Data Action Target")
  private WebhookSourceSigningAlgorithmEnum signingAlgorithm;


  // Null until onStart connects, so onStop can tell whether there is a server to release.
  private HttpServer httpServer;
  // Only POST is registered, so requests with other methods are not routed to
  // WebhookRequestHandler.
  private List<String> allowedMethods = Arrays.asList("POST");

  @Override
  public void onStart(SourceCallback<String, Void> sourceCallback) throws MuleException {
    // If connect throws, httpServer stays null and onStop has nothing to disconnect.
    httpServer = serverProvider.connect();
    // Each start builds a fresh handler bound to the callback passed to that start, together with
    // the current signing key and algorithm.
    httpServer.addRequestHandler(allowedMethods, path, new WebhookRequestHandler(sourceCallback, signingKey, signingAlgorithm));
  }

  @Override
  public void onStop() {
    // Skips the disconnect when onStart never obtained a server.
    if (httpServer != null) {
      serverProvider.disconnect(httpServer);
    }
  }
}
