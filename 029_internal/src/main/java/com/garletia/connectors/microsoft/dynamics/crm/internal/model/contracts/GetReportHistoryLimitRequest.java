package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The single element is ReportId, bound directly to the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetReportHistoryLimitRequest", propOrder = {
    "reportId"
})
public class GetReportHistoryLimitRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so a null report id omits the element altogether.
    @XmlElement(name = "ReportId")
    protected Guid reportId;

    /**
     * Gets the value of the reportId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getReportId() {
        return reportId;
    }

    /**
     * Sets the value of the reportId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setReportId(Guid value) {
        this.reportId = value;
    }

}
