package com.garletia.connectors.cookBook.internal.extension;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.cookBook.internal.config.CookBookConfiguration;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

/**
 * This is the main class of an extension, is the entry point from which configurations, connection providers, operations
 * and sources are going to be declared.
 */
@Xml(prefix = "cookBook-connector")
@Extension(name = "CookBook")
@Configurations(CookBookConfiguration.class)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@ErrorTypes(RestError.class)
public class CookBookConnector {

  public static final String API_METADATA_CATEGORY = "CookBook";

}
