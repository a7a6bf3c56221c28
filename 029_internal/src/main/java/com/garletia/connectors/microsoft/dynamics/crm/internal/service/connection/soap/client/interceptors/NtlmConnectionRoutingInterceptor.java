/*
 * Tags each outgoing CXF message, in the POST_LOGICAL phase, with a "mule-routing" protocol header
 * whose single value is "custom;crm;" followed by the organization service URL given to the
 * constructor.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap.client.interceptors;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

public class NtlmConnectionRoutingInterceptor extends AbstractPhaseInterceptor<Message> {

  private String organizationSvcUrl;

  public NtlmConnectionRoutingInterceptor(String organizationSvcUrl) {
    super(Phase.POST_LOGICAL);
    this.organizationSvcUrl = organizationSvcUrl;
  }

  @Override
  public void handleMessage(Message message) {
    Map<String, List<String>> headers = new HashMap<>();
    headers.put("mule-routing", Arrays.asList("custom;crm;" + organizationSvcUrl));
    // A fresh map is put here, so any protocol headers set earlier on the message are replaced
    // rather than extended.
    message.put(Message.PROTOCOL_HEADERS, headers);
  }

}
