package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes the element sequence: Changes, DataToken, MoreRecords, PagingCookie. A field
 * added here must also be added there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BusinessEntityChanges", propOrder =
{ "changes", "dataToken", "moreRecords", "pagingCookie" })
public class BusinessEntityChanges implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The element is nillable, so a null collection is written as an explicit nil element.
    @XmlElement(name = "Changes", nillable = true)
    protected BusinessEntityChangesCollection changes;
    @XmlElement(name = "DataToken", nillable = true)
    protected String dataToken;
    // A Boolean is used instead of boolean, so an absent element stays null and is told apart from
    // false. This element is not nillable, unlike its neighbours.
    @XmlElement(name = "MoreRecords")
    protected Boolean moreRecords;
    // Null here is written as a nil element, not left out.
    @XmlElement(name = "PagingCookie", nillable = true)
    protected String pagingCookie;

    /**
     * Gets the value of the changes property.
     * 
     * @return
     *     possible object is
     *     {@link BusinessEntityChangesCollection }
     *     
     */
    public BusinessEntityChangesCollection getChanges()
    {
        return changes;
    }

    /**
     * Sets the value of the changes property.
     * 
     * @param value
     *     allowed object is
     *     {@link BusinessEntityChangesCollection }
     *     
     */
    public void setChanges(BusinessEntityChangesCollection value)
    {
        this.changes = value;
    }

    /**
     * Gets the value of the dataToken property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataToken()
    {
        return dataToken;
    }

    /**
     * Sets the value of the dataToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataToken(String value)
    {
        this.dataToken = value;
    }

    /**
     * Gets the value of the moreRecords property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getMoreRecords()
    {
        return moreRecords;
    }

    /**
     * Sets the value of the moreRecords property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMoreRecords(Boolean value)
    {
        this.moreRecords = value;
    }

    /**
     * Gets the value of the pagingCookie property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPagingCookie()
    {
        return pagingCookie;
    }

    /**
     * Sets the value of the pagingCookie property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPagingCookie(String value)
    {
        this.pagingCookie = value;
    }

}
