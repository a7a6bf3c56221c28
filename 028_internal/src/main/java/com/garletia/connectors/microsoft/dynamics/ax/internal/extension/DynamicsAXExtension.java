/*
 * Declares the Mule extension entry point: the XML prefix used in flows, its display name and
 * category, the single configuration class it offers, and the enum whose values become its error
 * types.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.extension;

import com.garletia.connectors.microsoft.dynamics.ax.internal.config.DynamicsAXConfig;
import com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception.DynamicsAXErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

@Xml(prefix = "microsoft-dynamics-ax")
@Extension(name = "Microsoft Dynamics AX", category = Category.SELECT)
@Configurations(DynamicsAXConfig.class)
@ErrorTypes(DynamicsAXErrorType.class)
public class DynamicsAXExtension {
}
