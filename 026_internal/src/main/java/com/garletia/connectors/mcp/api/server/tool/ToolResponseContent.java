package com.garletia.connectors.mcp.api.server.tool;

import java.util.List;

import org.mule.sdk.api.annotation.param.Optional;
import org.mule.sdk.api.annotation.param.Parameter;

/**
 * One content item of a tool listener's response, with its optional audience ("user",
 * "assistant") and priority.
 */
public abstract class ToolResponseContent {

  /**
   * Role names such as "user" or "assistant". Null when not set.
   */
  @Parameter
  @Optional
  private List<String> audience;

  /**
   * Null when not set, which is not the same as zero.
   */
  @Parameter
  @Optional
  private Double priority;

  public List<String> getAudience() {
    return audience;
  }

  public Double getPriority() {
    return priority;
  }

  public abstract void accept(ServerToolContentVisitor visitor);
}
