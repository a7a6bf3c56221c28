/*
 * Empty, non-abstract layer between the basic auth provider base and the concrete provider, so all
 * connection behaviour is inherited.
 */
package com.garletia.connectors.unitedflightsintegration.internal.connection.provider.refinement;

import com.garletia.connectors.unitedflightsintegration.internal.connection.provider.base.BasicAuthConnectionProviderBase;

public class BasicAuthConnectionProviderRefinement
        extends BasicAuthConnectionProviderBase {
}
