/*
 * Maps the ImportSolutionResponse XML type to a Java class that declares no fields of its own, so
 * anything it binds comes from its superclass.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportSolutionResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportSolutionResponse")
public class ImportSolutionResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Fixed at 1L. Changing it makes streams serialized under the old value fail to deserialize
     * with InvalidClassException.
     */
    private final static long serialVersionUID = 1L;

}
