/*
 * Binds the XML complex type BooleanManagedProperty to a ManagedPropertyboolean subclass that
 * declares no fields of its own, so JAXB field access reads and writes only inherited fields.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BooleanManagedProperty complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BooleanManagedProperty")
public class BooleanManagedProperty extends ManagedPropertyboolean implements Serializable {

    /**
     * Setting the ID by hand stops serialization from computing one from the class shape.
     */
    private static final long serialVersionUID = 1L;

}
