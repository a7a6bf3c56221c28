/*
 * Unchecked exception for schemas that were not found, reported by message or by list of missing
 * paths.
 */
package com.garletia.connectors.x12pre.extension.internal.schemas;

import java.util.List;

public class NotFoundException extends RuntimeException {
  List<String> missingPaths;

  public NotFoundException(List<String> paths) {
    missingPaths = paths;

  }
  
  /**
   * missingPaths stays null here.
   */
  public NotFoundException(String msg) {
    super(msg);
  }

  public List<String> getMissingPaths() {
    return missingPaths;
  }
}
