// Stand-in for the Mule extension API: AuthorizationCodeState.
package org.mule.runtime.extension.api.connectivity.oauth;

import java.util.Optional;

/** The state of an authorization code grant, for one resource owner. */
public interface AuthorizationCodeState extends OAuthState {

  Optional<String> getRefreshToken();

  String getResourceOwnerId();

  Optional<String> getState();

  String getAuthorizationUrl();

  String getAccessTokenUrl();

  String getConsumerKey();

  String getConsumerSecret();

  Optional<String> getExternalCallbackUrl();
}
