/*
 * Declares what each connector configuration supplies: the client type it targets and the encoding
 * charset it carries.
 */
package com.garletia.connectors.sharepoint.internal.config;

import com.garletia.connectors.sharepoint.api.EncodingCharset;
import com.garletia.connectors.sharepoint.internal.service.utils.ClientType;

public interface SharepointConfiguration {

  ClientType getClientType();

  EncodingCharset getEncodingCharset();
}
