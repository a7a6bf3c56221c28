/*
 * Bundles what the taxonomy resolver needs to look up one field of one item, and derives the cache
 * key from the field name and the term's WssId, so the same term in the same field shares one
 * cache entry across items.
 */
package com.garletia.connectors.sharepoint.internal.paging;

import com.garletia.connectors.sharepoint.internal.service.SharepointService;
import com.garletia.connectors.sharepoint.internal.service.utils.caching.impl.CacheResolutionContext;

import java.util.Map;

class TaxonomyResolutionContext implements CacheResolutionContext<String> {

    private final SharepointService service;
    private final String listId;
    private final Map.Entry<String, Object> lookupField;
    private final Map<String, Object> item;

    public TaxonomyResolutionContext(SharepointService service, String listId, Map.Entry<String, Object> lookupField,
            Map<String, Object> item) {
        this.service = service;
        this.listId = listId;
        this.lookupField = lookupField;
        this.item = item;
    }

    public SharepointService getService() {
        return service;
    }

    public String getListId() {
        return listId;
    }

    public Map.Entry<String, Object> getLookupField() {
        return lookupField;
    }

    public Map<String, Object> getItem() {
        return item;
    }

    /**
     * Example: field "Category" whose value map has WssId 5 gives "Category#5". The field value
     * must be a map holding a numeric WssId, otherwise the cast or parseInt throws.
     */
    @Override
    public String getKey() {
        Integer wssId = getWssIdValueFromField((Map<String, Object>) item.get(lookupField.getKey()));
        return String.format("%s#%s", lookupField.getKey(), wssId);
    }

    private Integer getWssIdValueFromField(Map<String, Object> field) {
        return Integer.parseInt(field.get("WssId").toString());
    }
}
