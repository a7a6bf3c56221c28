package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QueryMultipleSchedulesResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="QueryMultipleSchedulesResponse", propOrder = {"timeInfos"})
public class QueryMultipleSchedulesResponse extends OrganizationResponse implements Serializable {
    // Fixed version number used by Java serialization; keep it stable while the field layout stays
    // compatible.
    private static final long serialVersionUID = 1L;
    // Nillable: a null value is written as an explicit nil element. Each inner list is the result
    // for one requested resource.
    @XmlElement(name = "TimeInfos", nillable = true)
    protected ArrayOfArrayOfTimeInfo timeInfos;

    /**
     * Gets the value of the timeInfos property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfArrayOfTimeInfo }
     *
     */
    public ArrayOfArrayOfTimeInfo getTimeInfos() {
        return timeInfos;
    }

    /**
     * Sets the value of the timeInfos property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfArrayOfTimeInfo }
     *
     */
    public void setTimeInfos(ArrayOfArrayOfTimeInfo value) {
        // Stores the value as given, with no copy and no validation.
        this.timeInfos = value;
    }

}
