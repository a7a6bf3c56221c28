/*
 * Registers the HL7 EDI extension with the Mule runtime: XML prefix hl7, error types from
 * ErrorType, and Config as its one configuration. Config in turn declares the connection provider
 * and the operations. Use requires an enterprise license, with evaluation licenses accepted, plus
 * the hl7 entitlement. Java 8, 11 and 17 are declared as supported.
 */
package com.garletia.connectors.hl7.extension.internal.extension;

import com.garletia.connectors.hl7.extension.internal.config.Config;
import com.garletia.connectors.hl7.extension.internal.exception.ErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;
import org.mule.runtime.extension.api.annotation.license.RequiresEntitlement;
import org.mule.sdk.api.annotation.JavaVersionSupport;
import org.mule.sdk.api.meta.JavaVersion;

@Extension(name = "HL7 EDI", category = Category.PREMIUM)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@RequiresEntitlement(name = "hl7")
@Xml(prefix = "hl7")
@ErrorTypes(ErrorType.class)
@Configurations(Config.class)
@JavaVersionSupport({JavaVersion.JAVA_8, JavaVersion.JAVA_11, JavaVersion.JAVA_17})
public class ConnectorExtension {}
