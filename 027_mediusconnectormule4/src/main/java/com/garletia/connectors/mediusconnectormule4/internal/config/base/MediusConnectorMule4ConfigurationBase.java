package com.garletia.connectors.mediusconnectormule4.internal.config.base;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;

/**
 * Base configuration of the connector, extended by
 * <code>MediusConnectorMule4ConfigurationRefinement</code>.
 *
 * @see org.mule.runtime.extension.api.annotation.Extension
 */
public abstract class MediusConnectorMule4ConfigurationBase extends RestConfiguration {

}
