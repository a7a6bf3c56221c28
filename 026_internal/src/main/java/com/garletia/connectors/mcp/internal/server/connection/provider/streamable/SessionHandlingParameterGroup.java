package com.garletia.connectors.mcp.internal.server.connection.provider.streamable;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.concurrent.TimeUnit;

import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;

/**
 * Groups the session handling parameters that are shown together under one tab.
 */
public class SessionHandlingParameterGroup {

  private static final String SESSION_TAB ="Session Handling";

  /**
   * Idle time after which a session may be expired, read together with sessionIdleTimeoutUnit.
   */
  @Parameter
  @Optional(defaultValue = "5")
  @Expression(NOT_SUPPORTED)
  @Placement(tab = SESSION_TAB)
  private Integer sessionIdleTimeout;

  @Parameter
  @Optional(defaultValue = "MINUTES")
  @Expression(NOT_SUPPORTED)
  @Placement(tab = SESSION_TAB)
  private TimeUnit sessionIdleTimeoutUnit;

  /**
   * Overrides the default object store used to persist sessions
   * <p>
   * By default, the default object store for the Mule configuration will be used, with persistence disabled. This means that if
   * the Mule app gets restarted, all sessions will be lost.
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @Placement(tab = SESSION_TAB)
  private ObjectStore sessionsObjectStore;

  public ObjectStore getSessionsObjectStore() {
    return sessionsObjectStore;
  }

  /**
   * Converts the configured timeout to milliseconds using the selected unit, so the defaults of 5
   * and MINUTES give 300000.
   */
  public long getSessionIdleTimeoutMillis() {
    return sessionIdleTimeoutUnit.toMillis(sessionIdleTimeout);
  }
}
