/*
 * Request for the metadata of one attribute. The attribute can be named by entity and logical
 * name, by metadata id, or by column number, and a flag covers unpublished changes. Every field is
 * optional, and how a null field is written depends on its nillable setting. XML element order
 * comes from propOrder, not from the order the fields are declared in.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAttributeRequest", propOrder = {
		"columnNumber",
		"entityLogicalName",
		"logicalName",
		"metadataId",
		"retrieveAsIfPublished"
})
public class RetrieveAttributeRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so a null column number is left out of the XML rather than written as nil.
    @XmlElement(name = "ColumnNumber")
    protected Integer columnNumber;
    // The two name strings are nillable, so a null name is written as an element marked nil.
    @XmlElement(name = "EntityLogicalName", nillable = true)
    protected String entityLogicalName;
    @XmlElement(name = "LogicalName", nillable = true)
    protected String logicalName;
    // Not nillable: with a null Guid, JAXB writes no MetadataId element at all.
    @XmlElement(name = "MetadataId")
    protected Guid metadataId;
    // Boxed, so null leaves the element out. Unboxing the getter's result without a null check
    // throws.
    @XmlElement(name = "RetrieveAsIfPublished")
    protected Boolean retrieveAsIfPublished;

    public Integer getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(Integer value) {
        this.columnNumber = value;
    }

    public String getEntityLogicalName() {
        return entityLogicalName;
    }

    public void setEntityLogicalName(String value) {
        this.entityLogicalName = value;
    }

    public String getLogicalName() {
        return logicalName;
    }

    public void setLogicalName(String value) {
        this.logicalName = value;
    }

    public Guid getMetadataId() {
        return metadataId;
    }

    public void setMetadataId(Guid value) {
        this.metadataId = value;
    }

    public Boolean getRetrieveAsIfPublished() {
        return retrieveAsIfPublished;
    }

    public void setRetrieveAsIfPublished(Boolean value) {
        this.retrieveAsIfPublished = value;
    }

}
