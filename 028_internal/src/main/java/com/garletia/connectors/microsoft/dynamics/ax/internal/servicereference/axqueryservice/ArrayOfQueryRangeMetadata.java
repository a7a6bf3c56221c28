package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java defini pour ArrayOfQueryRangeMetadata complex type.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType name="ArrayOfQueryRangeMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="QueryRangeMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryRangeMetadata" maxOccurs="unbounded" minOccurs="0" form="qualified" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfQueryRangeMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {"queryRangeMetadatas"})
public class ArrayOfQueryRangeMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Null entries marshal as xsi:nil QueryRangeMetadata elements, since the element is declared
    // nillable.
    @XmlElement(name = "QueryRangeMetadata", nillable = true)
    protected List<QueryRangeMetadata> queryRangeMetadatas;

    /**
     * Gets the value of the queryRangeMetadatas property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the queryRangeMetadatas property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQueryRangeMetadatas().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link QueryRangeMetadata }
     */
    public List<QueryRangeMetadata> getQueryRangeMetadatas() {
        // The first call stores a fresh ArrayList; later calls return that same list.
        if (queryRangeMetadatas == null) {
            queryRangeMetadatas = new ArrayList<QueryRangeMetadata>();
        }
        return this.queryRangeMetadatas;
    }

}
