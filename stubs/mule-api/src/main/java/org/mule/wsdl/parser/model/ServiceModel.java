// Stand-in for the Mule WSDL parser: ServiceModel.
package org.mule.wsdl.parser.model;

import java.util.List;

/** A service of a WSDL and its ports. */
public class ServiceModel {
  private final String name;
  private final List<PortModel> ports;

  public ServiceModel(String name, List<PortModel> ports) {
    this.name = name;
    this.ports = ports;
  }

  public String getName() {
    return name;
  }

  public List<PortModel> getPorts() {
    return ports;
  }

  public PortModel getPort(String name) {
    return ports.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
  }
}
