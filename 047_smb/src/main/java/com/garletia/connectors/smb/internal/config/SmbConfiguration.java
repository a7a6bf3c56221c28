/*
 * Declares the connector's configuration element, ties it to the operations in SmbOperations and
 * the connections made by SmbConnectionProvider, and carries one optional setting, the content
 * encoding.
 */
package com.garletia.connectors.smb.internal.config;

import com.garletia.connectors.smb.internal.connection.provider.SmbConnectionProvider;
import com.garletia.connectors.smb.internal.operation.SmbOperations;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Operations(SmbOperations.class)
@ConnectionProviders(SmbConnectionProvider.class)
public class SmbConfiguration implements ConnectorConfig {

    @Parameter
    @Optional(defaultValue = "UTF-8")
    @Placement(tab = "Advanced", order = 1)
    @Summary("character encoding of content")
    String encoding;
    
}
