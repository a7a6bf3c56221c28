package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java defini pour ArrayOfQueryGroupByMetadata complex type.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType name="ArrayOfQueryGroupByMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="QueryGroupByMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryGroupByMetadata" maxOccurs="unbounded" minOccurs="0" form="qualified" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfQueryGroupByMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {"queryGroupByMetadatas"})
public class ArrayOfQueryGroupByMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // nillable = true makes each null list entry come out as an xsi:nil QueryGroupByMetadata
    // element.
    @XmlElement(name = "QueryGroupByMetadata", nillable = true)
    protected List<QueryGroupByMetadata> queryGroupByMetadatas;

    /**
     * Gets the value of the queryGroupByMetadatas property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the queryGroupByMetadatas property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQueryGroupByMetadatas().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link QueryGroupByMetadata }
     */
    public List<QueryGroupByMetadata> getQueryGroupByMetadatas() {
        // This getter returns the same live list each time, and changes to it are marshalled with
        // the object.
        if (queryGroupByMetadatas == null) {
            queryGroupByMetadatas = new ArrayList<QueryGroupByMetadata>();
        }
        return this.queryGroupByMetadatas;
    }

}
