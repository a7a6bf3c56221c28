/*
 * Declares the connector configuration named config and ties three operation classes and the two
 * connection providers to it. The two providers are the JWT service-account one and the OAuth
 * authorization-code one, so an operation runs over whichever provider is chosen.
 */
package com.garletia.connectors.google.bigquery.internal.config;

import com.garletia.connectors.google.bigquery.internal.connection.provider.JWTConnectionProvider;
import com.garletia.connectors.google.bigquery.internal.connection.provider.OAuthConnectionProvider;
import com.garletia.connectors.google.bigquery.internal.operation.GetQueryResultsPagedOperation;
import com.garletia.connectors.google.bigquery.internal.operation.JobOperation;
import com.garletia.connectors.google.bigquery.internal.operation.ListJobsPagedOperation;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

/**
 * The connector's configuration: its operations and connection providers.
 */
@Configuration(name = "config")
@Operations({JobOperation.class, ListJobsPagedOperation.class, GetQueryResultsPagedOperation.class})
@ConnectionProviders({JWTConnectionProvider.class, OAuthConnectionProvider.class})
public class RestConfiguration {

  // Fixed at UTF-8 rather than taken from the host encoding, so every caller gets the same
  // charset.
  public Charset getCharset() {
    return StandardCharsets.UTF_8;
  }
}
