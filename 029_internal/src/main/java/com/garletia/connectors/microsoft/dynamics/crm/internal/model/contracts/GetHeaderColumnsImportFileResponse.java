package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfstring;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The fields are bound directly. The single element, Columns, follows whatever the
 * OrganizationResponse base type contributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetHeaderColumnsImportFileResponse", propOrder = {
    "columns"
})
public class GetHeaderColumnsImportFileResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so null is sent as an explicit nil element. Callers must handle a null column list
    // as well as an empty one.
    @XmlElement(name = "Columns", nillable = true)
    protected ArrayOfstring columns;

    /**
     * Gets the value of the columns property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getColumns() {
        return columns;
    }

    /**
     * Sets the value of the columns property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setColumns(ArrayOfstring value) {
        this.columns = value;
    }

}
