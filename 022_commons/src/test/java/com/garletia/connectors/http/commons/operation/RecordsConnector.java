/*
 * Declares a Mule extension named "Records" built on the HTTP commons, used as a test connector.
 * Its config adds a base URI to HttpConnectorConfig and lists the basic, TLS-aware, NTLM and JWT
 * connection providers. RecordOperations dispatches a verb name to one of seven prebuilt verb
 * operations, ListOperation returns a provider that fetches offset-paged GETs, and JwtProvider
 * supplies the header, claim and token-request settings for a JWT-bearer grant. Both operation
 * classes join the config's base URI directly with the caller's path.
 */
package com.garletia.connectors.http.commons.operation;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.http.commons.config.HttpConnectorConfig;
import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;
import com.garletia.connectors.http.commons.connection.provider.AbstractHttpConnectionProvider;
import com.garletia.connectors.http.commons.connection.provider.credentials.DefaultLoginCredentialsConnectionProvider;
import com.garletia.connectors.http.commons.connection.provider.credentials.DefaultTlsAwareLoginCredentialsConnectionProvider;
import com.garletia.connectors.http.commons.connection.provider.credentials.ntlm.DefaultNtlmLoginCredentialsConnectionProvider;
import com.garletia.connectors.http.commons.connection.provider.jwt.AccessTokenRequestParameterGroup;
import com.garletia.connectors.http.commons.connection.provider.jwt.JwtClaimsParameterGroup;
import com.garletia.connectors.http.commons.connection.provider.jwt.JwtHeadersParameterGroup;
import com.garletia.connectors.http.commons.connection.provider.jwt.JwtTemplate;
import com.garletia.connectors.http.commons.service.HttpClientService;
import com.garletia.connectors.http.commons.transform.InputStreamToJsonTransformer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.mule.connectors.commons.template.operation.pagination.OffsetPaginationContext;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * A connector built on the HTTP commons as a real one would be: a config with a base URI, the basic and JWT
 * providers, the verb operations and the offset-paged GET.
 */
@Extension(name = "Records")
@Configurations(RecordsConnector.RecordsConfig.class)
public class RecordsConnector {

  /**
   * UNEXPECTED is passed to each operation for request failures; TRANSFORMATION is passed only to
   * ListOperation, for bodies that fail to parse.
   */
  public enum RecordsError implements ErrorTypeDefinition<RecordsError> {
    UNEXPECTED, TRANSFORMATION
  }

  @Operations({RecordsConnector.RecordOperations.class, RecordsConnector.ListOperation.class})
  @ConnectionProviders({DefaultLoginCredentialsConnectionProvider.class, DefaultTlsAwareLoginCredentialsConnectionProvider.class,
      DefaultNtlmLoginCredentialsConnectionProvider.class, RecordsConnector.JwtProvider.class})
  public static class RecordsConfig extends HttpConnectorConfig {

    // Joined directly with each path, so the caller's path must start with its own slash.
    @Parameter
    private String baseUri;

    public String getBaseUri() {
      return baseUri;
    }
  }

  /** One operation over the seven verb operations: path param "id", query "q", header "X-Tag". */
  public static class RecordOperations {

    /**
     * Built once per instance and keyed by the upper-case verb names below; lookups are
     * case-sensitive.
     */
    private final Map<String, HttpOperation<RecordsConfig, ConnectorHttpConnection>> verbs = new HashMap<>();

    public RecordOperations() {
      verbs.put("GET", new GetOperation<RecordsConfig, ConnectorHttpConnection>(RecordsError.UNEXPECTED) {});
      verbs.put("POST", new PostOperation<RecordsConfig, ConnectorHttpConnection>(RecordsError.UNEXPECTED) {});
      verbs.put("PUT", new PutOperation<RecordsConfig, ConnectorHttpConnection>(RecordsError.UNEXPECTED) {});
      verbs.put("PATCH", new PatchOperation<RecordsConfig, ConnectorHttpConnection>(RecordsError.UNEXPECTED) {});
      verbs.put("DELETE", new DeleteOperation<RecordsConfig, ConnectorHttpConnection>(RecordsError.UNEXPECTED) {});
      verbs.put("HEAD", new HeadOperation<RecordsConfig, ConnectorHttpConnection>(RecordsError.UNEXPECTED) {});
      verbs.put("OPTIONS", new OptionsOperation<RecordsConfig, ConnectorHttpConnection>(RecordsError.UNEXPECTED) {});
    }

    /** Returns the status and the body. */
    public String send(@Config RecordsConfig config, @Connection ConnectorHttpConnection connection, String verb,
                       String path, @Optional String id, @Optional String q, @Optional String tag,
                       @Optional String body) throws IOException {
      // Empty when q or tag is absent, so the request carries no query parameter or custom header.
      MultiMap<String, String> query = new MultiMap<>();
      MultiMap<String, String> headers = new MultiMap<>();
      if (q != null) {
        query.put("q", q);
      }
      if (tag != null) {
        headers.put("X-Tag", tag);
      }
      Map<String, String> pathParams = new HashMap<>();
      // Used only when the path holds an ${id} placeholder, as in "/records/${id}".
      if (id != null) {
        pathParams.put("id", id);
      }
      // verb must be one of the seven upper-case keys; a missing body is sent as a null entity,
      // not as an empty one.
      HttpResponse response = verbs.get(verb).request(config, connection, config.getBaseUri() + path, pathParams, query,
                                                      headers, body == null ? null
                                                          : new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));
      // The result is the status code, a space and the body as UTF-8; for example, "201 {...}".
      return response.getStatusCode() + " " + new String(response.getEntity().getBytes(), StandardCharsets.UTF_8);
    }
  }

  /** Lists a collection page by page with offset and limit. */
  public static class ListOperation
      extends GetPaginatedOperation<RecordsConfig, ConnectorHttpConnection, HttpClientService<RecordsConfig, ConnectorHttpConnection>> {

    public ListOperation() {
      // Each page body is parsed as a Map<String, Object>, and parse failures map to
      // TRANSFORMATION.
      super(HttpClientService::new, RecordsError.UNEXPECTED, RecordsError.TRANSFORMATION,
            new InputStreamToJsonTransformer<>(new TypeReference<Map<String, Object>>() {}));
    }

    public PagingProvider<ConnectorHttpConnection, Map<String, Object>> list(@Config RecordsConfig config, String path,
                                                                              int pageSize) {
      // The paging starts at offset 0 and moves by pageSize, sending the values as the "offset"
      // and "limit" query parameters; with pageSize 2 that gives offset 0, 2, 4 and so on.
      return newPagingProvider(config, new OffsetPaginationContext(config.getBaseUri() + path, new HashMap<>(), null, null,
                                                                   null, "offset", "limit", 0, pageSize));
    }
  }

  /** JWT-bearer grant: RS256 assertion signed with the PEM key, exchanged at the token URL. */
  public static class JwtProvider extends AbstractHttpConnectionProvider<ConnectorHttpConnection>
      implements JwtTemplate<ConnectorHttpConnection> {

    /**
     * Location of the key used to sign the assertion, returned to JwtTemplate through
     * getKeystorePath().
     */
    @Parameter
    private String keystorePath;

    /**
     * Used twice: as the token endpoint and as the aud claim.
     */
    @Parameter
    private String tokenUrl;

    @Parameter
    @Optional
    private String issuer;

    @Override
    public ConnectorHttpConnection connect(HttpClient httpClient) throws ConnectionException {
      // Delegates to JwtTemplate's default connect; the class must override it explicitly because
      // it is declared in both supertypes.
      return JwtTemplate.super.connect(httpClient);
    }

    @Override
    public ConnectorHttpConnection connect(HttpClient httpClient, MultiMap<String, String> headers) {
      // The connection gets the given headers, and null is passed as its second argument.
      return new ConnectorHttpConnection(httpClient, null, headers);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<Object, Object> parseTokenResponse(String responseBody) throws ConnectionException {
      try {
        // A fresh ObjectMapper reads the whole token body as an untyped Map; any IOException
        // becomes a ConnectionException, so a malformed response fails the connect.
        return new ObjectMapper().readValue(responseBody, Map.class);
      } catch (IOException e) {
        throw new ConnectionException(e);
      }
    }

    @Override
    public String getKeystorePath() {
      return keystorePath;
    }

    @Override
    public JwtHeadersParameterGroup getHeadersGroup() {
      return new JwtHeadersParameterGroup() {
        public String getAlg() {
          // The header is fixed at alg RS256 and typ JWT, with no cty and no custom headers.
          return "RS256";
        }

        public String getTyp() {
          return "JWT";
        }

        public String getCty() {
          return null;
        }

        public Map<String, String> getCustomHeaders() {
          return Map.of();
        }
      };
    }

    @Override
    public JwtClaimsParameterGroup getClaimsGroup() {
      return new JwtClaimsParameterGroup() {
        public String getIss() {
          // Comes from the optional issuer parameter, so it may be null.
          return issuer;
        }

        public String getAud() {
          return tokenUrl;
        }

        // sub, jti, exp, iat and nbf are all null here, and no custom claims are added.
        public String getSub() {
          return null;
        }

        public String getJti() {
          return null;
        }

        public String getExp() {
          return null;
        }

        public String getIat() {
          return null;
        }

        public String getNbf() {
          return null;
        }

        public Map<String, String> getCustomClaims() {
          return Map.of();
        }
      };
    }

    @Override
    public AccessTokenRequestParameterGroup getAccessTokenRequestParameters() {
      return new AccessTokenRequestParameterGroup() {
        public String getUrl() {
          return tokenUrl;
        }

        public Map<String, String> getParameters() {
          // The only form parameter is the JWT-bearer grant type; the signed assertion is added by
          // JwtTemplate.
          return Map.of("grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer");
        }
      };
    }
  }
}
