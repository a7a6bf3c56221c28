/*
 * Queries Sage Intacct for one sample record of an object type and reshapes the response into
 * sample data. Both public entry points run getOutput and differ only in how they wrap the result:
 * a stream, or a one-element list holding a JSON string. The query is built from getInputParams
 * and a request script. Plain samples are reshaped directly, while paging and trigger samples
 * first collect record numbers and then fetch the full record details. Subclasses override
 * getOutput to replace the whole flow.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;
import com.garletia.connectors.sageintacct.internal.util.FileUtils;
import com.garletia.connectors.sageintacct.internal.util.SageIntacctConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to get sample data
 *
 */
public class SampleDataService {

  private static final Logger LOGGER = LoggerFactory.getLogger(SampleDataService.class);

  public static final String GET_OBJECT = FileUtils.readDwFile("ReadByQuery.dwl");

  public static final String GET_SD = FileUtils.readDwFile("SD/GetSD.dwl");

  public static final String GET_PAGING_SD = FileUtils.readDwFile("SD/GetPagingSD.dwl");

  public static final String GET_ORDER_SD = FileUtils.readDwFile("SD/GetOrderSD.dwl");

  public static final String GET_PRICE_LIST_ENTRY_SD = FileUtils.readDwFile("SD/GetPriceListEntrySD.dwl");

  /**
   * Subclasses reuse this, so all empty-response errors here and in the attachment services carry
   * the same text.
   */
  protected static final String NO_DATA_AVAILABLE_MESSAGE = "No data available";

  private final String type;
  private final String subType;
  private final List<String> fields;
  private final boolean isTrigger;

  protected final SageIntacctConnection connection;
  protected final SageIntacctTransformationService tService;

  public SampleDataService(SageIntacctConnection connection, String type, String subType, List<String> fields,
                           boolean isTrigger) {
    this.connection = connection;
    this.type = type;
    // The sub-type is normalized once here and reused for both the query parameters and the detail
    // fetch.
    this.subType = CommonUtils.getDocParId(subType);
    this.fields = fields;
    this.isTrigger = isTrigger;
    // The transformation service is read from the connection at construction, so the connection
    // must already be non-null here.
    this.tService = connection.getTransformationService();
  }

  public Result<List<TypedValue<String>>, Void> getPagingSample() throws SampleDataException {
    try {
      // For example, a paging query for customer produces a stream that is read fully into one
      // string and returned as a single TypedValue typed as JSON.
      return Result.<List<TypedValue<String>>, Void>builder().output(getTypedList(getOutput(true))).build();
    } catch (SageIntacctException | IOException | TimeoutException e) {
      // Connection, IO and timeout failures are rewrapped as CONNECTION_FAILURE. A
      // SampleDataException thrown by getOutput passes through with its own code.
      throw new SampleDataException(e.getMessage(), "CONNECTION_FAILURE", e);
    }
  }

  public Result<InputStream, Void> getSample() throws SampleDataException {
    try {
      return Result.<InputStream, Void>builder().output(getOutput(false)).build();
    } catch (SageIntacctException | IOException | TimeoutException e) {
      throw new SampleDataException(e.getMessage(), "CONNECTION_FAILURE", e);
    }
  }

  protected InputStream getOutput(boolean isPaging) throws SampleDataException, IOException, TimeoutException {
    // A blank type, or a null or empty field list, stops here before any request, with
    // MISSING_REQUIRED_PARAMETERS.
    if (!StringUtils.isBlank(type) && fields != null && !fields.isEmpty()) {
      LOGGER.debug("Calling with type: {}, fields: {}", type, fields);
      HttpRequest request = connection.getRequestBuilder()
          .getRequest(tService.transform(GET_OBJECT, getInputParams(isPaging)));
      HttpResponse response = connection.send(request);
      CommonUtils.logHTTPResponse(response);
      String result = IOUtils.toString(response.getEntity().getContent());
      // A blank body is reported as NO_DATA_AVAILABLE instead of being handed to the scripts.
      if (StringUtils.isBlank(result)) {
        throw new SampleDataException(NO_DATA_AVAILABLE_MESSAGE, "NO_DATA_AVAILABLE");
      }

      // Only a plain sample, neither paging nor trigger, is reshaped straight from the query
      // response; the save providers take this branch.
      if (!isPaging && !isTrigger) {
        return getNonPagingTransformedInputStream(tService.toInputStream(result));
      } else {
        // Otherwise the record numbers in the response are collected. A blank result means no
        // record matched and also ends in NO_DATA_AVAILABLE.
        String recordNos = CommonUtils.getRecordNumbersList(tService, result);
        if (StringUtils.isBlank(recordNos)) {
          throw new SampleDataException(NO_DATA_AVAILABLE_MESSAGE, "NO_DATA_AVAILABLE");
        }

        // Details are fetched with the original, non-uppercased type and the normalized sub-type.
        InputStream detailsResponse = CommonUtils.getRecordDetails(this.connection, recordNos, this.type, this.subType);

        return getPagingTransformedInputStream(detailsResponse);
      }
    } else {
      throw new SampleDataException("Object type and Fields must not be empty", "MISSING_REQUIRED_PARAMETERS");
    }
  }

  private InputStream getNonPagingTransformedInputStream(InputStream inputStream) {
    // The non-paging parameters go to the script as well, so it sees the same object name and
    // fields as the query.
    return tService.transform(getGetSampleDataDwScript(), inputStream, getInputParams(false));
  }

  private InputStream getPagingTransformedInputStream(InputStream inputStream) {
    // Record data is first extracted from the detail response, then shaped by the paging script
    // with no extra parameters.
    InputStream transformed = tService.transform(SageIntacctConstants.EXTRACT_DATA, inputStream);
    return tService.transformJSONToStream(GET_PAGING_SD, transformed, Collections.emptyMap());
  }

  private List<TypedValue<String>> getTypedList(InputStream content) {
    return Collections.singletonList(new TypedValue<>(IOUtils.toString(content), DataType.JSON_STRING));
  }

  private Map<String, Object> getInputParams(boolean isPaging) {
    // Paging uppercases the type, so customer becomes CUSTOMER, while trigger and plain samples
    // keep it as given. Fields are joined with a comma and a space, so RECORDNO and CUSTOMERID
    // become RECORDNO, CUSTOMERID, and the default star stays a single star. A pageSize of 1
    // limits the query to one record.
    Map<String, Object> inputParams = CommonUtils.getMap("object", isPaging ? type.toUpperCase() : type,
                                                         "fields", String.join(", ", fields),
                                                         "pageSize", 1,
                                                         "query", "");
    // The subType key is added only when the normalized sub-type is non-null, so it is absent for
    // types without one.
    if (subType != null) {
      inputParams.put("subType", subType);
    }
    return inputParams;
  }

  private String getGetSampleDataDwScript() {
    // Matching is exact and case-sensitive. invpricelistentry gets the price list entry script, a
    // non-trigger sodocument gets the order script, and everything else, such as customer or item,
    // gets the general script.
    if ("invpricelistentry".equals(type)) {
      return GET_PRICE_LIST_ENTRY_SD;
    } else if (!isTrigger && "sodocument".equals(type)) {
      return GET_ORDER_SD;
    } else {
      return GET_SD;
    }
  }
}
