/*
 * Creates the Azure TokenCredential used for token-based authentication. getTokenCredential first
 * validates its inputs and fails fast with a ConnectivityException. It then builds either the
 * Azure default credential chain or a client-secret credential from the client id, tenant id and
 * secret. Both are pointed at the given authority host.
 */
package com.garletia.connectors.azure.eventhubs.internal.connection.provider;

import com.azure.core.credential.TokenCredential;
import com.azure.identity.ClientSecretCredentialBuilder;
import com.azure.identity.DefaultAzureCredentialBuilder;
import com.garletia.connectors.azure.eventhubs.api.TokenCredentialProperties;
import com.garletia.connectors.azure.eventhubs.internal.error.exception.ConnectivityException;

import org.mule.runtime.core.api.util.StringUtils;

public class TokenCredentialFactory {

  private TokenCredentialFactory() {
    // Utility functions for creating token credential
  }

  /**
   * properties is read only when useDefaultCredential is false, so it may be null in the default
   * case. Example: true with empty client fields passes and yields a default credential, while
   * false with any of the three fields empty throws before any builder runs.
   */
  public static TokenCredential getTokenCredential(TokenCredentialProperties properties, boolean useDefaultCredential,
                                                   String authorityHost) {
    validateTokenCredentialProperties(properties, useDefaultCredential);
    validateAuthorityHost(authorityHost);

    return useDefaultCredential ? new DefaultAzureCredentialBuilder()
        .authorityHost(authorityHost)
        .build()
        : new ClientSecretCredentialBuilder()
            .clientId(properties.getClientId()).tenantId(properties.getTenantId())
            .clientSecret(properties.getClientSecret()).authorityHost(authorityHost)
            .build();
  }

  private static void validateTokenCredentialProperties(TokenCredentialProperties properties, boolean useDefaultCredential) {
    if (!useDefaultCredential && (StringUtils.isEmpty(properties.getClientId()) ||
        StringUtils.isEmpty(properties.getClientSecret()) || StringUtils.isEmpty(properties.getTenantId()))) {
      throw new ConnectivityException("Client ID or Client Secret ID or Tenant ID, cannot be null or empty");
    }
  }

  /**
   * The authority host is required in both branches, because this check runs regardless of
   * useDefaultCredential.
   */
  private static void validateAuthorityHost(String parameter) {
    if (StringUtils.isEmpty(parameter)) {
      throw new ConnectivityException("Authority Host cannot be null or empty");
    }
  }
}
