/*
 * Lookup key for attribute retrieval: the entity's logical name doubles as the cache key, while
 * the optional field set only filters the cached list.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.attributes;

import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.BaseContext;

import java.util.Set;

/** An entity's logical name and, optionally, the only attributes wanted. */
public class AttributesContext extends BaseContext {

  /**
   * Null means all attributes are wanted.
   */
  private final Set<String> fields;

  public AttributesContext(String logicalName) {
    this(logicalName, null);
  }

  public AttributesContext(String logicalName, Set<String> fields) {
    super(logicalName);
    this.fields = fields;
  }

  public Set<String> getFields() {
    return fields;
  }
}
