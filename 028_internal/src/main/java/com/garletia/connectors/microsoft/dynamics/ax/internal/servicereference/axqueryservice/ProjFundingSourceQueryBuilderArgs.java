/*
 * Query-builder arguments that carry a data-area id and a funding type. JAXB writes them in that
 * order, after the inherited QueryBuilderArgs content.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjFundingSourceQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {"parmDataAreaId", "parmProjFundingType"})
public class ProjFundingSourceQueryBuilderArgs extends QueryBuilderArgs implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    // Nillable, so a null value goes out as an element marked xsi:nil="true".
    @XmlElement(nillable = true)
    protected String parmDataAreaId;
    // Not nillable, so unlike parmDataAreaId a null funding type is left out of the XML
    // altogether.
    protected ProjFundingType parmProjFundingType;

    public String getParmDataAreaId() {
        return parmDataAreaId;
    }

    public void setParmDataAreaId(String value) {
        this.parmDataAreaId = value;
    }

    public ProjFundingType getParmProjFundingType() {
        return parmProjFundingType;
    }

    public void setParmProjFundingType(ProjFundingType value) {
        this.parmProjFundingType = value;
    }

}
