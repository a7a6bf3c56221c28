package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour ValidateSavedQueryRequest complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="ValidateSavedQueryRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="FetchXml" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="QueryType" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidateSavedQueryRequest", propOrder = {
    "fetchXml",
    "queryType"
})
public class ValidateSavedQueryRequest
    extends OrganizationRequest implements Serializable
{

    // Keep this serialVersionUID fixed while the two fields are unchanged.
    private static final long serialVersionUID = 1L;
    // FetchXml is nillable while QueryType is not, so their nulls marshal differently: nil for
    // FetchXml, omitted for QueryType.
    @XmlElement(name = "FetchXml", nillable = true)
    protected String fetchXml;
    // This is a boxed Integer, so an absent QueryType reads as null rather than zero.
    @XmlElement(name = "QueryType")
    protected Integer queryType;

    /**
     * Obtient la valeur de la propriété fetchXml.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFetchXml() {
        // The query text is returned as received; it is not parsed or checked here.
        return fetchXml;
    }

    /**
     * Définit la valeur de la propriété fetchXml.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFetchXml(String value) {
        // The text is stored as given. JAXB escapes it as character data on output.
        this.fetchXml = value;
    }

    /**
     * Obtient la valeur de la propriété queryType.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getQueryType() {
        // Null means QueryType was not supplied.
        return queryType;
    }

    /**
     * Définit la valeur de la propriété queryType.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setQueryType(Integer value) {
        // A null value omits QueryType from the XML.
        this.queryType = value;
    }

}
