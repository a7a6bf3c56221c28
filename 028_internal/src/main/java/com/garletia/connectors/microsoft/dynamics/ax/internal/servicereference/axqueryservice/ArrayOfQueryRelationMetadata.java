package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java defini pour ArrayOfQueryRelationMetadata complex type.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType name="ArrayOfQueryRelationMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="QueryRelationMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryRelationMetadata" maxOccurs="unbounded" minOccurs="0" form="qualified" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfQueryRelationMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {"queryRelationMetadatas"})
public class ArrayOfQueryRelationMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // With nillable = true a null entry is written as an xsi:nil QueryRelationMetadata element.
    @XmlElement(name = "QueryRelationMetadata", nillable = true)
    protected List<QueryRelationMetadata> queryRelationMetadatas;

    /**
     * Gets the value of the queryRelationMetadatas property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the queryRelationMetadatas property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQueryRelationMetadatas().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link QueryRelationMetadata }
     */
    public List<QueryRelationMetadata> getQueryRelationMetadatas() {
        // The list is created lazily and returned live, so callers add relations to it instead of
        // using a setter.
        if (queryRelationMetadatas == null) {
            queryRelationMetadatas = new ArrayList<QueryRelationMetadata>();
        }
        return this.queryRelationMetadatas;
    }

}
