package com.garletia.connectors.mediusconnectormule4.internal.extension;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.mediusconnectormule4.internal.config.MediusConnectorMule4Configuration;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

/**
 * This is the main class of an extension, is the entry point from which configurations, connection providers, operations
 * and sources are going to be declared.
 */
@Extension(name = "Medius Connector Mule4", category = Category.CERTIFIED, vendor = "Medius")
@Xml(prefix = "mule4-medius-connector")
@Configurations(MediusConnectorMule4Configuration.class)
@ErrorTypes(RestError.class)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
public class MediusConnectorMule4 {
    /**
     * Category name returned by every metadata resolver in this connector. Renaming it changes the
     * category under which all resolved input and output types are grouped, so every resolver
     * picks the change up through this one constant.
     */
    public static final String API_METADATA_CATEGORY="Medius Connector - Mule 4";

}
