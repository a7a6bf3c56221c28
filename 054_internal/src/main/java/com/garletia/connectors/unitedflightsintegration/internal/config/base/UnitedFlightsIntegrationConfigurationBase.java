package com.garletia.connectors.unitedflightsintegration.internal.config.base;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;

/**
 * This class represents an extension configuration, values set in this class
 * are commonly used across multiple operations since they represent something
 * core from the extension.
 */
public abstract class UnitedFlightsIntegrationConfigurationBase
		extends RestConfiguration {

}
