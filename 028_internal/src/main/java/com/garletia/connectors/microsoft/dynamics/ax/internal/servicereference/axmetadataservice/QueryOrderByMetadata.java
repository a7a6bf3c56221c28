package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryOrderByMetadata", propOrder = {"dataSource", "sortOrder"})
@XmlSeeAlso({QueryDataOrderByMetadataBase.class, QueryDimensionOrderByMetadata.class})
public class QueryOrderByMetadata extends MetadataBase implements Serializable
{

    private final static long serialVersionUID = 1L;
    // nillable lets the element appear with xsi:nil so that a null here round-trips explicitly.
    // SortOrder is not nillable, so a null sortOrder is left out.
    @XmlElement(name = "DataSource", nillable = true)
    protected String dataSource;
    @XmlElement(name = "SortOrder")
    protected SortOrder sortOrder;

    /**
     * Gets the value of the dataSource property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataSource() {
        return dataSource;
    }

    /**
     * Sets the value of the dataSource property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataSource(String value) {
        this.dataSource = value;
    }

    /**
     * Gets the value of the sortOrder property.
     * 
     * @return
     *     possible object is
     *     {@link SortOrder }
     *     
     */
    public SortOrder getSortOrder() {
        return sortOrder;
    }

    /**
     * Sets the value of the sortOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link SortOrder }
     *     
     */
    public void setSortOrder(SortOrder value) {
        this.sortOrder = value;
    }

}
