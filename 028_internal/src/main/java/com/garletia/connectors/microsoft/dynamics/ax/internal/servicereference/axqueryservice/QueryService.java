/*
 * Creates JAX-WS ports for the query service. A constructor takes the WSDL location and,
 * optionally, the service name. getQueryServiceEndpoint then asks the base Service for an
 * IQueryService proxy bound to the QueryServiceEndpoint port, with or without features.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client for the query service; the no-URL location is the AOS default, so real deployments pass their own.
 */
@WebServiceClient(name = "QueryService", wsdlLocation = "http://localhost:8101/DynamicsAx/Services/QueryService", targetNamespace = "http://tempuri.org/")
public class QueryService extends Service {

  public final static URL WSDL_LOCATION;
  public final static QName SERVICE = new QName("http://tempuri.org/", "QueryService");
  public final static QName QueryServiceEndpoint = new QName("http://tempuri.org/", "QueryServiceEndpoint");
  static {
    URL url = null;
    try {
      url = new URL("http://localhost:8101/DynamicsAx/Services/QueryService");
    } catch (MalformedURLException e) {
      // stays null: callers pass their own location
    }
    // Assigned once, after the try, so the blank final field gets exactly one value on both the
    // success and the failure path.
    WSDL_LOCATION = url;
  }

  public QueryService(URL wsdlLocation) {
    // Uses the fixed SERVICE name, which has to match a service in the WSDL at wsdlLocation, or
    // Service construction fails.
    super(wsdlLocation, SERVICE);
  }

  public QueryService(URL wsdlLocation, QName serviceName) {
    super(wsdlLocation, serviceName);
  }

  @WebEndpoint(name = "QueryServiceEndpoint")
  public IQueryService getQueryServiceEndpoint() {
    return super.getPort(QueryServiceEndpoint, IQueryService.class);
  }

  @WebEndpoint(name = "QueryServiceEndpoint")
  public IQueryService getQueryServiceEndpoint(WebServiceFeature... features) {
    // Passes the features to the proxy being created, for example to turn on WS-Addressing for
    // that port.
    return super.getPort(QueryServiceEndpoint, IQueryService.class, features);
  }
}
