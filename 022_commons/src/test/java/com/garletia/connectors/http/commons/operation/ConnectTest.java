/*
 * Starts RecordsConnector in a test host under each credential provider and reads the resulting
 * connection by reflection. This checks that provider parameters reach the HTTP client
 * configuration and the stored authentication. A shared parameter map supplies base URI,
 * credentials, pool size, timeouts and a proxy, and each test adds or overrides pairs. The last
 * test sends a request to a port nobody listens on and expects a connectivity error.
 */
package com.garletia.connectors.http.commons.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import mulehost.Host;
import org.junit.Test;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.auth.HttpAuthentication.HttpNtlmAuthentication;
import org.mule.runtime.http.api.client.proxy.ProxyConfig;

public class ConnectTest {

  /** A field of the object or its superclasses, read the way a debugger would. */
  static Object field(Object o, String name) throws ReflectiveOperationException {
    // Walks from the runtime class up through each superclass, so private fields declared higher
    // up are found too. The first class that declares the name wins.
    for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
      } catch (NoSuchFieldException e) {
        // look further up
      }
    }
    // Reached only when no class in the chain declares the field.
    throw new NoSuchFieldException(name);
  }

  private static Map<String, Object> params(Object... more) {
    // The defaults are copied into a HashMap because Map.of is immutable and the extra pairs must
    // be able to override them.
    Map<String, Object> p = new HashMap<>(Map.of("baseUri", "http://127.0.0.1:1", "username", "ann", "password", "secret",
                                                 "maxConnections", "4", "connectionIdleTimeout", "5000",
                                                 "connectionTimeout", "2000", "proxyConfig.host", "127.0.0.1",
                                                 "proxyConfig.port", "3128", "proxyConfig.nonProxyHosts", "a.local,b.local"));
    // Extra arguments are read as key, value pairs. An odd count throws
    // ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
    // ClassCastException.
    for (int i = 0; i < more.length; i += 2) {
      p.put((String) more[i], more[i + 1]);
    }
    return p;
  }

  private static HttpClientConfiguration clientOf(Object connection) throws ReflectiveOperationException {
    // Reads the connection's httpClient field, then that client's config field.
    return (HttpClientConfiguration) field(field(connection, "httpClient"), "config");
  }

  @Test
  public void basicAndTlsProvidersStartTheConfiguredClient() throws Exception {
    try (Host host = Host.start(RecordsConnector.class, params()).withProvider("DefaultLoginCredentialsConnectionProvider")) {
      Object connection = host.testConnection();
      HttpClientConfiguration client = clientOf(connection);
      // The string parameters 2000, 4 and 5000 come back as ints, so the host converts them on the
      // way into the provider.
      assertEquals(2000, client.getClientSocketProperties().getConnectionTimeout());
      assertEquals(4, client.getMaxConnections());
      assertEquals(5000, client.getConnectionIdleTimeout());
      // Host, port and non-proxy hosts are joined into one string so a single assertion covers all
      // three.
      assertEquals("127.0.0.1:3128 a.local,b.local", client.getProxyConfig().getHost() + ":"
          + client.getProxyConfig().getPort() + " " + client.getProxyConfig().getNonProxyHosts());
      assertEquals("ann", ((org.mule.runtime.http.api.client.auth.HttpAuthentication) field(connection, "authentication")).getUsername());
    }
    // A default TLS context factory is built here so assertSame can check that this very instance
    // reaches the client configuration.
    TlsContextFactory tls = TlsContextFactory.builder().build();
    try (Host host = Host.start(RecordsConnector.class, params("tlsContext", tls))
        .withProvider("DefaultTlsAwareLoginCredentialsConnectionProvider")) {
      assertSame(tls, clientOf(host.testConnection()).getTlsContextFactory());
    }
  }

  @Test
  public void ntlmProviderGivesNtlmAuthenticationAndProxy() throws Exception {
    try (Host host = Host.start(RecordsConnector.class, params("domain", "CORP", "workstation", "WS1",
                                                               "proxyConfig.ntlmDomain", "PROXYDOM"))
        .withProvider("DefaultNtlmLoginCredentialsConnectionProvider")) {
      Object connection = host.testConnection();
      HttpNtlmAuthentication auth = (HttpNtlmAuthentication) field(connection, "authentication");
      assertEquals("ann CORP WS1", auth.getUsername() + " " + auth.getDomain() + " " + auth.getWorkstation());
      ProxyConfig proxy = clientOf(connection).getProxyConfig();
      // The cast itself checks that setting proxyConfig.ntlmDomain produced an NTLM proxy
      // configuration.
      assertEquals("PROXYDOM", ((ProxyConfig.NtlmProxyConfig) proxy).getNtlmDomain());
    }
  }

  @Test
  public void aDeadPortGivesConnectivity() throws Throwable {
    int port;
    // Binding port 0 gets a free port from the OS. Closing the socket right after leaves nothing
    // listening on it when the request is sent.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    // Only the required parameters are passed, leaving out the shared proxy, so the request goes
    // straight to the dead port.
    try (Host host = Host.start(RecordsConnector.class, Map.of("baseUri", "http://127.0.0.1:" + port, "username", "ann",
                                                               "password", "secret"))
        .withProvider("DefaultLoginCredentialsConnectionProvider")) {
      try {
        host.run("send", VerbsTest.call("GET", "/records"));
        fail("nothing listens there");
      } catch (Throwable t) {
        // The error line doubles as the assertion message, so a failure shows which error arrived
        // instead.
        assertTrue(host.errorLine(t), host.errorLine(t).startsWith("RECORDS:CONNECTIVITY: "));
      }
    }
  }
}
