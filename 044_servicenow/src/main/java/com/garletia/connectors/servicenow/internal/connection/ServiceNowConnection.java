/*
 * Wraps a ServiceNow SOAP connection. For each table it fetches the WSDL over HTTP through a
 * transport dispatcher, writes it to a temporary file so the WSDL parser can read it, and caches
 * one SoapClient per service, operation and reference-value combination. invoke sends each request
 * through a new dispatcher whose query parameters carry the display-value mode. validate probes
 * sys_db_object, then the fixed legacy tables, and sends a one-record getKeys request.
 * getTableNames joins the user-configured tables to a list that is loaded once from sys_db_object,
 * with pages converted on a scheduler, or taken from the legacy list.
 */
package com.garletia.connectors.servicenow.internal.connection;

import static com.garletia.connectors.servicenow.api.security.PasswordTypeAdapter.DIGEST;
import static com.garletia.connectors.servicenow.internal.error.ServiceNowErrorType.BAD_REQUEST;
import static com.garletia.connectors.servicenow.internal.error.ServiceNowErrorType.CONNECTIVITY;
import static com.garletia.connectors.servicenow.internal.error.ServiceNowErrorType.INVALID_WSDL;
import static com.garletia.connectors.servicenow.internal.error.ServiceNowErrorType.PROCESSING_ERROR;
import static java.lang.String.format;
import static java.lang.Thread.currentThread;
import static java.nio.charset.Charset.forName;
import static java.nio.file.Files.deleteIfExists;
import static java.util.Optional.empty;
import static java.util.Optional.of;
import static java.util.stream.Stream.concat;
import static org.jsoup.Jsoup.parse;
import static org.mule.runtime.api.util.MultiMap.emptyMultiMap;
import static org.mule.runtime.api.util.collection.Collectors.toImmutableList;
import static org.slf4j.LoggerFactory.getLogger;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import com.garletia.connectors.servicenow.api.Message;
import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.api.security.PasswordTypeAdapter;
import com.garletia.connectors.servicenow.api.security.WssSignSecurityStrategyAdapter;
import com.garletia.connectors.servicenow.api.security.WssUsernameTokenSecurityStrategyAdapter;
import com.garletia.connectors.servicenow.internal.citizen.pagination.PaginatedXmlProvider;
import com.garletia.connectors.servicenow.internal.connection.provider.data.ServiceNowSettings;
import com.garletia.connectors.servicenow.internal.connection.provider.group.WebServiceSecurity;
import com.garletia.connectors.servicenow.internal.error.exception.ServiceNowConnectionException;
import com.garletia.connectors.servicenow.internal.error.exception.ServiceNowException;
import com.garletia.connectors.servicenow.internal.transport.CustomTransportConfiguration;
import com.garletia.connectors.servicenow.internal.utils.WsdlWrapper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.IOUtils;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.MuleExpressionLanguage;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.transformation.TransformationService;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.client.ExtensionsClient;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.soap.api.exception.DispatchingException;
import org.mule.runtime.soap.api.exception.SoapFaultException;
import org.mule.soap.api.SoapWebServiceConfiguration;
import org.mule.soap.api.client.SoapClient;
import org.mule.soap.api.client.SoapClientFactory;
import org.mule.soap.api.message.SoapAttachment;
import org.mule.soap.api.message.SoapRequest;
import org.mule.soap.api.message.SoapRequestBuilder;
import org.mule.soap.api.message.SoapResponse;
import org.mule.soap.api.security.PasswordType;
import org.mule.soap.api.security.SecurityStrategy;
import org.mule.soap.api.security.WssGlobalOutgoingSecurityStrategy;
import org.mule.soap.api.security.WssSignSecurityStrategy;
import org.mule.soap.api.security.WssUsernameTokenSecurityStrategy;
import org.mule.soap.api.security.configuration.WssSignConfiguration;
import org.mule.soap.api.security.stores.WssKeyStoreConfiguration;
import org.mule.soap.api.transport.TransportDispatcher;
import org.mule.soap.api.transport.TransportRequest;
import org.mule.soap.api.transport.TransportResponse;
import org.mule.wsdl.parser.WsdlParser;
import org.mule.wsdl.parser.exception.WsdlParsingException;
import org.mule.wsdl.parser.model.ServiceModel;
import org.mule.wsdl.parser.model.WsdlModel;
import org.slf4j.Logger;

public class ServiceNowConnection implements ConnectorConnection {

  private static final Logger logger = getLogger(ServiceNowConnection.class);
  /**
   * Tells the expression language that a bound stream is XML, so transformResult can navigate the
   * payload as XML.
   */
  private static final DataType XML_STREAM =
      DataType.builder().type(InputStream.class).mediaType(MediaType.XML).build();
  /**
   * The first placeholder takes the connection encoding and the second the service name; with
   * encoding UTF-8 and service incident, the body is a getKeys call in the incident namespace with
   * __limit 1, so the probe asks for at most one key.
   */
  private static final String VALIDATION_BODY = "<?xml version='1.0' encoding='%s'?>"
      +
      "<ns0:getKeys xmlns:ns0=\"http://www.service-now.com/%s\">"
      +
      "<__limit>1</__limit>"
      +
      "</ns0:getKeys>";
  private static final String GET_KEYS = "getKeys";
  private static final String CONTENT_TYPE = "content-type";
  /**
   * Filled with the configured address and the lowercased table name, for example
   * "<address>/incident.do?SOAP".
   */
  private static final String SOAP_ENDPOINT_FORMAT = "%s/%s.do?SOAP";
  /**
   * Fallback used by validate and getOrLoadBasicTables when the sys_db_object WSDL is not
   * returned; the string is split on ", ", so entries must be separated by exactly a comma and a
   * space.
   */
  private static final List<String> legacySupportTableNames =
      Arrays
          .asList(
                  ("alm_asset, alm_consumable, alm_entitlement, alm_entitlement_asset, alm_entitlement_user, alm_hardware, alm_license, alm_m2m_stockroom_model, "
                      +
                      "alm_stockroom, alm_stockroom_type, alm_transfer_order, alm_transfer_order_line, alm_user_stockroom, "
                      +
                      "ast_contract, ast_lease, ast_license_adobe, ast_license_generic, ast_license_msft, ast_license_symantec, ast_service, ast_software_license, ast_warranty, "
                      +
                      "change_phase, change_request, change_request_imac, change_task, cmdb_application_product_model, cmdb_consumable_product_model, cmdb_hardware_product_model, cmdb_model, "
                      +
                      "cmdb_software_product_model, cmn_department, cmm_department, cmn_schedule_blackout, cmn_schedule_maintenance, core_company, incident, pc_product_cat_item, pc_vendor_cat_item, "
                      +
                      "problem, risk_conditions, sc_request, sc_req_item, sys_user, sys_user_has_role, sys_user_grmember, ticket")
                          .split(", "));
  /**
   * Query parameter name that buildQueryParameters adds for the TRUE and ALL reference modes.
   */
  private static final String DISPLAY_VALUE = "displayvalue";
  /**
   * The three reference modes are matched with case-sensitive equals; any other value, FALSE
   * included, adds no displayvalue parameter and no file-name prefix.
   */
  private static final String SHOW_REFERENCE_FIELD_TRUE = "TRUE";
  private static final String SHOW_REFERENCE_FIELD_FALSE = "FALSE";
  private static final String SHOW_REFERENCE_FIELD_ALL = "ALL";
  private static final String EXCEPTION_OCCURED = "Exception occured";
  /**
   * Pulls getRecordsResult.name out of each sys_db_object page item; getOrLoadBasicTables applies
   * it through transformResult.
   */
  private static final String TABLE_NAME_EXPRESSION = "#[output application/java --- payload.getRecordsResult.name]";
  /**
   * Query sent with every getRecords page request for sys_db_object; its conditions are joined
   * with ^ and passed on as given.
   */
  private static final String TABLE_NAME_QUERY_FILTER = "nameNOT LIKEts_c_^nameNOT LIKE00^ws_access=1^actions_access=1";
  /**
   * Field list handed to PaginatedXmlProvider together with the query filter for the sys_db_object
   * pages.
   */
  private static final String TABLE_NAMES_EXCLUDED_FIELDS =
      "access, actions_access, alter_access, caller_access, client_scripts_access, configuration_access, create_access, create_access_controls, "
          +
          "delete_access, extension_model, is_extendable, label, live_feed_enabled, number_ref, read_access, scriptable_table, super_class, sys_class_code, "
          +
          "sys_class_name, sys_class_path, sys_created_by, sys_created_on, sys_id, sys_mod_coun, sys_name, sys_package, sys_policy, sys_scope, sys_update_name, "
          +
          "sys_updated_by, sys_updated_on, sys_mod_count, update_access, user_role, ws_access";

  /**
   * Keyed by createKey; entries are created lazily by getSoapClient, and disconnect destroys their
   * clients.
   */
  private final ConcurrentHashMap<String, SoapClient> soapClients = new ConcurrentHashMap<>();
  /**
   * Null until getOrLoadBasicTables first succeeds; after that it holds either the loaded names or
   * the legacy list.
   */
  private final AtomicReference<List<String>> basicTableNames = new AtomicReference<>();
  private final SoapClientFactory soapClientFactory = SoapClientFactory.getDefault();

  private final CustomTransportConfiguration transportConfiguration;
  private final MuleExpressionLanguage expressionExecutor;
  private final TransformationService transformationService;
  private final ExtensionsClient extensionsClient;
  private final ServiceNowSettings serviceNowSettings;
  private final SchedulerService schedulerService;
  private final HttpClient httpClient;
  private final WebServiceSecurity webServiceSecurity;
  private final String encoding;
  private TransportDispatcher transportDispatcher;

  /**
   * Builds a dispatcher with empty query parameters while the connection is constructed; a
   * MuleException from that step is converted by prepareException and thrown, so no connection
   * object is returned.
   */
  public ServiceNowConnection(ServiceNowSettings serviceNowSettings,
                              SchedulerService schedulerService,
                              HttpClient httpClient,
                              String encoding,
                              CustomTransportConfiguration transportConfiguration,
                              MuleExpressionLanguage expressionExecutor,
                              TransformationService transformationService,
                              ExtensionsClient extensionsClient,
                              WebServiceSecurity webServiceSecurity) {
    this.encoding = encoding;
    this.transportConfiguration = transportConfiguration;
    this.expressionExecutor = expressionExecutor;
    this.transformationService = transformationService;
    this.extensionsClient = extensionsClient;
    this.schedulerService = schedulerService;
    this.httpClient = httpClient;
    this.serviceNowSettings = serviceNowSettings;
    try {
      this.transportDispatcher = transportConfiguration.buildDispatcher(this.httpClient, extensionsClient, new MultiMap<>());
    } catch (MuleException e) {
      throw prepareException(e);
    }
    this.webServiceSecurity = webServiceSecurity;
  }

  public String getEncoding() {
    return encoding;
  }

  @Override
  public void disconnect() {
    // Destroys each client created so far.
    soapClients.values().forEach(SoapClient::destroy);
  }

  @Override
  public void validate() {
    // An empty reference value matches neither TRUE nor ALL, so the WSDL is requested without a
    // displayvalue parameter.
    Optional<WsdlModel> model = getWsdlModel("sys_db_object", "");
    if (!model.isPresent()) {
      logger.warn("Can't access 'sys_db_object' ServiceNow table. We can't load table names dynamically.");

      // Tries the legacy tables in order and stops at the first WSDL returned; getWsdlModel is
      // empty only when the response has no content-type header, so fetch or parse errors end
      // validation with an exception.
      for (String tableName : legacySupportTableNames) {
        model = getWsdlModel(tableName, "");
        if (model.isPresent()) {
          break;
        }
      }
    }

    // Only reached empty when neither sys_db_object nor any legacy table returned a WSDL.
    WsdlModel wsdlModel = model
        .orElseThrow(() -> new ServiceNowException(
                                                   "You don't have SOAP access to any tables, are you missing the 'soap' role on this account?",
                                                   CONNECTIVITY));
    // Takes the first service in the WSDL and strips the first "ServiceNow_" occurrence, so
    // "ServiceNow_incident" gives "incident"; that name fills the body namespace and is lowercased
    // by createSoapClient to form the table endpoint.
    String service = getService(wsdlModel).getName().replaceFirst("ServiceNow_", "");
    // With reference FALSE the cached client key becomes service + "getKeys" + "FALSE", for
    // example "incidentgetKeysFALSE".
    ServiceTypeGroup key = new ServiceTypeGroup(service, GET_KEYS, SHOW_REFERENCE_FIELD_FALSE);

    // The body bytes use the same charset that the XML declaration names, so the server decodes it
    // consistently.
    TypedValue<InputStream> value =
        new TypedValue<>(IOUtils.toInputStream(format(VALIDATION_BODY, encoding, service), forName(encoding)),
                         DataType.INPUT_STREAM);
    Message message = new Message(value, null, null);

    // The response is discarded; validation passes when invoke returns, and a SOAP fault or
    // dispatch failure surfaces as the exception mapped by prepareException.
    invoke(key, message);
  }

  public SoapResponse invoke(ServiceTypeGroup key, Message message) {
    // Delegates with no caller-supplied query parameters.
    return invoke(key, message, emptyMultiMap());
  }

  public SoapResponse invoke(ServiceTypeGroup key, Message message, MultiMap<String, String> params) {

    // On first use for this key this fetches and parses the WSDL and creates the client; later
    // calls reuse the cached one.
    SoapClient soapClient = getSoapClient(key);

    logger.debug("Building SOAP request.");
    try {
      SoapRequestBuilder requestBuilder = SoapRequest.builder()
          .operation(key.getOperation())
          .content(message.getBody().getValue())
          .attachments(toSoapAttachments(message.getAttachments()));

      // A null reference value is treated as FALSE, which yields an empty parameter map before the
      // caller's parameters are merged in.
      MultiMap<String, String> parameters =
          buildQueryParameters(key.getReferenceValue() == null ? "FALSE" : key.getReferenceValue());
      parameters.putAll(params);
      // Each call builds its own dispatcher with these parameters and passes it to consume.
      TransportDispatcher requestDispatcher =
          transportConfiguration.buildDispatcher(httpClient, extensionsClient, parameters);

      // Headers are optional; when present they are converted to a map from header name to XML
      // text and set on the request through a raw Map cast.
      if (message.getHeaders() != null) {
        logger.debug("Adding message headers.");
        requestBuilder.soapHeaders((Map) evaluateHeaders(message.getHeaders()));
        logger.debug("Message headers added.");
      }

      logger.debug("Sending SOAP request.");
      return soapClient.consume(requestBuilder.build(), requestDispatcher);
    } catch (MuleException e) {
      throw prepareException(e);
    }
  }

  /**
   * Returns an empty map for null or empty input. The first attachment that fails to convert
   * aborts the whole request with a BAD_REQUEST error, and its media type's RFC string is used as
   * the attachment content type.
   */
  private Map<String, SoapAttachment> toSoapAttachments(Map<String, TypedValue<Object>> attachments) {
    Map<String, SoapAttachment> soapAttachmentMap = new HashMap<>();
    if (attachments != null && !attachments.isEmpty()) {
      attachments.forEach((name, attachment) -> {
        try {
          InputStream stream = toInputStream(attachment);
          SoapAttachment soapAttachment = new SoapAttachment(stream, attachment.getDataType().getMediaType().toRfcString());
          soapAttachmentMap.put(name, soapAttachment);
        } catch (Exception e) {
          throw new ServiceNowException("Error while adding attachments to the soap request", BAD_REQUEST, e);
        }
      });
    }
    return soapAttachmentMap;
  }

  /**
   * Streams pass through unchanged; any other value is converted by the transformation service
   * from its runtime data type to an InputStream.
   */
  private InputStream toInputStream(TypedValue<?> typedValue) {
    Object value = typedValue.getValue();
    if (value instanceof InputStream) {
      return (InputStream) value;
    }
    return (InputStream) transformationService.transform(value, DataType.fromObject(value),
                                                         DataType.INPUT_STREAM);
  }

  /**
   * computeIfAbsent on the concurrent map runs creation at most once per key at a time, and a
   * failed creation leaves no entry, so the next call retries.
   */
  private SoapClient getSoapClient(ServiceTypeGroup key) {
    logger.debug("Getting SoapClient for {} :: {}.", key.getService(), key.getOperation());

    String mapKey = createKey(key);
    return soapClients.computeIfAbsent(mapKey, newKey -> {
      try {
        logger.debug("SoapClient for {} not found. Creating new SoapClient.", mapKey);
        return createSoapClient(key);
      } catch (ConnectionException | NullPointerException e) {
        logger.debug("Creating failed.");
        throw new MuleRuntimeException(e);
      }
    });
  }

  /**
   * Concatenates without separators, so service incident, operation getKeys and reference ALL give
   * "incidentgetKeysALL"; a null reference adds nothing, giving a key distinct from "FALSE".
   */
  private String createKey(ServiceTypeGroup key) {
    return key.getService()
        .concat(key.getOperation())
        .concat(key.getReferenceValue() == null ? "" : key.getReferenceValue());
  }

  /**
   * The service name is lowercased to form the table, and a null reference is treated as FALSE for
   * the WSDL request.
   */
  private SoapClient createSoapClient(ServiceTypeGroup key) throws ConnectionException {
    String tableName = key.getService().toLowerCase();
    WsdlWrapper wrapper = createWsdlWrapper(tableName, key.getReferenceValue() == null ? "FALSE" : key.getReferenceValue())
        .orElseThrow(() -> new ServiceNowException("Provided service does not exist", BAD_REQUEST));
    logger.debug("WsdlWrapper for {} created.", tableName);

    try {
      // Uses the first service and that service's first port from the parsed WSDL, with the
      // temporary file's URL as the WSDL location and the SOAP endpoint built from the configured
      // address.
      SoapWebServiceConfiguration config =
          SoapWebServiceConfiguration.builder().withService(getService(wrapper.getWsdlModel()).getName())
              .withPort(getService(wrapper.getWsdlModel()).getPorts().get(0).getName())
              .withWsdlLocation(wrapper.getTempFile().toURI().toURL().toString())
              .withSecurities(getStrategiesList(webServiceSecurity.getSignSecurityStrategy(),
                                                webServiceSecurity.getUsernameTokenSecurityStrategy()))
              .withAddress(new URL(format(SOAP_ENDPOINT_FORMAT, serviceNowSettings.getAddress(), tableName)).toString())
              .withEncoding(encoding)
              .build();

      logger.debug("Configuration for {} created. Starting SoapClient.", tableName);
      SoapClient client = soapClientFactory.create(config);
      logger.debug("SoapClient for {} created.", tableName);

      // The temporary file is removed only after the factory has created the client from it.
      deleteTemporaryFile(wrapper.getTempFile());

      return client;
    } catch (MalformedURLException e) {
      // getSoapClient wraps this checked exception in a MuleRuntimeException.
      throw new ConnectionException(e);
    }
  }

  private ServiceModel getService(WsdlModel wsdlModel) {
    // Assumes at least one service; List.get(0) throws IndexOutOfBoundsException on a WSDL without
    // services.
    return wsdlModel.getServices().get(0);
  }

  /**
   * Requests "<address>/<table>.do?WSDL" with the display-value parameters. It returns empty only
   * when fetchWsdl returns null, and on success the caller owns the temporary file and must delete
   * it.
   */
  private Optional<WsdlWrapper> createWsdlWrapper(String tableName, String referenceValue) {
    String wsdl = fetchWsdl(format("%s/%s.do?WSDL", serviceNowSettings.getAddress(), tableName),
                            buildQueryParameters(referenceValue));
    if (wsdl != null) {
      try {
        File tempFile = createTemporaryFile(buildDisplayValuePrefix(referenceValue), tableName, wsdl);
        // The parser reads the file through its URL with the connection encoding, the same charset
        // used to write it.
        WsdlModel wsdlModel = WsdlParser.Companion.parse(tempFile.toURI().toURL().toString(), encoding);
        return of(new WsdlWrapper(wsdlModel, tempFile));
      } catch (MalformedURLException e) {
        throw new ServiceNowConnectionException(EXCEPTION_OCCURED, e);
      } catch (Exception e) {
        logger.error("Exception thrown while wrapping...");
        if (e instanceof WsdlParsingException) {
          // Parse failures are reported as INVALID_WSDL with the visible text of the response
          // parsed as HTML, which shows the server's page text instead of parser details.
          throw new ServiceNowException(parse(wsdl).body().text(), INVALID_WSDL);
        } else {
          throw e;
        }
      }
    }
    return empty();
  }

  /**
   * For version V, prefix dv_all_ and table incident, the file name starts "V--dv_all_incident-"
   * and ends ".wsdl", with a unique middle part added by File.createTempFile in java.io.tmpdir.
   */
  private File createTemporaryFile(String displayValuePrefix, String tableName, String wsdl) {
    try {
      String filePrefix;
      // buildDisplayValuePrefix never returns null, so shown callers take this branch; an empty
      // prefix gives the same name as the else branch.
      if (displayValuePrefix != null) {
        filePrefix = format("%s--%s%s", serviceNowSettings.getVersion(), displayValuePrefix, tableName);
      } else {
        filePrefix = format("%s--%s", serviceNowSettings.getVersion(), tableName);
      }
      File tempDir = new File(System.getProperty("java.io.tmpdir"));
      File tempFile = File.createTempFile(filePrefix + "-", ".wsdl", tempDir);

      try (BufferedWriter fileWriter = Files.newBufferedWriter(tempFile.toPath(), forName(encoding))) {
        fileWriter.write(wsdl);
      }
      return tempFile;
    } catch (IOException e) {
      throw new ServiceNowConnectionException(EXCEPTION_OCCURED, e);
    }
  }

  private void deleteTemporaryFile(File tempFile) {
    try {
      // Failures are logged and not thrown, so cleanup never breaks client creation or model
      // loading.
      deleteIfExists(tempFile.toPath());
    } catch (IOException e) {
      logger.error("TempFile wasn't deleted.", e);
    }
  }

  private List<SecurityStrategy> getStrategiesList(WssSignSecurityStrategyAdapter signSecurityStrategy,
                                                   WssUsernameTokenSecurityStrategyAdapter usernameTokenSecurityStrategy) {

    // Order is username token, then signature, then a global outgoing strategy that is always
    // added; null entries for unconfigured strategies are filtered out and the result is
    // immutable.
    return Stream
        .of(getUsernameTokenSecurityStrategy(usernameTokenSecurityStrategy),
            getSignSecurityStrategySecurityStrategy(signSecurityStrategy),
            new WssGlobalOutgoingSecurityStrategy(null, false))
        .filter(Objects::nonNull)
        .collect(toImmutableList());
  }

  private SecurityStrategy getUsernameTokenSecurityStrategy(WssUsernameTokenSecurityStrategyAdapter strategy) {
    // A missing adapter means this strategy is left out of the list.
    if (strategy == null) {
      return null;
    }

    return new WssUsernameTokenSecurityStrategy(strategy.getUsername(), strategy.getPassword(),
                                                getPasswordType(strategy.getPasswordType()), false, false);
  }

  private PasswordType getPasswordType(PasswordTypeAdapter type) {
    // Every value other than DIGEST maps to TEXT; a null type fails on the equals call.
    return type.equals(DIGEST) ? PasswordType.DIGEST : PasswordType.TEXT;
  }

  /**
   * Returns null when signing is not configured; otherwise it builds the keystore and signature
   * configurations from the adapter.
   */
  private SecurityStrategy getSignSecurityStrategySecurityStrategy(WssSignSecurityStrategyAdapter strategy) {
    if (strategy == null) {
      return null;
    }

    WssKeyStoreConfiguration wssKeyStoreConfiguration =
        new WssKeyStoreConfiguration(strategy.getKeyStoreConfiguration().getAlias(),
                                     strategy.getKeyStoreConfiguration().getPassword(),
                                     strategy.getKeyStoreConfiguration().getStorePath(),
                                     strategy.getKeyStoreConfiguration().getKeyPassword(),
                                     strategy.getKeyStoreConfiguration().getType());

    // The signature algorithm may be unset and is passed on as null, while the key identifier,
    // digest and canonicalization settings are converted with toString and so must be present.
    String signatureAlgorithm =
        strategy.getSignAlgorithmConfiguration().getSignatureAlgorithm() != null
            ? strategy
                .getSignAlgorithmConfiguration()
                .getSignatureAlgorithm()
                .toString()
            : null;
    WssSignConfiguration wssSignConfiguration =
        new WssSignConfiguration(strategy.getSignAlgorithmConfiguration().getSignatureKeyIdentifier().toString(),
                                 signatureAlgorithm,
                                 strategy.getSignAlgorithmConfiguration().getSignatureDigestAlgorithm().toString(),
                                 strategy.getSignAlgorithmConfiguration().getSignatureC14nAlgorithm().toString(),
                                 null);

    return new WssSignSecurityStrategy(wssKeyStoreConfiguration, wssSignConfiguration);
  }

  /**
   * Chooses the exception by type: SOAP faults become PROCESSING_ERROR with reason and detail on
   * separate lines, dispatch failures become connection exceptions, and ServiceNowException is
   * rebuilt with its message and type and the original as cause.
   */
  private MuleRuntimeException prepareException(Exception exception) {
    if (exception instanceof SoapFaultException) {
      return new ServiceNowException(format("%s %nError detail: %s", ((SoapFaultException) exception).getReason(),
                                            ((SoapFaultException) exception).getDetail()),
                                     PROCESSING_ERROR, exception);
    } else if (exception instanceof DispatchingException) {
      return new ServiceNowConnectionException(exception);
    } else if (exception instanceof ServiceNowException) {
      return new ServiceNowException(exception.getMessage(), ((ServiceNowException) exception).getType(), exception);
    }
    // Any other exception is wrapped in a plain MuleRuntimeException.
    return new MuleRuntimeException(exception);
  }

  /**
   * The DataWeave script turns each child of the root headers element into an entry whose value is
   * that child written out as XML; for a headers element containing an element a with value 1, the
   * key a maps to the XML text of that element.
   */
  private Object evaluateHeaders(TypedValue<InputStream> headers) {
    BindingContext context = BindingContext.builder().addBinding("payload", headers).build();

    String expression = "%dw 2.0 \n" +
        "output application/java \n" +
        "---\n" +
        "payload.headers mapObject (value, key) -> {\n" +
        "    '$key' : write((key): value, \"application/xml\")\n" +
        "}";

    Object expressionResult = expressionExecutor.evaluate(expression, context).getValue();

    // A null result is taken to mean the input had no headers root, and is reported as
    // BAD_REQUEST.
    if (expressionResult == null) {
      throw new ServiceNowException("Invalid input headers XML: It must be an xml with the root tag named 'headers'.", BAD_REQUEST);
    }

    return expressionResult;
  }

  public Optional<WsdlModel> getWsdlModel(String tableName, String referenceValue) {
    // Only the parsed model is needed, so the temporary file is deleted at once; map yields a
    // nested Optional, which orElse unwraps to empty when no WSDL was returned.
    return createWsdlWrapper(tableName, referenceValue).map(wsdlWrapper -> {
      deleteTemporaryFile(wsdlWrapper.getTempFile());
      return of(wsdlWrapper.getWsdlModel());
    }).orElse(empty());
  }

  public Stream<String> getTableNames() {
    // Loaded or legacy tables come first, then user-configured tables lowercased; duplicates are
    // not removed.
    return concat(getOrLoadBasicTables().stream(),
                  serviceNowSettings.getUserTables().stream().map(String::toLowerCase));
  }

  private synchronized List<String> getOrLoadBasicTables() {
    // Only one caller at a time loads the list. Concurrent callers wait until it is complete, and
    // the list is published only after a successful load.
    if (basicTableNames.get() == null) {

      // The same probe as validate; when it succeeds, the names are read through paged getRecords
      // calls on this connection.
      Optional<WsdlModel> model = getWsdlModel("sys_db_object", "");
      if (!model.isPresent()) {
        // sys_db_object is not accessible: fall back to the fixed table list
        basicTableNames.set(legacySupportTableNames);
        return basicTableNames.get();
      }

      List<String> tableNameList = new ArrayList<>();

      // A scheduler is taken for each load and shut down in finally.
      Scheduler scheduler = schedulerService.cpuLightScheduler();
      try {
        // getRecords on sys_db_object with the filter and excluded fields, 500 records per page.
        PaginatedXmlProvider tables = new PaginatedXmlProvider("getRecords", "sys_db_object",
                                                               TABLE_NAME_QUERY_FILTER, TABLE_NAMES_EXCLUDED_FIELDS, 500);

        List<Future<List<String>>> futures = new ArrayList<>();
        List<TypedValue<String>> tabs;
        // Pages are fetched one after another on the calling thread until an empty page; only the
        // conversion of each page is handed to the scheduler.
        while (!(tabs = tables.getPage(this)).isEmpty()) {
          // The copy gives the task its own effectively final list, because tabs is reassigned on
          // the next loop pass.
          final List<TypedValue<String>> inner = new ArrayList<>(tabs);
          // Each item becomes a stream, the name expression extracts the table name, and the
          // result is read back as a string.
          futures.add(scheduler.submit(() -> inner.stream()
              .map(this::toInputStream)
              .map(tab -> transformResult(TABLE_NAME_EXPRESSION, tab))
              .map(org.mule.runtime.core.api.util.IOUtils::toString)
              .collect(Collectors.toList())));
        }

        // Results are joined in submission order, so names keep their page order; a failed task
        // surfaces here as ExecutionException.
        for (Future<List<String>> future : futures) {
          tableNameList.addAll(future.get());
        }
        // Published only after every page has been converted, so no partial list is ever visible.
        basicTableNames.set(tableNameList);

      } catch (InterruptedException e) {
        // Restores the interrupt flag before failing so callers can still see the interruption.
        currentThread().interrupt();
        throw new ServiceNowException("Interrupted during initialization.", PROCESSING_ERROR);
      } catch (ExecutionException e) {
        throw new ServiceNowException("Failed to parse table names.", PROCESSING_ERROR, e);
      } finally {
        // The scheduler is shut down even when loading fails. If loading fails, basicTableNames
        // stays unset, so a later call retries the load.
        scheduler.shutdown();
      }

      logger.info("Loaded {} tables.", basicTableNames.get().size());
    }
    return basicTableNames.get();
  }

  private String fetchWsdl(String endpoint, MultiMap<String, String> queryParameters) {

    Map<String, String> headers = new MultiMap<>();
    // The WSDL request carries an empty body in the connection encoding and no headers; the
    // endpoint and query parameters select the table and display mode.
    TransportRequest request = new TransportRequest(IOUtils.toInputStream("", forName(encoding)), endpoint, headers);
    String wsdl = null;
    try {
      TransportResponse response = transportConfiguration.buildDispatcher(httpClient, extensionsClient, queryParameters)
          .dispatch(request);
      // A response without a content-type header is treated as no WSDL and returns null, which
      // createWsdlWrapper turns into an empty Optional.
      if (!response.getHeader(CONTENT_TYPE).isPresent()) {
        logger.debug("WSDL definition {} not found", endpoint);
      } else {
        wsdl = IOUtils.toString(response.getContent(), forName(encoding));
      }
    } catch (Exception e) {
      // Every failure during dispatch or reading, checked or not, is reported as a connection
      // exception naming the endpoint.
      throw new ServiceNowConnectionException("Cannot fetch custom table:" + endpoint, e);
    }
    return wsdl;

  }

  /**
   * TRUE adds displayvalue=true, ALL adds displayvalue=all, and any other value returns an empty
   * map; a null argument fails on equals, so callers substitute FALSE for null.
   */
  private MultiMap<String, String> buildQueryParameters(String showReferenceValue) {
    MultiMap<String, String> queryParameters = new MultiMap<>();

    if (showReferenceValue.equals(SHOW_REFERENCE_FIELD_TRUE)) {
      queryParameters.put(DISPLAY_VALUE, "true");
    } else if (showReferenceValue.equals(SHOW_REFERENCE_FIELD_ALL)) {
      queryParameters.put(DISPLAY_VALUE, "all");
    }
    return queryParameters;
  }

  /**
   * Gives the temporary WSDL file name prefix: ALL gives "dv_all_", TRUE gives "dv_true_" and any
   * other value gives an empty prefix, so each display mode gets a distinguishable file name.
   */
  public String buildDisplayValuePrefix(String referenceValue) {

    String displayValuePrefix = "";
    if (referenceValue.equals(SHOW_REFERENCE_FIELD_ALL)) {
      displayValuePrefix = "dv_all_";
    }
    if (referenceValue.equals(SHOW_REFERENCE_FIELD_TRUE)) {
      displayValuePrefix = "dv_true_";
    }
    return displayValuePrefix;
  }

  public InputStream transformResult(String expression, InputStream xmlResult) {
    // Binds the stream as an XML payload so expressions such as the table-name one can navigate
    // elements.
    BindingContext context = BindingContext.builder().addBinding("payload", new TypedValue<>(xmlResult, XML_STREAM))
        .build();

    Object expressionResult = expressionExecutor.evaluate(expression, context).getValue();

    // Converts the expression result from its runtime data type back to an InputStream for the
    // caller to read.
    return (InputStream) transformationService.transform(expressionResult, DataType.fromObject(expressionResult),
                                                         DataType.INPUT_STREAM);
  }
}
