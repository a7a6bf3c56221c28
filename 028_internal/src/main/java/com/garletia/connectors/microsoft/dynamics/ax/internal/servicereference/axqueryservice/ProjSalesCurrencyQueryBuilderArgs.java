package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProjSalesCurrencyQueryBuilderArgs complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ProjSalesCurrencyQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}QueryBuilderArgs">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjSalesCurrencyQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses")
public class ProjSalesCurrencyQueryBuilderArgs
        extends QueryBuilderArgs
        implements Serializable
{

    /**
     * Carries no fields of its own. Only the inherited QueryBuilderArgs elements are sent; the
     * subtype exists so that the derived type name is emitted as xsi:type.
     */
    private final static long serialVersionUID = 1L;

}
