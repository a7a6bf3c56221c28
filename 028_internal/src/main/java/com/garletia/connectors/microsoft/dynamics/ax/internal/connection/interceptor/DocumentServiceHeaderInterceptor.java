package com.garletia.connectors.microsoft.dynamics.ax.internal.connection.interceptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.message.Message;

/**
 * This class is used to intercept outgoing message calls and add CallContext headers and the gateway routing
 * header for the document service to SoapMessage.
 */
public class DocumentServiceHeaderInterceptor extends CallContextHeaderInterceptor {

  private final String serviceUrl;

  public DocumentServiceHeaderInterceptor(String serviceUrl, CallContext callContext) {
    super(callContext);
    this.serviceUrl = serviceUrl;
  }

  /**
   * The CallContext header is added first, then the HTTP headers.
   */
  @Override
  public void handleMessage(SoapMessage message) {
    super.handleMessage(message);
    // A fresh map replaces any protocol headers set earlier on the message, rather than merging
    // with them.
    Map<String, List<String>> headers = new HashMap<String, List<String>>();

    // The routing value has the form "custom;ax-doc;<serviceUrl>". For example, a service URL
    // "svc" gives "custom;ax-doc;svc".
    headers.put("mule-routing", Collections.singletonList("custom;ax-doc;" + serviceUrl));
    message.put(Message.PROTOCOL_HEADERS, headers);
  }
}
