package com.garletia.connectors.splunk.internal.auth;

import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.client.auth.HttpAuthenticationBuilder;

/**
 * Class that creates basic HTTP authentication with the credentials provided by the user
 *
 */
public class CreateAuthentication {

  /**
   * Private constructor: the class only offers a static factory.
   */
  private CreateAuthentication() {}

  /**
   * No null or empty check is done here. The provider calls this in initialise, before connect()
   * validates the credentials.
   */
  public static HttpAuthentication createAuth(String userName, String password) {

    HttpAuthenticationBuilder authBuilder = HttpAuthentication.basic(userName, password);
    return authBuilder.build();
  }
}
