/*
 * Defines the Mule extension configuration named sharepoint-online, exposing the same operations
 * class and the same three sources as the on-premise configuration but with its own set of five
 * connection providers, two of them OAuth grant types. SecurityTokenConnectionProvider appears in
 * both configurations, while the rest are specific to this one. The charset parameter behaves
 * exactly as in the on-premise configuration, and getClientType always returns ONLINE.
 */
package com.garletia.connectors.sharepoint.internal.config;

import static com.garletia.connectors.sharepoint.internal.service.utils.ClientType.ONLINE;
import static org.mule.runtime.extension.api.annotation.param.display.Placement.ADVANCED_TAB;

import com.garletia.connectors.sharepoint.api.EncodingCharset;
import com.garletia.connectors.sharepoint.internal.connection.provider.OAuthAuthorizationCodeGrantConnectionProvider;
import com.garletia.connectors.sharepoint.internal.connection.provider.OAuthClientCredentialsGrantTypeConnectionProvider;
import com.garletia.connectors.sharepoint.internal.connection.provider.OktaConnectionProvider;
import com.garletia.connectors.sharepoint.internal.connection.provider.OnlineConnectionProvider;
import com.garletia.connectors.sharepoint.internal.connection.provider.SecurityTokenConnectionProvider;
import com.garletia.connectors.sharepoint.internal.operation.SharepointOperations;
import com.garletia.connectors.sharepoint.internal.service.utils.ClientType;
import com.garletia.connectors.sharepoint.internal.source.specialist.CreatedObjectsSource;
import com.garletia.connectors.sharepoint.internal.source.specialist.DeletedObjectsSource;
import com.garletia.connectors.sharepoint.internal.source.specialist.ModifiedObjectsSource;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;

@Operations(SharepointOperations.class)
@ConnectionProviders({OktaConnectionProvider.class, OnlineConnectionProvider.class, SecurityTokenConnectionProvider.class,
    OAuthAuthorizationCodeGrantConnectionProvider.class, OAuthClientCredentialsGrantTypeConnectionProvider.class})
@Configuration(name = "sharepoint-online")
@Sources({CreatedObjectsSource.class, DeletedObjectsSource.class, ModifiedObjectsSource.class})
public class SharepointOnlineConfiguration implements SharepointConfiguration {

  // Optional, so the runtime fills in the EncodingCharset constant named UTF_8 when the user
  // leaves it out; order 1 puts it first on the advanced tab.
  @Parameter
  @Optional(defaultValue = "UTF_8")
  @DisplayName("Charset")
  @Placement(tab = ADVANCED_TAB, order = 1)
  private EncodingCharset encodingCharset;

  @Override
  public ClientType getClientType() {
    // Fixed value that separates this configuration from the on-premise one when only the
    // SharepointConfiguration interface is at hand.
    return ONLINE;
  }

  @Override
  public EncodingCharset getEncodingCharset() {
    return encodingCharset;
  }

  // Plain setter; the value stored here is exactly what getEncodingCharset reports.
  public void setEncodingCharset(EncodingCharset encodingCharset) {
    this.encodingCharset = encodingCharset;
  }

}
