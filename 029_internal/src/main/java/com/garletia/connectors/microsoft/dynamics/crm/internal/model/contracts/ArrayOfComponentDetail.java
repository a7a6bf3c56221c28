/*
 * Maps the ArrayOfComponentDetail XML type to a serializable list of ComponentDetail elements,
 * kept in the order they were read or added.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfComponentDetail", propOrder = {"componentDetails"})
public class ArrayOfComponentDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "ComponentDetail", nillable = true)
    protected List<ComponentDetail> componentDetails;


    // Replaces a null field, whether never set or cleared through the setter, with an empty
    // ArrayList, so an empty result means no ComponentDetail elements were read or added.
    public List<ComponentDetail> getComponentDetails() {
        if (componentDetails == null) {
            componentDetails = new ArrayList<>();
        }
        return this.componentDetails;
    }

    public void setComponentDetails(List<ComponentDetail> componentDetails) {
        this.componentDetails = componentDetails;
    }

}
