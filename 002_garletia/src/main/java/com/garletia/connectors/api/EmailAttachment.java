/*
 * Holds one email attachment: its content stream plus size, id, name and file type as strings, all
 * set through the full constructor and exposed only by getters, while the no-argument constructor
 * leaves every field null.
 */
package com.garletia.connectors.api;

import java.io.InputStream;

public class EmailAttachment {

  private InputStream content;
  private String size;
  private String id;

  public EmailAttachment() {}

  public EmailAttachment(InputStream content, String size, String id, String name, String filetype) {
    this.content = content;
    this.size = size;
    this.id = id;
    this.name = name;
    this.filetype = filetype;
  }

  public InputStream getContent() {
    return content;
  }

  public String getSize() {
    return size;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getFiletype() {
    return filetype;
  }

  private String name;
  private String filetype;
}
