// Stand-in for the Mule OAuth client API: OAuthStateListener.
package org.mule.runtime.oauth.api.listener;

import org.mule.runtime.oauth.api.state.ResourceOwnerOAuthContext;

/** Told about changes of a resource owner's OAuth state; every callback does nothing by default. */
public interface OAuthStateListener {

  default void onAccessToken(ResourceOwnerOAuthContext context) {}

  default void onTokenRefreshed(ResourceOwnerOAuthContext context) {}

  default void onTokenInvalidated() {}
}
