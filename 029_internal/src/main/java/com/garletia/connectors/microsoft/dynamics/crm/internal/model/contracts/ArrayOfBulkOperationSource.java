package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field; propOrder must keep naming bulkOperationSources.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfBulkOperationSource", propOrder = {"bulkOperationSources"})
public class ArrayOfBulkOperationSource implements Serializable {

    private static final long serialVersionUID = 1L;

    // Not nillable, unlike most sibling lists, so null items have no xsi:nil form here.
    @XmlElement(name = "BulkOperationSource")
    protected List<BulkOperationSource> bulkOperationSources;
    /**
     * Gets the value of the bulkOperationSources property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBulkOperationSources().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link BulkOperationSource }
     */

    public List<BulkOperationSource> getBulkOperationSources() {
        // Lazily makes an empty list so the getter never returns null and adds persist.
        if (bulkOperationSources == null) {
            bulkOperationSources = new ArrayList<>();
        }
        return this.bulkOperationSources;
    }

    // Keeps the caller's list itself; null is turned into an empty list on the next get.
    public void setBulkOperationSources(List<BulkOperationSource> bulkOperationSources) {
        this.bulkOperationSources = bulkOperationSources;
    }

}
