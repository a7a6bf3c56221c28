/*
 * Pages through attachment lists with one blocking request per page, advancing the start offset
 * from page details the service reports in each response. The first call starts at 0 because
 * pageDetails is seeded with end -1 and total 1. Each response then replaces those details, and
 * paging stops once end + 1 equals total.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;
import com.garletia.connectors.sageintacct.internal.util.SageIntacctConstants;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/**
 * The paging provider for SageIntacct Attachment APIs.
 *
 */
public class AttachmentQueryPagingProvider extends QueryPagingProvider {

  private static final String MAX_ITEM = "maxitems";
  private static final String START = "start";
  /**
   * These seed values make noMorePages false and getStart return 0 before the first request.
   */
  private Map<String, Object> pageDetails =
      Stream.of(new AbstractMap.SimpleEntry<>("end", -1), new AbstractMap.SimpleEntry<>("total", 1))
          .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

  private final String object;

  public AttachmentQueryPagingProvider(String requestTemplate, String object, Map<String, Object> inputParams, Charset charset) {
    super("", "", requestTemplate, inputParams, charset);
    this.object = object;
  }

  @Override
  protected List<TypedValue<String>> doGetPage(SageIntacctConnection connection) throws IOException, TimeoutException {
    if (noMorePages()) {
      return Collections.emptyList();
    }

    // Overwrites the previous page's start in the shared inputParams, so each request carries the
    // new offset.
    inputParams.putAll(CommonUtils.getMap("object", object, MAX_ITEM, PAGE_SIZE, START, getStart()));

    InputStream requestBody = tService.transform(requestTemplate, inputParams);

    HttpRequest request = requestBuilder.getRequest(requestBody);

    String response = IOUtils.toString(connection.send(request)
        .getEntity()
        .getContent(), charset);

    // The extracted map must hold Integer values for end and total, as the casts below assume.
    pageDetails = tService.transformToMap(SageIntacctConstants.EXTRACT_PAGE_DETAILS, response);

    // Attachments are extracted to a JSON string and then split into one value per item.
    return tService.getItems(new TypedValue<>(IOUtils.toString(tService.transform(SageIntacctConstants.EXTRACT_ATTACHMENTS,
                                                                                 tService.toInputStream(response)),
                                                               charset),
                                              DataType.JSON_STRING));
  }

  private String getStart() {
    // For example, an end of 99 gives a start of 100.
    return String.valueOf((Integer) pageDetails.get("end") + 1);
  }

  private boolean noMorePages() {
    // For example, with a total of 250, paging stops after the page ending at 249. A response
    // whose end + 1 never equals total keeps paging.
    return (Integer) pageDetails.get("total") == (Integer) pageDetails.get("end") + 1;
  }
}
