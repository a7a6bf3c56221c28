package com.garletia.connectors.unitedflightsintegration.internal.connection.provider;

import com.garletia.connectors.unitedflightsintegration.internal.connection.provider.refinement.BasicAuthConnectionProviderRefinement;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * This class (as it's name implies) provides connection instances and the
 * functionality to disconnect and validate those connections.
 * <p>
 * All connection related parameters (values required in order to create a
 * connection) must be declared in the connection providers.
 */
@Alias("basic-auth")
@DisplayName("Basic Auth Connection Provider")
public class BasicAuthConnectionProvider
		extends BasicAuthConnectionProviderRefinement {

}
