/*
 * Empty JAXB base type for queries. Its XmlSeeAlso list registers three query subclasses, so an
 * element typed as QueryBase can be read or written as any of them.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryBase")
@XmlSeeAlso({
	FetchExpression.class,
	QueryByAttribute.class,
	QueryExpression.class
})
public class QueryBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}
