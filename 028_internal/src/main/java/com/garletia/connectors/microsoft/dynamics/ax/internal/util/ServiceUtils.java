/*
 * Builds AOS service addresses from connection parameters and copies the caller-context fields
 * into a CallContext. All three methods are static and keep no state.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.util;

import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.interceptor.CallContext;
import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.param.GatewayConnectionParams;

import static org.mule.runtime.core.api.util.StringUtils.isBlank;

/**
 * Addresses of the AOS services: the net.tcp endpoint the gateway routes to, and the WSDL the AOS publishes over
 * HTTP.
 */
public class ServiceUtils {

  private static final String SERVICES_PATH = "/DynamicsAx/Services/";
  private static final String DEFAULT_ENDPOINT_PORT = "8201";

  private ServiceUtils() {}

  public static String getServiceEndpointUrl(String serviceName, GatewayConnectionParams params) {
    String port = isBlank(params.getAosEndpointPort()) ? DEFAULT_ENDPOINT_PORT : params.getAosEndpointPort();
    return "net.tcp://" + params.getAosServerName() + ":" + port + SERVICES_PATH + serviceName;
  }

  public static String getServiceMetadataUrl(String serviceName, GatewayConnectionParams params) {
    // The WSDL port has no fallback and goes into the plain HTTP address exactly as given.
    return "http://" + params.getAosServerName() + ":" + params.getAosWsdlPort() + SERVICES_PATH + serviceName;
  }

  public static CallContext callContextPropsToPOJO(GatewayConnectionParams params) {
    // Copies the five fields as they are, blank or not, with no check in this method.
    CallContext callContext = new CallContext();
    callContext.setCompany(params.getCompany());
    callContext.setLanguage(params.getLanguage());
    callContext.setLogonAsUser(params.getLogonAsUser());
    callContext.setMessageId(params.getMessageId());
    callContext.setPartitionKey(params.getPartitionKey());
    return callContext;
  }
}
