package com.garletia.connectors.microsoft.dynamics.ax.internal.connection.interceptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.message.Message;

/**
 * This class is used to intercept outgoing message calls and add CallContext headers and the gateway routing
 * header for the metadata service to SoapMessage.
 */
public class MetadataServiceHeaderInterceptor extends CallContextHeaderInterceptor {

  private final String serviceUrl;

  public MetadataServiceHeaderInterceptor(String serviceUrl, CallContext callContext) {
    super(callContext);
    this.serviceUrl = serviceUrl;
  }

  public void handleMessage(SoapMessage soapMessage) {
    super.handleMessage(soapMessage);
    // A new header map overwrites any protocol headers already on the message.
    Map<String, List<String>> headers = new HashMap<String, List<String>>();

    // The routing value has the form "custom;ax-metadata;<serviceUrl>", which routes the message
    // to the metadata service.
    headers.put("mule-routing", Collections.singletonList("custom;ax-metadata;" + serviceUrl));
    soapMessage.put(Message.PROTOCOL_HEADERS, headers);
  }
}
