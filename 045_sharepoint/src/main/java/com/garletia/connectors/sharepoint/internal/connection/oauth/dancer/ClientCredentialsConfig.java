/*
 * Holds the settings a ClientCredentialsOauthDancer reads when requesting tokens: on top of the
 * inherited dancer settings, the client id and the generator that supplies the client assertion
 * for each token request.
 */
package com.garletia.connectors.sharepoint.internal.connection.oauth.dancer;

import com.garletia.connectors.sharepoint.internal.connection.oauth.AssertionGenerator;

import org.mule.runtime.oauth.internal.config.OAuthDancerConfig;

public class ClientCredentialsConfig extends OAuthDancerConfig {

  private String clientId;
  private AssertionGenerator assertionGenerator;

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public AssertionGenerator getAssertionGenerator() {
    return assertionGenerator;
  }

  public void setAssertionGenerator(AssertionGenerator assertionGenerator) {
    this.assertionGenerator = assertionGenerator;
  }

}
