/*
 * Declares the RosettaNet extension to the Mule runtime through annotations alone. They set the
 * XML prefix, the premium category, the license and entitlement checks, the error type enum, the
 * single configuration class and the supported Java versions. The class body is empty, so all
 * behavior comes from the referenced configuration and error types.
 */
package com.garletia.connectors.rosettanet.extension.internal.extension;

import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.exception.ErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;
import org.mule.runtime.extension.api.annotation.license.RequiresEntitlement;
import org.mule.sdk.api.annotation.JavaVersionSupport;
import org.mule.sdk.api.meta.JavaVersion;

/**
 * The prefix is used for this extension's elements in application XML.
 */
@Xml( prefix = "rosetta" )
@Extension( name = "RosettaNet", category = Category.PREMIUM )
@RequiresEnterpriseLicense( allowEvaluationLicense = true )
@RequiresEntitlement( name = "rosettanet" )
@ErrorTypes( ErrorType.class )
@Configurations( RosettaNetConfig.class )
@JavaVersionSupport( value = { JavaVersion.JAVA_8, JavaVersion.JAVA_11, JavaVersion.JAVA_17 } )
public class RosettaNetExtension
{
}
