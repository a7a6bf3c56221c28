/*
 * Declares the reply type for the language removal call; it has no fields of its own, so only its
 * XML type name and inherited state matter.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains the response from the DeprovisionLanguage message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeprovisionLanguageResponse")
public class DeprovisionLanguageResponse extends OrganizationResponse implements Serializable {

    /**
     * Kept at 1 so serialized instances stay readable while the class has no fields of its own.
     */
    private static final long serialVersionUID = 1L;

}
