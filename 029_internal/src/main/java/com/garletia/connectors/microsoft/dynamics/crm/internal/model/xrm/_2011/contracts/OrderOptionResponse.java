package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OrderOptionResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="OrderOptionResponse">
 *   <complexContent>
 *     <extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderOptionResponse")
public class OrderOptionResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * No fields are declared, so only what OrganizationResponse holds is read back.
     */
    private final static long serialVersionUID = 1L;

}
