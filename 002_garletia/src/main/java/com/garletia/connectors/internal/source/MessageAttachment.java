/*
 * Serializable holder pairing a file name with byte content wrapped in a Mule TypedValue; both
 * fields are set once in the constructor.
 */
package com.garletia.connectors.internal.source;

import java.io.Serializable;

import org.mule.runtime.api.metadata.TypedValue;

public class MessageAttachment implements Serializable {

  private static final long serialVersionUID = -4880976960361791126L;

  private final String filename;
  /**
   * Default serialization writes this field too, so the TypedValue must itself be serializable.
   */
  private final TypedValue<byte[]> content;

  /**
   * Neither argument is checked, so null values are stored as given.
   */
  public MessageAttachment(String filename, TypedValue<byte[]> content) {
    this.filename = filename;
    this.content = content;
  }

  public String getFilename() {
    return filename;
  }

  public TypedValue<byte[]> getContent() {
    return content;
  }
}
