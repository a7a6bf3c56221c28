package com.garletia.connectors.sharepoint.internal.service;

import com.garletia.connectors.sharepoint.internal.config.SharepointConfiguration;
import com.garletia.connectors.sharepoint.internal.connection.OAuthSharepointConnection;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.service.rest.OnpremiseSharepointService;
import java.util.Collections;
import java.util.Map;

/**
 * Gives the service for a configuration and connection. Online and on-premise sites share one REST client
 * ({@code ClientType} only names which the configuration is); OAuth connections add their bearer token.
 */
public final class SharepointServiceFactory {

  /**
   * Built eagerly. It holds no state, so one instance serves every configuration.
   */
  private static final SharepointServiceFactory INSTANCE = new SharepointServiceFactory();

  private SharepointServiceFactory() {}

  public static SharepointServiceFactory getInstance() {
    return INSTANCE;
  }

  public SharepointService getClient(SharepointConfiguration config, SharepointConnection connection) {
    // The token is copied into the header string here. A service built before a token refresh
    // keeps sending the old token, so ask for a new one afterwards.
    Map<String, String> headers = connection instanceof OAuthSharepointConnection
        ? Collections.singletonMap("Authorization", "Bearer " + ((OAuthSharepointConnection) connection).getAccessToken())
        : Collections.emptyMap();
    // A new service on every call, over the connection's own HTTP client and context.
    return new OnpremiseSharepointService(config.getEncodingCharset(), connection.getHttpClientContextPair().getClient(),
                                          connection.getHttpClientContextPair().getContext(), connection.getServiceURL(),
                                          headers);
  }
}
