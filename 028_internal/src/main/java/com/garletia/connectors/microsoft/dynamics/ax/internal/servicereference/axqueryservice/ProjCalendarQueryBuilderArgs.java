/*
 * Extends QueryBuilderArgs with one string element, parmDataAreaId. JAXB writes it after the
 * inherited content, under the XppClasses data-contract type ProjCalendarQueryBuilderArgs.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjCalendarQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {"parmDataAreaId"})
public class ProjCalendarQueryBuilderArgs extends QueryBuilderArgs implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    // Nillable, so a null value is written as an empty element with xsi:nil="true" rather than
    // left out. The element name defaults to the field name.
    @XmlElement(nillable = true)
    protected String parmDataAreaId;

    public String getParmDataAreaId() {
        return parmDataAreaId;
    }

    public void setParmDataAreaId(String value) {
        this.parmDataAreaId = value;
    }

}
