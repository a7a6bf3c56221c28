package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes the element order of all six fields. Renaming or adding a field requires
 * updating it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MailboxTrackingFolderMapping", propOrder =
{ "exchangeFolderId", "exchangeFolderName", "isFolderOnboarded", "regardingObjectId", "regardingObjectName", "regardingObjectTypeCode" })
public class MailboxTrackingFolderMapping implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The element is nillable, so null is written as an explicit nil element.
    @XmlElement(name = "ExchangeFolderId", nillable = true)
    protected String exchangeFolderId;
    @XmlElement(name = "ExchangeFolderName", nillable = true)
    protected String exchangeFolderName;
    // An absent element leaves this null, which is distinct from false.
    @XmlElement(name = "IsFolderOnboarded")
    protected Boolean isFolderOnboarded;
    // This element is not nillable, so a null Guid is not written as a nil element. The same holds
    // for the type code.
    @XmlElement(name = "RegardingObjectId")
    protected Guid regardingObjectId;
    @XmlElement(name = "RegardingObjectName", nillable = true)
    protected String regardingObjectName;
    // An Integer is used, so a missing type code stays null instead of becoming 0.
    @XmlElement(name = "RegardingObjectTypeCode")
    protected Integer regardingObjectTypeCode;

    /**
     * Gets the value of the exchangeFolderId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExchangeFolderId()
    {
        return exchangeFolderId;
    }

    /**
     * Sets the value of the exchangeFolderId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExchangeFolderId(String value)
    {
        this.exchangeFolderId = value;
    }

    /**
     * Gets the value of the exchangeFolderName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExchangeFolderName()
    {
        return exchangeFolderName;
    }

    /**
     * Sets the value of the exchangeFolderName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExchangeFolderName(String value)
    {
        this.exchangeFolderName = value;
    }

    /**
     * Gets the value of the isFolderOnboarded property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getIsFolderOnboarded()
    {
        return isFolderOnboarded;
    }

    /**
     * Sets the value of the isFolderOnboarded property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsFolderOnboarded(Boolean value)
    {
        this.isFolderOnboarded = value;
    }

    /**
     * Gets the value of the regardingObjectId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getRegardingObjectId()
    {
        return regardingObjectId;
    }

    /**
     * Sets the value of the regardingObjectId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setRegardingObjectId(Guid value)
    {
        this.regardingObjectId = value;
    }

    /**
     * Gets the value of the regardingObjectName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegardingObjectName()
    {
        return regardingObjectName;
    }

    /**
     * Sets the value of the regardingObjectName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegardingObjectName(String value)
    {
        this.regardingObjectName = value;
    }

    /**
     * Gets the value of the regardingObjectTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRegardingObjectTypeCode()
    {
        return regardingObjectTypeCode;
    }

    /**
     * Sets the value of the regardingObjectTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRegardingObjectTypeCode(Integer value)
    {
        this.regardingObjectTypeCode = value;
    }

}
