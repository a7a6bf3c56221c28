/*
 * Wraps the CacheItem elements of the ArrayOfCacheItem XML type in a list that JAXB maps through
 * the field, and creates that list only when a caller first asks for it.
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
@XmlType(name = "ArrayOfCacheItem", propOrder = {"cacheItems"})
public class ArrayOfCacheItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "CacheItem", nillable = true)
    protected List<CacheItem> cacheItems;

    // Returns the live list, not a copy, so changes made through it alter what is later
    // marshalled.
    public List<CacheItem> getCacheItems() {
        if (cacheItems == null) {
            cacheItems = new ArrayList<>();
        }
        return this.cacheItems;
    }

    public void setCacheItems(List<CacheItem> cacheItems) {
        this.cacheItems = cacheItems;
    }

}
