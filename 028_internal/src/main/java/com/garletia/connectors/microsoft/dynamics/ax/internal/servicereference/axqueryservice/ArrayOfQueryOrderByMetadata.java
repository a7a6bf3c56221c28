package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java defini pour ArrayOfQueryOrderByMetadata complex type.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType name="ArrayOfQueryOrderByMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="QueryOrderByMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryOrderByMetadata" maxOccurs="unbounded" minOccurs="0" form="qualified" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfQueryOrderByMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {"queryOrderByMetadatas"})
public class ArrayOfQueryOrderByMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Order in this list is the order of QueryOrderByMetadata elements on the wire, and null
    // entries become xsi:nil.
    @XmlElement(name = "QueryOrderByMetadata", nillable = true)
    protected List<QueryOrderByMetadata> queryOrderByMetadatas;

    /**
     * Gets the value of the queryOrderByMetadatas property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the queryOrderByMetadatas property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQueryOrderByMetadatas().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link QueryOrderByMetadata }
     */
    public List<QueryOrderByMetadata> getQueryOrderByMetadatas() {
        // The list is created on demand, so the result is never null and edits to it change this
        // object.
        if (queryOrderByMetadatas == null) {
            queryOrderByMetadatas = new ArrayList<QueryOrderByMetadata>();
        }
        return this.queryOrderByMetadatas;
    }

}
