package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>simpleRestrictionType complex type 的 Java 类。
 * 
 * modelo的片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="simpleRestrictionType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}restrictionType">
 *       &lt;sequence>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simpleRestrictionType")
public class SimpleRestrictionType
    extends RestrictionType
    implements Serializable
{

    /**
     * This class adds no members of its own. It exists only so the schema type name maps to its
     * own class.
     */
    private final static long serialVersionUID = 1L;

}
