/*
 * Adds nothing to the configuration base; it is an empty abstract layer that the concrete
 * configuration class extends.
 */
package com.garletia.connectors.unitedflightsintegration.internal.config.refinement;

import com.garletia.connectors.unitedflightsintegration.internal.config.base.UnitedFlightsIntegrationConfigurationBase;

public abstract class UnitedFlightsIntegrationConfigurationRefinement
		extends UnitedFlightsIntegrationConfigurationBase {

}
