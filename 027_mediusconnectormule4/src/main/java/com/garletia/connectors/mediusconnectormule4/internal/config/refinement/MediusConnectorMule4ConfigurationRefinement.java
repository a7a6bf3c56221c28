/*
 * Declares no members, so it behaves exactly like the abstract base configuration it extends and
 * still cannot be instantiated on its own.
 */
package com.garletia.connectors.mediusconnectormule4.internal.config.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.config.base.MediusConnectorMule4ConfigurationBase;

public abstract class MediusConnectorMule4ConfigurationRefinement extends MediusConnectorMule4ConfigurationBase {

}
