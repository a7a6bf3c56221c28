/*
 * Declares the connector's configuration named "composite-config": the Mule SDK annotations
 * register the connection providers a user can pick from and the operation classes that run on the
 * connection the chosen provider builds. The class holds no fields, so it adds no parameters of
 * its own and only ties the providers and operations together.
 */
package com.garletia.connectors.salesforce.composite.internal.config;

import com.garletia.connectors.salesforce.composite.internal.connection.provider.OAuthConnectionProvider;
import com.garletia.connectors.salesforce.composite.internal.connection.provider.OAuthJWTConnectionProvider;
import com.garletia.connectors.salesforce.composite.internal.connection.provider.OAuthSamlConnectionProvider;
import com.garletia.connectors.salesforce.composite.internal.connection.provider.OAuthUserPassConnectionProvider;
import com.garletia.connectors.salesforce.composite.internal.connection.provider.TokenConnectionProvider;
import com.garletia.connectors.salesforce.composite.internal.operation.SalesforceCompositeCollectionOperations;
import com.garletia.connectors.salesforce.composite.internal.operation.SalesforceCompositeOperations;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * Five provider types are listed here, and a configuration uses one of them at a time to build its
 * connection.
 */
@ConnectionProviders({
    OAuthUserPassConnectionProvider.class, OAuthConnectionProvider.class, OAuthSamlConnectionProvider.class,
    OAuthJWTConnectionProvider.class, TokenConnectionProvider.class})
@Operations({SalesforceCompositeOperations.class, SalesforceCompositeCollectionOperations.class})
@Configuration(name = "composite-config")
@DisplayName("Config")
public class SalesforceCompositeConfig implements ConnectorConfig {
}
