/*
 * Holds a name with its raw class and a second class kept as genericType, all set only by the
 * constructor and exposed through getters without setters.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap;

public class XmlTypeField {
  private Class type;
  private String name;
  private Class genericType;

  public XmlTypeField(Class type, String name, Class genericType) {
    this.type = type;
    this.name = name;
    this.genericType = genericType;
  }

  public Class getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public Class getGenericType() {
    return genericType;
  }
}
