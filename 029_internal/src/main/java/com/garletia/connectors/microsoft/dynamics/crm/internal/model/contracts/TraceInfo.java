package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de TraceInfo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TraceInfo", propOrder = {
    "errorInfoList"
})
public class TraceInfo
    implements Serializable
{

    // TraceInfo extends no request or response base; it is a standalone type. The serialVersionUID
    // must stay 1L.
    private final static long serialVersionUID = 1L;
    // Because ErrorInfoList is nillable, null is written as an xsi:nil element. An empty
    // ArrayOfErrorInfo is written as an empty list instead.
    @XmlElement(name = "ErrorInfoList", nillable = true)
    protected ArrayOfErrorInfo errorInfoList;

    /**
     * Obtém o valor da propriedade errorInfoList.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfErrorInfo }
     *     
     */
    public ArrayOfErrorInfo getErrorInfoList() {
        return errorInfoList;
    }

    /**
     * Define o valor da propriedade errorInfoList.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfErrorInfo }
     *     
     */
    public void setErrorInfoList(ArrayOfErrorInfo value) {
        this.errorInfoList = value;
    }

}
