/*
 * Context for the entities retriever; its constructor always passes the fixed key "all" to
 * BaseContext.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.entities;

import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.BaseContext;

public class EntitiesContext extends BaseContext {

  public EntitiesContext() {
    super("all");
  }

}
