package com.garletia.connectors.microsoft.dynamics.ax.internal.connection.interceptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.message.Message;

/**
 * This class is used to intercept outgoing message calls and add CallContext headers and the gateway routing
 * header for the query service to SoapMessage.
 */
public class QueryServiceHeaderInterceptor extends CallContextHeaderInterceptor {

  private final String serviceUrl;

  public QueryServiceHeaderInterceptor(String serviceUrl, CallContext callContext) {
    super(callContext);
    this.serviceUrl = serviceUrl;
  }

  /**
   * The CallContext SOAP header is handled by the parent before the routing header is set.
   */
  public void handleMessage(SoapMessage soapMessage) {
    super.handleMessage(soapMessage);
    // Replaces, rather than merges, any existing protocol headers on the message.
    Map<String, List<String>> headers = new HashMap<String, List<String>>();

    // The routing value has the form "custom;ax-query;<serviceUrl>". A null URL would yield the
    // literal "null" in the header.
    headers.put("mule-routing", Collections.singletonList("custom;ax-query;" + serviceUrl));

    soapMessage.put(Message.PROTOCOL_HEADERS, headers);
  }
}
