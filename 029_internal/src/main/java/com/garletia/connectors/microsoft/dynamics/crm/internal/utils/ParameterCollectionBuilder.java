/*
 * Assembles a ParameterCollection of key-value pairs, either as a single pair or fluently, pair by
 * pair in call order. Keys are not checked for duplicates, and build returns the very collection
 * the builder keeps appending to, so withKeyValue calls made after build still change it.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.utils;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringanyType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ParameterCollection;

public class ParameterCollectionBuilder {

  private ParameterCollection parameterCollection;

  public ParameterCollectionBuilder() {
    this.parameterCollection = new ParameterCollection();
  }

  /**
   * Builds a one-pair collection without a builder instance.
   */
  public static ParameterCollection singletonCollection(String key, Object value) {
    ParameterCollection parameterCollection = new ParameterCollection();
    KeyValuePairOfstringanyType keyValue = new KeyValuePairOfstringanyType();
    keyValue.setKey(key);
    keyValue.setValue(value);
    parameterCollection.getKeyValuePairOfstringanyTypes().add(keyValue);

    return parameterCollection;
  }

  public ParameterCollectionBuilder withKeyValue(String key, Object value) {
    KeyValuePairOfstringanyType keyValue = new KeyValuePairOfstringanyType();
    keyValue.setKey(key);
    keyValue.setValue(value);
    this.parameterCollection.getKeyValuePairOfstringanyTypes().add(keyValue);
    return this;
  }

  public ParameterCollection build() {
    return parameterCollection;
  }

}
