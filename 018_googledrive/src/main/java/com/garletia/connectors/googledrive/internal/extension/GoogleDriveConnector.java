package com.garletia.connectors.googledrive.internal.extension;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.googledrive.internal.config.GoogleDriveConfiguration;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

/**
 * This is the main class of an extension, is the entry point from which configurations, connection providers, operations
 * and sources are going to be declared.
 */
@Extension(name = "Google Drive Connector", category = Category.SELECT)
@Xml(prefix = "google-drive")
@Configurations(GoogleDriveConfiguration.class)
@ErrorTypes(RestError.class)
public class GoogleDriveConnector {
}
