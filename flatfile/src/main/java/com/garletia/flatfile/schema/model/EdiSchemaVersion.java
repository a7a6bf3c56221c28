// Own code: form and version of a schema or structure.
package com.garletia.flatfile.schema.model;

import java.util.Objects;

public final class EdiSchemaVersion {
  private final EdiForm ediForm;
  private final String version;

  public EdiSchemaVersion(EdiForm ediForm, String version) {
    this.ediForm = ediForm;
    // A null version becomes the empty string, so equals and versionKey never see null.
    this.version = version == null ? "" : version;
  }

  public static EdiSchemaVersion apply(EdiForm form) {
    return new EdiSchemaVersion(form, "");
  }

  public static EdiSchemaVersion apply(EdiForm form, String version) {
    return new EdiSchemaVersion(form, version);
  }

  public EdiForm ediForm() {
    return ediForm;
  }

  /** The version as written in the schema, e.g. "005010" (X12) or "D96A" (EDIFACT). */
  public String version() {
    return version;
  }

  /** The key structures are grouped by in the map model, e.g. "v005010" (X12) or "D96A" (EDIFACT). */
  public String versionKey() {
    // Without a form, the key takes the plain "v" prefix.
    return ediForm == null ? "v" + version : ediForm.versionKey(version);
  }

  @Override
  public boolean equals(Object o) {
    // Forms are compared by identity because each form is a singleton. Versions are compared by
    // value.
    return o instanceof EdiSchemaVersion && ((EdiSchemaVersion) o).ediForm == ediForm
        && ((EdiSchemaVersion) o).version.equals(version);
  }

  @Override
  public int hashCode() {
    return Objects.hash(ediForm, version);
  }

  @Override
  public String toString() {
    return ediForm + " " + version;
  }
}
