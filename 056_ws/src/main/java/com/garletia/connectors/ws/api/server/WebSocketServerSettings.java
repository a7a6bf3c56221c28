/*
 * Holds the server-side settings of the connector: a listener base path, a reference to an HTTP
 * listener config, and an idle-socket timeout given as an amount plus a unit. Values arrive
 * through the setters and are read back through the getters. getIdleSocketTimeoutInMillis combines
 * the two timeout fields into one millisecond value. equals and hashCode cover all four fields, so
 * two instances holding the same values are interchangeable as keys.
 */
package com.garletia.connectors.ws.api.server;

import static com.garletia.connectors.ws.internal.WsConnectorConstants.SERVER_SETTINGS;
import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.param.reference.ConfigReference;
import org.mule.sdk.api.annotation.semantics.connectivity.ExcludeFromConnectivitySchema;
import org.mule.sdk.api.annotation.semantics.connectivity.UrlPath;

/**
 * POJO that allows user to configure the server side of the WebSocket connector.
 */
public class WebSocketServerSettings {

  /**
   * The "/" default comes only from the annotation; the field has no initializer, so an instance
   * built with new and no setter call keeps null here.
   */
  @Parameter
  @Optional(defaultValue = "/")
  @Expression(NOT_SUPPORTED)
  @Placement(tab = SERVER_SETTINGS)
  @Summary("Base path to use for all resources served through this config.")
  @UrlPath
  private String listenerBasePath;


  @Parameter
  @Expression(NOT_SUPPORTED)
  @ConfigReference(name = "LISTENER_CONFIG", namespace = "HTTP")
  @Placement(tab = SERVER_SETTINGS)
  @Summary("Reference to the <http:listener-config> used to expose the inbound endpoint")
  @ExcludeFromConnectivitySchema
  private String listenerConfig;

  /**
   * The initializer 15 matches the annotated default, so a freshly constructed instance already
   * reports a timeout without any setter being called.
   */
  @Parameter
  @Optional(defaultValue = "15")
  @Expression(NOT_SUPPORTED)
  @Placement(tab = SERVER_SETTINGS)
  @Summary("Timeout for automatically closing idle WebSockets")
  private Integer idleSocketTimeout = 15;

  /**
   * Together with the initializer above, a new instance means 15 minutes.
   */
  @Parameter
  @Optional(defaultValue = "MINUTES")
  @Expression(NOT_SUPPORTED)
  @Placement(tab = SERVER_SETTINGS)
  @Summary("Time unit that qualifies the idleSocketTimeout")
  private TimeUnit idleSocketTimeoutUnit = TimeUnit.MINUTES;


  public void setListenerBasePath(String listenerBasePath) {
    this.listenerBasePath = listenerBasePath;
  }

  public void setListenerConfig(String listenerConfig) {
    this.listenerConfig = listenerConfig;
  }

  public void setIdleSocketTimeout(Integer idleSocketTimeout) {
    this.idleSocketTimeout = idleSocketTimeout;
  }

  public void setIdleSocketTimeoutUnit(TimeUnit idleSocketTimeoutUnit) {
    this.idleSocketTimeoutUnit = idleSocketTimeoutUnit;
  }

  /**
   * Multiplies through TimeUnit.toMillis; for example, 15 with MINUTES gives 900000. The Integer
   * is unboxed here, so a null timeout or a null unit set through the setters throws
   * NullPointerException.
   */
  public long getIdleSocketTimeoutInMillis() {
    return idleSocketTimeoutUnit.toMillis(idleSocketTimeout);
  }


  public String getListenerConfig() {
    return listenerConfig;
  }

  public String getListenerBasePath() {
    return listenerBasePath;
  }

  public Integer getIdleSocketTimeout() {
    return idleSocketTimeout;
  }

  public TimeUnit getIdleSocketTimeoutUnit() {
    return idleSocketTimeoutUnit;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WebSocketServerSettings that = (WebSocketServerSettings) o;
    // The unit is compared with == because TimeUnit is an enum. The Integer timeout goes through
    // Objects.equals, since == on boxed values compares identity.
    return Objects.equals(listenerBasePath, that.listenerBasePath)
        && Objects.equals(listenerConfig, that.listenerConfig)
        && Objects.equals(idleSocketTimeout, that.idleSocketTimeout)
        && idleSocketTimeoutUnit == that.idleSocketTimeoutUnit;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal instances always produce the same hash.
    return Objects.hash(listenerBasePath, listenerConfig, idleSocketTimeout, idleSocketTimeoutUnit);
  }
}
