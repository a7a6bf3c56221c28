/*
 * Carries the inputs of an entity-changes retrieval as an OrganizationRequest that JAXB reads and
 * writes through its fields rather than its accessors. The elements are written in the propOrder
 * sequence Columns, DataVersion, EntityName, PageInfo. Each one is nillable, so a field left null
 * is written as an explicit nil element rather than dropped. The setters store the reference they
 * receive and check nothing.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveEntityChangesRequest", propOrder = {
    "columns",
    "dataVersion",
    "entityName",
    "pageInfo"
})
public class RetrieveEntityChangesRequest
    extends OrganizationRequest
    implements Serializable
{

    // Declared explicitly so that Java serialization does not compute a version number from the
    // class shape.
    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Columns", nillable = true)
    protected ColumnSet columns;
    @XmlElement(name = "DataVersion", nillable = true)
    protected String dataVersion;
    @XmlElement(name = "EntityName", nillable = true)
    protected String entityName;
    @XmlElement(name = "PageInfo", nillable = true)
    protected PagingInfo pageInfo;


    public ColumnSet getColumns() {
        return columns;
    }


    public void setColumns(ColumnSet value) {
        this.columns = value;
    }


    public String getDataVersion() {
        return dataVersion;
    }


    public void setDataVersion(String value) {
        this.dataVersion = value;
    }


    public String getEntityName() {
        return entityName;
    }


    public void setEntityName(String value) {
        this.entityName = value;
    }


    public PagingInfo getPageInfo() {
        return pageInfo;
    }


    public void setPageInfo(PagingInfo value) {
        this.pageInfo = value;
    }

}
