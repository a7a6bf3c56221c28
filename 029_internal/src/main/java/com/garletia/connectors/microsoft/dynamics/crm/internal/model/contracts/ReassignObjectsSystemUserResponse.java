/*
 * Binds the ReassignObjectsSystemUserResponse complex type as a result declaring no elements of
 * its own; any XML content comes from inherited OrganizationResponse fields.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReassignObjectsSystemUserResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="ReassignObjectsSystemUserResponse")
public class ReassignObjectsSystemUserResponse extends OrganizationResponse implements Serializable {
    /**
     * Kept at 1L; altering it breaks deserialization of instances serialized under the old value.
     */
    private static final long serialVersionUID = 1L;

}
