package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for UpdateStateValueRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="UpdateStateValueRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="AttributeLogicalName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DefaultStatusCode" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Description" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Label" minOccurs="0"/>
 *         &lt;element name="EntityLogicalName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Label" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Label" minOccurs="0"/>
 *         &lt;element name="MergeLabels" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="OptionSetName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Value" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateStateValueRequest", propOrder = { "attributeLogicalName", "defaultStatusCode", "description",
    "entityLogicalName", "label", "mergeLabels", "optionSetName", "value" })
public class UpdateStateValueRequest extends OrganizationRequest
    implements Serializable {

  // Changing this number makes instances serialized under the old value fail to deserialize, so
  // keep it fixed while the field set stays compatible.
  private static final long serialVersionUID = 1L;

  // With field access, JAXB binds these fields directly and the getters and setters are never
  // consulted; nillable means a null is written as an element with xsi:nil rather than left out.
  @XmlElement(name = "AttributeLogicalName", nillable = true)
  protected String attributeLogicalName;
  @XmlElement(name = "DefaultStatusCode", nillable = true)
  protected Integer defaultStatusCode;
  @XmlElement(name = "Description", nillable = true)
  protected Label description;
  @XmlElement(name = "EntityLogicalName", nillable = true)
  protected String entityLogicalName;
  @XmlElement(name = "Label", nillable = true)
  protected Label label;
  // Not nillable, so a null here is left out of the output entirely instead of being sent as an
  // explicit nil element.
  @XmlElement(name = "MergeLabels")
  protected Boolean mergeLabels;
  @XmlElement(name = "OptionSetName", nillable = true)
  protected String optionSetName;
  // The schema requires Value (no minOccurs="0"), but the boxed Integer still allows null, in
  // which case the element is left out and the request no longer matches the schema.
  @XmlElement(name = "Value")
  protected Integer value;

  /**
   * Gets the value of the attributeLogicalName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAttributeLogicalName() {
    return attributeLogicalName;
  }

  /**
   * Sets the value of the attributeLogicalName property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setAttributeLogicalName(String value) {
    // Stored as given with no check; an empty string still counts as a value and is written as an
    // empty element.
    this.attributeLogicalName = value;
  }

  /**
   * Gets the value of the defaultStatusCode property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getDefaultStatusCode() {
    return defaultStatusCode;
  }

  /**
   * Sets the value of the defaultStatusCode property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setDefaultStatusCode(Integer value) {
    this.defaultStatusCode = value;
  }

  /**
   * Gets the value of the description property.
   * 
   * @return possible object is {@link Label }
   * 
   */
  public Label getDescription() {
    return description;
  }

  /**
   * Sets the value of the description property.
   * 
   * @param value allowed object is {@link Label }
   * 
   */
  public void setDescription(Label value) {
    this.description = value;
  }

  /**
   * Gets the value of the entityLogicalName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEntityLogicalName() {
    return entityLogicalName;
  }

  /**
   * Sets the value of the entityLogicalName property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setEntityLogicalName(String value) {
    this.entityLogicalName = value;
  }

  /**
   * Gets the value of the label property.
   * 
   * @return possible object is {@link Label }
   * 
   */
  public Label getLabel() {
    return label;
  }

  /**
   * Sets the value of the label property.
   * 
   * @param value allowed object is {@link Label }
   * 
   */
  public void setLabel(Label value) {
    this.label = value;
  }

  /**
   * Gets the value of the mergeLabels property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean getMergeLabels() {
    return mergeLabels;
  }

  /**
   * Sets the value of the mergeLabels property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setMergeLabels(Boolean value) {
    this.mergeLabels = value;
  }

  /**
   * Gets the value of the optionSetName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getOptionSetName() {
    return optionSetName;
  }

  /**
   * Sets the value of the optionSetName property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setOptionSetName(String value) {
    this.optionSetName = value;
  }

  /**
   * Gets the value of the value property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getValue() {
    return value;
  }

  /**
   * Sets the value of the value property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setValue(Integer value) {
    this.value = value;
  }

}
