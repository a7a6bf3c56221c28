/*
 * Mule configuration named sdc-webhook-config that owns the WebhookSource message source and its
 * single connection provider. It holds one optional basePath parameter and has an initialise hook
 * with an empty body.
 */
package com.garletia.connectors.sdc.internal.config;

import com.garletia.connectors.sdc.internal.connection.provider.custom.WebhookSourceConnectionProvider;
import com.garletia.connectors.sdc.internal.source.custom.WebhookSource;

import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

@DisplayName("Sdc Data Action Webhook config")
@Configuration(name = "sdc-webhook-config")
@Sources(WebhookSource.class)
@ConnectionProviders(WebhookSourceConnectionProvider.class)
public class WebhookSourceConfig implements Initialisable {

  /**
   * Stays null when the user omits it. With expression support set to NOT_SUPPORTED, the runtime
   * accepts only a literal value here.
   */
  @Parameter
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private String basePath;

  /**
   * Initialisable makes the runtime call this at startup; the body is empty, so basePath receives
   * no check and no default.
   */
  @Override
  public void initialise() throws InitialisationException {}
}
