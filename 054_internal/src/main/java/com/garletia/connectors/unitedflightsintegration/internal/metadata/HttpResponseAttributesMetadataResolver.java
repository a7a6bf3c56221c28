/*
 * Reuses the library's HTTP response attributes resolver unchanged except for the category it
 * reports.
 */
package com.garletia.connectors.unitedflightsintegration.internal.metadata;

import com.garletia.connectors.unitedflightsintegration.internal.extension.UnitedFlightsIntegration;

/**
 * The parent is written fully qualified because this class has the same simple name.
 */
public class HttpResponseAttributesMetadataResolver
		extends com.garletia.connectivity.rest.commons.api.datasense.resolver.output.HttpResponseAttributesMetadataResolver {

	@Override
	public String getCategoryName() {
		return UnitedFlightsIntegration.API_METADATA_CATEGORY;
	}
}
