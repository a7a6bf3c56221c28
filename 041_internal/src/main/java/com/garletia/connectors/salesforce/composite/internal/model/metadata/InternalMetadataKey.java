package com.garletia.connectors.salesforce.composite.internal.model.metadata;

/**
 * An sObject offered as a metadata key: its API name (id) and its label.
 */
public class InternalMetadataKey {

  private final String id;
  private final String label;

  public InternalMetadataKey(String id, String label) {
    this.id = id;
    this.label = label;
  }

  public String getId() {
    return id;
  }

  /**
   * The display name is the label; the id stays the API name.
   */
  public String getDisplayName() {
    return label;
  }
}
