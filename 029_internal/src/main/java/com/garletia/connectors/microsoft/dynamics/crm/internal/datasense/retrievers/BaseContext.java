package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers;

/**
 * What a metadata retriever looks up; its key also keys the cache.
 */
public class BaseContext {

  /**
   * Also the cache key: contexts with equal keys share one cached result.
   */
  private final String key;

  public BaseContext(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }
}
