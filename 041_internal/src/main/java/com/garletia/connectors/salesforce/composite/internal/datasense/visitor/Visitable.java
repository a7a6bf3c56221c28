package com.garletia.connectors.salesforce.composite.internal.datasense.visitor;

/**
 * The interface to be implemented for posibility to be visited.
 *
 */
public interface Visitable {

  /**
   * @param visitor The MetadataVisitor to visit the Visitable element.
   */
  void accept(MetadataVisitor visitor);
}
