package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for QueryDataSourceMetadata complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="QueryDataSourceMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}MetadataBase"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Company" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/&gt;
 *         &lt;element name="ConcurrencyModel" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}ConcurrencyModel" minOccurs="0"/&gt;
 *         &lt;element name="DataSources" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}ArrayOfQueryDataSourceMetadata" minOccurs="0"/&gt;
 *         &lt;element name="DynamicFieldList" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="Enabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="ExpansionType" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}ExpansionType" minOccurs="0"/&gt;
 *         &lt;element name="FetchMode" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}FetchMode" minOccurs="0"/&gt;
 *         &lt;element name="Fields" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}ArrayOfQueryFieldMetadata" minOccurs="0"/&gt;
 *         &lt;element name="FirstFast" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="FirstOnly" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="HasRelations" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="JoinMode" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}JoinMode" minOccurs="0"/&gt;
 *         &lt;element name="LabelId" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/&gt;
 *         &lt;element name="Name" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/&gt;
 *         &lt;element name="OrderMode" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}OrderMode" minOccurs="0"/&gt;
 *         &lt;element name="Ranges" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}ArrayOfQueryRangeMetadata" minOccurs="0"/&gt;
 *         &lt;element name="Relations" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}ArrayOfQueryRelationMetadata" minOccurs="0"/&gt;
 *         &lt;element name="SelectWithRepeatableRead" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="Table" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/&gt;
 *         &lt;element name="TableId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="UnionType" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}UnionType" minOccurs="0"/&gt;
 *         &lt;element name="Update" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataSourceMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = { "company",
		"concurrencyModel", "dataSources", "dynamicFieldList", "enabled", "expansionType", "fetchMode", "fields",
		"firstFast", "firstOnly", "hasRelations", "joinMode", "labelId", "name", "orderMode", "ranges", "relations",
		"selectWithRepeatableRead", "table", "tableId", "unionType", "update" })
public class QueryDataSourceMetadata extends MetadataBase implements Serializable {

	// The propOrder list must follow the 22-element schema sequence above exactly, so adding or
	// renaming a field means changing the list, the annotation and the schema comment together.
	private static final long serialVersionUID = 1L;
	// Every element has minOccurs 0, so any field here can be null after unmarshalling, and
	// callers have to check before unboxing.
	@XmlElement(name = "Company", nillable = true)
	protected String company;
	@XmlElement(name = "ConcurrencyModel")
	protected ConcurrencyModel concurrencyModel;
	// Data sources nest recursively through this array of the same type, so the tree can be any
	// depth, and a null or nil array means no children.
	@XmlElement(name = "DataSources", nillable = true)
	protected ArrayOfQueryDataSourceMetadata dataSources;
	// The Boolean flags are wrappers, so null means the element was absent and is different from
	// false; unboxing a null value throws NullPointerException.
	@XmlElement(name = "DynamicFieldList")
	protected Boolean dynamicFieldList;
	@XmlElement(name = "Enabled")
	protected Boolean enabled;
	@XmlElement(name = "ExpansionType")
	protected ExpansionType expansionType;
	@XmlElement(name = "FetchMode")
	protected FetchMode fetchMode;
	// Fields, Ranges and Relations are wrapper array types, not lists; a nil element gives null,
	// not an empty wrapper.
	@XmlElement(name = "Fields", nillable = true)
	protected ArrayOfQueryFieldMetadata fields;
	@XmlElement(name = "FirstFast")
	protected Boolean firstFast;
	@XmlElement(name = "FirstOnly")
	protected Boolean firstOnly;
	@XmlElement(name = "HasRelations")
	protected Boolean hasRelations;
	@XmlElement(name = "JoinMode")
	protected JoinMode joinMode;
	@XmlElement(name = "LabelId", nillable = true)
	protected String labelId;
	@XmlElement(name = "Name", nillable = true)
	protected String name;
	@XmlElement(name = "OrderMode")
	protected OrderMode orderMode;
	@XmlElement(name = "Ranges", nillable = true)
	protected ArrayOfQueryRangeMetadata ranges;
	@XmlElement(name = "Relations", nillable = true)
	protected ArrayOfQueryRelationMetadata relations;
	@XmlElement(name = "SelectWithRepeatableRead")
	protected Boolean selectWithRepeatableRead;
	@XmlElement(name = "Table", nillable = true)
	protected String table;
	// TableId is an Integer without nillable, so a null value is left out instead of written as
	// nil.
	@XmlElement(name = "TableId")
	protected Integer tableId;
	@XmlElement(name = "UnionType")
	protected UnionType unionType;
	@XmlElement(name = "Update")
	protected Boolean update;

	/**
	 * Gets the value of the company property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCompany() {
		return company;
	}

	/**
	 * Sets the value of the company property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCompany(String value) {
		this.company = value;
	}

	/**
	 * Gets the value of the concurrencyModel property.
	 * 
	 * @return possible object is {@link ConcurrencyModel }
	 * 
	 */
	public ConcurrencyModel getConcurrencyModel() {
		return concurrencyModel;
	}

	/**
	 * Sets the value of the concurrencyModel property.
	 * 
	 * @param value
	 *            allowed object is {@link ConcurrencyModel }
	 * 
	 */
	public void setConcurrencyModel(ConcurrencyModel value) {
		this.concurrencyModel = value;
	}

	/**
	 * Gets the value of the dataSources property.
	 * 
	 * @return possible object is {@link ArrayOfQueryDataSourceMetadata }
	 * 
	 */
	public ArrayOfQueryDataSourceMetadata getDataSources() {
		return dataSources;
	}

	/**
	 * Sets the value of the dataSources property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfQueryDataSourceMetadata }
	 * 
	 */
	public void setDataSources(ArrayOfQueryDataSourceMetadata value) {
		this.dataSources = value;
	}

	/**
	 * Gets the value of the dynamicFieldList property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isDynamicFieldList() {
		// JAXB uses the "is" prefix for these Boolean getters even though they return a wrapper,
		// so code that looks for getX will not find these properties.
		return dynamicFieldList;
	}

	/**
	 * Sets the value of the dynamicFieldList property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setDynamicFieldList(Boolean value) {
		this.dynamicFieldList = value;
	}

	/**
	 * Gets the value of the enabled property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets the value of the enabled property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setEnabled(Boolean value) {
		this.enabled = value;
	}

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
	 * @param value
	 *            allowed object is {@link ExpansionType }
	 * 
	 */
	public void setExpansionType(ExpansionType value) {
		this.expansionType = value;
	}

	/**
	 * Gets the value of the fetchMode property.
	 * 
	 * @return possible object is {@link FetchMode }
	 * 
	 */
	public FetchMode getFetchMode() {
		return fetchMode;
	}

	/**
	 * Sets the value of the fetchMode property.
	 * 
	 * @param value
	 *            allowed object is {@link FetchMode }
	 * 
	 */
	public void setFetchMode(FetchMode value) {
		this.fetchMode = value;
	}

	/**
	 * Gets the value of the fields property.
	 * 
	 * @return possible object is {@link ArrayOfQueryFieldMetadata }
	 * 
	 */
	public ArrayOfQueryFieldMetadata getFields() {
		return fields;
	}

	/**
	 * Sets the value of the fields property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfQueryFieldMetadata }
	 * 
	 */
	public void setFields(ArrayOfQueryFieldMetadata value) {
		this.fields = value;
	}

	/**
	 * Gets the value of the firstFast property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isFirstFast() {
		return firstFast;
	}

	/**
	 * Sets the value of the firstFast property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setFirstFast(Boolean value) {
		this.firstFast = value;
	}

	/**
	 * Gets the value of the firstOnly property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isFirstOnly() {
		return firstOnly;
	}

	/**
	 * Sets the value of the firstOnly property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setFirstOnly(Boolean value) {
		this.firstOnly = value;
	}

	/**
	 * Gets the value of the hasRelations property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isHasRelations() {
		return hasRelations;
	}

	/**
	 * Sets the value of the hasRelations property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setHasRelations(Boolean value) {
		this.hasRelations = value;
	}

	/**
	 * Gets the value of the joinMode property.
	 * 
	 * @return possible object is {@link JoinMode }
	 * 
	 */
	public JoinMode getJoinMode() {
		return joinMode;
	}

	/**
	 * Sets the value of the joinMode property.
	 * 
	 * @param value
	 *            allowed object is {@link JoinMode }
	 * 
	 */
	public void setJoinMode(JoinMode value) {
		this.joinMode = value;
	}

	/**
	 * Gets the value of the labelId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLabelId() {
		return labelId;
	}

	/**
	 * Sets the value of the labelId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLabelId(String value) {
		this.labelId = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the orderMode property.
	 * 
	 * @return possible object is {@link OrderMode }
	 * 
	 */
	public OrderMode getOrderMode() {
		return orderMode;
	}

	/**
	 * Sets the value of the orderMode property.
	 * 
	 * @param value
	 *            allowed object is {@link OrderMode }
	 * 
	 */
	public void setOrderMode(OrderMode value) {
		this.orderMode = value;
	}

	/**
	 * Gets the value of the ranges property.
	 * 
	 * @return possible object is {@link ArrayOfQueryRangeMetadata }
	 * 
	 */
	public ArrayOfQueryRangeMetadata getRanges() {
		return ranges;
	}

	/**
	 * Sets the value of the ranges property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfQueryRangeMetadata }
	 * 
	 */
	public void setRanges(ArrayOfQueryRangeMetadata value) {
		this.ranges = value;
	}

	/**
	 * Gets the value of the relations property.
	 * 
	 * @return possible object is {@link ArrayOfQueryRelationMetadata }
	 * 
	 */
	public ArrayOfQueryRelationMetadata getRelations() {
		return relations;
	}

	/**
	 * Sets the value of the relations property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfQueryRelationMetadata }
	 * 
	 */
	public void setRelations(ArrayOfQueryRelationMetadata value) {
		this.relations = value;
	}

	/**
	 * Gets the value of the selectWithRepeatableRead property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isSelectWithRepeatableRead() {
		return selectWithRepeatableRead;
	}

	/**
	 * Sets the value of the selectWithRepeatableRead property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setSelectWithRepeatableRead(Boolean value) {
		this.selectWithRepeatableRead = value;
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
	 * @param value
	 *            allowed object is {@link String }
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
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setTableId(Integer value) {
		this.tableId = value;
	}

	/**
	 * Gets the value of the unionType property.
	 * 
	 * @return possible object is {@link UnionType }
	 * 
	 */
	public UnionType getUnionType() {
		return unionType;
	}

	/**
	 * Sets the value of the unionType property.
	 * 
	 * @param value
	 *            allowed object is {@link UnionType }
	 * 
	 */
	public void setUnionType(UnionType value) {
		this.unionType = value;
	}

	/**
	 * Gets the value of the update property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isUpdate() {
		return update;
	}

	/**
	 * Sets the value of the update property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setUpdate(Boolean value) {
		this.update = value;
	}

}
