// Stand-in for the Mule HTTP connector API: HttpResponseToResult.
package org.mule.extension.http.internal.request;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Turns an HTTP response into an operation result: the payload, its media type (from
 * Content-Type), its length, and status, reason and headers as attributes. Stores the response's
 * cookies when the config keeps cookies.
 */
public class HttpResponseToResult {

  public Result<Object, HttpResponseAttributes> convert(HttpRequesterCookieConfig config, MuleContext muleContext,
                                                        HttpResponse response, HttpEntity entity,
                                                        Supplier<?> payloadSupplier, URI uri) {
    MultiMap<String, String> headers = response.getHeaders();
    storeCookies(config, headers, uri);

    Result.Builder<Object, HttpResponseAttributes> builder = Result.<Object, HttpResponseAttributes>builder();
    builder.output(payloadSupplier.get());
    String contentType = headerValue(headers, "Content-Type");
    if (contentType != null) {
      try {
        builder.mediaType(MediaType.parse(contentType));
      } catch (RuntimeException e) {
        // An unreadable Content-Type leaves the media type unset.
      }
    }
    if (entity != null) {
      entity.getBytesLength().ifPresent(builder::length);
    }
    builder.attributes(new HttpResponseAttributes(response.getStatusCode(), response.getReasonPhrase(), headers));
    return builder.build();
  }

  private static void storeCookies(HttpRequesterCookieConfig config, MultiMap<String, String> headers, URI uri) {
    if (config == null || !config.isEnableCookies() || config.getCookieManager() == null || uri == null) {
      return;
    }
    Map<String, List<String>> byName = new LinkedHashMap<>();
    headers.entryList().forEach(e -> byName.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(e.getValue()));
    try {
      config.getCookieManager().put(uri, byName);
    } catch (IOException e) {
      // Cookies that cannot be stored are dropped.
    }
  }

  private static String headerValue(MultiMap<String, String> headers, String name) {
    for (Map.Entry<String, String> e : headers.entryList()) {
      if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)) {
        return e.getValue();
      }
    }
    return null;
  }
}
