// Stand-in for the Mule WSDL parser: WsdlModel.
package org.mule.wsdl.parser.model;

import java.util.List;
import java.util.Map;
import org.mule.wsdl.parser.model.operation.OperationModel;

/** A parsed WSDL: its location, services and operations. */
public class WsdlModel {
  private final String location;
  private final List<ServiceModel> services;
  private final Map<String, OperationModel> operations;

  public WsdlModel(String location, List<ServiceModel> services, Map<String, OperationModel> operations) {
    this.location = location;
    this.services = services;
    this.operations = operations;
  }

  public String getLocation() {
    return location;
  }

  public List<ServiceModel> getServices() {
    return services;
  }

  public ServiceModel getService(String name) {
    return services.stream().filter(s -> s.getName().equals(name)).findFirst().orElse(null);
  }

  /** The operation of that name, or null. */
  public OperationModel getOperation(String name) {
    return operations.get(name);
  }

  public java.util.Collection<OperationModel> getOperations() {
    return operations.values();
  }
}
