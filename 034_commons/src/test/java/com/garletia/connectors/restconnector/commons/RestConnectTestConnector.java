/*
 * Declares a Mule extension with one configuration that offers a GET operation and two connection
 * providers; the no-auth provider routes its HTTP service through a recording proxy. The recording
 * proxy wraps the host's HttpService so that getClientFactory hands out a factory that stores each
 * client configuration in lastConfig. That factory also wraps every client it creates, so start
 * and stop calls set lastStarted. The two statics are shared by every provider instance and
 * thread, and each new client overwrites them.
 */
package com.garletia.connectors.restconnector.commons;

import com.garletia.connectors.restconnector.commons.connection.RestConnectConnection;
import com.garletia.connectors.restconnector.commons.connection.RestConnectNoAuthConnection;
import com.garletia.connectors.restconnector.commons.connection.provider.RestConnectNoAuthConnectionProvider;
import com.garletia.connectors.restconnector.commons.connection.provider.RestConnectPassThroughConnectionProvider;
import com.garletia.connectors.restconnector.commons.exception.RestConnectErrorTypeProvider;
import com.garletia.connectors.restconnector.commons.operations.HttpOperation;

import java.io.InputStream;
import java.lang.reflect.Proxy;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.HttpClientFactory;

/** A connector made of the commons, as a REST Connect generated connector would be: its tests' start. */
@Extension(name = "REST Connect Test")
@Xml(prefix = "rest-connect-test")
@Configurations(RestConnectTestConnector.Config.class)
public class RestConnectTestConnector {

  /**
   * Empty holder: the annotations alone attach the Ops operations and both providers to the one
   * configuration.
   */
  @Operations(Ops.class)
  @ConnectionProviders({NoAuth.class, PassThrough.class})
  public static class Config {
  }

  /** Records the client the provider builds: its configuration, and whether it is started. */
  static volatile HttpClientConfiguration lastConfig;
  /**
   * Null until a wrapped client gets its first start or stop; afterwards it reflects whichever of
   * the two came last.
   */
  static volatile Boolean lastStarted;

  /**
   * Returns a proxy that differs from service only in getClientFactory; every other call,
   * including equals, hashCode and toString, is forwarded to the wrapped service.
   */
  static HttpService recording(HttpService service) {
    // Records the configuration before the real client is created, so lastConfig is set even when
    // creation fails.
    HttpClientFactory factory = configuration -> {
      lastConfig = configuration;
      HttpClient client = service.getClientFactory().create(configuration);
      return (HttpClient) Proxy.newProxyInstance(HttpClient.class.getClassLoader(), new Class<?>[] {HttpClient.class},
          (p, m, a) -> {
            if (m.getName().equals("start") || m.getName().equals("stop")) {
              // The flag changes before the call is forwarded, so it reflects the attempted call
              // even if the real start or stop throws.
              lastStarted = m.getName().equals("start");
            }
            return m.invoke(client, a);
          });
    };
    return (HttpService) Proxy.newProxyInstance(HttpService.class.getClassLoader(), new Class<?>[] {HttpService.class},
        (p, m, a) -> m.getName().equals("getClientFactory") ? factory : m.invoke(service, a));
  }

  @Alias("no-auth")
  public static class NoAuth extends RestConnectNoAuthConnectionProvider {
    @Override
    public RestConnectNoAuthConnection connect() throws ConnectionException {
      // Replaces the inherited httpService field with the recording proxy before the parent
      // connect builds its client, so that client is the one recorded.
      httpService = recording(httpService);
      return super.connect();
    }
  }

  /**
   * Adds only the alias; it does not override connect, so clients it builds are not recorded.
   */
  @Alias("pass-through")
  public static class PassThrough extends RestConnectPassThroughConnectionProvider {
  }

  public static class Errors extends RestConnectErrorTypeProvider {
  }

  public static class Ops extends HttpOperation {
    /** GETs the path under the base URI, with an optional Authorization header. */
    public void get(@Connection RestConnectConnection connection, String path, @Optional String authorization,
                    CompletionCallback<InputStream, MultiMap<String, String>> callback) {
      // Base URI and path are joined without a separator, so path supplies any leading slash; a
      // null authorization is sent as an empty Authorization header rather than left out.
      doRequest(connection, callback, connection.getDefaultRequestBuilder().uri(connection.getBaseUri() + path)
          .method("GET").addHeader("Authorization", authorization == null ? "" : authorization).build());
    }
  }
}
