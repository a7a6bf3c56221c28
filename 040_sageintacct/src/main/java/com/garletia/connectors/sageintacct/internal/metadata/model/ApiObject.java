/*
 * Holds one Intacct object to look up: its object name, an optional prefix and document parameter
 * id, and the definition stream attached after its lookup. The one-argument constructor leaves
 * prefix and docParId null, and definition stays null until setDefinition is called.
 */
package com.garletia.connectors.sageintacct.internal.metadata.model;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;

public class ApiObject {

  public String getObject() {
    return object;
  }

  public String getPrefix() {
    return prefix;
  }

  private String object;
  private String prefix;
  private String docParId;

  public String getDocParId() {
    return docParId;
  }

  public ApiObject(String object, String prefix, String docParId) {
    this.object = object;
    this.prefix = prefix;
    this.docParId = docParId;
  }

  public ApiObject(String object) {
    this.object = object;
  }

  private TypedValue<InputStream> definition;

  public TypedValue<InputStream> getDefinition() {
    return definition;
  }

  public void setDefinition(TypedValue<InputStream> definition) {
    this.definition = definition;
  }


}
