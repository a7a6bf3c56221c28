/*
 * Checks that the NTLM connection provider sends the configured user, domain and password as NTLM
 * authentication. A real host HTTP service is wrapped in proxies so that every send call first
 * records its authentication argument. The test server does not accept NTLM, so connect has to
 * fail, and the recorded authentication is then checked.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.connection.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import mulehost.http.DefaultHttpService;
import navserver.NavServer;
import org.junit.Test;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientFactory;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.client.auth.HttpAuthentication.HttpNtlmAuthentication;
import org.mule.runtime.http.api.client.auth.HttpAuthenticationType;

/** No NTLM server runs here: the provider is checked at the host HTTP client's seam, where its authentication arrives. */
public class NtlmConnectionProviderTest {

  @Test
  public void userDomainAndPasswordReachTheNtlmAuthentication() throws Exception {
    // Filled in by the client proxy and read once the server has closed.
    List<HttpAuthentication> sent = new ArrayList<>();
    HttpService real = new DefaultHttpService();
    // Every client the provider creates is a real client wrapped in a proxy, so requests still
    // reach the test server.
    HttpClientFactory factory = configuration -> {
      HttpClient client = real.getClientFactory().create(configuration);
      return (HttpClient) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpClient.class}, (p, m, a) -> {
        if (m.getName().equals("send")) {
          // Index 3 is taken to be the authentication argument of the send overload that the
          // provider calls; every other method passes straight through.
          sent.add((HttpAuthentication) a[3]);
        }
        return m.invoke(client, a);
      });
    };
    try (NavServer server = new NavServer(0, "nav", "secret")) {
      NtlmConnectionProvider provider = new NtlmConnectionProvider();
      provider.domain = "CORP";
      provider.username = "jdoe";
      provider.password = "pw1";
      provider.soapUrl = server.soapUrl();
      provider.odataUrl = server.odataUrl();
      provider.companyName = "CRONUS";
      // The HTTP service is set by reflection because the field is not among those the test can
      // assign directly.
      Field http = NtlmConnectionProvider.class.getDeclaredField("httpService");
      http.setAccessible(true);
      // Only getClientFactory is redirected; every other service call goes to the real service.
      http.set(provider, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpService.class},
          (p, m, a) -> m.getName().equals("getClientFactory") ? factory : m.invoke(real, a)));
      // Reaching fail means the provider connected without performing authentication.
      try {
        provider.connect();
        fail("connected without an NTLM server");
      } catch (ConnectionException e) {
        // The message is passed as the assertion text, so a different failure shows what actually
        // happened.
        assertTrue(e.getMessage(), e.getMessage().contains("Access unauthorized"));
      }
    }
    // The first send is the one checked, and it has to carry an NTLM authentication with the three
    // configured values.
    HttpNtlmAuthentication ntlm = (HttpNtlmAuthentication) sent.get(0);
    assertEquals(HttpAuthenticationType.NTLM, ntlm.getType());
    // Joining the three values with spaces lets one assertion check all three, and its failure
    // output shows which one differs.
    assertEquals("jdoe CORP pw1", ntlm.getUsername() + " " + ntlm.getDomain() + " " + ntlm.getPassword());
  }
}
