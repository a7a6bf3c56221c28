/*
 * Holds an XML Schema union element: a repeated list of nested local simple types plus a
 * memberTypes attribute of qualified names. JAXB fills both fields directly through field access.
 * There are no setters, so callers read and change the content only through the two getters, which
 * hand out the live lists.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>anonymous complex type 的 Java 类。
 * 
 * modelo的片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;element name="union">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;extension base="{http://www.w3.org/2001/XMLSchema}annotated">
 *         &lt;sequence>
 *           &lt;element name="simpleType" type="{http://www.w3.org/2001/XMLSchema}localSimpleType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;/sequence>
 *         &lt;attribute name="memberTypes" type="{http://www.w3.org/2001/XMLSchema}QNameList" />
 *       &lt;/extension>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "simpleTypes"
})
@XmlRootElement(name = "union")
public class Union
    extends Annotated
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // JAXB writes each entry as its own simpleType child element, in list order.
    @XmlElement(name = "simpleType")
    protected java.util.List<LocalSimpleType> simpleTypes;
    // JAXB writes a List-typed attribute as one whitespace-separated value, so two QNames end up
    // in a single memberTypes attribute.
    @XmlAttribute(name = "memberTypes")
    protected java.util.List<QName> memberTypes;

    // Creates the list on the first call when JAXB supplied none, so this method never returns
    // null. Entries are set by adding them to the returned list, and later calls return that same
    // instance.
    public java.util.List<LocalSimpleType> getSimpleTypes() {
        if (simpleTypes == null) {
            simpleTypes = new ArrayList<LocalSimpleType>();
        }
        return this.simpleTypes;
    }

    // Uses the same lazy creation as getSimpleTypes. The returned list is the one that gets
    // marshalled, so anything added to it appears in the attribute.
    public java.util.List<QName> getMemberTypes() {
        if (memberTypes == null) {
            memberTypes = new ArrayList<QName>();
        }
        return this.memberTypes;
    }

}
