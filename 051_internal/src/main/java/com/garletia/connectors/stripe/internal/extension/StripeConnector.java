/*
 * Registers the Stripe connector with the Mule runtime under the stripe XML prefix.
 * StripeConfiguration is its only configuration, and its operations can raise the RestError error
 * types.
 */
package com.garletia.connectors.stripe.internal.extension;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.stripe.internal.config.StripeConfiguration;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

@Extension(name = "Stripe Connector")
@Xml(prefix = "stripe")
@Configurations(StripeConfiguration.class)
@ErrorTypes(RestError.class)
public class StripeConnector {}
