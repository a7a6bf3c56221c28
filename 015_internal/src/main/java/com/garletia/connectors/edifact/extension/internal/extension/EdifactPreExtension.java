/*
 * Registers the EDIFACT PRE extension with the Mule runtime. It ties the EdifactPreConfig
 * configuration, and through it the provider and the read operation, to the edifact-pre XML prefix
 * and the shared error types. Use is gated on an enterprise license, with evaluation licenses
 * allowed, and on the "edifact" entitlement. Java 8, 11 and 17 are declared supported.
 */
package com.garletia.connectors.edifact.extension.internal.extension;

import com.garletia.connectors.edifact.extension.internal.config.EdifactPreConfig;
import com.garletia.connectors.edifactpre.extension.internal.exception.ErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;
import org.mule.runtime.extension.api.annotation.license.RequiresEntitlement;
import org.mule.sdk.api.annotation.JavaVersionSupport;
import org.mule.sdk.api.meta.JavaVersion;

@Extension(name = "EDIFACT PRE", category = Category.PREMIUM)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@RequiresEntitlement(name = "edifact")
@Xml(prefix = "edifact-pre")
@ErrorTypes(ErrorType.class)
@Configurations(EdifactPreConfig.class)
@JavaVersionSupport({JavaVersion.JAVA_8, JavaVersion.JAVA_11, JavaVersion.JAVA_17})
public class EdifactPreExtension {}
