// Own code: companion object of SchemaJavaValues (callers write SchemaJavaValues$.MODULE$.dataKey()).
package com.garletia.flatfile.schema;

/**
 * Instance-style access to the SchemaJavaValues keys: each method forwards to the static method of
 * the same name, so every key string is defined in one place.
 */
public final class SchemaJavaValues$ {
  /**
   * The only instance, since the constructor is private.
   */
  public static final SchemaJavaValues$ MODULE$ = new SchemaJavaValues$();

  private SchemaJavaValues$() {}

  public String delimiterCharacters() { return SchemaJavaValues.delimiterCharacters(); }
  public String interchangeKey() { return SchemaJavaValues.interchangeKey(); }
  public String groupKey() { return SchemaJavaValues.groupKey(); }
  public String errorListKey() { return SchemaJavaValues.errorListKey(); }
  public String structureSchema() { return SchemaJavaValues.structureSchema(); }
  public String structureId() { return SchemaJavaValues.structureId(); }
  public String structureName() { return SchemaJavaValues.structureName(); }
  public String dataKey() { return SchemaJavaValues.dataKey(); }
}
