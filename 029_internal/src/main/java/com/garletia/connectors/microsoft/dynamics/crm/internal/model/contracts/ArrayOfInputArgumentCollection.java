package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB uses field access; propOrder must keep naming inputArgumentCollections.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfInputArgumentCollection", propOrder = {"inputArgumentCollections"})
public class ArrayOfInputArgumentCollection implements Serializable {

    private static final long serialVersionUID = 1L;

    // nillable, so the list may contain null collections.
    @XmlElement(name = "InputArgumentCollection", nillable = true)
    protected List<InputArgumentCollection> inputArgumentCollections;
    /**
     * Gets the value of the inputArgumentCollections property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInputArgumentCollections().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link InputArgumentCollection }
     */
    public List<InputArgumentCollection> getInputArgumentCollections() {
        // Lazily creates an empty list; the returned list is live and additions persist.
        if (inputArgumentCollections == null) {
            inputArgumentCollections = new ArrayList<>();
        }
        return this.inputArgumentCollections;
    }

    // Replaces the list by reference; null resets to lazy creation on the next get.
    public void setInputArgumentCollections(List<InputArgumentCollection> inputArgumentCollections) {
        this.inputArgumentCollections = inputArgumentCollections;
    }

}
