package com.garletia.connectors.unitedflightsintegration.internal.extension;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.unitedflightsintegration.internal.config.UnitedFlightsIntegrationConfiguration;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

/**
 * This is the main class of an extension, is the entry point from which
 * configurations and error types are declared.
 */
@Extension(name = "United Flights Integration")
@Xml(prefix = "united-flights-integration")
@Configurations(UnitedFlightsIntegrationConfiguration.class)
@ErrorTypes(RestError.class)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
public class UnitedFlightsIntegration {

	/**
	 * Shared by both metadata resolvers as their category name, so changing it here changes the
	 * category of every type they resolve together.
	 */
	public static final String API_METADATA_CATEGORY = "United Flights Integration";

}
