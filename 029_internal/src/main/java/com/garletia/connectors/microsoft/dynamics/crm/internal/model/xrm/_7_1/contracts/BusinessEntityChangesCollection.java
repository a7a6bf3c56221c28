package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entries are typed as Object, so their runtime class depends on the xsi:type each element carries
 * when read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BusinessEntityChangesCollection", propOrder = "anyTypes")
public class BusinessEntityChangesCollection implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * Null entries are kept as nil anyType elements, so list positions survive a round trip.
     */
    @XmlElement(name = "anyType", nillable = true)
    protected List<Object> anyTypes;

    /**
     * Gets the value of the anyTypes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnyTypes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getAnyTypes()
    {
        // The list is created on first access, so an absent element reads back as an empty list.
        if (anyTypes == null)
        {
            anyTypes = new ArrayList<Object>();
        }
        return this.anyTypes;
    }

    /**
     * The list is stored by reference and null is allowed. The getter later turns null into an
     * empty list.
     */
    public void setAnyTypes(List<Object> value)
    {
        this.anyTypes = value;
    }

}
