// Stand-in for the Mule OAuth client API: ResourceOwnerOAuthContextWithRefreshState.
package org.mule.runtime.oauth.api.state;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.mule.runtime.api.lock.LockFactory;

/** A resource owner's OAuth state that can be updated as tokens are obtained and refreshed. */
public class ResourceOwnerOAuthContextWithRefreshState implements ResourceOwnerOAuthContext {

  private static final long serialVersionUID = 1L;

  private final String resourceOwnerId;
  private String accessToken;
  private String refreshToken;
  private String expiresIn;
  private String state;
  private Map<String, Object> tokenResponseParameters = new HashMap<>();
  private transient Lock refreshLock;

  public ResourceOwnerOAuthContextWithRefreshState(String resourceOwnerId) {
    this.resourceOwnerId = resourceOwnerId;
  }

  @Override
  public String getAccessToken() {
    return accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  public void setRefreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
  }

  @Override
  public String getExpiresIn() {
    return expiresIn;
  }

  public void setExpiresIn(String expiresIn) {
    this.expiresIn = expiresIn;
  }

  @Override
  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  @Override
  public Map<String, Object> getTokenResponseParameters() {
    return tokenResponseParameters;
  }

  @Override
  public String getResourceOwnerId() {
    return resourceOwnerId;
  }

  @Override
  public synchronized Lock getRefreshOAuthContextLock(String lockNamePrefix, LockFactory lockFactory) {
    if (refreshLock == null) {
      refreshLock = lockFactory.createLock(lockNamePrefix + "-oauth-context-" + resourceOwnerId);
    }
    return refreshLock;
  }
}
