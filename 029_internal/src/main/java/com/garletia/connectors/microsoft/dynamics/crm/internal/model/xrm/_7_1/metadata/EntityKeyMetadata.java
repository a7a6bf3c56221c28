package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.metadata;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfstring;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.BooleanManagedProperty;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Label;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.MetadataBase;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts.EntityKeyIndexStatus;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EntityKeyMetadata complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EntityKeyMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Metadata}MetadataBase"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AsyncJob" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityReference" minOccurs="0"/&gt;
 *         &lt;element name="DisplayName" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Label" minOccurs="0"/&gt;
 *         &lt;element name="EntityKeyIndexStatus" type="{http://schemas.microsoft.com/xrm/7.1/Contracts}EntityKeyIndexStatus" minOccurs="0"/&gt;
 *         &lt;element name="EntityLogicalName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="IntroducedVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="IsCustomizable" type="{http://schemas.microsoft.com/xrm/2011/Contracts}BooleanManagedProperty" minOccurs="0"/&gt;
 *         &lt;element name="IsManaged" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="KeyAttributes" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfstring" minOccurs="0"/&gt;
 *         &lt;element name="LogicalName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="SchemaName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityKeyMetadata", propOrder = {
    "asyncJob",
    "displayName",
    "entityKeyIndexStatus",
    "entityLogicalName",
    "introducedVersion",
    "isCustomizable",
    "isManaged",
    "keyAttributes",
    "logicalName",
    "schemaName"
})
public class EntityKeyMetadata extends MetadataBase implements Serializable {

  // Kept at 1 for serialization compatibility with MetadataBase subclasses; bump it if the field
  // set changes incompatibly.
  private static final long serialVersionUID = 1L;
  // Every element in this class is optional. A null field is left out when marshalling unless the
  // annotation is nillable, in which case it may be written as xsi:nil.
  @XmlElement(name = "AsyncJob", nillable = true)
  protected EntityReference asyncJob;
  @XmlElement(name = "DisplayName", nillable = true)
  protected Label displayName;
  // This is the only element not marked nillable, so a null status is simply left out of the
  // output rather than sent as nil.
  @XmlElement(name = "EntityKeyIndexStatus")
  protected EntityKeyIndexStatus entityKeyIndexStatus;
  @XmlElement(name = "EntityLogicalName", nillable = true)
  protected String entityLogicalName;
  @XmlElement(name = "IntroducedVersion", nillable = true)
  protected String introducedVersion;
  @XmlElement(name = "IsCustomizable", nillable = true)
  protected BooleanManagedProperty isCustomizable;
  // This is a boxed Boolean, so null is allowed and means the element was absent or nil, which is
  // different from false.
  @XmlElement(name = "IsManaged", nillable = true)
  protected Boolean isManaged;
  // The key attribute names arrive wrapped in ArrayOfstring, which belongs to the serialization
  // arrays namespace rather than to this package.
  @XmlElement(name = "KeyAttributes", nillable = true)
  protected ArrayOfstring keyAttributes;
  @XmlElement(name = "LogicalName", nillable = true)
  protected String logicalName;
  @XmlElement(name = "SchemaName", nillable = true)
  protected String schemaName;

  /**
   * Gets the value of the asyncJob property.
   *
   * @return
   *     possible object is
   *     {@link EntityReference }
   *
   */
  public EntityReference getAsyncJob() {
    return asyncJob;
  }

  /**
   * Sets the value of the asyncJob property.
   *
   * @param value
   *     allowed object is
   *     {@link EntityReference }
   *
   */
  public void setAsyncJob(EntityReference value) {
    this.asyncJob = value;
  }

  /**
   * Gets the value of the displayName property.
   *
   * @return
   *     possible object is
   *     {@link Label }
   *
   */
  public Label getDisplayName() {
    return displayName;
  }

  /**
   * Sets the value of the displayName property.
   *
   * @param value
   *     allowed object is
   *     {@link Label }
   *
   */
  public void setDisplayName(Label value) {
    this.displayName = value;
  }

  /**
   * Gets the value of the entityKeyIndexStatus property.
   *
   * @return
   *     possible object is
   *     {@link EntityKeyIndexStatus }
   *
   */
  public EntityKeyIndexStatus getEntityKeyIndexStatus() {
    return entityKeyIndexStatus;
  }

  /**
   * Sets the value of the entityKeyIndexStatus property.
   *
   * @param value
   *     allowed object is
   *     {@link EntityKeyIndexStatus }
   *
   */
  public void setEntityKeyIndexStatus(EntityKeyIndexStatus value) {
    this.entityKeyIndexStatus = value;
  }

  /**
   * Gets the value of the entityLogicalName property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getEntityLogicalName() {
    return entityLogicalName;
  }

  /**
   * Sets the value of the entityLogicalName property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setEntityLogicalName(String value) {
    this.entityLogicalName = value;
  }

  /**
   * Gets the value of the introducedVersion property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getIntroducedVersion() {
    return introducedVersion;
  }

  /**
   * Sets the value of the introducedVersion property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setIntroducedVersion(String value) {
    this.introducedVersion = value;
  }

  /**
   * Gets the value of the isCustomizable property.
   *
   * @return
   *     possible object is
   *     {@link BooleanManagedProperty }
   *
   */
  public BooleanManagedProperty getIsCustomizable() {
    return isCustomizable;
  }

  /**
   * Sets the value of the isCustomizable property.
   *
   * @param value
   *     allowed object is
   *     {@link BooleanManagedProperty }
   *
   */
  public void setIsCustomizable(BooleanManagedProperty value) {
    this.isCustomizable = value;
  }

  /**
   * Gets the value of the isManaged property.
   *
   * @return
   *     possible object is
   *     {@link Boolean }
   *
   */
  public Boolean getIsManaged() {
    return isManaged;
  }

  /**
   * Sets the value of the isManaged property.
   *
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *
   */
  public void setIsManaged(Boolean value) {
    this.isManaged = value;
  }

  /**
   * Gets the value of the keyAttributes property.
   *
   * @return
   *     possible object is
   *     {@link ArrayOfstring }
   *
   */
  public ArrayOfstring getKeyAttributes() {
    return keyAttributes;
  }

  /**
   * Sets the value of the keyAttributes property.
   *
   * @param value
   *     allowed object is
   *     {@link ArrayOfstring }
   *
   */
  public void setKeyAttributes(ArrayOfstring value) {
    this.keyAttributes = value;
  }

  /**
   * Gets the value of the logicalName property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getLogicalName() {
    return logicalName;
  }

  /**
   * Sets the value of the logicalName property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setLogicalName(String value) {
    this.logicalName = value;
  }

  /**
   * Gets the value of the schemaName property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getSchemaName() {
    return schemaName;
  }

  /**
   * Sets the value of the schemaName property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setSchemaName(String value) {
    this.schemaName = value;
  }

}
