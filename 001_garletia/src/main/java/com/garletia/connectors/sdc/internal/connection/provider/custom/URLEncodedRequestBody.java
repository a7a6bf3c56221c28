/*
 * Collects form parameters and renders them as an application/x-www-form-urlencoded body, with
 * keys and values UTF-8 percent-encoded and pairs joined by an ampersand.
 */
package com.garletia.connectors.sdc.internal.connection.provider.custom;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class URLEncodedRequestBody {

    /**
     * A HashMap, so a repeated key replaces the earlier value and pairs are emitted in no fixed
     * order.
     */
    private Map<String, String> kvps = new HashMap<>();
    private static final Logger logger = LoggerFactory.getLogger(URLEncodedRequestBody.class);

    /**
     * Returns this so calls can be chained.
     */
    public URLEncodedRequestBody put(String parameter, String value) {
        kvps.put(parameter, value);
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder requestBodyBuilder = new StringBuilder();
        for (Map.Entry<String, String> kvp : kvps.entrySet()) {
            // The separator goes only between pairs; an empty body renders as an empty string.
            if (requestBodyBuilder.length() > 0) {
                requestBodyBuilder.append("&");
            }
            try {
                requestBodyBuilder.append(URLEncoder.encode(kvp.getKey(), StandardCharsets.UTF_8.displayName()));
                requestBodyBuilder.append("=");
                requestBodyBuilder.append(URLEncoder.encode(kvp.getValue(), StandardCharsets.UTF_8.displayName()));
            } catch (UnsupportedEncodingException e) {
                logger.error("Could not encode {}", kvp.getKey());
            }
        }
        return requestBodyBuilder.toString();
    }

}
