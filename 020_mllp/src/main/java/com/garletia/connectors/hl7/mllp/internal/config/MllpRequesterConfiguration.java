/*
 * Declares the requester-side configuration named request-config, which exposes the operations in
 * MllpOperations over connections from MllpRequesterConnectionProvider; it holds no parameters of
 * its own.
 */
package com.garletia.connectors.hl7.mllp.internal.config;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import com.garletia.connectors.hl7.mllp.internal.connection.provider.MllpRequesterConnectionProvider;
import com.garletia.connectors.hl7.mllp.internal.operation.MllpOperations;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

@Configuration(name = "request-config")
@Operations({MllpOperations.class})
@ConnectionProviders({MllpRequesterConnectionProvider.class})
public class MllpRequesterConfiguration implements ConnectorConfig {
}
