/*
 * Collects every JSON property of an item into an insertion-ordered map through Jackson's
 * any-setter, and writes them back the same way through the any-getter.
 */
package com.garletia.connectors.sharepoint.internal.service.mapping.entity;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import java.util.LinkedHashMap;
import java.util.Map;

/** A list item with all its fields ({@code ListItemAllFields}), kept with its {@code __metadata}. */
public class SharepointListItem {

  private final Map<String, Object> fields = new LinkedHashMap<>();

  @JsonAnySetter
  public void set(String name, Object value) {
    fields.put(name, value);
  }

  @JsonAnyGetter
  public Map<String, Object> getFields() {
    return fields;
  }

  @SuppressWarnings("unchecked")
  public String getMetadataValue(String key) {
    Object metadata = fields.get("__metadata");
    // Null when __metadata is missing or not a map; OnpremiseSharepointService reads its type and
    // uri keys.
    return metadata instanceof Map ? (String) ((Map<String, Object>) metadata).get(key) : null;
  }
}
