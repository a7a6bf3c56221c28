package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EdtRelationshipMetadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdtRelationshipMetadata", propOrder = { "relatedFieldId", "relatedFixedFieldRelationships",
    "relatedTableId" })
public class EdtRelationshipMetadata extends MetadataBase implements Serializable {

  // Keep this in step with incompatible field changes only.
  private static final long serialVersionUID = 1L;

  // The related field and table ids are boxed; null means the server sent no id, not id 0.
  @XmlElement(name = "RelatedFieldId")
  protected Integer relatedFieldId;
  // Nillable, so both an explicit nil and a missing element yield null.
  @XmlElement(name = "RelatedFixedFieldRelationships", nillable = true)
  protected ArrayOfRelatedFixedFieldRelationshipMetadata relatedFixedFieldRelationships;
  @XmlElement(name = "RelatedTableId")
  protected Integer relatedTableId;

  /**
   * Gets the value of the relatedFieldId property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getRelatedFieldId() {
    return relatedFieldId;
  }

  /**
   * Sets the value of the relatedFieldId property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setRelatedFieldId(Integer value) {
    this.relatedFieldId = value;
  }

  /**
   * Gets the value of the relatedFixedFieldRelationships property.
   * 
   * @return possible object is {@link ArrayOfRelatedFixedFieldRelationshipMetadata }
   * 
   */
  public ArrayOfRelatedFixedFieldRelationshipMetadata getRelatedFixedFieldRelationships() {
    // Null when the element was nil or missing, so check it before iterating.
    return relatedFixedFieldRelationships;
  }

  /**
   * Sets the value of the relatedFixedFieldRelationships property.
   * 
   * @param value allowed object is {@link ArrayOfRelatedFixedFieldRelationshipMetadata }
   * 
   */
  public void setRelatedFixedFieldRelationships(ArrayOfRelatedFixedFieldRelationshipMetadata value) {
    this.relatedFixedFieldRelationships = value;
  }

  /**
   * Gets the value of the relatedTableId property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getRelatedTableId() {
    return relatedTableId;
  }

  /**
   * Sets the value of the relatedTableId property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setRelatedTableId(Integer value) {
    this.relatedTableId = value;
  }

}
