/*
 * Maps the XML complex type AssociateResponse to an OrganizationResponse subclass that adds no
 * elements, so any bound content comes from the superclass.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AssociateResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssociateResponse")
public class AssociateResponse extends OrganizationResponse implements Serializable {

    /**
     * Setting the ID by hand stops Java serialization from deriving one from the class structure.
     */
    private static final long serialVersionUID = 1L;

}
