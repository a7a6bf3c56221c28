package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>SrsReportProviderQueryBuilderArgs complex type 的 Java 类。
 * 
 * modelo的片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="SrsReportProviderQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/XppClasses}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element name="dynamicFilterRecId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="dynamicFilterXml" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="isPreviewMode" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="reportProviderArgsXml" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="reportProviderName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="schemaOnly" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SrsReportProviderQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
    "dynamicFilterRecId",
    "dynamicFilterXml",
    "isPreviewMode",
    "reportProviderArgsXml",
    "reportProviderName",
    "schemaOnly"
})
public class SrsReportProviderQueryBuilderArgs
    extends QueryBuilderArgs
    implements Serializable
{

    // Every field is a boxed type, so null means the element is absent rather than false or 0.
    private final static long serialVersionUID = 1L;
    protected Long dynamicFilterRecId;
    // Nillable string fields that are null are still written, as xsi:nil elements, while null Long
    // and Boolean fields are left out.
    @XmlElement(nillable = true)
    protected String dynamicFilterXml;
    protected Boolean isPreviewMode;
    @XmlElement(nillable = true)
    protected String reportProviderArgsXml;
    @XmlElement(nillable = true)
    protected String reportProviderName;
    protected Boolean schemaOnly;

    /**
     * 获取dynamicFilterRecId属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDynamicFilterRecId() {
        return dynamicFilterRecId;
    }

    /**
     * 设置dynamicFilterRecId属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDynamicFilterRecId(Long value) {
        this.dynamicFilterRecId = value;
    }

    /**
     * 获取dynamicFilterXml属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDynamicFilterXml() {
        return dynamicFilterXml;
    }

    /**
     * 设置dynamicFilterXml属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDynamicFilterXml(String value) {
        this.dynamicFilterXml = value;
    }

    /**
     * 获取isPreviewMode属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsPreviewMode() {
        // The getter is named isIsPreviewMode because the boolean "is" prefix is added to a
        // property whose name already starts with "is". It can also return null.
        return isPreviewMode;
    }

    /**
     * 设置isPreviewMode属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsPreviewMode(Boolean value) {
        this.isPreviewMode = value;
    }

    /**
     * 获取reportProviderArgsXml属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReportProviderArgsXml() {
        return reportProviderArgsXml;
    }

    /**
     * 设置reportProviderArgsXml属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReportProviderArgsXml(String value) {
        this.reportProviderArgsXml = value;
    }

    /**
     * 获取reportProviderName属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReportProviderName() {
        return reportProviderName;
    }

    /**
     * 设置reportProviderName属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReportProviderName(String value) {
        this.reportProviderName = value;
    }

    /**
     * 获取schemaOnly属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSchemaOnly() {
        // This returns null when the element was absent, so unboxing the result straight into a
        // boolean would throw a NullPointerException.
        return schemaOnly;
    }

    /**
     * 设置schemaOnly属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSchemaOnly(Boolean value) {
        this.schemaOnly = value;
    }

}
