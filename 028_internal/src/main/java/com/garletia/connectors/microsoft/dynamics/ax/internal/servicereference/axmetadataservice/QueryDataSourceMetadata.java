/*
 * JAXB binding for a query data source description: scalar settings such as company, table,
 * concurrency, join, fetch and order modes sit beside list wrappers for data sources, fields,
 * ranges and relations. Elements are written in the alphabetical order given by propOrder, so
 * adding a property means adding it to that list too or JAXB rejects the class. JAXB fills the
 * protected fields directly and never calls the accessors. Every property is a reference type, so
 * null marks an element missing from the input, and callers must check before unboxing.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataSourceMetadata", propOrder = {
        "company",
        "concurrencyModel",
        "dataSources",
        "dynamicFieldList",
        "enabled",
        "expansionType",
        "fetchMode",
        "fields",
        "firstFast",
        "firstOnly",
        "hasRelations",
        "joinMode",
        "labelId",
        "name",
        "orderMode",
        "ranges",
        "relations",
        "selectWithRepeatableRead",
        "table",
        "tableId",
        "unionType",
        "update"
})
public class QueryDataSourceMetadata
        extends MetadataBase
        implements Serializable {

    // Fixed at 1 so serialized instances are not rejected for a UID mismatch after compatible
    // changes to the class.
    private final static long serialVersionUID = 1L;
    // Nillable: a null company is marshalled as an xsi:nil element rather than omitted, and an
    // xsi:nil input unmarshals back to null.
    @XmlElement(name = "Company", nillable = true)
    protected String company;
    // Enum-typed elements such as this one are not nillable, so a null value simply drops the
    // element from the output.
    @XmlElement(name = "ConcurrencyModel")
    protected ConcurrencyModel concurrencyModel;
    // Wrapper object for the DataSources list; a null wrapper gives an xsi:nil element, while an
    // empty wrapper gives an element with no children.
    @XmlElement(name = "DataSources", nillable = true)
    protected ArrayOfQueryDataSourceMetadata dataSources;
    // Boolean flags are tri-state: TRUE, FALSE, or null when the element was absent, and a null
    // one is omitted on output rather than written as false.
    @XmlElement(name = "DynamicFieldList")
    protected Boolean dynamicFieldList;
    @XmlElement(name = "Enabled")
    protected Boolean enabled;
    @XmlElement(name = "ExpansionType")
    protected ExpansionType expansionType;
    @XmlElement(name = "FetchMode")
    protected FetchMode fetchMode;
    // Fields, Ranges and Relations below follow the same nillable wrapper pattern as DataSources.
    @XmlElement(name = "Fields", nillable = true)
    protected ArrayOfQueryFieldMetadata fields;
    @XmlElement(name = "FirstFast")
    protected Boolean firstFast;
    @XmlElement(name = "FirstOnly")
    protected Boolean firstOnly;
    // Stored independently of Relations; nothing here keeps this flag consistent with whether the
    // Relations list is null or empty.
    @XmlElement(name = "HasRelations")
    protected Boolean hasRelations;
    @XmlElement(name = "JoinMode")
    protected JoinMode joinMode;
    // Nillable like the other string elements, so a null label id round-trips as xsi:nil.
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
    // Table name and TableId are set separately and not cross-checked, so a caller changing one
    // must update the other itself.
    @XmlElement(name = "Table", nillable = true)
    protected String table;
    @XmlElement(name = "TableId")
    protected Integer tableId;
    @XmlElement(name = "UnionType")
    protected UnionType unionType;
    @XmlElement(name = "Update")
    protected Boolean update;

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        this.company = value;
    }

    public ConcurrencyModel getConcurrencyModel() {
        return concurrencyModel;
    }

    public void setConcurrencyModel(ConcurrencyModel value) {
        this.concurrencyModel = value;
    }

    public ArrayOfQueryDataSourceMetadata getDataSources() {
        return dataSources;
    }

    public void setDataSources(ArrayOfQueryDataSourceMetadata value) {
        this.dataSources = value;
    }

    // Returns the boxed Boolean under an is-prefixed name; unboxing a null result, for example in
    // an if condition, throws NullPointerException.
    public Boolean isDynamicFieldList() {
        return dynamicFieldList;
    }

    public void setDynamicFieldList(Boolean value) {
        this.dynamicFieldList = value;
    }

    // A null result means the Enabled element was absent, which callers must decide how to treat,
    // since it is neither true nor false.
    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean value) {
        this.enabled = value;
    }

    public ExpansionType getExpansionType() {
        return expansionType;
    }

    public void setExpansionType(ExpansionType value) {
        this.expansionType = value;
    }

    public FetchMode getFetchMode() {
        return fetchMode;
    }

    public void setFetchMode(FetchMode value) {
        this.fetchMode = value;
    }

    // Returns the live wrapper held by this object, so changes made through it show up in the next
    // marshal.
    public ArrayOfQueryFieldMetadata getFields() {
        return fields;
    }

    public void setFields(ArrayOfQueryFieldMetadata value) {
        this.fields = value;
    }

    public Boolean isFirstFast() {
        return firstFast;
    }

    public void setFirstFast(Boolean value) {
        this.firstFast = value;
    }

    public Boolean isFirstOnly() {
        return firstOnly;
    }

    public void setFirstOnly(Boolean value) {
        this.firstOnly = value;
    }

    public Boolean isHasRelations() {
        return hasRelations;
    }

    public void setHasRelations(Boolean value) {
        this.hasRelations = value;
    }

    public JoinMode getJoinMode() {
        return joinMode;
    }

    public void setJoinMode(JoinMode value) {
        this.joinMode = value;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String value) {
        this.labelId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public OrderMode getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(OrderMode value) {
        this.orderMode = value;
    }

    // Returns null when the Ranges element was absent or nil, so iterate only after a null check.
    public ArrayOfQueryRangeMetadata getRanges() {
        return ranges;
    }

    public void setRanges(ArrayOfQueryRangeMetadata value) {
        this.ranges = value;
    }

    public ArrayOfQueryRelationMetadata getRelations() {
        return relations;
    }

    public void setRelations(ArrayOfQueryRelationMetadata value) {
        this.relations = value;
    }

    public Boolean isSelectWithRepeatableRead() {
        return selectWithRepeatableRead;
    }

    public void setSelectWithRepeatableRead(Boolean value) {
        this.selectWithRepeatableRead = value;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String value) {
        this.table = value;
    }

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer value) {
        this.tableId = value;
    }

    public UnionType getUnionType() {
        return unionType;
    }

    public void setUnionType(UnionType value) {
        this.unionType = value;
    }

    // Same tri-state contract as the other Boolean flags: null, TRUE or FALSE.
    public Boolean isUpdate() {
        return update;
    }

    public void setUpdate(Boolean value) {
        this.update = value;
    }

}
