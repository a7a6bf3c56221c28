/*
 * Registry that JAXB scans for this package; each method returns a new empty instance of one bound
 * type.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  public Char createChar() {
    return new Char();
  }

  public Duration createDuration() {
    return new Duration();
  }

  public Guid createGuid() {
    return new Guid();
  }
}
