/*
 * Declares the extension's configuration, which exposes the operations in SeleniumOperations.
 */
package com.garletia.connectors.selenium.internal;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;

@Configuration
@Operations(SeleniumOperations.class)
public class SeleniumConfiguration {

}
