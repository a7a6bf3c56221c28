package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-access binding, with propOrder tied to the field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMissingComponent", propOrder = {"missingComponents"})
public class ArrayOfMissingComponent implements Serializable {

    private static final long serialVersionUID = 1L;

    // Entries may be nil in the XML and appear as null.
    @XmlElement(name = "MissingComponent", nillable = true)
    protected List<MissingComponent> missingComponents;
    /**
     * Gets the value of the missingComponents property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMissingComponents().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link MissingComponent }
     */
    public List<MissingComponent> getMissingComponents() {
        // Ensures a non-null, live list so callers can add directly.
        if (missingComponents == null) {
            missingComponents = new ArrayList<>();
        }
        return this.missingComponents;
    }

    // Keeps the given reference, null included.
    public void setMissingComponents(List<MissingComponent> missingComponents) {
        this.missingComponents = missingComponents;
    }

}
