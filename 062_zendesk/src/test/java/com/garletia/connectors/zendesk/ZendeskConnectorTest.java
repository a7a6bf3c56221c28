/*
 * Runs the connector end to end against an in-process REST server seeded with one user, one
 * organization and one ticket. Each test starts a Host for ZendeskConnector with a chosen
 * connection provider, calls operations, sources and metadata, and checks the JSON it gets back.
 * Side-car operations are called directly with a connection built by reflection, and their
 * asynchronous results are collected through CompletableFuture callbacks. The server and the
 * polling system property are created again before each test and cleared after it, so tests share
 * no data.
 */
package com.garletia.connectors.zendesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.zendesk.api.domain.Collaborator;
import com.garletia.connectors.zendesk.internal.config.ZendeskConfiguration;
import com.garletia.connectors.zendesk.internal.connection.provider.BasicAuthConnectionProvider;
import com.garletia.connectors.zendesk.internal.extension.ZendeskConnector;
import com.garletia.connectors.zendesk.internal.metadata.sources.ticket.OnNewTicketOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.operation.sidecar.CreateOrUpdateOrganizationCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.CreateOrUpdateUserCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.CreateTicketCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.GetOrganizationByIdCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.SearchTicketsCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.UpdateTicketCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.SearchTicketsSampleDataProvider;
import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.TicketSampleDataProvider;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

import mulehost.Host;
import restserver.RestServer;

public class ZendeskConnectorTest {

  /**
   * A new server is created for each test in startServer, so ids and data start again from the
   * seed every time.
   */
  private RestServer server;

  @Before
  public void startServer() throws Exception {
    // Shortens source polling for the trigger tests. It is cleared in stopServer so the value does
    // not carry into other test classes.
    System.setProperty("mule.polling.frequency", "300");
    // The server is created with port 0 and its real address is read back later through baseUri().
    // It registers the basic user, the token user named with a "/token" suffix, and the OAuth
    // client, each of which the connection test uses.
    server = new RestServer(0).user("ann@example.com", "secret").user("ann@example.com/token", "T0K3N").client("app", "s3cret")
        .zendesk().start();
    // The assertions show the seeded records take ids 1 (user), 2 (organization) and 3 (ticket).
    // The ticket's 2020 timestamps keep it outside recent time windows for the triggers.
    server.seed("{\"users\": [{\"name\": \"Ann\", \"email\": \"ann@example.com\"}],"
        + " \"organizations\": [{\"name\": \"Acme\", \"external_id\": \"acme-1\"}],"
        + " \"tickets\": [{\"subject\": \"old\", \"status\": \"open\", \"created_at\": \"2020-01-01T00:00:00Z\", \"updated_at\": \"2020-01-01T00:00:00Z\"}]}");
  }

  @After
  public void stopServer() {
    // aPollWithTheServerDownIsConnectivity has already closed the server before this runs, so
    // close is called on a stopped server there.
    server.close();
    System.clearProperty("mule.polling.frequency");
  }

  /**
   * The password is a parameter so the same helper serves both the successful and the unauthorized
   * connection checks.
   */
  private Host basic(String password) {
    return Host.start(ZendeskConnector.class, Map.of("baseUri", server.baseUri(), "username", "ann@example.com", "password", password))
        .withProvider("basic-authentication");
  }

  /**
   * Reads alternating key and value arguments: args("id", "3", "x", 1) gives {id=3, x=1}. An odd
   * count throws ArrayIndexOutOfBoundsException, a key that is not a String throws
   * ClassCastException, and a repeated key keeps its last value.
   */
  private static Map<String, Object> args(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      m.put((String) kv[i], kv[i + 1]);
    }
    return m;
  }

  /**
   * Unwraps both Mule and SDK Result types, then any TypedValue, and reads an InputStream fully as
   * UTF-8. Anything else is turned into text with String.valueOf. A stream can only be read once,
   * and text that is not a JSON object makes getAsJsonObject throw.
   */
  private static JsonObject json(Object result) throws Exception {
    Object out = result instanceof Result ? ((Result<?, ?>) result).getOutput()
        : result instanceof org.mule.sdk.api.runtime.operation.Result ? ((org.mule.sdk.api.runtime.operation.Result<?, ?>) result).getOutput() : result;
    out = out instanceof TypedValue ? ((TypedValue<?>) out).getValue() : out;
    String text = out instanceof InputStream ? new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(out);
    return JsonParser.parseString(text).getAsJsonObject();
  }

  /**
   * Walks from the object's own class up through its superclasses and sets the first declared
   * field with that name, private or not. This is how the runtime's injection of parameters is
   * imitated. It throws NoSuchFieldException when no class declares the field.
   */
  private static void set(Object target, String name, Object value) throws Exception {
    for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
        return;
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    throw new NoSuchFieldException(name);
  }

  /** A connection as the runtime gives the side-car operations: the basic provider, connected. */
  private RestConnection connection(Host host) throws Exception {
    // The provider is injected by the host first, then its parameter fields are set as the runtime
    // would, and connect() gives a connection to the seeded server.
    BasicAuthConnectionProvider provider = new BasicAuthConnectionProvider();
    host.inject(provider);
    set(provider, "baseUri", server.baseUri());
    set(provider, "apiVersion", "v2");
    set(provider, "username", "ann@example.com");
    set(provider, "password", "secret");
    return provider.connect();
  }

  /**
   * Adapts the raw CompletionCallback to a future: success completes it with the Result, error
   * completes it exceptionally, so get() throws ExecutionException holding the cause.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private static CompletionCallback callback(CompletableFuture<Object> done) {
    return new CompletionCallback() {
      @Override
      public void success(Result result) {
        done.complete(result);
      }

      @Override
      public void error(Throwable e) {
        done.completeExceptionally(e);
      }
    };
  }

  /**
   * Waits at most 10 seconds, throwing TimeoutException if no callback arrives, and then parses
   * the Result's output as a JSON object.
   */
  private static JsonObject await(CompletableFuture<Object> done) throws Exception {
    return json(done.get(10, TimeUnit.SECONDS));
  }

  // ---------------------------------------------------------------- job 1: connections

  @Test
  public void connectionsReachTheApiAndAWrongPasswordIsUnauthorized() throws Throwable {
    // The basic-authentication provider must pass the connection test with the registered
    // password.
    try (Host host = basic("secret")) {
      host.testConnection();
    }
    try (Host host = Host.start(ZendeskConnector.class, Map.of("baseUri", server.baseUri(),
        "authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("ann@example.com/token:T0K3N".getBytes()))).withProvider("api-token")) {
      host.testConnection();
    }
    // With OAuth, a real operation is run instead of a connection test; reading the seeded
    // organization 2 shows the request was authorized.
    Map<String, Object> oauth = args("baseUri", server.baseUri(), "clientId", "app", "clientSecret", "s3cret",
        "tokenUrl", server.baseUri() + "/oauth/token", "authorizationUrl", server.baseUri() + "/oauth/authorize");
    try (Host host = Host.start(ZendeskConnector.class, oauth).withProvider("oauth2-access-code")) {
      assertEquals("Acme", json(host.run("getOrganizationById", args("organizationId", "2"))).getAsJsonObject("organization")
          .get("name").getAsString());
    }
    // A wrong basic password must fail the connection test with an error whose line starts with
    // ZENDESK:UNAUTHORIZED.
    try (Host host = basic("wrong")) {
      Throwable t = assertThrows(Throwable.class, host::testConnection);
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("ZENDESK:UNAUTHORIZED"));
    }
  }

  // ---------------------------------------------------------------- job 2: operations

  @Test
  public void ticketsUsersAndOrganizations() throws Throwable {
    try (Host host = basic("secret")) {
      // Two creates must get different ids, and a new ticket's created_at must equal its
      // updated_at.
      JsonObject a = json(host.run("createTicketsjson", args("ticketCreateContent", "{\"ticket\":{\"subject\":\"A\",\"comment\":{\"body\":\"x\"}}}")))
          .getAsJsonObject("ticket");
      JsonObject b = json(host.run("createTicketsjson", args("ticketCreateContent", "{\"ticket\":{\"subject\":\"B\",\"comment\":{\"body\":\"y\"}}}")))
          .getAsJsonObject("ticket");
      assertNotEquals(a.get("id"), b.get("id"));
      assertEquals(a.get("created_at"), a.get("updated_at"));
      // Updating by id returns the changed ticket, and its status must now read solved.
      JsonObject updated = json(host.run("updateTicketsIdjson", args("id", a.get("id").getAsString(),
          "ticketUpdateContent", "{\"ticket\":{\"status\":\"solved\"}}"))).getAsJsonObject("ticket");
      assertEquals("solved", updated.get("status").getAsString());
      // Upserting twice with the same email must return the same id, with the name taken from the
      // second call.
      String first = json(host.run("createUsersCreateOrUpdatejson", args("userToUpsertContent",
          "{\"user\":{\"name\":\"Bob\",\"email\":\"bob@example.com\"}}"))).getAsJsonObject("user").get("id").getAsString();
      JsonObject again = json(host.run("createUsersCreateOrUpdatejson", args("userToUpsertContent",
          "{\"user\":{\"name\":\"Bob B.\",\"email\":\"bob@example.com\"}}"))).getAsJsonObject("user");
      assertEquals(first, again.get("id").getAsString());
      assertEquals("Bob B.", again.get("name").getAsString());
      // Organization 2 is the seeded one, so its external_id is acme-1. An unknown id 999 must
      // fail as ZENDESK:NOT_FOUND.
      assertEquals("acme-1", json(host.run("getOrganizationById", args("organizationId", "2"))).getAsJsonObject("organization")
          .get("external_id").getAsString());
      Throwable t = assertThrows(Throwable.class, () -> host.run("getOrganizationById", args("organizationId", "999")));
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("ZENDESK:NOT_FOUND"));
    }
  }

  // ---------------------------------------------------------------- job 3: search

  @Test
  public void searchPagesThroughMatchesAndPastTheEndIsEmpty() throws Throwable {
    try (Host host = basic("secret")) {
      // Two open tickets and one pending ticket are added, which with the seeded open ticket makes
      // three matches for status:open.
      for (String s : new String[] {"open", "open", "pending"}) {
        host.run("createTicketsjson", args("ticketCreateContent", "{\"ticket\":{\"status\":\"" + s + "\",\"comment\":{\"body\":\"x\"}}}"));
      }
      List<Integer> sizes = new ArrayList<>();
      // With per_page set to 1, the search must come back as three pages of one item each, not one
      // page of three.
      for (List<Object> page : (Host.Pages) host.run("getSearchjson", args("query", "type:ticket status:open",
          "customQueryParams", Map.of("per_page", "1")))) {
        sizes.add(page.size());
      }
      assertEquals(List.of(1, 1, 1), sizes); // the seeded open ticket and the two new ones
      int past = 0;
      // Starting at page 9, past the last match, must give no items at all, whether as no pages or
      // only empty ones.
      for (List<Object> page : (Host.Pages) host.run("getSearchjson", args("query", "type:ticket", "initialPageNumber", 9))) {
        past += page.size();
      }
      assertEquals(0, past);
    }
  }

  // ---------------------------------------------------------------- job 4: side-car operations

  @Test
  public void sideCarSearchPagesToTheEndAndUpdateSendsOneTicket() throws Throwable {
    try (Host host = basic("secret")) {
      // The side-car search needs a connection and config passed in directly, since it is called
      // outside the host's operation runner.
      RestConnection connection = connection(host);
      ZendeskConfiguration config = new ZendeskConfiguration();
      // Three open tickets are added, so with the seeded ticket there are four to find.
      for (int i = 0; i < 3; i++) {
        host.run("createTicketsjson", args("ticketCreateContent", "{\"ticket\":{\"status\":\"open\",\"comment\":{\"body\":\"x\"}}}"));
      }
      SearchTicketsCitizenOperation search = new SearchTicketsCitizenOperation();
      host.inject(search);
      // customQueryParams is set by reflection to a MultiMap carrying per_page=1, which puts one
      // ticket on each page.
      NonEntityRequestParameters perPage = new NonEntityRequestParameters();
      MultiMap<String, String> q = new MultiMap<>();
      q.put("per_page", "1");
      set(perPage, "customQueryParams", q);
      // The arguments are positional: "open" is the status filter and every other filter is null.
      // The call returns a paging provider and sends nothing yet.
      PagingProvider<RestConnection, TypedValue<String>> pages = search.searchTicketsCitizen(config, "open", null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, perPage, new ConfigurationOverrides(), null);
      int items = 0;
      // Pages are requested with the same connection until an empty page comes back. Each item
      // must be an open ticket.
      for (List<TypedValue<String>> page = pages.getPage(connection); !page.isEmpty(); page = pages.getPage(connection)) {
        assertEquals("open", json(page.get(0).getValue()).get("status").getAsString());
        items += page.size();
      }
      assertEquals(4, items); // 4 open tickets, one a page; paging ends at the empty page

      CompletableFuture<Object> done = new CompletableFuture<>();
      Collaborator byId = new Collaborator();
      byId.setId(1L);
      Collaborator byEmail = new Collaborator();
      byEmail.setEmail("cc@example.com");
      // Ticket 3 is the seeded ticket. The tags "a, b" must come out as ["a","b"]. Collaborators
      // must come out as the bare id 1 for the one given by id and as an {"email": ...} object for
      // the one given by email.
      new UpdateTicketCitizenOperation().updateTicketCitizen(config, connection, "3", "Looking", true, null, null, null, null, null,
          null, null, null, null, null, null, "a, b", List.of(byId, byEmail), null, null, null, null, null,
          new EntityRequestParameters(), new ConfigurationOverrides(), null, callback(done));
      JsonObject ticket = await(done).getAsJsonObject("ticket");
      assertEquals("[\"a\",\"b\"]", ticket.get("tags").toString());
      assertEquals("[1,{\"email\":\"cc@example.com\"}]", ticket.get("collaborators").toString());

      CompletableFuture<Object> missing = new CompletableFuture<>();
      // Updating ticket 999 must fail through the callback, not by throwing, so the future holds a
      // ModuleException of type NOT_FOUND.
      new UpdateTicketCitizenOperation().updateTicketCitizen(config, connection, "999", "x", false, null, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null,
          new EntityRequestParameters(), new ConfigurationOverrides(), null, callback(missing));
      ExecutionException e = assertThrows(ExecutionException.class, () -> missing.get(10, TimeUnit.SECONDS));
      assertEquals("NOT_FOUND", ((ModuleException) e.getCause()).getType().toString());
    }
  }

  @Test
  public void sideCarCreateAndUpsertOperations() throws Throwable {
    try (Host host = basic("secret")) {
      RestConnection connection = connection(host);
      ZendeskConfiguration config = new ZendeskConfiguration();
      CompletableFuture<Object> ticket = new CompletableFuture<>();
      // Creating a ticket must keep the given subject. The arguments are positional, with "x,y" as
      // the tags.
      new CreateTicketCitizenOperation().createTicketCitizen(config, connection, "Help", true, "Fire", null, null, null, null, null,
          null, "x,y", new EntityRequestParameters(), new ConfigurationOverrides(), null, callback(ticket));
      assertEquals("Fire", await(ticket).getAsJsonObject("ticket").get("subject").getAsString());
      CompletableFuture<Object> user = new CompletableFuture<>();
      // Upserting with the seeded email must return the existing user id 1 rather than a new one.
      new CreateOrUpdateUserCitizenOperation().createOrUpdateUserCitizen(config, connection, "Ann A.", "ann@example.com", null, null,
          null, null, null, new EntityRequestParameters(), new ConfigurationOverrides(), null, callback(user));
      assertEquals(1, await(user).getAsJsonObject("user").get("id").getAsInt());
      CompletableFuture<Object> org = new CompletableFuture<>();
      // Upserting with external id acme-1 must update the seeded organization 2. Reading it back
      // must then show details "d", which proves the update was stored.
      new CreateOrUpdateOrganizationCitizenOperation().createOrUpdateOrganizationCitizen(config, connection, "Acme", "acme-1", "d", null,
          null, new EntityRequestParameters(), new ConfigurationOverrides(), null, callback(org));
      assertEquals(2, await(org).getAsJsonObject("organization").get("id").getAsInt());
      CompletableFuture<Object> got = new CompletableFuture<>();
      new GetOrganizationByIdCitizenOperation().getOrganizationByIdCitizen(config, connection, "2", new EntityRequestParameters(),
          new ConfigurationOverrides(), null, callback(got));
      assertEquals("d", await(got).getAsJsonObject("organization").get("details").getAsString());
    }
  }

  // ---------------------------------------------------------------- job 5: sources

  @Test
  public void newAndUpdatedTicketTriggers() throws Throwable {
    try (Host host = basic("secret")) {
      // Ticket a is created before the trigger starts, and it must still be reported while the
      // seeded 2020 ticket is not.
      String a = json(host.run("createTicketsjson", args("ticketCreateContent", "{\"ticket\":{\"comment\":{\"body\":\"x\"}}}")))
          .getAsJsonObject("ticket").get("id").getAsString();
      List<String> created = new ArrayList<>();
      Host.SourceRun run = host.startSource("OnNewTicketTrigger", args(), e -> created.add(id(e)));
      // run.await(1, 10_000) must report success, meaning at least one event was seen within that
      // limit. The source is stopped before its list is checked.
      assertTrue(run.await(1, 10_000));
      run.stop();
      assertEquals(List.of(a), created); // the 2020 ticket is older than the default 1hours
      host.run("updateTicketsIdjson", args("id", a, "ticketUpdateContent", "{\"ticket\":{\"status\":\"pending\"}}"));
      List<String> updated = new ArrayList<>();
      // A since-value of 2020-01-02 excludes the seeded ticket, last updated on 2020-01-01, so
      // only the ticket just updated must be seen.
      Host.SourceRun up = host.startSource("OnUpdatedTicketTrigger", args("updated", "2020-01-02T00:00:00Z"), e -> updated.add(id(e)));
      assertTrue(up.await(1, 10_000));
      up.stop();
      assertEquals(List.of(a), updated);
      List<String> users = new ArrayList<>();
      // Starting at the seeded user's creation time, the first user reported must be the seeded
      // one, id 1.
      Host.SourceRun u = host.startSource("OnNewUserTrigger", args("created", "2020-01-01T00:00:00Z"), e -> users.add(id(e)));
      assertTrue(u.await(1, 10_000));
      u.stop();
      assertEquals("1", users.get(0));
    }
  }

  @Test
  public void sideCarTriggerSeesTicketsUpdatedAfterItStarts() throws Throwable {
    try (Host host = basic("secret")) {
      List<String> seen = new ArrayList<>();
      // The trigger is started before the update so that only changes after its start count. The
      // seeded ticket must be seen once, because of its update.
      Host.SourceRun run = host.startSource("OnNewOrUpdatedTicketCitizenTrigger", args(), e -> seen.add(id(e)));
      Thread.sleep(1100); // past the start's second
      host.run("updateTicketsIdjson", args("id", "3", "ticketUpdateContent", "{\"ticket\":{\"status\":\"pending\"}}"));
      assertTrue(run.await(1, 10_000));
      run.stop();
      assertEquals(List.of("3"), seen); // the seeded ticket; not before its update
    }
  }

  @Test
  public void aPollWithTheServerDownIsConnectivity() throws Throwable {
    // The address is kept before the server is closed, so the host points at a port where nothing
    // is listening.
    String base = server.baseUri();
    server.close();
    try (Host host = Host.start(ZendeskConnector.class, Map.of("baseUri", base, "username", "a", "password", "b"))
        .withProvider("basic-authentication")) {
      Host.SourceRun run = host.startSource("OnNewTicketTrigger", args(), e -> { });
      // The loop waits up to 50 × 100 ms, about 5 seconds, for the source to record a failure. The
      // failure must be a ZENDESK:CONNECTIVITY error.
      for (int i = 0; i < 50 && run.failure() == null; i++) {
        Thread.sleep(100);
      }
      assertTrue(String.valueOf(run.failure()), host.errorLine(run.failure()).startsWith("ZENDESK:CONNECTIVITY"));
    }
  }

  /**
   * Checked parse exceptions are turned into IllegalStateException so this can be used inside the
   * source consumer lambdas.
   */
  private static String id(Object event) {
    try {
      return json(event).get("id").getAsString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  // ---------------------------------------------------------------- job 6: DataSense

  @Test
  public void operationAndSourceTypes() throws Throwable {
    try (Host host = basic("secret")) {
      // The operation's output type must describe the ticket schema, with an optional ticket
      // object holding an optional integer id.
      String metadata = host.metadata("createTicketsjson", Map.of());
      assertTrue(metadata, metadata.contains("ticket?: Object{id?: Integer"));
    }
    // The source resolver is called directly, without a host, and its static type must include
    // created_at.
    String source = String.valueOf(new OnNewTicketOutputMetadataResolver().getStaticMetadata());
    assertTrue(source, source.contains("created_at"));
    try (Host host = basic("secret")) {
      // The sample provider gets its connection and config through setters. Its sample must
      // contain the seeded ticket "old" and an audit whose first event is a Comment.
      TicketSampleDataProvider tickets = new TicketSampleDataProvider();
      host.inject(tickets);
      tickets.setConnection(connection(host));
      tickets.setConfig(new ZendeskConfiguration());
      JsonObject sample = json(tickets.getSample());
      assertEquals("old", sample.getAsJsonObject("ticket").get("subject").getAsString());
      assertEquals("Comment", sample.getAsJsonObject("audit").getAsJsonArray("events").get(0).getAsJsonObject().get("type").getAsString());
      // This provider gets its connection and config by reflection. The first sample item must be
      // a ticket search result.
      SearchTicketsSampleDataProvider search = new SearchTicketsSampleDataProvider();
      host.inject(search);
      set(search, "connection", connection(host));
      set(search, "config", new ZendeskConfiguration());
      assertEquals("ticket", json(search.getSample().getOutput().get(0)).get("result_type").getAsString());
    }
  }
}
