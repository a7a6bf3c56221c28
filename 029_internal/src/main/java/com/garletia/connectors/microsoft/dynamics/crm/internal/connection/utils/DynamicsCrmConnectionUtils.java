/*
 * Static helpers that set up a CXF HTTP conduit and the JVM-wide HttpsURLConnection defaults for
 * talking to the CRM SOAP service. The conduit helpers change TLS host-name checking, timeouts and
 * proxy settings in place. createProxyConnection decides whether a proxy is configured, and both
 * setProxyConnection and downloadUrlIntoDocument rely on it. configurePolicies registers assertion
 * builders and interceptor providers on a bus so the WSDL's policies are understood.
 * downloadUrlIntoDocument fetches and parses an XML document through the same proxy. The two
 * HttpsURLConnection methods swap the process-wide default verifier, and restore puts back the one
 * captured when the class loaded.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.utils;

import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.ProxySettingsParams;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.policies.interceptors.CrmAuthenticationPolicyInInterceptor;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.policies.interceptors.CrmAuthenticationPolicyOutInterceptor;
import com.garletia.connectors.microsoft.dynamics.crm.internal.security.assertors.FailPolicyAssertionBuilder;
import com.garletia.connectors.microsoft.dynamics.crm.internal.security.assertors.OrganizationServiceAssertionBuilder;
import com.garletia.connectors.microsoft.dynamics.crm.internal.security.assertors.ProcessCreateAssertionBuilder;
import com.garletia.connectors.microsoft.dynamics.crm.internal.security.assertors.XrmAuthenticationPolicyBuilder;
import com.garletia.connectors.microsoft.dynamics.crm.internal.security.policies.providers.XrmKnownPolicyInterceptorProvider;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmConstants;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.cxf.Bus;
import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.ws.policy.AbstractPolicyInterceptorProvider;
import org.apache.cxf.ws.policy.AssertionBuilderRegistry;
import org.apache.cxf.ws.policy.PolicyInterceptorProviderRegistry;
import org.w3c.dom.Document;

/**
 * Settings of the HTTP side of the SOAP client: host name check, timeouts, proxy, the WSDL's
 * policies.
 */
public final class DynamicsCrmConnectionUtils {

  /**
   * Captured once, when this class is first initialised, so restoring returns to that verifier no
   * matter how many times checking was disabled in between.
   */
  private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

  private DynamicsCrmConnectionUtils() {}

  public static void disableCnCheckInHttpsURLConnection() {
    // Affects every HttpsURLConnection created afterwards anywhere in the JVM until
    // restoreCnCheckInHttpsURLConnection runs.
    HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> true);
  }

  public static void restoreCnCheckInHttpsURLConnection() {
    HttpsURLConnection.setDefaultHostnameVerifier(DEFAULT_VERIFIER);
  }

  public static void disableCnCheck(HTTPConduit conduit) {
    // Existing TLS parameters are reused, so trust or key managers already on the conduit are kept
    // and only the CN-check flag changes.
    TLSClientParameters tls = conduit.getTlsClientParameters() == null ? new TLSClientParameters() : conduit.getTlsClientParameters();
    tls.setDisableCNCheck(true);
    conduit.setTlsClientParameters(tls);
  }

  public static void setConnectionTimeout(HTTPConduit conduit, Integer timeout) {
    // A null timeout leaves the conduit's current value; values go to CXF's HTTP client policy, in
    // milliseconds.
    if (timeout != null) {
      conduit.getClient().setConnectionTimeout(timeout);
    }
  }

  public static void setReadTimeout(HTTPConduit conduit, Integer timeout) {
    if (timeout != null) {
      conduit.getClient().setReceiveTimeout(timeout);
    }
  }

  public static Proxy createProxyConnection(ProxySettingsParams proxy) {
    // Returns null when settings are absent or the host is empty, and callers take null to mean a
    // direct connection.
    if (proxy == null || proxy.getProxyHost() == null || proxy.getProxyHost().isEmpty()) {
      return null;
    }
    return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy.getProxyHost(), proxy.getProxyPort()));
  }

  public static void setProxyConnection(HTTPConduit conduit, ProxySettingsParams proxy) {
    // createProxyConnection serves here only as the has-a-proxy test; the conduit gets the host
    // and port directly.
    if (createProxyConnection(proxy) != null) {
      conduit.getClient().setProxyServer(proxy.getProxyHost());
      conduit.getClient().setProxyServerPort(proxy.getProxyPort());
      // Credentials are set only when a user name is given; the password is passed as it is, which
      // may be null.
      if (proxy.getProxyUsername() != null) {
        conduit.getProxyAuthorization().setUserName(proxy.getProxyUsername());
        conduit.getProxyAuthorization().setPassword(proxy.getProxyPassword());
      }
    }
  }

  /** Teaches the bus's policy engine the CRM assertions and what to do for the authentication policy. */
  public static void configurePolicies(Bus bus, ProxySettingsParams proxy) {
    // The bus must already carry the policy engine's registries, since both are fetched as
    // extensions and used without a null check.
    AssertionBuilderRegistry builders = bus.getExtension(AssertionBuilderRegistry.class);
    builders.registerBuilder(new XrmAuthenticationPolicyBuilder());
    builders.registerBuilder(new OrganizationServiceAssertionBuilder());
    builders.registerBuilder(new ProcessCreateAssertionBuilder());
    builders.registerBuilder(new FailPolicyAssertionBuilder());
    PolicyInterceptorProviderRegistry providers = bus.getExtension(PolicyInterceptorProviderRegistry.class);
    providers.register(new XrmKnownPolicyInterceptorProvider());
    // An anonymous provider claims both authentication policy names. When the WSDL references
    // either one, the out interceptor (built with the proxy settings) and the in interceptor join
    // the chain.
    AbstractPolicyInterceptorProvider authentication = new AbstractPolicyInterceptorProvider(
        Arrays.asList(DynamicsCrmConstants.AUTH_POLICY_2011, DynamicsCrmConstants.AUTH_POLICY_2012)) {

      private static final long serialVersionUID = 1L;
    };
    authentication.getOutInterceptors().add(new CrmAuthenticationPolicyOutInterceptor(proxy));
    authentication.getInInterceptors().add(new CrmAuthenticationPolicyInInterceptor());
    providers.register(authentication);
  }

  public static Document downloadUrlIntoDocument(String url, ProxySettingsParams proxy) throws IOException {
    Proxy p = createProxyConnection(proxy);
    // With no proxy, openConnection follows the JVM's default proxy selection; otherwise every
    // request goes through the given HTTP proxy.
    HttpURLConnection connection = (HttpURLConnection) (p == null ? new URL(url).openConnection() : new URL(url).openConnection(p));
    try (InputStream in = connection.getInputStream()) {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // The parser refuses any document that declares a DOCTYPE, so no DTD or entity in it is
      // processed, and such a document ends in an IOException.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      return factory.newDocumentBuilder().parse(in);
    } catch (Exception e) {
      // IOExceptions from the connection pass through unchanged; parser and configuration errors
      // are wrapped, with the URL in the message.
      throw e instanceof IOException ? (IOException) e : new IOException("Cannot read " + url, e);
    } finally {
      // Runs after try-with-resources has closed the stream, on success and on failure alike.
      connection.disconnect();
    }
  }
}
