/*
 * Holds the reply to an option-set retrieval as an OrganizationResponse with one OptionSetMetadata
 * element, which JAXB binds directly to the field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.OptionSetMetadataBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveOptionSetResponse", propOrder = {
    "optionSetMetadata"
})
public class RetrieveOptionSetResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Typed as OptionSetMetadataBase, so the getter exposes only the base type. It is null when
    // the element arrives as nil.
    @XmlElement(name = "OptionSetMetadata", nillable = true)
    protected OptionSetMetadataBase optionSetMetadata;


    public OptionSetMetadataBase getOptionSetMetadata() {
        return optionSetMetadata;
    }


    public void setOptionSetMetadata(OptionSetMetadataBase value) {
        this.optionSetMetadata = value;
    }

}
