package com.garletia.connectors.sharepoint.internal.connection.oauth;

import org.mule.runtime.oauth.api.listener.OAuthStateListener;
import org.mule.runtime.oauth.api.state.ResourceOwnerOAuthContext;

/**
 * Listens for the OAuth dance events
 */
public interface SharepointBearerAssertionListener extends OAuthStateListener {

  /**
   * Executed after obtaining a new token
   *
   * @param context resource owner OAuth context with the newly updated token
   */
  void onTokenRefreshed(ResourceOwnerOAuthContext context);

}
