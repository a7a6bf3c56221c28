/*
 * Binds the results array of the recycle bin answer to DeletedObjectJson entries, starting from an
 * empty list when the array is absent.
 */
package com.garletia.connectors.sharepoint.internal.service.mapping.entity.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.ArrayList;
import java.util.List;

/** The recycle bin collection ({@code _api/site/RecycleBin}). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeletedObjectsResultsJson {

  public List<DeletedObjectJson> results = new ArrayList<>();

  public List<DeletedObjectJson> getResults() {
    return results;
  }
}
