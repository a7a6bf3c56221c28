/*
 * Holds the repeated BusinessNotification elements of the ArrayOfBusinessNotification XML type as
 * a serializable list, which JAXB fills through the field itself.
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
@XmlType(name = "ArrayOfBusinessNotification", propOrder = {"businessNotifications"})
public class ArrayOfBusinessNotification implements Serializable {

    private static final long serialVersionUID = 1L;

    // Because the element is nillable, a null entry in the list is written as an element marked
    // nil rather than being dropped.
    @XmlElement(name = "BusinessNotification", nillable = true)
    protected List<BusinessNotification> businessNotifications;


    public List<BusinessNotification> getBusinessNotifications() {
        if (businessNotifications == null) {
            businessNotifications = new ArrayList<>();
        }
        return this.businessNotifications;
    }

    // Stores the given reference as is; passing null makes the next getter call start a fresh
    // empty list.
    public void setBusinessNotifications(List<BusinessNotification> businessNotifications) {
        this.businessNotifications = businessNotifications;
    }

}
