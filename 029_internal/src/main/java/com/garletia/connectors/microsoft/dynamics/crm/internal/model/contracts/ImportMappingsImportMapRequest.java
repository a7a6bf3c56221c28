package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportMappingsImportMapRequest complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportMappingsImportMapRequest", propOrder = {
    "mappingsXml",
    "replaceIds"
})
public class ImportMappingsImportMapRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID is fixed at 1L, so instances serialized before a field change still
    // deserialize after it.
    private final static long serialVersionUID = 1L;
    // Being nillable, a null mappingsXml is written as an element marked xsi:nil, whereas a null
    // replaceIds is left out altogether.
    @XmlElement(name = "MappingsXml", nillable = true)
    protected String mappingsXml;
    // A Boolean rather than a boolean keeps three states: true, false, or unset, and unset sends
    // no ReplaceIds element.
    @XmlElement(name = "ReplaceIds")
    protected Boolean replaceIds;

    /**
     * Gets the value of the mappingsXml property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMappingsXml() {
        return mappingsXml;
    }

    /**
     * Sets the value of the mappingsXml property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMappingsXml(String value) {
        this.mappingsXml = value;
    }

    /**
     * Gets the value of the replaceIds property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getReplaceIds() {
        return replaceIds;
    }

    /**
     * Sets the value of the replaceIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReplaceIds(Boolean value) {
        this.replaceIds = value;
    }

}
