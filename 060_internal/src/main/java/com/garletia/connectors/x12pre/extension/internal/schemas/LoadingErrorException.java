/*
 * Unchecked exception for schemas that fail to load or clash with loaded definitions.
 */
package com.garletia.connectors.x12pre.extension.internal.schemas;

public class LoadingErrorException extends RuntimeException {
  public LoadingErrorException(String msg) {
    super(msg);  
  }
  public LoadingErrorException(String msg, Exception ex) {
    super(msg, ex);
  }

}
