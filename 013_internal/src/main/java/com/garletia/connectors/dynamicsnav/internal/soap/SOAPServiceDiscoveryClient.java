/*
 * Lists web service names by fetching the discovery document at the base SOAP URL plus
 * "/services", reading the ref attribute of each contractRef element, and keeping the URLs that
 * contain the requested path segment. Page services are kept on that match alone, while codeunit
 * services also need a second GET to their own URL to answer with a status below 300. The name
 * kept is the text after the last slash, so ".../Codeunit/Foo" yields "Foo". I/O failures and
 * timeouts from either request surface as DynamicsNavException.
 */
package com.garletia.connectors.dynamicsnav.internal.soap;

import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.HttpClientService;
import com.garletia.connectors.microsoft.dynamics.nav.internal.utils.ConnectorUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.springframework.web.util.UriComponentsBuilder;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SOAPServiceDiscoveryClient {

    private static final String PAGE = "/Page/";
    private static final String CODEUNIT = "/Codeunit/";
    private final HttpClientService httpClient;
    private final URL soapUrl;

    public SOAPServiceDiscoveryClient(HttpClientService httpClient, URL soapUrl) {
        this.httpClient = httpClient;
        this.soapUrl = soapUrl;
    }

    public List<String> getPageServices() {
        return getServices(PAGE);
    }

    public List<String> getCodeunitServices() {
        return getServices(CODEUNIT);
    }

    private List<String> getServices(String serviceType) {
        final List<String> servicesNames = new ArrayList<>();
        try {
            // Both service types read the same discovery list, so codeunit filtering costs one
            // extra request for each matching URL.
            final HttpResponse response = httpClient.sendGet(soapUrl + "/services");
            for (String serviceUrl : extractServiceUrls(response.getEntity().getContent())) {
                // For PAGE the isValidWsdl call is short-circuited, so only codeunit URLs trigger
                // a network probe.
                if (serviceUrl.contains(serviceType) && (serviceType.equals(PAGE) ||
                        (serviceType.equals(CODEUNIT) && isValidWsdl(serviceUrl)))) {
                    servicesNames.add(ConnectorUtils.substringAfterLast(serviceUrl, "/"));
                }
            }
            return servicesNames;
        } catch (IOException | TimeoutException e) {
            throw new DynamicsNavException("Failed to extract the given service", e);
        }
    }

    private List<String> extractServiceUrls(InputStream xml) {
        final List<String> serviceUrls = new ArrayList<>();
        try {
            final DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // Reject DOCTYPE declarations to prevent external entity resolution
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            final DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            final Document document = dBuilder.parse(xml);
            final NodeList nodeList = document.getElementsByTagName("contractRef");
            for (int temp = 0; temp < nodeList.getLength(); temp++) {
                // Each contractRef element is expected to carry a ref attribute, since
                // getNamedItem returns null when it is absent.
                serviceUrls.add(nodeList.item(temp).getAttributes().getNamedItem("ref").getNodeValue());
            }
            return serviceUrls;
        } catch (ParserConfigurationException | IOException | SAXException e) {
            throw new DynamicsNavException("Failed to extract the service urls from the given xml", e);
        }
    }

    private boolean isValidWsdl(String serviceUrl) throws IOException, TimeoutException {
        final URI serviceUri = UriComponentsBuilder.fromUriString(serviceUrl).build().toUri();
        final HttpResponse response = httpClient.sendGet(serviceUri.toString());
        // The whole body is read, but only the status code decides the result, so 200 passes and
        // 404 or 500 fails.
        response.getEntity().getBytes();
        return response.getStatusCode() < 300;
    }
}
