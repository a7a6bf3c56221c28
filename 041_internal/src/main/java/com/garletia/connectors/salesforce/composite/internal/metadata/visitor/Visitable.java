package com.garletia.connectors.salesforce.composite.internal.metadata.visitor;

/**
 * Interface whose implementers provide functionality to extract metadata.
 */
public interface Visitable {

  /**
   * Extracts the metadata using a given visitor.
   *
   * @param visitor the Visitor, visitor that knows how to transform the metadata.
   */
  void accept(MetadataVisitor visitor);

}
