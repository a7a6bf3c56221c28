package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java defini pour ArrayOfQueryHavingFilterMetadata complex type.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType name="ArrayOfQueryHavingFilterMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="QueryHavingFilterMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryHavingFilterMetadata" maxOccurs="unbounded" minOccurs="0" form="qualified" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfQueryHavingFilterMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {"queryHavingFilterMetadatas"})
public class ArrayOfQueryHavingFilterMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Null list entries are written as xsi:nil QueryHavingFilterMetadata elements rather than
    // being skipped.
    @XmlElement(name = "QueryHavingFilterMetadata", nillable = true)
    protected List<QueryHavingFilterMetadata> queryHavingFilterMetadatas;

    /**
     * Gets the value of the queryHavingFilterMetadatas property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the queryHavingFilterMetadatas property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQueryHavingFilterMetadatas().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link QueryHavingFilterMetadata }
     */
    public List<QueryHavingFilterMetadata> getQueryHavingFilterMetadatas() {
        // The list is created on first call, so an object never read here marshals with no
        // QueryHavingFilterMetadata elements.
        if (queryHavingFilterMetadatas == null) {
            queryHavingFilterMetadatas = new ArrayList<QueryHavingFilterMetadata>();
        }
        return this.queryHavingFilterMetadatas;
    }

}
