package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>TopLevelValueBasedPaging complex type 的 Java 类。
 * 
 * modelo的片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="TopLevelValueBasedPaging">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}ValueBasedPaging">
 *       &lt;sequence>
 *         &lt;element name="LimitTopLevelDataSourcesOnly" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TopLevelValueBasedPaging", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService", propOrder = {
    "limitTopLevelDataSourcesOnly"
})
public class TopLevelValueBasedPaging
    extends ValueBasedPaging
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The element name on the wire is capitalised, unlike the Java field, and this explicit name
    // keeps the two mapped together.
    @XmlElement(name = "LimitTopLevelDataSourcesOnly")
    protected Boolean limitTopLevelDataSourcesOnly;

    /**
     * 获取limitTopLevelDataSourcesOnly属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isLimitTopLevelDataSourcesOnly() {
        // This returns a boxed value, and null means the element was absent.
        return limitTopLevelDataSourcesOnly;
    }

    /**
     * 设置limitTopLevelDataSourcesOnly属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setLimitTopLevelDataSourcesOnly(Boolean value) {
        this.limitTopLevelDataSourcesOnly = value;
    }

}
