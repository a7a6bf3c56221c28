/*
 * Declares the Twilio connector to the Mule runtime through annotations alone, so the class body
 * stays empty. They set the XML prefix, the one configuration class and the shared REST error
 * types. They also set the enterprise licence requirement with evaluation licences allowed, and
 * the Java versions supported.
 */
package com.garletia.connectors.twilio.internal.extension;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.twilio.internal.config.TwilioConfiguration;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;
import org.mule.sdk.api.annotation.JavaVersionSupport;
import org.mule.sdk.api.meta.JavaVersion;

@Extension(name = "Twilio Connector", category = Category.SELECT)
@Xml(prefix = "twilio")
@Configurations(TwilioConfiguration.class)
@ErrorTypes(RestError.class)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@JavaVersionSupport({JavaVersion.JAVA_8, JavaVersion.JAVA_11, JavaVersion.JAVA_17})
public class TwilioConnector {

}
