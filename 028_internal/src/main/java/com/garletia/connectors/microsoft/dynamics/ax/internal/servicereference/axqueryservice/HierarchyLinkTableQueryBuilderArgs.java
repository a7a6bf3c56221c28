package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound in the datacontract XppClasses namespace, not tempuri.org. propOrder places these two
 * fields after those inherited from QueryBuilderArgs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HierarchyLinkTableQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
    "parmDataAreaId",
    "parmRefRecId"
})
public class HierarchyLinkTableQueryBuilderArgs
    extends QueryBuilderArgs
    implements Serializable{

    private final static long serialVersionUID = 1L;
    
	// Nillable, so a null data area id is sent as xsi:nil.
	@XmlElement(nillable = true)
    protected String parmDataAreaId;
    // Not nillable, so a null value leaves the element out. Long rather than long keeps "unset"
    // distinct from zero.
    protected Long parmRefRecId;

    /**
     * Gets the value of the parmDataAreaId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getParmDataAreaId() {
        return parmDataAreaId;
    }

    /**
     * Sets the value of the parmDataAreaId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setParmDataAreaId(String value) {
        this.parmDataAreaId = value;
    }

    /**
     * Gets the value of the parmRefRecId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getParmRefRecId() {
        return parmRefRecId;
    }

    /**
     * Sets the value of the parmRefRecId property.
     * 
     * @param value allowed object is {@link Long }
     * 
     */
    public void setParmRefRecId(Long value) {
        this.parmRefRecId = value;
    }

}
