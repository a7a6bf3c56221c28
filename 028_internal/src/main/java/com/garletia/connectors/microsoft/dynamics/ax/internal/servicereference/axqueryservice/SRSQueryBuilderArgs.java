package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>SRSQueryBuilderArgs complex type 的 Java 类。
 * 
 * modelo的片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="SRSQueryBuilderArgs"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/XppClasses}QueryBuilderArgs"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="parmReportQueryId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SRSQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
    "parmReportQueryId"
})
public class SRSQueryBuilderArgs
    extends QueryBuilderArgs
    implements Serializable
{

    // Field access is set on the class, so JAXB binds the field directly and the getter and setter
    // play no part in marshalling.
    private final static long serialVersionUID = 1L;
    // A null value leaves the element out entirely, because the element is optional and is not
    // marked nillable.
    protected Long parmReportQueryId;

    /**
     * 获取parmReportQueryId属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getParmReportQueryId() {
        return parmReportQueryId;
    }

    /**
     * 设置parmReportQueryId属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setParmReportQueryId(Long value) {
        this.parmReportQueryId = value;
    }

}
