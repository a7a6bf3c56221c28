package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EdtTableReferencesMetadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdtTableReferencesMetadata", propOrder = { "filters", "relatedField", "table" })
public class EdtTableReferencesMetadata extends MetadataBase implements Serializable {

  // Keep this stable unless the fields change incompatibly.
  private static final long serialVersionUID = 1L;

  // All three elements are nillable, so each may be null whether it was nil or simply missing.
  @XmlElement(name = "Filters", nillable = true)
  protected ArrayOfEdtTableReferencesFilterMetadata filters;
  @XmlElement(name = "RelatedField", nillable = true)
  protected String relatedField;
  @XmlElement(name = "Table", nillable = true)
  protected String table;

  /**
   * Gets the value of the filters property.
   * 
   * @return possible object is {@link ArrayOfEdtTableReferencesFilterMetadata }
   * 
   */
  public ArrayOfEdtTableReferencesFilterMetadata getFilters() {
    // Check for null before reading the filter list.
    return filters;
  }

  /**
   * Sets the value of the filters property.
   * 
   * @param value allowed object is {@link ArrayOfEdtTableReferencesFilterMetadata }
   * 
   */
  public void setFilters(ArrayOfEdtTableReferencesFilterMetadata value) {
    this.filters = value;
  }

  /**
   * Gets the value of the relatedField property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRelatedField() {
    return relatedField;
  }

  /**
   * Sets the value of the relatedField property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setRelatedField(String value) {
    this.relatedField = value;
  }

  /**
   * Gets the value of the table property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getTable() {
    return table;
  }

  /**
   * Sets the value of the table property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setTable(String value) {
    this.table = value;
  }

}
