/*
 * Field-less base for paging options in the query-service namespace. XmlSeeAlso registers
 * PositionBasedPaging and ValueBasedPagingBase, so an element declared as Paging can be
 * unmarshalled as either subtype according to its xsi:type.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Paging", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService")
@XmlSeeAlso({PositionBasedPaging.class, ValueBasedPagingBase.class})
public class Paging implements Serializable {
    
    private static final long serialVersionUID = 1L;

}
