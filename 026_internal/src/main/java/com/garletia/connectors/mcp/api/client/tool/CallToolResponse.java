package com.garletia.connectors.mcp.api.client.tool;

import java.io.Serializable;
import java.util.List;

/**
 * The result of a tool call: its content items and whether the tool reported an error.
 */
public class CallToolResponse implements Serializable {

  private final List<CallToolResponseContent> contents;
  /**
   * True when the tool itself reported a failure. The call still got an answer, so callers must
   * check this flag as well as catching exceptions.
   */
  private final boolean isError;

  /**
   * The list is stored as given, not copied.
   */
  public CallToolResponse(List<CallToolResponseContent> contents, boolean isError) {
    this.contents = contents;
    this.isError = isError;
  }

  public List<CallToolResponseContent> getContents() {
    return contents;
  }

  public boolean isError() {
    return isError;
  }

  @Override
  public String toString() {
    return "CallToolResponse{isError=" + isError + ", contents=" + contents + "}";
  }
}
