/*
 * Static helpers that prepare CXF clients and conduits to reach Dynamics AX services, and pull
 * objects out of Mule metadata contexts and exception chains. The conduit helpers put either TLS
 * settings with the common-name check off or a Basic authorization policy on an HTTPConduit.
 * changeBindingToHttpAndAddAuthentication rewrites a client's net.tcp endpoint to plain SOAP over
 * HTTP and swaps unknown binding extensors for a Basic credential policy. getFirstOccurenceOfType
 * searches an exception chain by type, and the extract methods unwrap the connection or config
 * from a MetadataContext, failing with a connection-failure error when it is absent.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.util;

import com.garletia.connectors.microsoft.dynamics.ax.internal.config.DynamicsAXConfig;
import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.DynamicsAXConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Optional;
import java.util.regex.Pattern;

import javax.wsdl.extensions.UnknownExtensibilityElement;

import org.apache.cxf.binding.soap.model.SoapBindingInfo;
import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.configuration.security.AuthorizationPolicy;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.message.Message;
import org.apache.cxf.service.model.EndpointInfo;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.ws.addressing.EndpointReferenceType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.core.api.util.ExceptionUtils;

public class DynamicsAxConnectionUtils {

  /**
   * Private so the class is used only through its static members.
   */
  private DynamicsAxConnectionUtils() {

  }

  public static void disableCnCheckInHttpsURLConnection() throws ConnectionException {
    try {

      // hostname verification is relaxed only on the conduits configured through disableCnCheck,
      // the process-wide HttpsURLConnection default verifier is left untouched
    } catch (Exception e) {
      // Any exception raised in the try is wrapped as a ConnectionException carrying the original
      // message and cause.
      throw new ConnectionException("Error when trying to disble CN check: " + e.getMessage(), e);
    }
  }

  public static void disableCnCheck(HTTPConduit conduit) {

    // disable the CN check on this conduit only and rely on the HttpsURLConnection default socket factory
    TLSClientParameters tlsClientParameters = new TLSClientParameters();
    tlsClientParameters.setDisableCNCheck(true);
    tlsClientParameters.setUseHttpsURLConnectionDefaultSslSocketFactory(true);

    // A new TLSClientParameters object is assigned, so TLS settings set earlier on this conduit
    // are replaced rather than merged.
    conduit.setTlsClientParameters(tlsClientParameters);
  }

  public static void configureAuthenticationCredentials(HTTPConduit conduit, String username, String password) {
    // set auth credentials
    AuthorizationPolicy authorization = new AuthorizationPolicy();
    authorization.setUserName(username);
    authorization.setPassword(password);
    // Each call builds a fresh policy that replaces the conduit's previous authorization.
    authorization.setAuthorizationType("Basic");
    conduit.setAuthorization(authorization);
  }

  public static void changeBindingToHttpAndAddAuthentication(Client cxfClient, String serviceUrl, String username,
                                                             String password) {
    // need to replace the target address with http instead of net.tcp
    final EndpointInfo ei = cxfClient.getEndpoint().getEndpointInfo();
    final EndpointReferenceType target = ei.getTarget();
    target.getAddress().setValue(serviceUrl.replace("net.tcp:", "http:"));

    // need to replace the binding to be http instead of net.tcp
    ei.setTransportId("http://schemas.xmlsoap.org/soap/http");
    ((SoapBindingInfo) ei.getBinding()).setTransportURI("http://schemas.xmlsoap.org/soap/http");

    // The same rewritten address is also placed in the request context so that requests from this
    // client go to the HTTP address.
    cxfClient.getRequestContext().put(Message.ENDPOINT_ADDRESS, serviceUrl.replace("net.tcp:", "http:"));

    // configure authentication
    final Object[] exts = cxfClient.getEndpoint().getBinding().getBindingInfo().getExtensors().get();
    // Every extensor that is not an UnknownExtensibilityElement is kept in its order; e.g. [soap
    // binding element, unknown element] becomes [soap binding element].
    final Class<UnknownExtensibilityElement> cls = UnknownExtensibilityElement.class;
    final List<Object> list = new ArrayList<>(exts.length);
    for (int x = 0; x < exts.length; x++) {
      if (!cls.isInstance(exts[x])) {
        list.add(exts[x]);
      }
    }
    // add new credentials
    final AuthorizationPolicy authorization = new AuthorizationPolicy();
    authorization.setUserName(username);
    authorization.setPassword(password);
    authorization.setAuthorizationType("Basic");
    list.add(authorization);
    // The rebuilt array replaces the binding's extensors, so the Basic policy ends up as the last
    // extensor.
    cxfClient.getEndpoint().getBinding().getBindingInfo().getExtensors().set(list.toArray());
  }

  // URL detection pattern
  public static final Pattern urlPattern =
      Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
          + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
          + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
                      Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

  /**
   * Returns the first throwable in the chain whose class is type or a subclass of it, or null when
   * nothing matches or either argument is null.
   */
  public static <T> T getFirstOccurenceOfType(Throwable throwable, Class<T> type) {

    if (throwable == null || type == null) {
      return null;
    }

    // Entries are checked in list order, so an earlier entry in the list wins over a later one of
    // the same type.
    List<Throwable> throwableList = ExceptionUtils.getThrowableList(throwable);
    ListIterator<Throwable> listIterator = throwableList.listIterator();
    while (listIterator.hasNext()) {
      Throwable candidate = listIterator.next();

      if (type.isAssignableFrom(candidate.getClass())) {
        // The unchecked cast cannot fail because isAssignableFrom was checked just above.
        return (T) candidate;
      }
    }

    return null;
  }


  /**
   * Returns the connection held by the context, or throws a MetadataResolvingException with
   * CONNECTION_FAILURE when it holds none.
   */
  public static DynamicsAXConnection extractConnection(MetadataContext metadataContext)
      throws ConnectionException, MetadataResolvingException {
    Optional<DynamicsAXConnection> optionalConnection = metadataContext.getConnection();
    return optionalConnection.orElseThrow(
                                          () -> new MetadataResolvingException("No connection available.",
                                                                               FailureCode.CONNECTION_FAILURE));
  }


  /**
   * Returns the config held by the context, or throws a MetadataResolvingException with
   * CONNECTION_FAILURE when it holds none.
   */
  public static DynamicsAXConfig extractConfig(MetadataContext metadataContext)
      throws ConnectionException, MetadataResolvingException {
    Optional<DynamicsAXConfig> optionalConfig = metadataContext.getConfig();
    return optionalConfig.orElseThrow(
                                      () -> new MetadataResolvingException("No connection available.",
                                                                           FailureCode.CONNECTION_FAILURE));
  }
}
