package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>TrvProjectLookupQueryBuilderArgs complex type 的 Java 类。
 * 
 * modelo的片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="TrvProjectLookupQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/XppClasses}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element name="parmCategoryId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="parmCompany" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="parmPersonnelNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="parmProjectId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="parmProjectName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrvProjectLookupQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
    "parmCategoryId",
    "parmCompany",
    "parmPersonnelNumber",
    "parmProjectId",
    "parmProjectName"
})
public class TrvProjectLookupQueryBuilderArgs
    extends QueryBuilderArgs
    implements Serializable
{

    // All five parameters are independent optional strings. Their wire order follows the propOrder
    // above.
    private final static long serialVersionUID = 1L;
    // Each string element is nillable, so a field left null is sent as an xsi:nil element and not
    // dropped.
    @XmlElement(nillable = true)
    protected String parmCategoryId;
    @XmlElement(nillable = true)
    protected String parmCompany;
    @XmlElement(nillable = true)
    protected String parmPersonnelNumber;
    @XmlElement(nillable = true)
    protected String parmProjectId;
    @XmlElement(nillable = true)
    protected String parmProjectName;

    /**
     * 获取parmCategoryId属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParmCategoryId() {
        return parmCategoryId;
    }

    /**
     * 设置parmCategoryId属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParmCategoryId(String value) {
        this.parmCategoryId = value;
    }

    /**
     * 获取parmCompany属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParmCompany() {
        return parmCompany;
    }

    /**
     * 设置parmCompany属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParmCompany(String value) {
        this.parmCompany = value;
    }

    /**
     * 获取parmPersonnelNumber属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParmPersonnelNumber() {
        return parmPersonnelNumber;
    }

    /**
     * 设置parmPersonnelNumber属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParmPersonnelNumber(String value) {
        this.parmPersonnelNumber = value;
    }

    /**
     * 获取parmProjectId属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParmProjectId() {
        return parmProjectId;
    }

    /**
     * 设置parmProjectId属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParmProjectId(String value) {
        this.parmProjectId = value;
    }

    /**
     * 获取parmProjectName属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParmProjectName() {
        return parmProjectName;
    }

    /**
     * 设置parmProjectName属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParmProjectName(String value) {
        this.parmProjectName = value;
    }

}
