package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InfoPartMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="InfoPartMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Entities}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="Caption" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Groups" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Entities}ArrayOfInfoPartGroupMetadata" minOccurs="0"/>
 *         &lt;element name="InfoPartActions" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Entities}ArrayOfInfoPartActionMetadata" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Query" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ShowMore" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ShowMoreDataSource" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoPartMetadata", propOrder = {
    "caption",
    "groups",
    "infoPartActions",
    "name",
    "query",
    "showMore",
    "showMoreDataSource"
})
public class InfoPartMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Every string and array element here is nillable, so null may mean xsi:nil or an omitted
    // element.
    @XmlElement(name = "Caption", nillable = true)
    protected String caption;
    // Groups and InfoPartActions are wrapper types holding the lists; either may be null, so check
    // before reading its items.
    @XmlElement(name = "Groups", nillable = true)
    protected ArrayOfInfoPartGroupMetadata groups;
    @XmlElement(name = "InfoPartActions", nillable = true)
    protected ArrayOfInfoPartActionMetadata infoPartActions;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "Query", nillable = true)
    protected String query;
    // ShowMore is the only non-nillable element; it is still optional and stays null when omitted.
    @XmlElement(name = "ShowMore")
    protected Boolean showMore;
    @XmlElement(name = "ShowMoreDataSource", nillable = true)
    protected String showMoreDataSource;

    /**
     * Gets the value of the caption property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCaption() {
        return caption;
    }

    /**
     * Sets the value of the caption property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCaption(String value) {
        this.caption = value;
    }

    /**
     * Gets the value of the groups property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfInfoPartGroupMetadata }
     *     
     */
    public ArrayOfInfoPartGroupMetadata getGroups() {
        // Null when the part has no Groups element.
        return groups;
    }

    /**
     * Sets the value of the groups property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfInfoPartGroupMetadata }
     *     
     */
    public void setGroups(ArrayOfInfoPartGroupMetadata value) {
        this.groups = value;
    }

    /**
     * Gets the value of the infoPartActions property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfInfoPartActionMetadata }
     *     
     */
    public ArrayOfInfoPartActionMetadata getInfoPartActions() {
        // Null when no actions were sent.
        return infoPartActions;
    }

    /**
     * Sets the value of the infoPartActions property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfInfoPartActionMetadata }
     *     
     */
    public void setInfoPartActions(ArrayOfInfoPartActionMetadata value) {
        this.infoPartActions = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the query property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuery() {
        return query;
    }

    /**
     * Sets the value of the query property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuery(String value) {
        this.query = value;
    }

    /**
     * Gets the value of the showMore property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isShowMore() {
        // Returns null when ShowMore was absent; guard before unboxing.
        return showMore;
    }

    /**
     * Sets the value of the showMore property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowMore(Boolean value) {
        this.showMore = value;
    }

    /**
     * Gets the value of the showMoreDataSource property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShowMoreDataSource() {
        // Null when the element was omitted or nil.
        return showMoreDataSource;
    }

    /**
     * Sets the value of the showMoreDataSource property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShowMoreDataSource(String value) {
        this.showMoreDataSource = value;
    }

}
