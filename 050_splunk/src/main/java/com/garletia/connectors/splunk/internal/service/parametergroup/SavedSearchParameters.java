/*
 * Groups the filter inputs that SearchServiceImpl.getMapFields turns into query parameters for the
 * saved-search GETs.
 */
package com.garletia.connectors.splunk.internal.service.parametergroup;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class SavedSearchParameters {

  @Parameter
  @Optional
  @DisplayName("Earliest Time")
  String earliestTime;

  @Parameter
  @Optional
  @DisplayName("Latest Time")
  String latestTime;

  @Parameter
  @Optional
  boolean listDefaultActionArgs;

  @Parameter
  @Optional
  @DisplayName("Add Orphan Field")
  boolean addOrphanField;

  public String getEarliestTime() {
    return earliestTime;
  }

  public String getLatestTime() {
    return latestTime;
  }

  public boolean isListDefaultActionArgs() {
    return listDefaultActionArgs;
  }

  public boolean isAddOrphanField() {
    return addOrphanField;
  }
}
