// Stand-in for the Mule OAuth client API: ResourceOwnerOAuthContext.
package org.mule.runtime.oauth.api.state;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.mule.runtime.api.lock.LockFactory;

/** The OAuth state of one resource owner: its tokens, expiry and extra response parameters. */
public interface ResourceOwnerOAuthContext extends Serializable {

  String getAccessToken();

  String getRefreshToken();

  String getExpiresIn();

  String getState();

  Map<String, Object> getTokenResponseParameters();

  String getResourceOwnerId();

  /** The lock that keeps two refreshes of this owner's token from running at once. */
  Lock getRefreshOAuthContextLock(String lockNamePrefix, LockFactory lockFactory);
}
