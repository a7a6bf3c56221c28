package com.garletia.connectors.edifact.extension.internal.extension;

import com.garletia.connectors.edifact.extension.internal.config.EdifactConfig;
import com.garletia.connectors.edifactpre.extension.internal.exception.ErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;
import org.mule.runtime.extension.api.annotation.license.RequiresEntitlement;

/**
 * This is the main class of an extension, is the entry point from which configurations,
 * connection providers and operations are going to be declared.
 */

@Extension(name = "EDIFACT PRE", category = Category.PREMIUM)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@RequiresEntitlement(name = "edifact")
@Xml(prefix = "edifact-pre")
@ErrorTypes(ErrorType.class)
@Configurations(EdifactConfig.class)
public class EdifactExtension {

}
