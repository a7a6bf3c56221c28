package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for GetStaticQueryRowCount, carrying a single count.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getStaticQueryRowCountResult"
})
@XmlRootElement(name = "GetStaticQueryRowCountResponse", namespace = "http://tempuri.org/")
public class GetStaticQueryRowCountResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    
    // The explicit capitalised name matches the service's element. The value stays null when the
    // element is absent, so callers must not unbox it without a check.
    @XmlElement(name = "GetStaticQueryRowCountResult", namespace = "http://tempuri.org/")
    protected Long getStaticQueryRowCountResult;

    /**
     * Gets the value of the getStaticQueryRowCountResult property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getGetStaticQueryRowCountResult() {
        return getStaticQueryRowCountResult;
    }

    /**
     * Sets the value of the getStaticQueryRowCountResult property.
     * 
     * @param value allowed object is {@link Long }
     * 
     */
    public void setGetStaticQueryRowCountResult(Long value) {
        this.getStaticQueryRowCountResult = value;
    }

}
