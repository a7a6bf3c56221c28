/*
 * Registers the Selenium extension with the Mule SDK. It sets the XML prefix, binds the error enum
 * and the configuration class, and lists the Java versions the extension supports.
 */
package com.garletia.connectors.selenium.internal;

import com.garletia.connectors.selenium.internal.error.SeleniumErrorType;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.sdk.api.annotation.JavaVersionSupport;
import org.mule.sdk.api.meta.JavaVersion;

/**
 * Elements of this extension are written in XML with the selenium prefix.
 */
@Xml(prefix = "selenium")
@Extension(name = "Selenium")
@ErrorTypes(SeleniumErrorType.class)
@Configurations(SeleniumConfiguration.class)
@JavaVersionSupport({JavaVersion.JAVA_8, JavaVersion.JAVA_11, JavaVersion.JAVA_17, JavaVersion.JAVA_25})
public class SeleniumExtension {

}
