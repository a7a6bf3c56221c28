/*
 * Declares the Sage Intacct extension with the XML prefix sage-intacct, one configuration class
 * and RestError as its error types; the class has no members, because the annotations carry
 * everything.
 */
package com.garletia.connectors.sageintacct.internal.extension;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

@Xml(prefix = "sage-intacct")
@Extension(name = "Sage Intacct")
@Configurations(SageIntacctConfiguration.class)
@ErrorTypes(RestError.class)
public class SageIntacctConnector {
}
