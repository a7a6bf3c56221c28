/*
 * Registry that JAXB consults for the classes of this package: each create method returns a fresh
 * instance with its fields unset, and callers fill it through setters before marshalling. The
 * factory holds no state, so one instance can be shared and its methods called in any order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  public ArrayOfKeyValuePairOfstringanyType createArrayOfKeyValuePairOfstringanyType() {
    return new ArrayOfKeyValuePairOfstringanyType();
  }

  public KeyValuePairOfEndpointTypestringyDL0RVHi createKeyValuePairOfEndpointTypestringyDL0RVHi() {
    return new KeyValuePairOfEndpointTypestringyDL0RVHi();
  }

  public KeyValuePairOfRelationshipEntityCollectionXPsK4FkN createKeyValuePairOfRelationshipEntityCollectionXPsK4FkN() {
    return new KeyValuePairOfRelationshipEntityCollectionXPsK4FkN();
  }

  public KeyValuePairOfRelationshipQueryBaseXPsK4FkN createKeyValuePairOfRelationshipQueryBaseXPsK4FkN() {
    return new KeyValuePairOfRelationshipQueryBaseXPsK4FkN();
  }

  public KeyValuePairOfstringArrayOfanyTypety7Ep6D1 createKeyValuePairOfstringArrayOfanyTypety7Ep6D1() {
    return new KeyValuePairOfstringArrayOfanyTypety7Ep6D1();
  }

  public KeyValuePairOfstringQueryBasegUGIFE1S createKeyValuePairOfstringQueryBasegUGIFE1S() {
    return new KeyValuePairOfstringQueryBasegUGIFE1S();
  }

  public KeyValuePairOfstringanyType createKeyValuePairOfstringanyType() {
    return new KeyValuePairOfstringanyType();
  }

  /**
   * Returns a pair whose key and value are both null until set; marshalled unchanged, both come
   * out as nil elements.
   */
  public KeyValuePairOfstringstring createKeyValuePairOfstringstring() {
    return new KeyValuePairOfstringstring();
  }
}
