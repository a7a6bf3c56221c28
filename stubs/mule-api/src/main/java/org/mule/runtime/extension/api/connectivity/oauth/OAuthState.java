// Stand-in for the Mule extension API: OAuthState.
package org.mule.runtime.extension.api.connectivity.oauth;

import java.util.Optional;

/** The state of an OAuth grant: the current access token and how long it lasts. */
public interface OAuthState {

  String getAccessToken();

  Optional<String> getExpiresIn();
}
