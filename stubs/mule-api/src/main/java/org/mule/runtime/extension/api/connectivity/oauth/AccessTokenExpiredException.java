// Stand-in for the Mule extension API: AccessTokenExpiredException.
package org.mule.runtime.extension.api.connectivity.oauth;

import org.mule.runtime.extension.api.error.MuleErrors;
import org.mule.runtime.extension.api.exception.ModuleException;

/** Tells the runtime that an OAuth access token has expired and must be refreshed. */
public class AccessTokenExpiredException extends ModuleException {

  private final String resourceOwnerId;

  public AccessTokenExpiredException() {
    this(null);
  }

  public AccessTokenExpiredException(String resourceOwnerId) {
    super(resourceOwnerId == null ? "Access token expired"
        : "Access token expired for resource owner '" + resourceOwnerId + "'", MuleErrors.CONNECTIVITY);
    this.resourceOwnerId = resourceOwnerId;
  }

  /** The resource owner whose token expired, or null for a client credentials grant. */
  public String getResourceOwnerId() {
    return resourceOwnerId;
  }
}
