/*
 * JAXB binding for the reply to the all-option-sets request. It carries one array wrapper of
 * option set metadata base objects, read from a nillable element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.ArrayOfOptionSetMetadataBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAllOptionSetsResponse", propOrder = {
		"optionSetMetadata"
})
public class RetrieveAllOptionSetsResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Null here means the reply carried either no element or a nil one. Typed as the base metadata
    // class, so entries may be any subclass that JAXB knows.
    @XmlElement(name = "OptionSetMetadata", nillable = true)
    protected ArrayOfOptionSetMetadataBase optionSetMetadata;

    public ArrayOfOptionSetMetadataBase getOptionSetMetadata() {
        return optionSetMetadata;
    }

    public void setOptionSetMetadata(ArrayOfOptionSetMetadataBase value) {
        this.optionSetMetadata = value;
    }

}
