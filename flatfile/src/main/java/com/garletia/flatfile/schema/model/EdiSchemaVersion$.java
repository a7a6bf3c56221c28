// Own code: companion object of EdiSchemaVersion (callers write EdiSchemaVersion$.MODULE$.apply(form)).
package com.garletia.flatfile.schema.model;

/**
 * A singleton that forwards to the static EdiSchemaVersion.apply methods; the one-argument form
 * gives an empty version.
 */
public final class EdiSchemaVersion$ {
  public static final EdiSchemaVersion$ MODULE$ = new EdiSchemaVersion$();

  private EdiSchemaVersion$() {}

  public EdiSchemaVersion apply(EdiForm form) {
    return EdiSchemaVersion.apply(form);
  }

  public EdiSchemaVersion apply(EdiForm form, String version) {
    return EdiSchemaVersion.apply(form, version);
  }
}
