/*
 * Carries the downloaded report definition back as one string, which JAXB unmarshals from
 * BodyText.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DownloadReportDefinitionResponse", propOrder = { "bodyText" })
public class DownloadReportDefinitionResponse extends OrganizationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    // Nillable, so an xsi:nil BodyText and a missing one both leave this field null.
    @XmlElement(name = "BodyText", nillable = true)
    protected String bodyText;

    public String getBodyText() {
        return bodyText;
    }

    public void setBodyText(String value) {
        this.bodyText = value;
    }

}
