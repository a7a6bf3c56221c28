/*
 * JAXB-bound request with an attribute name, an entity reference and a collection of localized
 * labels, serialized in that order after the OrganizationRequest content. JAXB binds the fields
 * directly, and the accessors only pass values through.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ArrayOfLocalizedLabel;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "SetLocLabelsRequest",
        propOrder = {
            "attributeName",
            "entityMoniker",
            "labels"
        }
)
public class SetLocLabelsRequest extends OrganizationRequest implements Serializable {

    private final static long serialVersionUID = 1L;

    // All three members are nillable, so any one left null appears as an xsi:nil element instead
    // of vanishing from the output.
    @XmlElement(name = "AttributeName", nillable = true)
    protected String attributeName;

    @XmlElement(name = "EntityMoniker", nillable = true)
    protected EntityReference entityMoniker;

    // Labels use the ArrayOfLocalizedLabel wrapper type, so a caller assembles that wrapper rather
    // than passing a Java list.
    @XmlElement(name = "Labels", nillable = true)
    protected ArrayOfLocalizedLabel labels;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String value) {
        this.attributeName = value;
    }

    public EntityReference getEntityMoniker() {
        return entityMoniker;
    }

    public void setEntityMoniker(EntityReference value) {
        this.entityMoniker = value;
    }

    public ArrayOfLocalizedLabel getLabels() {
        return labels;
    }

    public void setLabels(ArrayOfLocalizedLabel value) {
        this.labels = value;
    }
}
