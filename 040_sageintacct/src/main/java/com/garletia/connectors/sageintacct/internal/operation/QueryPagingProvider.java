/*
 * Pages through the results of a read-by-query in two steps per page. It first asks for record
 * numbers only, five at a time, then fetches and extracts full details for those numbers. The
 * first getPage sends the query built from the template and input map and keeps the server's
 * result ID. Later calls send readMore requests for that ID until the remaining count reaches
 * zero, after which pages come back empty. State lives in paginationStarted and resultId, so each
 * instance serves one paging run.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sageintacct.internal.connection.RequestBuilder;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;
import com.garletia.connectors.sageintacct.internal.util.SageIntacctConstants;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.error.MuleErrors;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryPagingProvider implements PagingProvider<SageIntacctConnection, TypedValue<String>> {

  private static final Logger LOGGER = LoggerFactory.getLogger(QueryPagingProvider.class);
  /**
   * Page size goes to the template as a string. For example, 12 matches arrive as pages of 5, 5
   * and 2.
   */
  protected final static String PAGE_SIZE = "5";
  private final String type;
  private final String subType;
  protected Map<String, Object> inputParams;
  protected final String requestTemplate;
  protected final Charset charset;
  /**
   * Set on the first getPage so every later call takes the readMore path instead of repeating the
   * query.
   */
  private boolean paginationStarted;
  /**
   * The server's handle for continuing the query. It is set to null once no records remain, which
   * makes the next page empty.
   */
  private String resultId;
  /**
   * Both helpers are reloaded from the connection on every getPage, so each page uses the
   * connection it was fetched with.
   */
  protected SageIntacctTransformationService tService;
  protected RequestBuilder requestBuilder;

  public QueryPagingProvider(String type, String subType, String requestTemplate, Map<String, Object> inputParams,
                             Charset charset) {
    this.requestTemplate = requestTemplate;
    this.inputParams = inputParams;
    this.charset = charset;
    this.type = type;
    this.subType = subType;
  }

  @Override
  public List<TypedValue<String>> getPage(SageIntacctConnection connection) {
    // These must be assigned before doGetPage, since both call paths use them.
    tService = connection.getTransformationService();
    requestBuilder = connection.getRequestBuilder();
    try {
      return doGetPage(connection);
    } catch (IOException | TimeoutException e) {
      // I/O and timeout failures from any request in the page, including the detail fetch, are
      // reported as a CONNECTIVITY error.
      throw new SageIntacctException("Cannot connect to Sage Intacct.", RestError.CONNECTIVITY, e);
    }
  }

  protected List<TypedValue<String>> doGetPage(SageIntacctConnection connection) throws IOException, TimeoutException {
    if (!paginationStarted) {
      paginationStarted = true;
      LOGGER.trace("Starting a paging provider with type: {}, subType: {}", this.type, this.subType);
      return makeFirstCall(connection);
    } else {
      return doPagination(connection);
    }
  }

  private List<TypedValue<String>> makeFirstCall(SageIntacctConnection connection) throws IOException, TimeoutException {
    // Fields are limited to RECORDNO because this call only gathers record numbers; full records
    // come from the separate detail fetch. putAll writes into the caller's map, so that map must
    // be mutable, and any existing "object" entry is replaced with type.
    inputParams.putAll(CommonUtils.getMap("pageSize", PAGE_SIZE,
                                          "object", this.type,
                                          "fields", "RECORDNO"));
    HttpRequest request = requestBuilder.getRequest(tService.transform(requestTemplate, inputParams));
    String response = IOUtils.toString(connection.send(request).getEntity().getContent(), charset);
    // The remaining count is not read on the first page, so a query whose results fit in one page
    // still leaves a result ID, and the next call sends one readMore.
    resultId = IOUtils.toString(tService.transform(SageIntacctConstants.EXTRACT_RESULT_ID, tService.toInputStream(response)),
                                charset);
    LOGGER.trace("Result id: {}", resultId);
    return processRecords(connection, response);
  }

  private List<TypedValue<String>> doPagination(SageIntacctConnection connection) throws IOException, TimeoutException {
    // A blank resultId means the previous page was the last one, or no ID came back, so no request
    // is sent.
    if (!StringUtils.isBlank(resultId)) {
      HttpRequest request = requestBuilder.getRequest(getNextPageTemplate(resultId, connection));
      String response = IOUtils.toString(connection.send(request).getEntity().getContent(), charset);

      String remaining = IOUtils.toString(tService.transform(SageIntacctConstants.REMAINING_RECORD,
                                                             tService.toInputStream(response)),
                                          charset);
      // The count is checked before this page's records are processed, so the last page is still
      // returned. For example, a response with remaining 0 after 2 records returns those 2, and
      // the following call returns an empty list.
      if (remaining == null || StringUtils.isBlank(remaining) || String.valueOf(0).equals(remaining)) {
        // No remaining records means this was the last page
        resultId = null;
      }
      return processRecords(connection, response);
    } else {
      // An empty page is what signals that paging is finished.
      return Collections.emptyList();
    }
  }

  @Override
  public Optional<Integer> getTotalResults(SageIntacctConnection connection) {
    // The total is never known in advance, since only the remaining count after each page is read.
    return Optional.empty();
  }

  @Override
  public void close(SageIntacctConnection connection) {
  }

  private List<TypedValue<String>> processRecords(SageIntacctConnection connection, String rawResponse)
      throws IOException, TimeoutException {
    // A readMore with nothing left to read can come back as this error text instead of records. It
    // is treated as an empty page rather than a failure.
    if (rawResponse.contains("<errorno>readMore failed</errorno>")) {
      LOGGER.trace("Paging provider did not receive any records.");
      return Collections.emptyList();
    }
    try {
      // Returns null when the response carries no record numbers, which ends this page with no
      // detail request.
      String recordNos = CommonUtils.getRecordNumbersList(tService, rawResponse);
      if (recordNos == null) {
        LOGGER.trace("The query returned no records.");
        return Collections.emptyList();
      } else {
        // The extracted details are wrapped as a JSON string and split into one TypedValue per
        // record by the transformation service.
        return tService.getItems(new TypedValue(getRecordDetails(connection, recordNos), DataType.JSON_STRING));
      }
    } catch (JsonProcessingException e) {
      throw new SageIntacctException("Cannot transform server response", MuleErrors.TRANSFORMATION, e);
    }
  }

  private String getRecordDetails(SageIntacctConnection connection, String recordNos) throws IOException, TimeoutException {
    // type and subType choose which record kind the detail request reads. subType is null for
    // every operation here except orders.
    InputStream response = CommonUtils.getRecordDetails(connection, recordNos, type, subType);
    return IOUtils.toString(tService.transform(SageIntacctConstants.EXTRACT_DATA, response), charset);
  }

  /**
   * resultId is inserted into the XML body as given, without escaping. The method is static and
   * public, so it builds the readMore body from the connection alone.
   */
  public static InputStream getNextPageTemplate(String resultId, SageIntacctConnection connection) {
    return connection.getTransformationService()
        .toInputStream("<readMore><resultId>" + resultId + "</resultId></readMore>");
  }
}
