package com.garletia.connectors.kafka.api.oauth.connection.provider;

/**
 * This class enumerates where the client credentials must be placed when requesting an OAuth token
 */
public enum CredentialsPlacement {
  BASIC_AUTHENTICATION_HEADER, BODY
}
