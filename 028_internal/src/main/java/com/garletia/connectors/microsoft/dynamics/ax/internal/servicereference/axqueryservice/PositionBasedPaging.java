/*
 * Paging variant described by two optional Long elements, NumberOfRecordsToFetch and then
 * StartingPosition, in the order that propOrder fixes. The class only stores the two values and
 * applies no logic to them.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PositionBasedPaging", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService", propOrder = {"numberOfRecordsToFetch", "startingPosition"})
public class PositionBasedPaging extends Paging implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    // Boxed Long, so an unset count stays null and JAXB leaves the element out instead of sending
    // zero.
    @XmlElement(name = "NumberOfRecordsToFetch")
    protected Long numberOfRecordsToFetch;
    // Handles null the same way as the count. Nothing ties the two values together or rejects
    // negative numbers.
    @XmlElement(name = "StartingPosition")
    protected Long startingPosition;

    public Long getNumberOfRecordsToFetch() {
        return numberOfRecordsToFetch;
    }

    public void setNumberOfRecordsToFetch(Long value) {
        this.numberOfRecordsToFetch = value;
    }

    public Long getStartingPosition() {
        return startingPosition;
    }

    public void setStartingPosition(Long value) {
        this.startingPosition = value;
    }

}
