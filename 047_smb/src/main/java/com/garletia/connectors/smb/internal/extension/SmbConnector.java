package com.garletia.connectors.smb.internal.extension;

import com.garletia.connectors.smb.internal.config.SmbConfiguration;
import com.garletia.connectors.smb.internal.error.SmbErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;
import org.mule.sdk.api.annotation.JavaVersionSupport;
import org.mule.sdk.api.meta.JavaVersion;

/**
 * This is the main class of an extension, is the entry point from which configurations, connection providers, operations and sources
 * are going to be declared.
 */
@Extension(name = "SMB Connector", category = Category.CERTIFIED, vendor = "Example Vendor")
@ErrorTypes(SmbErrorType.class)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@Configurations(SmbConfiguration.class)
@JavaVersionSupport({JavaVersion.JAVA_8, JavaVersion.JAVA_11, JavaVersion.JAVA_17})
public class SmbConnector {

}
