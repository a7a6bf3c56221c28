package com.garletia.connectors.sharepoint.internal.connection.executable;

/**
 * Functional interface for operations which return a value.
 */
public interface MicrosoftSharepointExecutable<T> {

  /**
   * @return the return value of running the code associated with this interface implementation
   */
  T execute();
}
