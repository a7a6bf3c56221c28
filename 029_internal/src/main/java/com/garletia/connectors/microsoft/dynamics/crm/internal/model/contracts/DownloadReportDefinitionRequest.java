/*
 * Names the report whose definition is requested, by its identifier, as the only element of a
 * JAXB-bound request.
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
@XmlType(name = "DownloadReportDefinitionRequest", propOrder = { "reportId" })
public class DownloadReportDefinitionRequest extends OrganizationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    // Not nillable, so a null report identifier is left out of the XML rather than sent as nil.
    @XmlElement(name = "ReportId")
    protected Guid reportId;

    public Guid getReportId() {
        return reportId;
    }

    public void setReportId(Guid value) {
        this.reportId = value;
    }

}
