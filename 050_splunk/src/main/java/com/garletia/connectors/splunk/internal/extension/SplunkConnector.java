package com.garletia.connectors.splunk.internal.extension;

import com.garletia.connectors.splunk.internal.config.SplunkConfiguration;
import com.garletia.connectors.splunk.internal.error.SplunkErrorTypes;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

/**
 * This class represents an extension into the mule engine, which exposes custom components to the mule engine.
 */
@Xml(prefix = "splunk")
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@Extension(name = "Splunk", category = Category.CERTIFIED)
@Configurations(SplunkConfiguration.class)
@ErrorTypes(SplunkErrorTypes.class)
public class SplunkConnector {

}
