/*
 * Optional expression parameters a flow uses to reject a new session; setting either one marks the
 * request as rejected, and both are passed on as given, possibly null.
 */
package com.garletia.connectors.mcp.internal.server.source.session;

import org.mule.sdk.api.annotation.Expression;
import org.mule.sdk.api.annotation.param.Optional;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.meta.ExpressionSupport;

public class RejectNewSessionParameterGroup {

  @Parameter
  @Optional
  @Expression(ExpressionSupport.REQUIRED)
  private Integer rejectWithStatusCode;

  @Parameter
  @Optional
  @Expression(ExpressionSupport.REQUIRED)
  private String rejectWithMessage;

  public Integer getRejectWithStatusCode() {
    return rejectWithStatusCode;
  }

  public String getRejectWithMessage() {
    return rejectWithMessage;
  }

  /**
   * True when at least one of the two values is non-null; this is package-private because only the
   * listener in this package reads it.
   */
  boolean isReject() {
    return rejectWithStatusCode != null || rejectWithMessage != null;
  }
}
