// Stand-in for the Mule WSDL parser: PortModel.
package org.mule.wsdl.parser.model;

/** A port of a WSDL service: its name, binding and address. */
public class PortModel {
  private final String name;
  private final String binding;
  private final String address;

  public PortModel(String name, String binding, String address) {
    this.name = name;
    this.binding = binding;
    this.address = address;
  }

  public String getName() {
    return name;
  }

  public String getBinding() {
    return binding;
  }

  public String getAddress() {
    return address;
  }
}
