/*
 * Runs a polling executable on a connection. Failures that mean the connection is unusable become
 * connection exceptions reported to the poll context, so the polling runtime can react to them.
 * Other module errors propagate to the caller.
 */
package com.garletia.connectors.sharepoint.internal.source;

import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.connection.executable.MicrosoftSharepointExecutable;
import com.garletia.connectors.sharepoint.internal.error.SharepointErrorType;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.source.PollContext;

public class MicrosoftSharepointTriggerExceptionHandler {

  /**
   * The executable's return value is discarded. Exceptions other than the two caught types
   * propagate unchanged.
   */
  public <T,A,B> void handle (PollContext<A,B> pollContext, SharepointConnection connection, MicrosoftSharepointExecutable<T> executable) {
      try {
          connection.execute(executable);
      } catch (AccessTokenExpiredException e) {
          // An expired access token is treated the same as a lost connection.
          pollContext.onConnectionException(new ConnectionException(e, connection));
      } catch (ModuleException e) {
          if (e.getType().equals(SharepointErrorType.CONNECTIVITY)) {
              pollContext.onConnectionException(new ConnectionException(e, connection));
          } else {
              // Any module error whose type is not CONNECTIVITY is rethrown as is, so it fails the
              // poll.
              throw e;
          }
      }

  }
}
