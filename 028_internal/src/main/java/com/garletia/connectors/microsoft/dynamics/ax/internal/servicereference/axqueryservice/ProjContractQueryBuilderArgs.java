/*
 * QueryBuilderArgs subtype for the XppClasses type ProjContractQueryBuilderArgs. Its one extra
 * element, parmDataAreaId, follows the inherited elements when JAXB marshals it.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjContractQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {"parmDataAreaId"})
public class ProjContractQueryBuilderArgs extends QueryBuilderArgs implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    // A null value is marshalled as an xsi:nil element, not dropped. With no explicit name, the
    // XML element is called parmDataAreaId.
    @XmlElement(nillable = true)
    protected String parmDataAreaId;

    public String getParmDataAreaId() {
        return parmDataAreaId;
    }

    public void setParmDataAreaId(String value) {
        this.parmDataAreaId = value;
    }

}
