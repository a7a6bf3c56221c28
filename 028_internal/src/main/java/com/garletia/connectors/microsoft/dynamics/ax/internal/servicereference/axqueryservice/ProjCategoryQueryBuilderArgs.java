/*
 * Adds a single data-area id element to the inherited QueryBuilderArgs content and binds it as the
 * XppClasses type ProjCategoryQueryBuilderArgs. It has the same shape as the calendar and contract
 * variants.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjCategoryQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {"parmDataAreaId"})
public class ProjCategoryQueryBuilderArgs extends QueryBuilderArgs implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    // Because of nillable, null still produces the element, marked with xsi:nil="true", so the
    // receiver sees an explicit empty value instead of a missing one.
    @XmlElement(nillable = true)
    protected String parmDataAreaId;

    public String getParmDataAreaId() {
        return parmDataAreaId;
    }

    public void setParmDataAreaId(String value) {
        this.parmDataAreaId = value;
    }

}
