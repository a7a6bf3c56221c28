/*
 * Maps the XML type GetInvoiceProductsFromOpportunityResponse for JAXB; it declares no fields, so
 * any content it holds comes from OrganizationResponse.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetInvoiceProductsFromOpportunityResponse")
public class GetInvoiceProductsFromOpportunityResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Kept at 1 so serialized instances stay readable as long as the class shape is unchanged.
     */
    private final static long serialVersionUID = 1L;

}
