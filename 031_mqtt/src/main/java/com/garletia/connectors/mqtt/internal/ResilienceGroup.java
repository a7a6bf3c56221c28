/*
 * Resilience settings for the connection: extra broker URLs to fail over to and the persistence
 * store Paho uses for in-flight messages.
 */
package com.garletia.connectors.mqtt.internal;

import com.garletia.connectors.mqtt.api.Persistence;
import com.garletia.connectors.mqtt.api.ServerConfiguration;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

public class ResilienceGroup {

  /**
   * NullSafe plus the empty default keep this list non-null, so getFailoverServers can stream it
   * without checks.
   */
  @Parameter
  @Optional
  @NullSafe
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private List<ServerConfiguration> failoverServers = Collections.emptyList();

  /**
   * Defaults to file persistence when not set.
   */
  @Parameter
  @Optional(defaultValue = "FILE")
  private Persistence persistence;

  List<String> getFailoverServers() {
    return failoverServers.stream().map(ServerConfiguration::getUrl).collect(Collectors.toList());
  }

  Persistence getPersistence() {
    return persistence;
  }
}
