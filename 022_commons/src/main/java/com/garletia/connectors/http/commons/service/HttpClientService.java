/*
 * Offers one method per HTTP verb (GET, POST, PUT, DELETE, HEAD, OPTIONS, PATCH) over the
 * connection held by the DefaultConnectorService base. Each verb method binds the matching method
 * of that connection and passes it, with the request parts, to one private helper. The helper
 * fills a request builder with path parameters, query parameters, headers, redirect following and
 * a body, then executes it and returns the response. I/O and timeout failures come out as a
 * connectivity ModuleException, so callers handle a single error type.
 */
package com.garletia.connectors.http.commons.service;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.connectors.commons.template.service.DefaultConnectorService;
import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;
import com.garletia.extensions.request.builder.RequestBuilder;
import com.garletia.extensions.request.builder.handler.ResponseHandler;

import java.io.IOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeoutException;
import java.util.function.BiFunction;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.error.MuleErrors;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.domain.entity.EmptyHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public class HttpClientService<CONFIG extends ConnectorConfig, CONNECTION extends ConnectorHttpConnection>
      extends DefaultConnectorService<CONFIG, CONNECTION> {

   /**
    * The base class keeps the config and connection, and getConnection() reads that stored
    * connection each time a verb method is called.
    */
   public HttpClientService(CONFIG config, CONNECTION connection) {
      super(config, connection);
   }

   /**
    * Every verb method takes a body, even GET and HEAD, and a null body is replaced by an empty
    * entity inside invoke.
    */
   public HttpResponse get(String relativePath,
                           Map<String, String> pathParams,
                           MultiMap<String, String> queryParams,
                           MultiMap<String, String> headers,
                           HttpEntity body) {
      // The method reference evaluates getConnection() at this point and binds the call to that
      // connection instance.
      return invoke(getConnection()::get, relativePath, pathParams, queryParams, headers, body);
   }

   public HttpResponse post(String relativePath,
                            Map<String, String> pathParams,
                            MultiMap<String, String> queryParams,
                            MultiMap<String, String> headers,
                            HttpEntity body) {
      return invoke(getConnection()::post, relativePath, pathParams, queryParams, headers, body);
   }

   public HttpResponse put(String relativePath,
                           Map<String, String> pathParams,
                           MultiMap<String, String> queryParams,
                           MultiMap<String, String> headers,
                           HttpEntity body) {
      return invoke(getConnection()::put, relativePath, pathParams, queryParams, headers, body);
   }

   public HttpResponse delete(String relativePath,
                              Map<String, String> pathParams,
                              MultiMap<String, String> queryParams,
                              MultiMap<String, String> headers,
                              HttpEntity body) {
      return invoke(getConnection()::delete, relativePath, pathParams, queryParams, headers, body);
   }

   public HttpResponse head(String relativePath,
                            Map<String, String> pathParams,
                            MultiMap<String, String> queryParams,
                            MultiMap<String, String> headers,
                            HttpEntity body) {
      return invoke(getConnection()::head, relativePath, pathParams, queryParams, headers, body);
   }

   public HttpResponse options(String relativePath,
                               Map<String, String> pathParams,
                               MultiMap<String, String> queryParams,
                               MultiMap<String, String> headers,
                               HttpEntity body) {
      return invoke(getConnection()::options, relativePath, pathParams, queryParams, headers, body);
   }

   public HttpResponse patch(String relativePath,
                             Map<String, String> pathParams,
                             MultiMap<String, String> queryParams,
                             MultiMap<String, String> headers,
                             HttpEntity body) {
      return invoke(getConnection()::patch, relativePath, pathParams, queryParams, headers, body);
   }

   /**
    * operation receives the relative path and a response handler and returns a builder for the
    * matching verb, so one body of code serves all seven verbs.
    */
   private HttpResponse invoke(BiFunction<String, ResponseHandler<HttpResponse>, RequestBuilder<HttpResponse>> operation,
                               String relativePath,
                               Map<String, String> pathParams,
                               MultiMap<String, String> queryParams,
                               MultiMap<String, String> headers,
                               HttpEntity body) {
      // The order is fixed: the builder comes from the connection first, then options are set on
      // it, and execute() is the only step that sends the request.
      try {
         // The identity handler returns the HttpResponse object it receives, so the caller gets
         // the raw response, and redirects are always followed whatever the caller passes.
         return operation.apply(relativePath, response -> response)
               .pathParams(pathParams)
               .queryParams(queryParams)
               .headers(headers)
               .followRedirects()
               .entity(Optional.ofNullable(body).orElseGet(EmptyHttpEntity::new))
               .execute();
      } catch (IOException | TimeoutException e) {
         // Only IOException and TimeoutException are wrapped, keeping the original exception as
         // the cause, and runtime exceptions from the builder propagate as they are.
         throw new ModuleException(MuleErrors.CONNECTIVITY, e);
      }
   }

}
