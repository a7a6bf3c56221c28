/*
 * Declares the Mule extension "Sharepoint" entirely through annotations, so the class body stays
 * empty. It has the XML prefix "sharepoint" and two configurations, online and on-premise.
 * SharepointErrorType is its error catalogue. It requires an enterprise license but also accepts
 * an evaluation license, and it declares support for Java 8, 11 and 17.
 */
package com.garletia.connectors.sharepoint.internal.extension;

import com.garletia.connectors.sharepoint.internal.config.SharepointOnPremiseConfiguration;
import com.garletia.connectors.sharepoint.internal.config.SharepointOnlineConfiguration;
import com.garletia.connectors.sharepoint.internal.error.SharepointErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;
import org.mule.sdk.api.annotation.JavaVersionSupport;
import org.mule.sdk.api.meta.JavaVersion;

@Configurations({SharepointOnlineConfiguration.class, SharepointOnPremiseConfiguration.class})
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@Xml(prefix = "sharepoint")
@Extension(name = "Sharepoint", category = Category.SELECT)
@ErrorTypes(SharepointErrorType.class)
@JavaVersionSupport({JavaVersion.JAVA_8, JavaVersion.JAVA_11, JavaVersion.JAVA_17})
public class SharepointConnector {

}
