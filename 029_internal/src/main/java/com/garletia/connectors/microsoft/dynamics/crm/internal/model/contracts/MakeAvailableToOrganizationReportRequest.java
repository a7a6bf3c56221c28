/*
 * Identifies, by its ReportId element, the report to be made available to the organization.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MakeAvailableToOrganizationReportRequest", propOrder = {
    "reportId"
})
public class MakeAvailableToOrganizationReportRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Guid is an object reference with no nillable flag. Leaving it null omits ReportId from the
    // XML, so the request goes out with no report identified at all.
    @XmlElement(name = "ReportId")
    protected Guid reportId;

    public Guid getReportId() {
        return reportId;
    }

    public void setReportId(Guid value) {
        this.reportId = value;
    }

}
