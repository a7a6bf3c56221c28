package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfFaultType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFaultType", propOrder = {"faultTypes"})
public class ArrayOfFaultType implements Serializable {

    // Field access binding with propOrder tied to the field name.
    private static final long serialVersionUID = 1L;

    // Not nillable, unlike most sibling lists.
    @XmlElement(name = "FaultType")
    protected List<FaultType> faultTypes;

    /**
     * Gets the value of the faultTypes property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFaultTypes().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link FaultType }
     */
    public List<FaultType> getFaultTypes() {
        // Creates the list on demand so the getter never yields null.
        if (faultTypes == null) {
            faultTypes = new ArrayList<>();
        }
        return this.faultTypes;
    }

    // The given list is shared, not copied.
    public void setFaultTypes(List<FaultType> faultTypes) {
        this.faultTypes = faultTypes;
    }

}
