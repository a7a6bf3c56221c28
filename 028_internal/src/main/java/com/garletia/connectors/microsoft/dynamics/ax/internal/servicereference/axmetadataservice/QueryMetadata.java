package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Clase Java para QueryMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/dynamics/2008/01/services}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="AllowCheck" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="AllowCrossCompany" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="CompanyRanges" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfstring" minOccurs="0"/>
 *         &lt;element name="DataSources" type="{http://schemas.microsoft.com/dynamics/2008/01/services}ArrayOfQueryDataSourceMetadata" minOccurs="0"/>
 *         &lt;element name="Description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EnableOnlyModified" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Filters" type="{http://schemas.microsoft.com/dynamics/2008/01/services}ArrayOfQueryFilterMetadata" minOccurs="0"/>
 *         &lt;element name="GroupByFields" type="{http://schemas.microsoft.com/dynamics/2008/01/services}ArrayOfQueryGroupByMetadata" minOccurs="0"/>
 *         &lt;element name="HavingFilters" type="{http://schemas.microsoft.com/dynamics/2008/01/services}ArrayOfQueryHavingFilterMetadata" minOccurs="0"/>
 *         &lt;element name="JoinPolymorphicTables" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Literals" type="{http://schemas.microsoft.com/dynamics/2008/01/services}Literals" minOccurs="0"/>
 *         &lt;element name="ModifiedTimeStamp" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="OrderByFields" type="{http://schemas.microsoft.com/dynamics/2008/01/services}ArrayOfQueryOrderByMetadata" minOccurs="0"/>
 *         &lt;element name="OriginalAotQueryName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="QueryType" type="{http://schemas.microsoft.com/dynamics/2008/01/services}QueryType" minOccurs="0"/>
 *         &lt;element name="ReturnFlatDataSet" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ReturnOnlyVisible" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Searchable" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="TimeZonePreference" type="{http://schemas.microsoft.com/dynamics/2008/01/services}TimeZonePreference" minOccurs="0"/>
 *         &lt;element name="TitleLabelId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="UserUpdate" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ValidTimeStateAsOfDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="ValidTimeStateQueryType" type="{http://schemas.microsoft.com/dynamics/2008/01/services}ValidTimeStateQueryType" minOccurs="0"/>
 *         &lt;element name="ValidTimeStateValidFromDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="ValidTimeStateValidToDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryMetadata", propOrder = { "allowCheck", "allowCrossCompany", "companyRanges", "dataSources",
		"description", "enableOnlyModified", "filters", "groupByFields", "havingFilters", "joinPolymorphicTables",
		"literals", "modifiedTimeStamp", "name", "orderByFields", "originalAotQueryName", "queryType",
		"returnFlatDataSet", "returnOnlyVisible", "searchable", "timeZonePreference", "titleLabelId", "userUpdate",
		"validTimeStateAsOfDateTime", "validTimeStateQueryType", "validTimeStateValidFromDateTime",
		"validTimeStateValidToDateTime" })
public class QueryMetadata extends MetadataBase implements Serializable{

	// The version id of 1 is fixed. Changing any of the 26 fields below without raising it breaks
	// old serialized QueryMetadata objects without any error.
	private final static long serialVersionUID = 1L;
	// The propOrder list in XmlType must name every one of these fields exactly once. Adding a
	// field without listing it there makes JAXB fail when it builds the context.
	@XmlElement(name = "AllowCheck")
	protected Boolean allowCheck;
	@XmlElement(name = "AllowCrossCompany")
	protected Boolean allowCrossCompany;
	// Array-valued and string elements are nillable, so null is sent as nil. The Boolean, enum and
	// dateTime elements are not nillable, so null omits them.
	@XmlElement(name = "CompanyRanges", nillable = true)
	protected ArrayOfstring companyRanges;
	@XmlElement(name = "DataSources", nillable = true)
	protected ArrayOfQueryDataSourceMetadata dataSources;
	@XmlElement(name = "Description", nillable = true)
	protected String description;
	@XmlElement(name = "EnableOnlyModified")
	protected Boolean enableOnlyModified;
	@XmlElement(name = "Filters", nillable = true)
	protected ArrayOfQueryFilterMetadata filters;
	@XmlElement(name = "GroupByFields", nillable = true)
	protected ArrayOfQueryGroupByMetadata groupByFields;
	@XmlElement(name = "HavingFilters", nillable = true)
	protected ArrayOfQueryHavingFilterMetadata havingFilters;
	@XmlElement(name = "JoinPolymorphicTables")
	protected Boolean joinPolymorphicTables;
	// Literals is not nillable, so a null value omits the element rather than sending nil.
	@XmlElement(name = "Literals")
	protected Literals literals;
	// dateTime fields keep the timezone and fraction exactly as they were parsed. Comparing two of
	// them across zones needs XMLGregorianCalendar.compare, not field equality.
	@XmlElement(name = "ModifiedTimeStamp")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar modifiedTimeStamp;
	@XmlElement(name = "Name", nillable = true)
	protected String name;
	@XmlElement(name = "OrderByFields", nillable = true)
	protected ArrayOfQueryOrderByMetadata orderByFields;
	@XmlElement(name = "OriginalAotQueryName", nillable = true)
	protected String originalAotQueryName;
	@XmlElement(name = "QueryType")
	protected QueryType queryType;
	@XmlElement(name = "ReturnFlatDataSet")
	protected Boolean returnFlatDataSet;
	@XmlElement(name = "ReturnOnlyVisible")
	protected Boolean returnOnlyVisible;
	@XmlElement(name = "Searchable")
	protected Boolean searchable;
	@XmlElement(name = "TimeZonePreference")
	protected TimeZonePreference timeZonePreference;
	@XmlElement(name = "TitleLabelId", nillable = true)
	protected String titleLabelId;
	@XmlElement(name = "UserUpdate")
	protected Boolean userUpdate;
	// The three ValidTimeState dates are independent fields. This class does not check that
	// ValidFrom comes before ValidTo, or that they agree with validTimeStateQueryType.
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
	 * Obtiene el valor de la propiedad allowCheck.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isAllowCheck() {
		// Boolean getters use the "is" prefix but return a boxed Boolean. A null result means the
		// element was not sent, so test it before unboxing.
		return allowCheck;
	}

	/**
	 * Define el valor de la propiedad allowCheck.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setAllowCheck(Boolean value) {
		this.allowCheck = value;
	}

	/**
	 * Obtiene el valor de la propiedad allowCrossCompany.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isAllowCrossCompany() {
		return allowCrossCompany;
	}

	/**
	 * Define el valor de la propiedad allowCrossCompany.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setAllowCrossCompany(Boolean value) {
		this.allowCrossCompany = value;
	}

	/**
	 * Obtiene el valor de la propiedad companyRanges.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ArrayOfstring }
	 *     
	 */
	public ArrayOfstring getCompanyRanges() {
		// This returns the wrapper object as stored. A null result means the element was missing
		// or nil, which is distinct from an empty array.
		return companyRanges;
	}

	/**
	 * Define el valor de la propiedad companyRanges.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfstring }
	 *     
	 */
	public void setCompanyRanges(ArrayOfstring value) {
		this.companyRanges = value;
	}

	/**
	 * Obtiene el valor de la propiedad dataSources.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ArrayOfQueryDataSourceMetadata }
	 *     
	 */
	public ArrayOfQueryDataSourceMetadata getDataSources() {
		// The result is null when DataSources was absent or nil, so check it before iterating.
		return dataSources;
	}

	/**
	 * Define el valor de la propiedad dataSources.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfQueryDataSourceMetadata }
	 *     
	 */
	public void setDataSources(ArrayOfQueryDataSourceMetadata value) {
		this.dataSources = value;
	}

	/**
	 * Obtiene el valor de la propiedad description.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Define el valor de la propiedad description.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Obtiene el valor de la propiedad enableOnlyModified.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isEnableOnlyModified() {
		return enableOnlyModified;
	}

	/**
	 * Define el valor de la propiedad enableOnlyModified.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setEnableOnlyModified(Boolean value) {
		this.enableOnlyModified = value;
	}

	/**
	 * Obtiene el valor de la propiedad filters.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ArrayOfQueryFilterMetadata }
	 *     
	 */
	public ArrayOfQueryFilterMetadata getFilters() {
		// The result is null when no Filters element was present.
		return filters;
	}

	/**
	 * Define el valor de la propiedad filters.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfQueryFilterMetadata }
	 *     
	 */
	public void setFilters(ArrayOfQueryFilterMetadata value) {
		this.filters = value;
	}

	/**
	 * Obtiene el valor de la propiedad groupByFields.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ArrayOfQueryGroupByMetadata }
	 *     
	 */
	public ArrayOfQueryGroupByMetadata getGroupByFields() {
		return groupByFields;
	}

	/**
	 * Define el valor de la propiedad groupByFields.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfQueryGroupByMetadata }
	 *     
	 */
	public void setGroupByFields(ArrayOfQueryGroupByMetadata value) {
		this.groupByFields = value;
	}

	/**
	 * Obtiene el valor de la propiedad havingFilters.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ArrayOfQueryHavingFilterMetadata }
	 *     
	 */
	public ArrayOfQueryHavingFilterMetadata getHavingFilters() {
		return havingFilters;
	}

	/**
	 * Define el valor de la propiedad havingFilters.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfQueryHavingFilterMetadata }
	 *     
	 */
	public void setHavingFilters(ArrayOfQueryHavingFilterMetadata value) {
		this.havingFilters = value;
	}

	/**
	 * Obtiene el valor de la propiedad joinPolymorphicTables.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isJoinPolymorphicTables() {
		return joinPolymorphicTables;
	}

	/**
	 * Define el valor de la propiedad joinPolymorphicTables.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setJoinPolymorphicTables(Boolean value) {
		this.joinPolymorphicTables = value;
	}

	/**
	 * Obtiene el valor de la propiedad literals.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Literals }
	 *     
	 */
	public Literals getLiterals() {
		// The result is null if Literals was missing, because this type has no default value.
		return literals;
	}

	/**
	 * Define el valor de la propiedad literals.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Literals }
	 *     
	 */
	public void setLiterals(Literals value) {
		this.literals = value;
	}

	/**
	 * Obtiene el valor de la propiedad modifiedTimeStamp.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getModifiedTimeStamp() {
		// The result is null when the timestamp was not sent. The value returned is the stored
		// instance itself.
		return modifiedTimeStamp;
	}

	/**
	 * Define el valor de la propiedad modifiedTimeStamp.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setModifiedTimeStamp(XMLGregorianCalendar value) {
		this.modifiedTimeStamp = value;
	}

	/**
	 * Obtiene el valor de la propiedad name.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getName() {
		// The result is null when Name was absent or nil.
		return name;
	}

	/**
	 * Define el valor de la propiedad name.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Obtiene el valor de la propiedad orderByFields.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ArrayOfQueryOrderByMetadata }
	 *     
	 */
	public ArrayOfQueryOrderByMetadata getOrderByFields() {
		return orderByFields;
	}

	/**
	 * Define el valor de la propiedad orderByFields.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfQueryOrderByMetadata }
	 *     
	 */
	public void setOrderByFields(ArrayOfQueryOrderByMetadata value) {
		this.orderByFields = value;
	}

	/**
	 * Obtiene el valor de la propiedad originalAotQueryName.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getOriginalAotQueryName() {
		return originalAotQueryName;
	}

	/**
	 * Define el valor de la propiedad originalAotQueryName.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setOriginalAotQueryName(String value) {
		this.originalAotQueryName = value;
	}

	/**
	 * Obtiene el valor de la propiedad queryType.
	 * 
	 * @return
	 *     possible object is
	 *     {@link QueryType }
	 *     
	 */
	public QueryType getQueryType() {
		// The result is null when QueryType was not sent.
		return queryType;
	}

	/**
	 * Define el valor de la propiedad queryType.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link QueryType }
	 *     
	 */
	public void setQueryType(QueryType value) {
		this.queryType = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnFlatDataSet.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isReturnFlatDataSet() {
		return returnFlatDataSet;
	}

	/**
	 * Define el valor de la propiedad returnFlatDataSet.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setReturnFlatDataSet(Boolean value) {
		this.returnFlatDataSet = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnOnlyVisible.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isReturnOnlyVisible() {
		return returnOnlyVisible;
	}

	/**
	 * Define el valor de la propiedad returnOnlyVisible.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setReturnOnlyVisible(Boolean value) {
		this.returnOnlyVisible = value;
	}

	/**
	 * Obtiene el valor de la propiedad searchable.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isSearchable() {
		return searchable;
	}

	/**
	 * Define el valor de la propiedad searchable.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setSearchable(Boolean value) {
		this.searchable = value;
	}

	/**
	 * Obtiene el valor de la propiedad timeZonePreference.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TimeZonePreference }
	 *     
	 */
	public TimeZonePreference getTimeZonePreference() {
		return timeZonePreference;
	}

	/**
	 * Define el valor de la propiedad timeZonePreference.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TimeZonePreference }
	 *     
	 */
	public void setTimeZonePreference(TimeZonePreference value) {
		this.timeZonePreference = value;
	}

	/**
	 * Obtiene el valor de la propiedad titleLabelId.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTitleLabelId() {
		return titleLabelId;
	}

	/**
	 * Define el valor de la propiedad titleLabelId.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTitleLabelId(String value) {
		this.titleLabelId = value;
	}

	/**
	 * Obtiene el valor de la propiedad userUpdate.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isUserUpdate() {
		return userUpdate;
	}

	/**
	 * Define el valor de la propiedad userUpdate.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setUserUpdate(Boolean value) {
		this.userUpdate = value;
	}

	/**
	 * Obtiene el valor de la propiedad validTimeStateAsOfDateTime.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getValidTimeStateAsOfDateTime() {
		// The result is null when the element was absent, because no default date is filled in.
		return validTimeStateAsOfDateTime;
	}

	/**
	 * Define el valor de la propiedad validTimeStateAsOfDateTime.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setValidTimeStateAsOfDateTime(XMLGregorianCalendar value) {
		// Any timezone setting is accepted. The value is marshalled as given, with no conversion.
		this.validTimeStateAsOfDateTime = value;
	}

	/**
	 * Obtiene el valor de la propiedad validTimeStateQueryType.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ValidTimeStateQueryType }
	 *     
	 */
	public ValidTimeStateQueryType getValidTimeStateQueryType() {
		return validTimeStateQueryType;
	}

	/**
	 * Define el valor de la propiedad validTimeStateQueryType.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ValidTimeStateQueryType }
	 *     
	 */
	public void setValidTimeStateQueryType(ValidTimeStateQueryType value) {
		this.validTimeStateQueryType = value;
	}

	/**
	 * Obtiene el valor de la propiedad validTimeStateValidFromDateTime.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getValidTimeStateValidFromDateTime() {
		return validTimeStateValidFromDateTime;
	}

	/**
	 * Define el valor de la propiedad validTimeStateValidFromDateTime.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setValidTimeStateValidFromDateTime(XMLGregorianCalendar value) {
		this.validTimeStateValidFromDateTime = value;
	}

	/**
	 * Obtiene el valor de la propiedad validTimeStateValidToDateTime.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getValidTimeStateValidToDateTime() {
		return validTimeStateValidToDateTime;
	}

	/**
	 * Define el valor de la propiedad validTimeStateValidToDateTime.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setValidTimeStateValidToDateTime(XMLGregorianCalendar value) {
		this.validTimeStateValidToDateTime = value;
	}

}
