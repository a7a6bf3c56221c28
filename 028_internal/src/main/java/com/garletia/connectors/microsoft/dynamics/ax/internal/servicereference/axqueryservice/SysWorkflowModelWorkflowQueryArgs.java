package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>SysWorkflowModelWorkflowQueryArgs complex type 的 Java 类。
 * 
 * modelo的片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="SysWorkflowModelWorkflowQueryArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/XppClasses}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element name="parmModuleName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="parmShowAllModule" type="{http://schemas.datacontract.org/2004/07/XppClasses}NoYes" minOccurs="0"/>
 *         &lt;element name="parmWorkflowTypes" type="{http://schemas.datacontract.org/2004/07/XppClasses}XppList" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SysWorkflowModelWorkflowQueryArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
    "parmModuleName",
    "parmShowAllModule",
    "parmWorkflowTypes"
})
public class SysWorkflowModelWorkflowQueryArgs
    extends QueryBuilderArgs
    implements Serializable
{

    // All three elements are optional. The string and list fields are sent as xsi:nil when they
    // are null, but a null NoYes is left out.
    private final static long serialVersionUID = 1L;
    @XmlElement(nillable = true)
    protected String parmModuleName;
    // The type is NoYes rather than Boolean because the service encodes it as its own enumeration.
    protected NoYes parmShowAllModule;
    @XmlElement(nillable = true)
    protected XppList parmWorkflowTypes;

    /**
     * 获取parmModuleName属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParmModuleName() {
        return parmModuleName;
    }

    /**
     * 设置parmModuleName属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParmModuleName(String value) {
        this.parmModuleName = value;
    }

    /**
     * 获取parmShowAllModule属性的值。
     * 
     * @return
     *     possible object is
     *     {@link NoYes }
     *     
     */
    public NoYes getParmShowAllModule() {
        return parmShowAllModule;
    }

    /**
     * 设置parmShowAllModule属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link NoYes }
     *     
     */
    public void setParmShowAllModule(NoYes value) {
        this.parmShowAllModule = value;
    }

    /**
     * 获取parmWorkflowTypes属性的值。
     * 
     * @return
     *     possible object is
     *     {@link XppList }
     *     
     */
    public XppList getParmWorkflowTypes() {
        return parmWorkflowTypes;
    }

    /**
     * 设置parmWorkflowTypes属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link XppList }
     *     
     */
    public void setParmWorkflowTypes(XppList value) {
        this.parmWorkflowTypes = value;
    }

}
