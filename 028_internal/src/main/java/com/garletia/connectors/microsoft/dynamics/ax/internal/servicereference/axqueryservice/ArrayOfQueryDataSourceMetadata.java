package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java defini pour ArrayOfQueryDataSourceMetadata complex type.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType name="ArrayOfQueryDataSourceMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="QueryDataSourceMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryDataSourceMetadata" maxOccurs="unbounded" minOccurs="0" form="qualified" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfQueryDataSourceMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {"queryDataSourceMetadatas"})
public class ArrayOfQueryDataSourceMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // With nillable = true a null entry is written as an xsi:nil QueryDataSourceMetadata element
    // instead of being dropped.
    @XmlElement(name = "QueryDataSourceMetadata", nillable = true)
    protected List<QueryDataSourceMetadata> queryDataSourceMetadatas;

    /**
     * Gets the value of the queryDataSourceMetadatas property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the queryDataSourceMetadatas property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQueryDataSourceMetadatas().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link QueryDataSourceMetadata }
     */
    public List<QueryDataSourceMetadata> getQueryDataSourceMetadatas() {
        // The list is created lazily, so callers can add to it directly; there is no setter to
        // replace it.
        if (queryDataSourceMetadatas == null) {
            queryDataSourceMetadatas = new ArrayList<QueryDataSourceMetadata>();
        }
        return this.queryDataSourceMetadatas;
    }

}
