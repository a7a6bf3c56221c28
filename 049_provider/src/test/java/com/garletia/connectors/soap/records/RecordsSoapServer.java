package com.garletia.connectors.soap.records;

import jakarta.annotation.Resource;
import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebResult;
import jakarta.jws.WebService;
import jakarta.xml.ws.Endpoint;
import jakarta.xml.ws.WebServiceContext;
import jakarta.xml.ws.handler.MessageContext;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Two JAX-WS services on loopback (the JAX-WS reference implementation): LoginService checks basic credentials
 * and opens a session; RecordService keeps records in memory behind the session given in the SOAP header.
 */
public final class RecordsSoapServer implements AutoCloseable {

  /** The reply of a login. */
  public static class LoginReply {
    /**
     * A random UUID string, which is also the key of this session in the sessions map.
     */
    public String session;
    /**
     * Always set to recordsUrl, so the client learns from the login reply where to send record
     * calls.
     */
    public String endpoint;
  }

  /**
   * Maps a session id to that session's records, which map record id to name. Entries are only
   * ever added here, never removed, so a session lasts as long as the server.
   */
  private final Map<String, Map<String, String>> sessions = new ConcurrentHashMap<>();
  private final Endpoint login;
  private final Endpoint records;
  final String loginUrl;
  final String recordsUrl;

  public RecordsSoapServer(int port, String username, String password) {
    // Both URLs share one port. They are package-visible so the test can hand loginUrl to the
    // connector.
    loginUrl = "http://127.0.0.1:" + port + "/login";
    recordsUrl = "http://127.0.0.1:" + port + "/records";
    // publish binds the URL and starts serving at once, so the port must still be free at this
    // point.
    login = Endpoint.publish(loginUrl, new LoginService(username, password));
    records = Endpoint.publish(recordsUrl, new RecordService());
  }

  @Override
  public void close() {
    login.stop();
    records.stop();
  }

  @WebService(serviceName = "LoginService", portName = "LoginPort", targetNamespace = "urn:records")
  public class LoginService {

    @Resource
    private WebServiceContext context;
    private final String expected;

    LoginService(String username, String password) {
      // Computed once. For "ann" and "secret" it is "Basic " followed by the Base64 of
      // "ann:secret".
      expected = "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    @WebMethod
    @WebResult(name = "reply")
    @SuppressWarnings("unchecked")
    public LoginReply login() {
      Map<String, List<String>> headers = (Map<String, List<String>>) context.getMessageContext().get(MessageContext.HTTP_REQUEST_HEADERS);
      List<String> auth = headers.get("Authorization");
      // contains compares whole header values, so a value that differs in case, spacing or scheme
      // fails just like a missing header.
      if (auth == null || !auth.contains(expected)) {
        throw new SecurityException("invalid credentials");
      }
      LoginReply reply = new LoginReply();
      reply.session = UUID.randomUUID().toString();
      reply.endpoint = recordsUrl;
      // Each login gets its own empty record map, so records saved under one session are never
      // visible from another.
      sessions.put(reply.session, new ConcurrentHashMap<>());
      return reply;
    }
  }

  @WebService(serviceName = "RecordService", portName = "RecordPort", targetNamespace = "urn:records")
  public class RecordService {

    private Map<String, String> records(String session) {
      Map<String, String> records = sessions.get(session);
      if (records == null) {
        throw new SecurityException("no such session");
      }
      return records;
    }

    @WebMethod
    @WebResult(name = "id")
    public String save(@WebParam(name = "session", header = true) String session, @WebParam(name = "name") String name) {
      Map<String, String> records = records(session);
      // Ids count up from 1 within a session: the first save in a new session returns "1" and the
      // second returns "2".
      String id = String.valueOf(records.size() + 1);
      records.put(id, name);
      return id;
    }

    @WebMethod
    @WebResult(name = "name")
    public String find(@WebParam(name = "session", header = true) String session, @WebParam(name = "id") String id) {
      // An id never saved in this session gives null. An unknown session throws from records
      // instead.
      return records(session).get(id);
    }
  }
}
