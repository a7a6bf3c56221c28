/*
 * Fetches an artifact's maven-metadata.xml over HTTP with basic authentication and pulls out the
 * text of its version elements. The credentials given at construction are reused on every call.
 * The request URL is built from the repository base, the group path and the artifact name. The
 * response body is scanned with a regular expression rather than parsed as XML.
 */
package com.garletia.connectors.maven.plugin.service.maven.repository;

import com.garletia.connectors.maven.plugin.exception.http.HttpConnectionException;
import com.garletia.connectors.maven.plugin.service.http.JerseyHttpClient;
import com.garletia.extensions.request.builder.RequestBuilder;
import com.garletia.extensions.request.builder.handler.DefaultResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExternalRepositoryServiceImpl implements ExternalRepositoryService {

  private static final String VERSION_OPEN_TAG = "<version>";
  private static final String VERSION_CLOSE_TAG = "</version>";

  private final String username;
  private final String password;

  public ExternalRepositoryServiceImpl(String username, String password) {
    this.username = username;
    this.password = password;
  }

  @Override
  public List<String> getAvailableVersions(String urlRepository, String groupId, String artifact) {
    try {
      // Dots in the group id become path separators, so base R, group com.acme and artifact lib
      // request R/com/acme/lib/maven-metadata.xml.
      String xml = RequestBuilder.get(new JerseyHttpClient(),
                                      String
                                          .format("%s/%s/%s/maven-metadata.xml", urlRepository, groupId.replace(".", "/"),
                                                  artifact))
          .responseType(String.class)
          .responseHandler(new DefaultResponseHandler())
          .basicAuthentication(username, password)
          .execute();

      // Dot does not match line breaks, so each match stays within one line.
      Pattern pattern = Pattern.compile(String.format("%s.*%s", VERSION_OPEN_TAG, VERSION_CLOSE_TAG));
      Matcher matcher = pattern.matcher(xml);

      List<String> versions = new ArrayList<>();
      while (matcher.find()) {
        // Stripping both tags from a match such as <version>1.2.0</version> leaves 1.2.0; with no
        // match the list stays empty.
        versions.add(matcher.group().replace(VERSION_OPEN_TAG, "").replace(VERSION_CLOSE_TAG, ""));
      }

      return versions;
    } catch (IOException | TimeoutException exception) {
      // I/O and timeout failures are wrapped so callers see only HttpConnectionException.
      throw new HttpConnectionException(exception);
    }
  }
}
