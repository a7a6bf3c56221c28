/*
 * JAXB-bound request holding five elements: a query, a regarding id and type, a sender reference
 * and a template id, written in the propOrder sequence after the OrganizationRequest mapping.
 * Field access means JAXB reads and writes the fields themselves, so the accessors carry no logic,
 * and nothing here validates or links the values.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the XML element order by Java field name; renaming a field without updating this
 * list makes building the JAXB context fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "SendBulkMailRequest",
        propOrder = {
            "query",
            "regardingId",
            "regardingType",
            "sender",
            "templateId"
        }
)
public class SendBulkMailRequest extends OrganizationRequest implements Serializable {

    // Version tag for Java serialization; changing it makes previously serialized instances fail
    // to deserialize.
    private final static long serialVersionUID = 1L;

    @XmlElement(name = "Query", nillable = true)
    protected QueryBase query;

    // Not nillable: when null, the RegardingId element is omitted from the output instead of
    // marked nil, unlike Query, RegardingType and Sender.
    @XmlElement(name = "RegardingId")
    protected Guid regardingId;

    @XmlElement(name = "RegardingType", nillable = true)
    protected String regardingType;

    @XmlElement(name = "Sender", nillable = true)
    protected EntityReference sender;

    // TemplateId behaves like RegardingId: a null field produces no element at all.
    @XmlElement(name = "TemplateId")
    protected Guid templateId;

    /**
     * @return the query
     */
    public QueryBase getQuery() {
        return query;
    }

    /**
     * @param value the Query to set
     */
    public void setQuery(QueryBase value) {
        this.query = value;
    }

    public Guid getRegardingId() {
        return regardingId;
    }

    public void setRegardingId(Guid value) {
        this.regardingId = value;
    }

    public String getRegardingType() {
        return regardingType;
    }

    public void setRegardingType(String value) {
        this.regardingType = value;
    }

    public EntityReference getSender() {
        return sender;
    }

    public void setSender(EntityReference value) {
        this.sender = value;
    }

    public Guid getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Guid value) {
        this.templateId = value;
    }
}
