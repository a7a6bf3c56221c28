package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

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
 * &lt;xs:import namespace="http://schemas.microsoft.com/2003/10/Serialization/Arrays" /&gt;
 * 
 * &lt;xs:import namespace="http://schemas.microsoft.com/2003/10/Serialization/" /&gt;
 * 
 * &lt;xs:import namespace="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata" /&gt;
 * 
 * &lt;xs:complexType name="QueryMetadata"&gt;
 * 
 * &lt;xs:sequence&gt;
 * 
 * &lt;xs:element minOccurs="0" name="AllowCheck" type="xs:boolean"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="AllowCrossCompany" type="xs:boolean"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="CompanyRanges" nillable="true" type="q1:ArrayOfstring"
 *          xmlns:q1="http://schemas.microsoft.com/2003/10/Serialization/Arrays"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="DataSources" nillable="true" type="tns:ArrayOfQueryDataSourceMetadata"/&gt;
 * 
 * &lt;xs:element xmlns:q2="http://schemas.microsoft.com/2003/10/Serialization/" name="Description" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element minOccurs="0" name="EnableOnlyModified" type="xs:boolean"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="Filters" nillable="true" type="tns:ArrayOfQueryFilterMetadata"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="GroupByFields" nillable="true" type="tns:ArrayOfQueryGroupByMetadata"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="HavingFilters" nillable="true" type="tns:ArrayOfQueryHavingFilterMetadata"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="JoinPolymorphicTables" type="xs:boolean"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="Literals" type="q3:Literals"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="ModifiedTimeStamp" type="xs:dateTime"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="Name" nillable="true" type="xs:string"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="OrderByFields" nillable="true" type="tns:ArrayOfQueryOrderByMetadata"/&gt;
 * 
 * &lt;xs:element xmlns:q4="http://schemas.microsoft.com/2003/10/Serialization/" name="OriginalAotQueryName" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element minOccurs="0" name="QueryType" type="q5:QueryType"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="ReturnFlatDataSet" type="xs:boolean"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="ReturnOnlyVisible" type="xs:boolean"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="Searchable" type="xs:boolean"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="TimeZonePreference" type="q6:TimeZonePreference"/&gt;
 * 
 * &lt;xs:element xmlns:q7="http://schemas.microsoft.com/2003/10/Serialization/" name="TitleLabelId" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element minOccurs="0" name="UserUpdate" type="xs:boolean"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="ValidTimeStateAsOfDateTime" type="xs:dateTime"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="ValidTimeStateQueryType" type="q9:ValidTimeStateQueryType"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="ValidTimeStateValidFromDateTime" type="xs:dateTime"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="ValidTimeStateValidToDateTime" type="xs:dateTime"/&gt;
 * 
 * &lt;/xs:sequence&gt;
 * 
 * &lt;/xs:complexType&gt;
 * 
 * &amp;lt;/xs:schema&amp;gt;&lt;/div&gt;
 *          </pre></strong>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {"allowCheck",
    "allowCrossCompany", "companyRanges", "dataSources", "description", "enableOnlyModified", "filters", "groupByFields", "havingFilters", "joinPolymorphicTables", "literals",
    "modifiedTimeStamp", "name", "orderByFields", "originalAotQueryName", "queryType", "returnFlatDataSet", "returnOnlyVisible", "searchable", "timeZonePreference", "titleLabelId",
    "userUpdate", "validTimeStateAsOfDateTime", "validTimeStateQueryType", "validTimeStateValidFromDateTime", "validTimeStateValidToDateTime"})
public class QueryMetadata
    extends MetadataBase
    implements Serializable {

  // Fixed at 1 so serialized forms stay compatible across builds.
  private final static long serialVersionUID = 1L;
  // Boolean wrapper rather than primitive so an absent element stays null and is omitted on output
  // instead of being sent as false.
  @XmlElement(name = "AllowCheck")
  protected Boolean allowCheck;
  @XmlElement(name = "AllowCrossCompany")
  protected Boolean allowCrossCompany;
  // Nillable: a null list is marshalled as an explicit nil CompanyRanges element, not omitted.
  @XmlElement(name = "CompanyRanges", nillable = true)
  protected ArrayOfstring companyRanges;
  // Nillable list wrapper; null is sent as nil, while an empty wrapper is sent as an element with
  // no entries.
  @XmlElement(name = "DataSources", nillable = true)
  protected ArrayOfQueryDataSourceMetadata dataSources;
  @XmlElement(name = "Description", nillable = true)
  protected String description;
  @XmlElement(name = "EnableOnlyModified")
  protected Boolean enableOnlyModified;
  // Same nil rule as the other list wrappers: null means nil on the wire, distinct from an empty
  // list.
  @XmlElement(name = "Filters", nillable = true)
  protected ArrayOfQueryFilterMetadata filters;
  @XmlElement(name = "GroupByFields", nillable = true)
  protected ArrayOfQueryGroupByMetadata groupByFields;
  @XmlElement(name = "HavingFilters", nillable = true)
  protected ArrayOfQueryHavingFilterMetadata havingFilters;
  @XmlElement(name = "JoinPolymorphicTables")
  protected Boolean joinPolymorphicTables;
  // Not nillable, so null leaves the Literals element out entirely.
  @XmlElement(name = "Literals")
  protected Literals literals;
  // Mapped to xs:dateTime; the calendar's timezone fields are written as set, and an unset zone
  // yields a local time with no offset.
  @XmlElement(name = "ModifiedTimeStamp")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar modifiedTimeStamp;
  @XmlElement(name = "Name", nillable = true)
  protected String name;
  @XmlElement(name = "OrderByFields", nillable = true)
  protected ArrayOfQueryOrderByMetadata orderByFields;
  @XmlElement(name = "OriginalAotQueryName", nillable = true)
  protected String originalAotQueryName;
  // Non-nillable enum; null omits QueryType, and only Join or Union are valid text values.
  @XmlElement(name = "QueryType")
  protected QueryType queryType;
  @XmlElement(name = "ReturnFlatDataSet")
  protected Boolean returnFlatDataSet;
  @XmlElement(name = "ReturnOnlyVisible")
  protected Boolean returnOnlyVisible;
  @XmlElement(name = "Searchable")
  protected Boolean searchable;
  // Non-nillable, so null omits the element rather than sending nil.
  @XmlElement(name = "TimeZonePreference")
  protected TimeZonePreference timeZonePreference;
  @XmlElement(name = "TitleLabelId", nillable = true)
  protected String titleLabelId;
  @XmlElement(name = "UserUpdate")
  protected Boolean userUpdate;
  // The three valid-time dateTime fields share this mapping; none is checked against the others
  // here, so a from time later than a to time is passed through unchanged.
  @XmlElement(name = "ValidTimeStateAsOfDateTime")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar validTimeStateAsOfDateTime;
  @XmlElement(name = "ValidTimeStateQueryType")
  protected ValidTimeStateQueryType validTimeStateQueryType;
  @XmlElement(name = "ValidTimeStateValidFromDateTime")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar validTimeStateValidFromDateTime;
  @XmlElement(name = "ValidTimeStateValidToDateTime")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar validTimeStateValidToDateTime;

  /**
   * Gets the value of the allowCheck property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isAllowCheck() {
    // Returns the wrapper, so callers that unbox without a null check throw NullPointerException
    // when the element was absent.
    return this.allowCheck;
  }

  /**
   * Sets the value of the allowCheck property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setAllowCheck(Boolean value) {
    this.allowCheck = value;
  }

  /**
   * Gets the value of the allowCrossCompany property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isAllowCrossCompany() {
    // May be null when the element was absent; unbox with care.
    return this.allowCrossCompany;
  }

  /**
   * Sets the value of the allowCrossCompany property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setAllowCrossCompany(Boolean value) {
    this.allowCrossCompany = value;
  }

  /**
   * Gets the value of the companyRanges property.
   * 
   * @return possible object is {@link ArrayOfstring }
   * 
   */
  public ArrayOfstring getCompanyRanges() {
    // Returns the held object itself, so changes through it alter this instance.
    return this.companyRanges;
  }

  /**
   * Sets the value of the companyRanges property.
   * 
   * @param value allowed object is {@link ArrayOfstring }
   * 
   */
  public void setCompanyRanges(ArrayOfstring value) {
    this.companyRanges = value;
  }

  /**
   * Gets the value of the dataSources property.
   * 
   * @return possible object is {@link ArrayOfQueryDataSourceMetadata }
   * 
   */
  public ArrayOfQueryDataSourceMetadata getDataSources() {
    // Returns the held list wrapper itself, so edits through it change this instance.
    return this.dataSources;
  }

  /**
   * Sets the value of the dataSources property.
   * 
   * @param value allowed object is {@link ArrayOfQueryDataSourceMetadata }
   * 
   */
  public void setDataSources(ArrayOfQueryDataSourceMetadata value) {
    this.dataSources = value;
  }

  /**
   * Gets the value of the description property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDescription() {
    return this.description;
  }

  /**
   * Sets the value of the description property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setDescription(String value) {
    this.description = value;
  }

  /**
   * Gets the value of the enableOnlyModified property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isEnableOnlyModified() {
    // Null when not sent; do not unbox directly.
    return this.enableOnlyModified;
  }

  /**
   * Sets the value of the enableOnlyModified property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setEnableOnlyModified(Boolean value) {
    this.enableOnlyModified = value;
  }

  /**
   * Gets the value of the filters property.
   * 
   * @return possible object is {@link ArrayOfQueryFilterMetadata }
   * 
   */
  public ArrayOfQueryFilterMetadata getFilters() {
    return this.filters;
  }

  /**
   * Sets the value of the filters property.
   * 
   * @param value allowed object is {@link ArrayOfQueryFilterMetadata }
   * 
   */
  public void setFilters(ArrayOfQueryFilterMetadata value) {
    this.filters = value;
  }

  /**
   * Gets the value of the groupByFields property.
   * 
   * @return possible object is {@link ArrayOfQueryGroupByMetadata }
   * 
   */
  public ArrayOfQueryGroupByMetadata getGroupByFields() {
    return this.groupByFields;
  }

  /**
   * Sets the value of the groupByFields property.
   * 
   * @param value allowed object is {@link ArrayOfQueryGroupByMetadata }
   * 
   */
  public void setGroupByFields(ArrayOfQueryGroupByMetadata value) {
    this.groupByFields = value;
  }

  /**
   * Gets the value of the havingFilters property.
   * 
   * @return possible object is {@link ArrayOfQueryHavingFilterMetadata }
   * 
   */
  public ArrayOfQueryHavingFilterMetadata getHavingFilters() {
    return this.havingFilters;
  }

  /**
   * Sets the value of the havingFilters property.
   * 
   * @param value allowed object is {@link ArrayOfQueryHavingFilterMetadata }
   * 
   */
  public void setHavingFilters(ArrayOfQueryHavingFilterMetadata value) {
    this.havingFilters = value;
  }

  /**
   * Gets the value of the joinPolymorphicTables property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isJoinPolymorphicTables() {
    return this.joinPolymorphicTables;
  }

  /**
   * Sets the value of the joinPolymorphicTables property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setJoinPolymorphicTables(Boolean value) {
    this.joinPolymorphicTables = value;
  }

  /**
   * Gets the value of the literals property.
   * 
   * @return possible object is {@link Literals }
   * 
   */
  public Literals getLiterals() {
    return this.literals;
  }

  /**
   * Sets the value of the literals property.
   * 
   * @param value allowed object is {@link Literals }
   * 
   */
  public void setLiterals(Literals value) {
    this.literals = value;
  }

  /**
   * Gets the value of the modifiedTimeStamp property.
   * 
   * @return possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getModifiedTimeStamp() {
    // Returns the held calendar; XMLGregorianCalendar is mutable, so changes by the caller affect
    // this instance.
    return this.modifiedTimeStamp;
  }

  /**
   * Sets the value of the modifiedTimeStamp property.
   * 
   * @param value allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setModifiedTimeStamp(XMLGregorianCalendar value) {
    // Stored by reference; later changes to the passed calendar show up in this object.
    this.modifiedTimeStamp = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getName() {
    // May be null when Name was absent or sent as nil.
    return this.name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the orderByFields property.
   * 
   * @return possible object is {@link ArrayOfQueryOrderByMetadata }
   * 
   */
  public ArrayOfQueryOrderByMetadata getOrderByFields() {
    return this.orderByFields;
  }

  /**
   * Sets the value of the orderByFields property.
   * 
   * @param value allowed object is {@link ArrayOfQueryOrderByMetadata }
   * 
   */
  public void setOrderByFields(ArrayOfQueryOrderByMetadata value) {
    this.orderByFields = value;
  }

  /**
   * Gets the value of the originalAotQueryName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getOriginalAotQueryName() {
    return this.originalAotQueryName;
  }

  /**
   * Sets the value of the originalAotQueryName property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setOriginalAotQueryName(String value) {
    this.originalAotQueryName = value;
  }

  /**
   * Gets the value of the queryType property.
   * 
   * @return possible object is {@link QueryType }
   * 
   */
  public QueryType getQueryType() {
    // Null when QueryType was not sent.
    return this.queryType;
  }

  /**
   * Sets the value of the queryType property.
   * 
   * @param value allowed object is {@link QueryType }
   * 
   */
  public void setQueryType(QueryType value) {
    this.queryType = value;
  }

  /**
   * Gets the value of the returnFlatDataSet property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isReturnFlatDataSet() {
    // Null when absent; unbox with care.
    return this.returnFlatDataSet;
  }

  /**
   * Sets the value of the returnFlatDataSet property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setReturnFlatDataSet(Boolean value) {
    this.returnFlatDataSet = value;
  }

  /**
   * Gets the value of the returnOnlyVisible property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isReturnOnlyVisible() {
    // Null when absent; unbox with care.
    return this.returnOnlyVisible;
  }

  /**
   * Sets the value of the returnOnlyVisible property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setReturnOnlyVisible(Boolean value) {
    this.returnOnlyVisible = value;
  }

  /**
   * Gets the value of the searchable property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isSearchable() {
    // Null when absent; unbox with care.
    return this.searchable;
  }

  /**
   * Sets the value of the searchable property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setSearchable(Boolean value) {
    this.searchable = value;
  }

  /**
   * Gets the value of the timeZonePreference property.
   * 
   * @return possible object is {@link TimeZonePreference }
   * 
   */
  public TimeZonePreference getTimeZonePreference() {
    return this.timeZonePreference;
  }

  /**
   * Sets the value of the timeZonePreference property.
   * 
   * @param value allowed object is {@link TimeZonePreference }
   * 
   */
  public void setTimeZonePreference(TimeZonePreference value) {
    this.timeZonePreference = value;
  }

  /**
   * Gets the value of the titleLabelId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getTitleLabelId() {
    return this.titleLabelId;
  }

  /**
   * Sets the value of the titleLabelId property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setTitleLabelId(String value) {
    this.titleLabelId = value;
  }

  /**
   * Gets the value of the userUpdate property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isUserUpdate() {
    // Null when absent; unbox with care.
    return this.userUpdate;
  }

  /**
   * Sets the value of the userUpdate property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setUserUpdate(Boolean value) {
    this.userUpdate = value;
  }

  /**
   * Gets the value of the validTimeStateAsOfDateTime property.
   * 
   * @return possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getValidTimeStateAsOfDateTime() {
    // Returns the held mutable calendar, not a copy.
    return this.validTimeStateAsOfDateTime;
  }

  /**
   * Sets the value of the validTimeStateAsOfDateTime property.
   * 
   * @param value allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setValidTimeStateAsOfDateTime(XMLGregorianCalendar value) {
    this.validTimeStateAsOfDateTime = value;
  }

  /**
   * Gets the value of the validTimeStateQueryType property.
   * 
   * @return possible object is {@link ValidTimeStateQueryType }
   * 
   */
  public ValidTimeStateQueryType getValidTimeStateQueryType() {
    return this.validTimeStateQueryType;
  }

  /**
   * Sets the value of the validTimeStateQueryType property.
   * 
   * @param value allowed object is {@link ValidTimeStateQueryType }
   * 
   */
  public void setValidTimeStateQueryType(ValidTimeStateQueryType value) {
    this.validTimeStateQueryType = value;
  }

  /**
   * Gets the value of the validTimeStateValidFromDateTime property.
   * 
   * @return possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getValidTimeStateValidFromDateTime() {
    // Returns the held mutable calendar, not a copy.
    return this.validTimeStateValidFromDateTime;
  }

  /**
   * Sets the value of the validTimeStateValidFromDateTime property.
   * 
   * @param value allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setValidTimeStateValidFromDateTime(XMLGregorianCalendar value) {
    this.validTimeStateValidFromDateTime = value;
  }

  /**
   * Gets the value of the validTimeStateValidToDateTime property.
   * 
   * @return possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getValidTimeStateValidToDateTime() {
    // Returns the held mutable calendar, not a copy.
    return this.validTimeStateValidToDateTime;
  }

  /**
   * Sets the value of the validTimeStateValidToDateTime property.
   * 
   * @param value allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setValidTimeStateValidToDateTime(XMLGregorianCalendar value) {
    this.validTimeStateValidToDateTime = value;
  }

}
