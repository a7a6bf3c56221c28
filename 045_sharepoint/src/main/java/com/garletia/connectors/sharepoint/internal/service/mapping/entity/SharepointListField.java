/*
 * Jackson binds each field property by its PascalCase name and ignores the rest. The is-methods
 * turn the raw type data into the tests MetadataManager uses to pick out taxonomy, multi-value and
 * multi-choice fields.
 */
package com.garletia.connectors.sharepoint.internal.service.mapping.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garletia.connectors.sharepoint.internal.service.utils.consts.metadata.FieldTypeKind;

/** A field (column) of a list, as {@code _api/web/lists(guid'..')/fields} gives it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SharepointListField {

  @JsonProperty("Title")
  private String title;
  @JsonProperty("InternalName")
  private String internalName;
  @JsonProperty("FieldTypeKind")
  private Integer fieldTypeKind;
  @JsonProperty("TypeAsString")
  private String typeAsString;
  @JsonProperty("ReadOnlyField")
  private Boolean readOnlyField;
  @JsonProperty("OutputType")
  private Integer outputType;
  /**
   * Id of the list a lookup field points to; MetadataManager strips its braces before use.
   */
  @JsonProperty("LookupList")
  private String lookupList;
  @JsonProperty("AllowMultipleValues")
  private Boolean allowMultipleValues;

  public String getTitle() {
    return title;
  }

  public String getInternalName() {
    return internalName;
  }

  public Integer getFieldTypeKind() {
    return fieldTypeKind;
  }

  public void setFieldTypeKind(Integer fieldTypeKind) {
    this.fieldTypeKind = fieldTypeKind;
  }

  public String getTypeAsString() {
    return typeAsString;
  }

  public Boolean getReadOnlyField() {
    return readOnlyField;
  }

  public Integer getOutputType() {
    return outputType;
  }

  public String getLookupList() {
    return lookupList;
  }

  public boolean isMultiValueField() {
    // An absent AllowMultipleValues counts as false.
    return Boolean.TRUE.equals(allowMultipleValues);
  }

  public boolean isMultiChoiceField() {
    // Integer.valueOf boxes the constant, so equals also gives false when fieldTypeKind is null.
    return Integer.valueOf(FieldTypeKind.MULTICHOICE).equals(fieldTypeKind);
  }

  public boolean isCalculatedField() {
    return Integer.valueOf(FieldTypeKind.CALCULATED).equals(fieldTypeKind);
  }

  public boolean isTaxonomyField() {
    // A prefix test, so any type name that starts with TaxonomyFieldType counts.
    return typeAsString != null && typeAsString.startsWith("TaxonomyFieldType");
  }
}
