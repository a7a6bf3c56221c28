/*
 * Factory registry for the array wrapper types in this package; JAXB finds it through
 * @XmlRegistry, and each create method returns a new, empty wrapper with no shared state.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  public ArrayOfArrayOfstring createArrayOfArrayOfstring() {
    return new ArrayOfArrayOfstring();
  }

  public ArrayOfanyType createArrayOfanyType() {
    return new ArrayOfanyType();
  }

  public ArrayOfboolean createArrayOfboolean() {
    return new ArrayOfboolean();
  }

  public ArrayOfdateTime createArrayOfdateTime() {
    return new ArrayOfdateTime();
  }

  public ArrayOfdecimal createArrayOfdecimal() {
    return new ArrayOfdecimal();
  }

  public ArrayOfdouble createArrayOfdouble() {
    return new ArrayOfdouble();
  }

  public ArrayOfguid createArrayOfguid() {
    return new ArrayOfguid();
  }

  public ArrayOfint createArrayOfint() {
    return new ArrayOfint();
  }

  /**
   * The returned wrapper's list stays null until getStrings is first called.
   */
  public ArrayOfstring createArrayOfstring() {
    return new ArrayOfstring();
  }
}
