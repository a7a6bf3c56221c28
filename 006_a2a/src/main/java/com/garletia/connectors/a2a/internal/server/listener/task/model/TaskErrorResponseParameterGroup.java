package com.garletia.connectors.a2a.internal.server.listener.task.model;

import com.garletia.connectors.a2a.internal.util.A2AUtils;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * Parameter group: {@link TaskErrorResponseParameterGroup} which contains a group of parameters needed to send a
 * response from an A2A Server Listener.
 * 
 */
public class TaskErrorResponseParameterGroup {

  /**
   * Headers that will be added to this response.
   */
  @Parameter
  @Content
  @Optional
  @NullSafe
  private MultiMap<String, String> responseHeaders = MultiMap.emptyMultiMap();

  /**
   * Headers that will be added to this response.
   */
  public MultiMap<String, String> getResponseHeaders() {
    // Returns the stored map itself; when the parameter is omitted it starts as
    // MultiMap.emptyMultiMap() rather than null.
    return responseHeaders;
  }

  /**
   * Headers that will be added to this response.
   */
  public void setResponseHeaders(MultiMap<String, String> responseHeaders) {
    // The setter stores the result of A2AUtils.copy rather than the caller's map, so later changes
    // the caller makes to its own map are not seen through this group.
    this.responseHeaders = A2AUtils.copy(responseHeaders);
  }

}
