/*
 * Binds the XML type RetrieveAvailableLanguagesRequest to an OrganizationRequest subclass that
 * declares no fields, so the request carries only what the superclass holds.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAvailableLanguagesRequest")
public class RetrieveAvailableLanguagesRequest
    extends OrganizationRequest
    implements Serializable
{

    /**
     * A different value would reject instances serialized with this one.
     */
    private final static long serialVersionUID = 1L;

}
