package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          <strong>static class representing an AXAdapter Schema.\n"
 *          Used for type safety</strong> <strong>Declaration</strong> <pre class = "code">
 * 
 * 
 * &lt;div&gt; &amp;lt;xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:tns="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts" elementFormDefault="qualified" targetNamespace="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts" xmlns:xs="http://www.w3.org/2001/XMLSchema"&amp;gt;
 * 
 * &lt;xs:import namespace="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums" /&gt;
 * 
 * &lt;xs:import namespace="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" /&gt;
 * 
 * &lt;xs:complexType name="QueryRelationMetadata"&gt;
 * 
 * &lt;xs:sequence&gt;
 * 
 * &lt;xs:element minOccurs="0" name="ExpansionType" type="q1:ExpansionType"/&gt;
 * 
 * &lt;xs:element xmlns:q2="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" name="Field" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element minOccurs="0" name="FieldId" type="xs:int"/&gt;
 * 
 * &lt;xs:element xmlns:q3="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" name="JoinDataSource" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element xmlns:q4="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" name="JoinRelation" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element xmlns:q5="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" name="RelatedField" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element minOccurs="0" name="RelatedFieldId" type="xs:int"/&gt;
 * 
 * &lt;xs:element xmlns:q6="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" name="RelatedTable" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element minOccurs="0" name="RelatedTableId" type="xs:int"/&gt;
 * 
 * &lt;xs:element xmlns:q7="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" name="Table" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element minOccurs="0" name="TableId" type="xs:int"/&gt;
 * 
 * &lt;/xs:sequence&gt;
 * 
 * &lt;/xs:complexType&gt;
 * 
 * &amp;lt;/xs:schema&amp;gt;&lt;/div&gt;
 *          </pre></strong>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryRelationMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {"expansionType", "field",
    "fieldId", "joinDataSource", "joinRelation", "relatedField", "relatedFieldId", "relatedTable", "relatedTableId", "table", "tableId"})
public class QueryRelationMetadata
    extends MetadataBase
    implements Serializable {

  private final static long serialVersionUID = 1L;
  @XmlElement(name = "ExpansionType")
  protected ExpansionType expansionType;
  @XmlElement(name = "Field", nillable = true)
  protected String field;
  @XmlElement(name = "FieldId")
  protected Integer fieldId;
  @XmlElement(name = "JoinDataSource", nillable = true)
  protected String joinDataSource;
  @XmlElement(name = "JoinRelation", nillable = true)
  protected String joinRelation;
  @XmlElement(name = "RelatedField", nillable = true)
  protected String relatedField;
  @XmlElement(name = "RelatedFieldId")
  protected Integer relatedFieldId;
  @XmlElement(name = "RelatedTable", nillable = true)
  protected String relatedTable;
  @XmlElement(name = "RelatedTableId")
  protected Integer relatedTableId;
  @XmlElement(name = "Table", nillable = true)
  protected String table;
  @XmlElement(name = "TableId")
  protected Integer tableId;

  /**
   * Gets the value of the expansionType property.
   * 
   * @return possible object is {@link ExpansionType }
   * 
   */
  public ExpansionType getExpansionType() {
    return expansionType;
  }

  /**
   * Sets the value of the expansionType property.
   * 
   * @param value allowed object is {@link ExpansionType }
   * 
   */
  public void setExpansionType(ExpansionType value) {
    this.expansionType = value;
  }

  /**
   * Gets the value of the field property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getField() {
    return field;
  }

  /**
   * Sets the value of the field property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setField(String value) {
    this.field = value;
  }

  /**
   * Gets the value of the fieldId property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getFieldId() {
    return fieldId;
  }

  /**
   * Sets the value of the fieldId property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setFieldId(Integer value) {
    this.fieldId = value;
  }

  /**
   * Gets the value of the joinDataSource property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getJoinDataSource() {
    return joinDataSource;
  }

  /**
   * Sets the value of the joinDataSource property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setJoinDataSource(String value) {
    this.joinDataSource = value;
  }

  /**
   * Gets the value of the joinRelation property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getJoinRelation() {
    return joinRelation;
  }

  /**
   * Sets the value of the joinRelation property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setJoinRelation(String value) {
    this.joinRelation = value;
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
   * Gets the value of the relatedTable property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRelatedTable() {
    return relatedTable;
  }

  /**
   * Sets the value of the relatedTable property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setRelatedTable(String value) {
    this.relatedTable = value;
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

  /**
   * Gets the value of the tableId property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getTableId() {
    return tableId;
  }

  /**
   * Sets the value of the tableId property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setTableId(Integer value) {
    this.tableId = value;
  }

}
