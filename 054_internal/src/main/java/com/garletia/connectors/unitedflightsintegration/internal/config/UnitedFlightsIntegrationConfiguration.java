package com.garletia.connectors.unitedflightsintegration.internal.config;

import com.garletia.connectors.unitedflightsintegration.internal.config.refinement.UnitedFlightsIntegrationConfigurationRefinement;
import com.garletia.connectors.unitedflightsintegration.internal.connection.provider.BasicAuthConnectionProvider;
import com.garletia.connectors.unitedflightsintegration.internal.operation.GetFlightsIdOperation;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

/**
 * This class represents an extension configuration, values set in this class
 * are commonly used across multiple operations since they represent something
 * core from the extension.
 */
@Configuration
@Operations({ GetFlightsIdOperation.class })
@ConnectionProviders({ BasicAuthConnectionProvider.class })
public class UnitedFlightsIntegrationConfiguration
		extends UnitedFlightsIntegrationConfigurationRefinement {

}
