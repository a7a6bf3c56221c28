package com.garletia.connectors.a2a.internal.server.listener.task.model;

import com.garletia.connectors.a2a.internal.datasense.TaskTypeResolver;
import com.garletia.connectors.a2a.internal.util.A2AUtils;

import java.io.InputStream;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * Parameter group: {@link TaskResponseParameterGroup} which contains a group of parameters needed to send a
 * response from an A2A Server Listener.
 * 
 */
public class TaskResponseParameterGroup {

  /**
   * The response payload of the A2A Server Listener.
   */
  @Parameter
  @Content(primary = true)
  @TypeResolver(TaskTypeResolver.class)
  private InputStream response;

  /**
   * Headers that will be added to this response.
   */
  @Parameter
  @Content
  @Optional
  @NullSafe
  private MultiMap<String, String> responseHeaders = MultiMap.emptyMultiMap();

  /**
   * The response payload of the A2A Server Listener.
   */
  public InputStream getResponse() {
    // May be null if the payload was never set; unlike the headers, this field has no default
    // value.
    return response;
  }

  /**
   * Headers that will be added to this response.
   */
  public MultiMap<String, String> getResponseHeaders() {
    // Starts as MultiMap.emptyMultiMap() when no headers are configured, so callers get an empty
    // map rather than null.
    return responseHeaders;
  }

  /**
   * The response payload of the A2A Server Listener.
   */
  public void setResponse(InputStream response) {
    // The stream is stored as given; whoever reads it consumes it, so it can be read only once.
    this.response = response;
  }

  /**
   * Headers that will be added to this response.
   */
  public void setResponseHeaders(MultiMap<String, String> responseHeaders) {
    // The setter stores the result of A2AUtils.copy, unlike setResponse, which keeps the stream
    // reference as given.
    this.responseHeaders = A2AUtils.copy(responseHeaders);
  }

}
