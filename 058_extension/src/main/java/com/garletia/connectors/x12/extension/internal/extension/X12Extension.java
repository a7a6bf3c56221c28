/*
 * Declares the X12 EDI extension for the Mule runtime. It registers X12Config as its configuration
 * and ErrorType as its error set, and gives it the x12 XML prefix used in flow definitions.
 */
package com.garletia.connectors.x12.extension.internal.extension;

import com.garletia.connectors.x12.extension.internal.config.X12Config;
import com.garletia.connectors.x12.extension.internal.exception.ErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;
import org.mule.runtime.extension.api.annotation.license.RequiresEntitlement;

/**
 * Listed in the premium category. Running it needs an enterprise license, evaluation licenses
 * allowed, plus the x12 entitlement.
 */
@Extension(name = "X12 EDI", category = Category.PREMIUM)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@RequiresEntitlement(name = "x12")
@Xml(prefix = "x12")
@ErrorTypes(ErrorType.class)
@Configurations(X12Config.class)
public class X12Extension {}
