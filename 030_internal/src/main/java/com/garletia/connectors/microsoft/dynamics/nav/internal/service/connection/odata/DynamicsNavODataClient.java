/*
 * Queries a Dynamics NAV OData endpoint over the shared HttpClientService and turns the returned
 * Atom feed into a list of property maps. testConnectivity checks the URL syntax and probes the
 * $metadata document. executeODataQuery builds the entity URL, checks the status with
 * verifyResponse, loads the entity set definition through a new EdmReader and parses the feed with
 * Olingo. Navigation links are read by reflection and merged into each entry's map.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.odata;

import com.google.common.base.Function;
import com.google.common.collect.Maps;
import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.Credentials;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavAuthenticationException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavConnectionException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.HttpClientService;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.ws.rs.core.UriBuilder;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.olingo.odata2.api.ep.EntityProvider;
import org.apache.olingo.odata2.api.ep.EntityProviderReadProperties;
import org.apache.olingo.odata2.api.ep.entry.EntryMetadata;
import org.apache.olingo.odata2.api.ep.entry.ODataEntry;
import org.apache.olingo.odata2.api.ep.feed.ODataFeed;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * OData client
 */
public class DynamicsNavODataClient{

  private static final String COMPANY = "Company('%s')";
  private static final Logger logger = LoggerFactory.getLogger(DynamicsNavODataClient.class);
  private final HttpClientService httpClientService;
  private final Credentials credentials;

  /**
   * Instantiates the client with the provided base url, credentials, and custom http client service.
   *
   * @param httpClientService The http client service for services
   * @param credentials       Credentials
   */
  public DynamicsNavODataClient(HttpClientService httpClientService, Credentials credentials) {
    this.httpClientService = httpClientService;
    this.credentials = credentials;
  }

  /**
   * Tests the connectivity to the OData endpoint.
   *
   * @throws DynamicsNavConnectionException
   */
  public void testConnectivity() throws DynamicsNavConnectionException {
    try {
      // Only the syntax is checked and the URL object is discarded. A value with no scheme, such
      // as "host/odata", fails here before any request is sent.
      new URL(credentials.getOdataUrl());
    } catch (MalformedURLException e) {
      throw new DynamicsNavConnectionException("OData URL is not a valid URL");
    }

    try {
      // The $metadata document serves only as a reachability and credentials probe, and its body
      // is never read.
      String url = credentials.getOdataUrl() + "/$metadata";
      HttpResponse httpResponse = this.httpClientService.sendGet(url);
      verifyResponse(httpResponse);

    } catch (IOException ex) {
      throw new DynamicsNavConnectionException("Error reading OData endpoint", ex);
    } catch (TimeoutException e) {
      // A timeout is reported as a connection failure.
      throw new DynamicsNavConnectionException("Timed out reading OData endpoint", e);
    }
  }

  /**
   * Executes an Odata query with the provided parameters.
   *
   * @param entity  Name of the OData entity
   * @param query The query params such as $filter and $orderby
   * @return The feed entries as property maps
   * @throws DynamicsNavException      Dynamics NAV Exception
   */
  public List<Map<String, Object>> executeODataQuery(String entity, String query) throws DynamicsNavException {

    try {
        List<Map<String, Object>> results = new ArrayList<>();
        // With company Main, entity Customer and query "$filter=No eq '1'", this yields the OData
        // URL followed by /Company('Main')/Customer with that query string. When no company is
        // set, an empty path is passed instead, and replaceQuery drops any query already on the
        // base URL.
        URI uri = UriBuilder.fromUri(credentials.getOdataUrl())
                .path(credentials.getCompanyName() == null ? "" : String.format(COMPANY, credentials.getCompanyName()))
                .path(entity)
                .replaceQuery(query)
                .build();
        HttpResponse httpResponse = this.httpClientService.sendGet(uri.toString());
        // Runs before the body is parsed so that an error status surfaces as its own exception
        // instead of as a feed-parsing failure.
        verifyResponse(httpResponse);
        //Reading EDM and entities
        EdmReader edmReader = new EdmReader(this.httpClientService, new URL(credentials.getOdataUrl()));
        ODataFeed feed = EntityProvider.readFeed("application/atom+xml", edmReader.getEntitySet(entity),
                httpResponse.getEntity().getContent(), EntityProviderReadProperties.init().build());
        // Fetch Entry
        for (ODataEntry child : feed.getEntries()) {
            Map<String, Object> result = child.getProperties();
            // Navigation names are added into the same map Olingo returned, so a property and a
            // navigation link with the same name leave the link value in place.
            result.putAll(getNavigationPropertyValues(child.getMetadata()));
            results.add(result);
        }
        return results;
    } catch(Exception e) {
        throw new DynamicsNavException("Error executing OData Query", e);
    }
  }

  /**
   * Verifies the response and throws an exception
   *
   * @param response HTTP response
   */
  private void verifyResponse(HttpResponse response) {
    try {
      // Any status not listed, including 200 and other error codes, falls through, and the method
      // returns normally.
      switch (response.getStatusCode()) {

        case 400:
          throw new DynamicsNavException(extractResponseText(response));
        case 401:
        case 403:
          throw new DynamicsNavAuthenticationException("Access unauthorized:");
        case 404:
          throw new DynamicsNavException("Selected entity does not exist");
        case 500:
          throw new DynamicsNavException("Selected entity does not exist");
      }
    } catch (ParserConfigurationException | IOException | SAXException e) {
      throw new DynamicsNavException("Failed to get the response content or parsing the xml",e);
    }
  }

  /**
   * Gets the error message from the response
   *
   * @param response HTTP response
   * @return error message
   * @throws IOException
   * @throws SAXException
   * @throws ParserConfigurationException
   */
  private String extractResponseText(HttpResponse response) throws IOException, SAXException, ParserConfigurationException {
    String responseString;
    InputStream xml = response.getEntity().getContent();
    DocumentBuilderFactory builder = DocumentBuilderFactory.newInstance();
    builder.setNamespaceAware(true);
    // Reject DTDs and external entities in server responses
    builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    builder.setExpandEntityReferences(false);
    DocumentBuilder db = builder.newDocumentBuilder();
    Document document = db.parse(xml);
    // Looks up message elements in the OData data services metadata namespace and uses only the
    // first one's text. An error body without such an element gives an empty message.
    NodeList nodeList = document.getElementsByTagNameNS("http://schemas.microsoft.com/ado/2007/08/dataservices/metadata", "message");
    if(nodeList.getLength() > 0) {
      responseString = nodeList.item(0).getTextContent();
    } else {
      responseString = "";
    }
    return responseString;
  }


  @SuppressWarnings("unchecked")
  private Map<String, String> getNavigationPropertyValues(final EntryMetadata metadata) {
      try {
          // The association URIs are read by reflection from the private associationUris field,
          // which is keyed by navigation property name.
          final Field associationUrisField = metadata.getClass().getDeclaredField("associationUris");
          associationUrisField.setAccessible(true);
          final Map<String, List<String>> navigationProperties = (Map<String, List<String>>) associationUrisField.get(metadata);
          // Maps.transformValues returns a view that applies the function on each read rather than
          // copying the values.
          return Maps.transformValues(navigationProperties, new Function<List<String>, String>() {
              @Override
              public String apply(List<String> input) {
                  // Each list is reduced to its first URI, so ["Orders(1)", "Orders(2)"] becomes
                  // "Orders(1)", and an empty list becomes an empty string.
                  return !input.isEmpty() ? input.get(0) : "";
              }
          });
      } catch (NoSuchFieldException | IllegalAccessException e) {
          // If the field is absent or cannot be read, the failure is only logged at debug level
          // and the method returns null.
          logger.debug("Field 'associationUris' was not found", e);
      }
      return null;
  }

  public HttpClientService getHttpClientService() {
    return httpClientService;
  }
}
