/*
 * Declares a SOAP extension on the shared SOAP and HTTP commons with one config, one invoke
 * operation and two connection providers. LoginProvider posts a SOAP login envelope, takes the
 * session and record endpoint from the reply, and returns them as a LoginResult; connect then
 * builds the connection from the SOAP clients plus an r:session element holding that session.
 * JwtProvider serves as its own header, claim and token-request parameter groups and builds a
 * TokenConnection that keeps the Authorization header it is handed. RecordOperations.call forwards
 * each request to RecordService, with its keys and types resolved from that service's WSDL.
 */
package com.garletia.connectors.soap.records;

import com.garletia.connectors.http.commons.config.HttpConnectorConfig;
import com.garletia.connectors.soap.connection.ConnectorSoapConnection;
import com.garletia.connectors.soap.connection.provider.LoginResult;
import com.garletia.connectors.soap.connection.provider.ServiceDefinition;
import com.garletia.connectors.soap.connection.provider.credentials.LoginCredentialsSoapConnectionProvider;
import com.garletia.connectors.soap.connection.provider.jwt.JwtSoapConnectionProvider;
import com.garletia.connectors.http.commons.connection.provider.jwt.AccessTokenRequestParameterGroup;
import com.garletia.connectors.http.commons.connection.provider.jwt.JwtClaimsParameterGroup;
import com.garletia.connectors.http.commons.connection.provider.jwt.JwtHeadersParameterGroup;
import com.garletia.connectors.soap.metadata.SoapCommonMetadataResolver;
import com.garletia.connectors.soap.operation.SoapCommonOperations;
import com.garletia.extensions.request.builder.RequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.soap.api.client.SoapClient;
import org.w3c.dom.Document;

/**
 * A SOAP connector built on the SOAP commons as a real one would be: a login provider whose login call returns the
 * session and the services, the generic invoke operation and the WSDL-driven DataSense.
 */
@Extension(name = "Records Soap")
@Configurations(RecordsSoapConnector.RecordsSoapConfig.class)
public class RecordsSoapConnector {

  /**
   * Both providers are offered for this config, and JwtSoapTest selects JwtProvider by name.
   */
  @Operations(RecordsSoapConnector.RecordOperations.class)
  @ConnectionProviders({RecordsSoapConnector.LoginProvider.class, RecordsSoapConnector.JwtProvider.class})
  public static class RecordsSoapConfig extends HttpConnectorConfig {
  }

  /**
   * Binds the commons metadata resolver to the RecordService name that LoginProvider registers
   * among its service definitions.
   */
  public static class RecordsResolver extends SoapCommonMetadataResolver {
    public RecordsResolver() {
      super("RecordService");
    }
  }

  public static class RecordOperations extends SoapCommonOperations<RecordsSoapConfig> {

    @OutputResolver(output = RecordsResolver.class)
    public InputStream call(@Config RecordsSoapConfig config, @Connection ConnectorSoapConnection connection,
                            @MetadataKeyId(RecordsResolver.class) String operation,
                            @Content @TypeResolver(RecordsResolver.class) InputStream body) {
      // The service name must match the one registered in the login result, or the commons have no
      // client to call.
      return invoke(config, connection, "RecordService", operation, body);
    }
  }

  static ServiceDefinition service(String name, String port, String endpoint) {
    return new ServiceDefinition() {
      public String getEncoding() {
        return "UTF-8";
      }

      public String getName() {
        return name;
      }

      public String getPort() {
        return port;
      }

      public String getWsdlFile() {
        return endpoint + "?wsdl";
      }

      public String getEndpoint() {
        return endpoint;
      }
    };
  }

  public static class LoginProvider extends LoginCredentialsSoapConnectionProvider<ConnectorSoapConnection, String> {

    @Parameter
    private String loginUrl;

    @Override
    protected LoginResult<String> login(HttpClient httpClient, HttpAuthentication authentication) throws ConnectionException {
      try {
        // The envelope carries an empty r:login element; execute returns the reply body as a
        // string.
        String reply = RequestBuilder.post(httpClient, loginUrl).authentication(authentication)
            .contentType("text/xml; charset=UTF-8").header("SOAPAction", "\"\"")
            .entity("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + "<r:login xmlns:r=\"urn:records\"/></s:Body></s:Envelope>")
            .execute();
        // The factory is left at its defaults and so is not namespace-aware, so the lookups below
        // match full tag names: the reply needs unprefixed session and endpoint elements, and the
        // first of each is used.
        Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(reply.getBytes(StandardCharsets.UTF_8)));
        // If either element is missing, item(0) is null and getTextContent throws, which the catch
        // below turns into a ConnectionException.
        String session = doc.getElementsByTagName("session").item(0).getTextContent();
        String endpoint = doc.getElementsByTagName("endpoint").item(0).getTextContent();
        // The login service keeps loginUrl as its endpoint, while the record service uses the
        // endpoint read from the reply.
        List<ServiceDefinition> services = List.of(service("LoginService", "LoginPort", loginUrl),
                                                   service("RecordService", "RecordPort", endpoint));
        return new LoginResult<String>() {
          public String getSessionId() {
            return session;
          }

          public List<ServiceDefinition> getServiceDefinitions() {
            return services;
          }
        };
      } catch (Exception e) {
        // Any parse, lookup or request failure is reported as a ConnectionException with the cause
        // attached.
        throw new ConnectionException("Login failed: " + e.getMessage(), e);
      }
    }

    @Override
    public ConnectorSoapConnection connect(HttpClient httpClient, String session, Map<String, SoapClient> soapClients,
                                           HttpAuthentication authentication) {
      // The session is wrapped in an r:session element in the urn:records namespace and stored
      // under the key "session".
      return new ConnectorSoapConnection(httpClient, soapClients,
                                         Map.of("session", "<r:session xmlns:r=\"urn:records\">" + session + "</r:session>"));
    }
  }

  /** A connection that keeps the Authorization header it was built with. */
  public static class TokenConnection extends ConnectorSoapConnection {
    /**
     * Holds exactly the Authorization value passed to connect, which JwtSoapTest checks.
     */
    final String authorization;

    TokenConnection(HttpClient httpClient, String authorization) {
      // No SOAP clients and no extra entries are passed, so this connection carries only the HTTP
      // client and the header value.
      super(httpClient, Map.of(), Map.of());
      this.authorization = authorization;
    }
  }

  /** JWT provider: RS256 assertion signed with the PEM key, sent as a JWT-bearer grant to the token URL. */
  public static class JwtProvider extends JwtSoapConnectionProvider<TokenConnection, String>
      implements JwtHeadersParameterGroup, JwtClaimsParameterGroup, AccessTokenRequestParameterGroup {

    @Parameter
    private String tokenUrl;

    @Parameter
    private String issuer;

    @Override
    public TokenConnection connect(HttpClient httpClient, MultiMap<String, String> headers) {
      // Only the Authorization entry of the headers is kept; the test expects it to hold a Bearer
      // token.
      return new TokenConnection(httpClient, headers.get("Authorization"));
    }

    /**
     * The session-based login and connect hooks both throw, so a working connection can only come
     * from the headers-based connect above.
     */
    @Override
    protected LoginResult<String> login(HttpClient httpClient) {
      throw new UnsupportedOperationException("a JWT provider connects through JwtTemplate");
    }

    @Override
    protected TokenConnection connect(HttpClient httpClient, String session, Map<String, SoapClient> soapClients) {
      throw new UnsupportedOperationException("a JWT provider connects through JwtTemplate");
    }

    /**
     * Returning this lets the provider's own parameters fill the header, claim and token-request
     * groups.
     */
    public JwtHeadersParameterGroup getHeadersGroup() {
      return this;
    }

    public JwtClaimsParameterGroup getClaimsGroup() {
      return this;
    }

    public AccessTokenRequestParameterGroup getAccessTokenRequestParameters() {
      return this;
    }

    public String getAlg() {
      return "RS256";
    }

    public String getTyp() {
      return "JWT";
    }

    /**
     * Null comes back for the content type and for the sub, jti, exp, iat and nbf claims; only
     * alg, typ, iss and aud get values here.
     */
    public String getCty() {
      return null;
    }

    public Map<String, String> getCustomHeaders() {
      return Map.of();
    }

    public String getIss() {
      return issuer;
    }

    /**
     * The audience is the token URL itself, the same value getUrl gives as the address the
     * assertion is posted to.
     */
    public String getAud() {
      return tokenUrl;
    }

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

    public String getUrl() {
      return tokenUrl;
    }

    /**
     * This grant type is sent with the request, and JwtSoapTest looks for it in the posted body.
     */
    public Map<String, String> getParameters() {
      return Map.of("grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer");
    }
  }
}
