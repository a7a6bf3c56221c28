/*
 * Wraps a CXF dynamic client so callers work with plain maps. Operation names and wrapper classes
 * are read from the endpoint's binding. A request map is turned into the input wrapper by Jackson,
 * sent with invokeWrapped, and the reply is turned back into a map. Operations are looked up by
 * the local part of their qualified name, and failures come out as DynamicsNavException, carrying
 * the SOAP fault reason when there is one.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap.client;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.dynamicsnav.internal.service.connection.soap.client.utils.SoapClientUtils;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap.XmlElementNameNamingStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.cxf.binding.soap.SoapFault;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.service.model.BindingOperationInfo;
import org.apache.cxf.service.model.MessageInfo;

/**
 * A NAV page or codeunit service through a CXF dynamic client: the operations of its WSDL, their
 * request and response (wrapper) classes, and calls taking and giving maps keyed by XML names.
 */
public class DynamicsNavSoapClient {

  private final Client client;
  /**
   * Nulls are left out when a wrapper is turned back into a map, so an absent response field gives
   * no key rather than a null entry; the naming strategy decides which map key fills which wrapper
   * property.
   */
  private final ObjectMapper mapper = new ObjectMapper()
      .setPropertyNamingStrategy(new XmlElementNameNamingStrategy())
      .setSerializationInclusion(JsonInclude.Include.NON_NULL);

  public DynamicsNavSoapClient(Client client) {
    this.client = client;
  }

  /**
   * Gives the local names in the order the binding yields its operations; this is the same name
   * form that operation(String) matches.
   */
  public List<String> getOperationsNames() {
    List<String> names = new ArrayList<>();
    for (BindingOperationInfo operation : client.getEndpoint().getEndpointInfo().getBinding().getOperations()) {
      names.add(operation.getName().getLocalPart());
    }
    return names;
  }

  public Class getOperationInputType(String operation) {
    return partClass(operation(operation).getOperationInfo().getInput());
  }

  public Class getOperationOutputType(String operation) {
    return partClass(operation(operation).getOperationInfo().getOutput());
  }

  /** Builds the request wrapper from the map, calls the operation, and gives the response wrapper as a map. */
  public Object executeSoapOperation(String operation, Map<String, Object> entity) {
    // The request is built outside the try, so an unknown operation or a map that does not fit the
    // wrapper fails here, unwrapped, before anything is sent.
    Object request = mapper.convertValue(entity, getOperationInputType(operation));
    try {
      Object[] result = client.invokeWrapped(operation(operation).getName(), request);
      // Only the first returned object is used; a null or empty result gives null.
      return result == null || result.length == 0 ? null : mapper.convertValue(result[0], Object.class);
    } catch (Exception e) {
      // Searches the exception's causes for the innermost SoapFault, so the server's reason text
      // reaches the caller instead of a CXF wrapper message.
      SoapFault fault = SoapClientUtils.getDeepestOccurenceOfType(e, SoapFault.class);
      throw new DynamicsNavException(fault != null ? fault.getReason() : e.getMessage(), e);
    }
  }

  /**
   * Scans the binding on each call and returns the first operation whose local name equals the
   * given one exactly, case included.
   */
  private BindingOperationInfo operation(String name) {
    for (BindingOperationInfo operation : client.getEndpoint().getEndpointInfo().getBinding().getOperations()) {
      if (operation.getName().getLocalPart().equals(name)) {
        return operation;
      }
    }
    throw new DynamicsNavException("Operation " + name + " does not exist");
  }

  private static Class partClass(MessageInfo message) {
    // Takes only the first message part, which is the wrapper element of a wrapped operation; a
    // message with no parts throws here.
    return message.getMessageParts().get(0).getTypeClass();
  }
}
