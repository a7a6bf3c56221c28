/*
 * Runs one HTTP server that receives webhook calls. start() builds it from the injected
 * HttpService with the configured host and port, and then starts it. connect() returns that same
 * server to every caller, and starts it first if it is still null. stop() stops and disposes it.
 * disconnect() leaves the shared server running, and validate() always reports success.
 */
package com.garletia.connectors.sdc.internal.connection.provider.custom;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.server.HttpServer;
import org.mule.runtime.http.api.server.HttpServerConfiguration;

import javax.inject.Inject;

/**
 * Listener of the webhook source: an HTTP server from the host's HttpService on host and port,
 * started with the provider and handed out by connect().
 */
public class WebhookSourceConnectionProvider implements ConnectionProvider<HttpServer>, Startable, Stoppable {

  /**
   * Defaults to listening on all IPv4 interfaces.
   */
  @Parameter
  @Optional(defaultValue = "0.0.0.0")
  private String host;

  @Parameter
  @Optional(defaultValue = "8081")
  private int port;

  @Inject
  private HttpService httpService;

  private HttpServer server;

  @Override
  public void start() {
    try {
      // The server name carries the address, so two providers on different ports get distinct
      // names.
      server = httpService.getServerFactory().create(new HttpServerConfiguration.Builder()
          .setName("sdc-webhook-" + host + ":" + port).setHost(host).setPort(port).build());
      server.start();
    } catch (Exception e) {
      // start() declares no checked exceptions, so any failure while creating or starting the
      // server is rethrown unchecked, with the address in the message.
      throw new IllegalStateException("Cannot start the webhook listener on " + host + ":" + port, e);
    }
  }

  @Override
  public void stop() {
    // The server is still null if start() never ran or failed before create returned, so there is
    // nothing to release.
    if (server != null) {
      server.stop();
      server.dispose();
    }
  }

  @Override
  public HttpServer connect() throws ConnectionException {
    if (server == null) {
      start();
    }
    return server;
  }

  @Override
  public void disconnect(HttpServer connection) {}

  @Override
  public ConnectionValidationResult validate(HttpServer connection) {
    return ConnectionValidationResult.success();
  }
}
