// Stand-in for the Mule extension API: ClientCredentialsState.
package org.mule.runtime.extension.api.connectivity.oauth;

/** The state of a client credentials grant. */
public interface ClientCredentialsState extends OAuthState {
}
