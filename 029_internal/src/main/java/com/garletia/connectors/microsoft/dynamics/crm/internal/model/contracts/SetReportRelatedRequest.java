package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfint;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de SetReportRelatedRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetReportRelatedRequest", propOrder = {
    "categories",
    "entities",
    "reportId",
    "visibility"
})
public class SetReportRelatedRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID must stay 1L so that existing serialized instances still deserialize.
    private final static long serialVersionUID = 1L;
    // Categories is nillable, so null is sent as an xsi:nil element, while an empty ArrayOfint is
    // sent as an empty list. Order follows propOrder: Categories, Entities, ReportId, Visibility.
    @XmlElement(name = "Categories", nillable = true)
    protected ArrayOfint categories;
    // Entities behaves the same as Categories: null becomes an explicit nil element, not an absent
    // one.
    @XmlElement(name = "Entities", nillable = true)
    protected ArrayOfint entities;
    // ReportId is the only element here that is not nillable. A null value removes the element
    // from the XML instead of marking it nil.
    @XmlElement(name = "ReportId")
    protected Guid reportId;
    // Visibility is nillable like the other integer lists and is serialized last. Reordering or
    // renaming these fields requires a matching change to propOrder.
    @XmlElement(name = "Visibility", nillable = true)
    protected ArrayOfint visibility;

    /**
     * Obtém o valor da propriedade categories.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfint }
     *     
     */
    public ArrayOfint getCategories() {
        return categories;
    }

    /**
     * Define o valor da propriedade categories.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfint }
     *     
     */
    public void setCategories(ArrayOfint value) {
        this.categories = value;
    }

    /**
     * Obtém o valor da propriedade entities.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfint }
     *     
     */
    public ArrayOfint getEntities() {
        return entities;
    }

    /**
     * Define o valor da propriedade entities.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfint }
     *     
     */
    public void setEntities(ArrayOfint value) {
        this.entities = value;
    }

    /**
     * Obtém o valor da propriedade reportId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getReportId() {
        return reportId;
    }

    /**
     * Define o valor da propriedade reportId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setReportId(Guid value) {
        this.reportId = value;
    }

    /**
     * Obtém o valor da propriedade visibility.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfint }
     *     
     */
    public ArrayOfint getVisibility() {
        return visibility;
    }

    /**
     * Define o valor da propriedade visibility.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfint }
     *     
     */
    public void setVisibility(ArrayOfint value) {
        this.visibility = value;
    }

}
