/*
 * Fetches the full resources behind a list of prepared HTTP requests in groups, packing each group
 * into one Gmail batch call. getPage slices the next batchSize requests from a shared cursor and
 * turns each into an application/http part. It POSTs the multipart body to the batch endpoint and
 * splits the multipart reply back into one mapped object per part. hasNext reads the same cursor,
 * so callers loop on hasNext then getPage. Every result of one page carries the attributes of that
 * page's single batch response.
 */
package com.garletia.connectors.internal.source.pagination;

import static com.garletia.connectivity.rest.commons.api.error.RestError.INTERNAL_SERVER_ERROR;
import static java.util.Optional.of;
import static org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON;
import static org.mule.runtime.extension.api.error.MuleErrors.CONNECTIVITY;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.internal.config.GmailConfiguration;
import com.garletia.connectors.internal.connection.ExtendedOAuthRestConnection;
import com.garletia.connectors.internal.error.exception.GmailException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.core.api.message.ds.InputStreamDataSource;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.multipart.HttpPart;
import org.mule.runtime.http.api.domain.entity.multipart.MultipartHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

public class BatchPageProvider<T> implements PagingProvider<ExtendedOAuthRestConnection, Result<T, HttpResponseAttributes>> {

  private static final String BATCH_URL = "batch/gmail/v1";

  protected final GmailConfiguration config;

  private final Class<T> mappedClass;

  private final int batchSize;
  private final List<HttpRequest> requests;
  /**
   * Index of the first request not yet sent; it only grows, by batchSize per page.
   */
  private int position;

  public BatchPageProvider(GmailConfiguration config, int batchSize, List<HttpRequest> requests, Class<T> mappedClass) {
    this.batchSize = batchSize;
    this.requests = requests;
    this.position = 0;
    this.config = config;
    this.mappedClass = mappedClass;
  }

  @Override
  public List<Result<T, HttpResponseAttributes>> getPage(ExtendedOAuthRestConnection connection) {
    try {
      // The slice end is clamped to the list size: with 250 requests and batchSize 100 the slices
      // are 0-100, 100-200 and 200-250.
      List<HttpPart> httpParts = requests
          .subList(position, Math.min(requests.size(), position + batchSize))
          .stream()
          .map(this::toHttpPart)
          .collect(Collectors.toList());
      // The cursor moves by the full batchSize even on the short last slice, so in the example
      // above it reaches 300 and hasNext turns false. It moves before the request is sent, so a
      // failed call does not resend that slice.
      position += batchSize;

      HttpRequestBuilder batchRequest = HttpRequest.builder()
          .uri(String.format("%s/%s", connection.getBaseUri(), BATCH_URL))
          .method(HttpConstants.Method.POST)
          .entity(new MultipartHttpEntity(httpParts));
      Result<InputStream, HttpResponseAttributes> result =
          connection.<InputStream>request(batchRequest, config.getResponseTimeoutMillis(), APPLICATION_JSON, null).get();
      // The batch reply is parsed as a MIME multipart, and each of its body parts becomes one
      // result in the returned list, in multipart order.
      MimeMultipart multipart = new MimeMultipart(new InputStreamDataSource(result.getOutput(), APPLICATION_JSON, ""));
      return IntStream.range(0, multipart.getCount())
          .mapToObj(i -> extractBodyPart(multipart, i))
          .<Result<T, HttpResponseAttributes>>map(part -> Result.<T, HttpResponseAttributes>builder()
              .output(resolveMultipartPayload(part))
              .attributes(result.getAttributes().orElse(null))
              .build())
          .collect(Collectors.toList());
    } catch (InterruptedException e) {
      // Restores the interrupt flag that catching InterruptedException cleared, so code further up
      // the stack still sees it.
      Thread.currentThread().interrupt();
      throw new GmailException("Paging interrupted.", CONNECTIVITY, e);
    } catch (ExecutionException | MessagingException e) {
      throw new GmailException("Paging request exception", CONNECTIVITY, e);
    }
  }

  @Override
  public Optional<Integer> getTotalResults(ExtendedOAuthRestConnection connection) {
    // Reports the number of requests fixed at construction, not how many results have been read.
    return of(requests.size());
  }

  @Override
  public void close(ExtendedOAuthRestConnection connection) throws MuleException {
    // nothing to do
  }

  /**
   * False from the start when the request list is empty. getPage must only be called while this is
   * true, because subList rejects a start index past the list size.
   */
  public boolean hasNext() {
    return position < requests.size();
  }

  private BodyPart extractBodyPart(MimeMultipart multipart, int index) {
    try {
      return multipart.getBodyPart(index);
    } catch (MessagingException e) {
      throw new GmailException("Failed to extract body part from MultiPart response.", CONNECTIVITY, e);
    }
  }

  private HttpPart toHttpPart(HttpRequest request) {
    try {
      StringBuilder content = new StringBuilder();
      // Each part is a raw HTTP request as text: the method and URI, then the query pairs as
      // key=value joined by & after a leading ?, then CRLF-terminated headers, then a blank line
      // and the body when one exists.
      content.append(String.format("%s %s", request.getMethod(), request.getUri()));
      if (!request.getQueryParams().isEmpty()) {
        content.append(request.getQueryParams().entryList().stream()
            .map(entry -> String.format("%s=%s", entry.getKey(), entry.getValue()))
            .collect(Collectors.joining("&", "?", "")));
      }
      content.append("\r\n");
      request.getHeaders().forEach((name, value) -> content.append(String.format("%s: %s\r\n", name, value)));
      if (request.getEntity() != null) {
        content.append("\r\n");
        content.append(new String(request.getEntity().getBytes()));
      }
      // Each part is named with a random UUID.
      return new HttpPart(UUID.randomUUID().toString(), content.toString().getBytes(), "application/http", content.length());
    } catch (IOException e) {
      throw new GmailException("Failed to serialize request into MultiPart.", CONNECTIVITY, e);
    }
  }

  private T resolveMultipartPayload(BodyPart part) {
    try {
      String response = IOUtils.toString(part.getInputStream());
      // Drop the HTTP status line; the remainder parses as a MIME part with headers and body.
      String[] split = response.split("\r\n", 2);
      MimeBodyPart innerPart = new MimeBodyPart(new ByteArrayInputStream(split[1].getBytes()));
      // The inner part's body, after its own headers, is mapped to mappedClass with the
      // configuration's ObjectMapper.
      return config.getObjectMapper().readValue(innerPart.getInputStream(), mappedClass);
    } catch (MessagingException e) {
      throw new GmailException("Failed to serialize MultiPart Body into GmailMessage", INTERNAL_SERVER_ERROR, e);
    } catch (IOException e) {
      throw new GmailException("Failed to access MultiPart body content.", INTERNAL_SERVER_ERROR, e);
    }
  }
}
