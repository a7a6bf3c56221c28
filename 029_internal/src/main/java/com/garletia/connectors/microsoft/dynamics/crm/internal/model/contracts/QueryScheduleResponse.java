package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QueryScheduleResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="QueryScheduleResponse", propOrder = {"timeInfos"})
public class QueryScheduleResponse extends OrganizationResponse implements Serializable {
    // Fixed version number used by Java serialization; keep it stable while the field layout stays
    // compatible.
    private static final long serialVersionUID = 1L;
    // A flat list, unlike the multi-schedule response, because this reply covers a single
    // resource; null is written as nil.
    @XmlElement(name = "TimeInfos", nillable = true)
    protected ArrayOfTimeInfo timeInfos;

    /**
     * Gets the value of the timeInfos property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfTimeInfo }
     *
     */
    public ArrayOfTimeInfo getTimeInfos() {
        return timeInfos;
    }

    /**
     * Sets the value of the timeInfos property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfTimeInfo }
     *
     */
    public void setTimeInfos(ArrayOfTimeInfo value) {
        // Stores the value as given, with no copy or validation.
        this.timeInfos = value;
    }

}
