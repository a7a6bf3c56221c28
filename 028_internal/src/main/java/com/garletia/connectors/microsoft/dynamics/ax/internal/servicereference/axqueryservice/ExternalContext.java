package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * External Context property.
 * <p/>
 * <p/>
 * Java class for ExternalContext complex type.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ExternalContext">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ExternalRecordIdentifier" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ExternalRecordTableName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RelationshipName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalContext", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService", propOrder = {"externalRecordIdentifier", "externalRecordTableName", "relationshipName"})
public class ExternalContext
        implements Serializable {

  // The version number is fixed at 1, so serialized instances stay compatible only while the field
  // layout does not change.
  private static final long serialVersionUID = 1L;

  // Because the element is nillable, a null here can round-trip as an explicit xsi:nil element
  // rather than simply being left out. Consumers should treat an absent element and a nil element
  // alike, as a null string.
  @XmlElement(name = "ExternalRecordIdentifier", nillable = true)
  protected String externalRecordIdentifier;

  @XmlElement(name = "ExternalRecordTableName", nillable = true)
  protected String externalRecordTableName;

  // All three fields are optional strings. An empty string is kept as written and is not the same
  // as null.
  @XmlElement(name = "RelationshipName", nillable = true)
  protected String relationshipName;

  /**
   * Gets the value of the externalRecordIdentifier property.
   *
   * @return possible object is {@link String }
   */
  public String getExternalRecordIdentifier() {
    return externalRecordIdentifier;
  }

  /**
   * Sets the value of the externalRecordIdentifier property.
   *
   * @param value allowed object is {@link String }
   */
  public void setExternalRecordIdentifier(String value) {
    this.externalRecordIdentifier = value;
  }

  /**
   * Gets the value of the externalRecordTableName property.
   *
   * @return possible object is {@link String }
   */
  public String getExternalRecordTableName() {
    return externalRecordTableName;
  }

  /**
   * Sets the value of the externalRecordTableName property.
   *
   * @param value allowed object is {@link String }
   */
  public void setExternalRecordTableName(String value) {
    this.externalRecordTableName = value;
  }

  /**
   * Gets the value of the relationshipName property.
   *
   * @return possible object is {@link String }
   */
  public String getRelationshipName() {
    return relationshipName;
  }

  /**
   * Sets the value of the relationshipName property.
   *
   * @param value allowed object is {@link String }
   */
  public void setRelationshipName(String value) {
    this.relationshipName = value;
  }

}
