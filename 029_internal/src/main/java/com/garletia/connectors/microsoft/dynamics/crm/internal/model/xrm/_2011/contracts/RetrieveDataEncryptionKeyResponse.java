/*
 * JAXB binding for the reply to the encryption-key request. It carries the key as a single string
 * field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveDataEncryptionKeyResponse", propOrder = {
		"encryptionKey"
})
public class RetrieveDataEncryptionKeyResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable: null is marshalled as an element marked nil, and a nil or missing element reads
    // back as null. Nothing here interprets the string's content.
    @XmlElement(name = "EncryptionKey", nillable = true)
    protected String encryptionKey;

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String value) {
        this.encryptionKey = value;
    }

}
