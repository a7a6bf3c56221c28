// Stand-in for the Mule OAuth client API: ClientCredentialsListener.
package org.mule.runtime.oauth.api.listener;

/** Listener of a client-credentials dancer. */
public interface ClientCredentialsListener extends OAuthStateListener {
}
