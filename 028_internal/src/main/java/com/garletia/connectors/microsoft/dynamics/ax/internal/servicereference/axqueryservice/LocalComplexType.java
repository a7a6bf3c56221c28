/*
 * Adds no fields; it binds the localComplexType schema type to the state inherited from
 * ComplexTypeType, and serialVersionUID pins its Java serialization form.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "localComplexType")
public class LocalComplexType extends ComplexTypeType implements Serializable {
    
    private static final long serialVersionUID = 1L;

}
