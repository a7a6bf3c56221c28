/*
 * Runs the cook-book connector end to end against a local REST server that is built and started
 * before each test and closed after it. The tests cover the connection providers and OAuth,
 * ingredient, recipe and category operations, five pagination styles, the polling comment triggers
 * and DataSense metadata. Each test starts a Host on the connector with a named provider, runs
 * operations by name and compares their output as parsed JSON through json. Failures are checked
 * by the prefix of the error line the host gives for the thrown exception.
 */
package com.garletia.connectors.cookBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectors.cookBook.internal.config.CookBookConfiguration;
import com.garletia.connectors.cookBook.internal.connection.provider.CookBookOauthAuthorizationCodeConnectionProvider;
import com.garletia.connectors.cookBook.internal.connection.provider.CookBookOauthClientCredentialsConnectionProvider;
import com.garletia.connectors.cookBook.internal.extension.CookBookConnector;
import com.garletia.connectors.cookBook.internal.operation.GetAllRecipesOffsetPaginationOperation;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.connectivity.oauth.ClientCredentialsState;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

import mulehost.Host;
import restserver.RestServer;

public class CookBookConnectorTest {

  /**
   * Each name becomes a listing path "/recipes-" plus the name, registered in startServer; only
   * "hypermedia-body" puts a nextLink field into its spec.
   */
  private static final String[] LISTINGS = {"offset", "marker", "page-number", "hypermedia-header", "hypermedia-body"};

  private RestServer server;

  /**
   * Set at class level before any test, so every Host started later sees the 200 value that the
   * waits in the trigger tests count on.
   */
  @BeforeClass
  public static void pollOften() {
    System.setProperty("mule.polling.frequency", "200");
  }

  @Before
  public void startServer() throws Exception {
    // Port 0 is passed, and the real address is always read back through baseUri. The seed holds
    // recipes 1 and 2 in category 1 and comments 1 and 2; later tests count on these ids, for
    // example when a clone gets id 3 and when paging adds ids 3 to 5.
    server = new RestServer(0).user("max", "mule").token("t0k3n")
        .seed("{\"/recipe\": [" + recipe(1, "Pancakes") + "," + recipe(2, "Omelette") + "],"
            + "\"/category\": [{\"id\": 1, \"name\": \"Breakfast\"}],"
            + "\"/category/1/recipes\": [{\"id\": 1, \"name\": \"Pancakes\"}, {\"id\": 2, \"name\": \"Omelette\"}],"
            + "\"/recipes/comments\": [" + comment(1, 1.5) + "," + comment(2, 2.5) + "]}")
        .list("/recipes/comments", "comments,next,,0");
    for (String listing : LISTINGS) {
      server.list("/recipes-" + listing, "data,nextMarker," + (listing.equals("hypermedia-body") ? "nextLink" : "") + ",2,/recipe");
    }
    // Started only after all listings are registered.
    server.start();
  }

  @After
  public void stopServer() {
    server.close();
  }

  /**
   * Seeds the server and serves as the expected value for getRecipeById, so both sides parse to
   * the same JSON object.
   */
  private static String recipe(int id, String name) {
    return "{\"id\": " + id + ", \"name\": \"" + name + "\", \"idCategory\": 1, \"ingredients\": [\"eggs\"]}";
  }

  /**
   * The trigger test passes a time of id + 0.5, for example 10.5 for a comment with id 10.
   */
  private static String comment(int id, double time) {
    return "{\"idComment\": " + id + ", \"idRecipe\": 1, \"comment\": \"c" + id + "\", \"time\": " + time + "}";
  }

  /**
   * Pairs are added after the defaults, so a repeated key replaces the default; for example,
   * "password", "wrong" overrides the stored password. An odd number of arguments makes the read
   * of keyValues[i + 1] go out of bounds.
   */
  private Host host(String provider, String... keyValues) {
    Map<String, Object> params = new HashMap<>();
    params.put("baseUri", server.baseUri());
    params.put("username", "max");
    params.put("password", "mule");
    for (int i = 0; i < keyValues.length; i += 2) {
      params.put(keyValues[i], keyValues[i + 1]);
    }
    return Host.start(CookBookConnector.class, params).withProvider(provider);
  }

  /**
   * Unwraps a Result to its output, then a TypedValue to its value, then reads a stream or byte
   * array as UTF-8 text; anything else goes through String.valueOf. A stream is read to its end,
   * so each result can be parsed only once.
   */
  private static JsonElement json(Object result) throws Exception {
    Object out = result instanceof Result ? ((Result<?, ?>) result).getOutput() : result;
    out = out instanceof TypedValue ? ((TypedValue<?>) out).getValue() : out;
    String text = out instanceof InputStream ? new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8)
        : out instanceof byte[] ? new String((byte[]) out, StandardCharsets.UTF_8) : String.valueOf(out);
    return JsonParser.parseString(text);
  }

  /**
   * Builds the operation arguments from key and value pairs; every value is passed as a String,
   * even numbers such as "200".
   */
  private static Map<String, Object> args(String... keyValues) {
    Map<String, Object> args = new HashMap<>();
    for (int i = 0; i < keyValues.length; i += 2) {
      args.put(keyValues[i], keyValues[i + 1]);
    }
    return args;
  }

  /**
   * assertThrows fails the test when the call returns normally; otherwise the host turns the
   * throwable into the error line the tests match.
   */
  private static String error(Host host, Executable call) {
    Throwable t = assertThrows(Throwable.class, call::run);
    return host.errorLine(t);
  }

  /**
   * Unlike Runnable, this may throw any Throwable, so host::testConnection and lambdas calling
   * host.run fit without wrapping.
   */
  private interface Executable {
    void run() throws Throwable;
  }

  // ---------------------------------------------------------------- job 1: connect

  @Test
  public void eachProviderConnectsAndAWrongPasswordIsUnauthorized() throws Throwable {
    for (String provider : new String[] {"basic", "signal-error-handling-basic", "custom-error-message-basic"}) {
      try (Host host = host(provider)) {
        host.testConnection();
      }
    }
    try (Host host = host("bearer", "bearerToken", "t0k3n")) {
      host.testConnection();
    }
    // The same basic provider with the password overridden must fail the connection test with
    // UNAUTHORIZED.
    try (Host host = host("basic", "password", "wrong")) {
      assertTrue(error(host, host::testConnection).startsWith("COOKBOOK-CONNECTOR:UNAUTHORIZED"));
    }
  }

  /** The OAuth providers, with the state the runtime would give them after the grant. */
  @Test
  public void oauthProvidersSendTheAccessTokenOfTheirState() throws Throwable {
    try (Host host = host("basic")) {
      // The providers are built directly rather than through the host, so their fields can be set
      // by reflection; inject fills what the host would supply.
      for (Object provider : new Object[] {new CookBookOauthClientCredentialsConnectionProvider(),
          new CookBookOauthAuthorizationCodeConnectionProvider()}) {
        host.inject(provider);
        set(provider, "baseUri", server.baseUri());
        Class<?> stateType = provider instanceof CookBookOauthClientCredentialsConnectionProvider ? ClientCredentialsState.class
            : AuthorizationCodeState.class;
        // Both tokens are tried: only the one the server knows may validate, and the other must be
        // rejected.
        for (String token : new String[] {"t0k3n", "expired"}) {
          set(provider, "oauthState", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {stateType},
              (p, m, a) -> m.getName().equals("getAccessToken") ? token : null));
          // connect and validate are looked up on the runtime class and called reflectively.
          RestConnection connection = (RestConnection) provider.getClass().getMethod("connect").invoke(provider);
          ConnectionValidationResult result = (ConnectionValidationResult) provider.getClass()
              .getMethod("validate", RestConnection.class).invoke(provider, connection);
          // The token serves as the assertion message, so a failure names which token gave the
          // wrong result.
          assertEquals(token, token.equals("t0k3n"), result.isValid());
        }
      }
    }
  }

  /** The host runs the OAuth grant against the server's token URL, and refreshes the token once it expires. */
  @Test
  public void hostRunsTheOAuthGrantAndRefreshesAnExpiredToken() throws Throwable {
    // Registers the client id and secret that the grant must present at the token URL.
    server.client("app", "s3cret");
    String tokenUrl = server.baseUri() + "/oauth/token";
    try (Host host = host("oauth-client-credentials", "tokenUrl", tokenUrl, "clientId", "app", "clientSecret", "s3cret")) {
      host.testConnection();
    }
    server.tokenSeconds(1); // only now: a connection test does not refresh, and the first one in a cold JVM may take a second
    try (Host host = host("oauth-authorization-code", "tokenUrl", tokenUrl, "authorizationUrl", server.baseUri() + "/oauth/authorize",
        "clientId", "app", "clientSecret", "s3cret")) {
      assertEquals("Pancakes", json(host.run("getRecipeById", args("idRecipe", "1"))).getAsJsonObject().get("name").getAsString());
      // Sleeps 1100 ms, longer than the 1 second token life set above, so the second call works
      // only if the token is refreshed.
      Thread.sleep(1100);
      assertEquals("Omelette", json(host.run("getRecipeById", args("idRecipe", "2"))).getAsJsonObject().get("name").getAsString());
    }
  }

  /**
   * Walks from the runtime class up through its superclasses, because the field may be declared in
   * any ancestor. It sets the first match and throws NoSuchFieldException when no class in the
   * chain declares the name.
   */
  private static void set(Object target, String name, Object value) throws Exception {
    for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
        return;
      } catch (NoSuchFieldException e) {
        // superclass
      }
    }
    throw new NoSuchFieldException(name);
  }

  // ---------------------------------------------------------------- job 2: ingredients

  @Test
  public void ingredientsAreStoredAsTheScriptBuildsThemAndReadBackReshaped() throws Throwable {
    try (Host host = host("basic")) {
      // addIngredient returns the nested shape, with quantity and unit inside amount.
      assertEquals(JsonParser.parseString("{\"id\": 1, \"name\": \"flour\", \"amount\": {\"quantity\": 200, \"unit\": \"g\"}}"),
                   json(host.run("addIngredient", args("name", "flour", "quantity", "200", "unit", "g"))));
      host.run("addIngredient", args("name", "sugar", "quantity", "1.5", "unit", "cup"));
      // The second stored ingredient gets id 2, and reading it back gives the flat shape with
      // idIngredient and top-level quantity and unit.
      assertEquals(JsonParser.parseString("{\"idIngredient\": 2, \"name\": \"sugar\", \"quantity\": 1.5, \"unit\": \"cup\"}"),
                   json(host.run("getIngredientById", args("idIngredient", "2"))));
      // Id 9 was never stored, so the lookup must fail as NOT_FOUND.
      assertTrue(error(host, () -> host.run("getIngredientById", args("idIngredient", "9")))
          .startsWith("COOKBOOK-CONNECTOR:NOT_FOUND"));
    }
  }

  // ---------------------------------------------------------------- job 3: recipes and categories

  @Test
  public void recipesAndCategories() throws Throwable {
    try (Host host = host("basic")) {
      JsonElement pancakes = json(host.run("getRecipeById", args("idRecipe", "1")));
      assertEquals(JsonParser.parseString(recipe(1, "Pancakes")), pancakes);
      JsonElement clone = json(host.run("cloneRecipe", args("idRecipeToBeCloned", "1")));
      // The seed holds ids 1 and 2, so the clone gets 3.
      assertEquals(3, clone.getAsJsonObject().get("id").getAsInt());
      // With its id set back to 1, the clone must equal the original, which shows every other
      // field was copied.
      clone.getAsJsonObject().addProperty("id", 1);
      assertEquals(pancakes, clone);
      assertEquals("Dessert", json(host.run("addCategory", args("category", "{\"name\": \"Dessert\"}")))
          .getAsJsonObject().get("name").getAsString());
      assertEquals(2, json(host.run("getInvalidRecipesByCategoryId", args("idCategory", "1")))
          .getAsJsonObject().get("items").getAsJsonArray().size());
      // The body is cut-off JSON; with the default message, the error line carries "HTTP 400".
      assertTrue(error(host, () -> host.run("addInvalidCategory", args("category", "{\"name\": ")))
          .startsWith("COOKBOOK-CONNECTOR:BAD_REQUEST: HTTP 400"));
    }
    try (Host host = host("custom-error-message-basic")) {
      // The custom-error-message provider puts its own text and the server's error body into the
      // line instead.
      assertTrue(error(host, () -> host.run("addInvalidCategory", args("category", "[]")))
          .startsWith("COOKBOOK-CONNECTOR:BAD_REQUEST: CookBook API answered 400 Bad Request: {\"error\":\"bad_request\""));
    }
  }

  // ---------------------------------------------------------------- job 4: paging

  @Test
  public void eachListingGivesAllRecipesOnceInOrder() throws Throwable {
    // Adds recipes 3 to 5 to the two already seeded, so five recipes must come through pages of at
    // most two each.
    for (int id = 3; id <= 5; id++) {
      server.seed("{\"/recipe\": [" + recipe(id, "r" + id) + "]}");
    }
    try (Host host = host("basic")) {
      for (String op : new String[] {"Offset", "Marker", "PageNumber", "HypermediaHeader", "HypermediaBody"}) {
        Host.Pages pages = (Host.Pages) host.run("getAllRecipes" + op + "Pagination", Map.of());
        List<Integer> ids = new ArrayList<>();
        for (List<Object> page : pages) {
          assertTrue(op, page.size() <= 2);
          for (Object item : page) {
            ids.add(json(item).getAsJsonObject().get("id").getAsInt());
          }
        }
        // The exact list rules out skipped, repeated or reordered recipes across page boundaries.
        assertEquals(op, List.of(1, 2, 3, 4, 5), ids);
      }
    }
  }

  @Test
  public void aServerGoneMidwayIsAConnectivityError() throws Throwable {
    try (Host host = host("basic")) {
      // The operation is built directly so that getPage can be called with a connection from
      // testConnection; the configuration is an empty anonymous subclass.
      GetAllRecipesOffsetPaginationOperation operation = new GetAllRecipesOffsetPaginationOperation();
      host.inject(operation);
      PagingProvider<RestConnection, TypedValue<String>> paging =
          operation.getAllRecipesOffsetPagination(new CookBookConfiguration() {});
      RestConnection connection = (RestConnection) host.testConnection();
      assertEquals(2, paging.getPage(connection).size());
      // After the first page is read, the server closes, so fetching the next page must fail as
      // CONNECTIVITY.
      server.close();
      assertTrue(error(host, () -> paging.getPage(connection)).startsWith("COOKBOOK-CONNECTOR:CONNECTIVITY"));
    }
  }

  // ---------------------------------------------------------------- job 5: sources

  @Test
  public void eachTriggerGivesTheStoredCommentsThenOnlyOnePostedLater() throws Throwable {
    String[] triggers = {"GetRecipesCommentsTrigger", "GetRecipesCommentsWithAttributesTrigger",
        "GetRecipesCommentsCustomWatermarkTrigger"};
    for (int t = 0; t < triggers.length; t++) {
      // Every trigger after the first gets a new server, so the comment posted in the previous
      // round is gone and again only comments 1 and 2 are stored.
      if (t > 0) {
        server.close();
        startServer();
      }
      List<Result<?, ?>> events = new ArrayList<>();
      try (Host host = host("basic")) {
        Host.SourceRun run = host.startSource(triggers[t], Map.of(), e -> events.add((Result<?, ?>) e));
        // Waits up to 10 s for the two stored comments; the sleep that follows spans several
        // polls, and the exact count then shows none was emitted twice.
        assertTrue(run.await(2, 10000));
        Thread.sleep(600);
        assertEquals(triggers[t], 2, run.count());
        // 10, 11 and 12 are larger than the seeded ids 1 and 2, so the new comment sorts after
        // them.
        int id = 10 + t;
        // A raw HTTP POST with a basic Authorization header adds the comment; the server must
        // answer 201.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUri() + "/recipes/comments").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", "Basic bWF4Om11bGU=");
        post.getOutputStream().write(comment(id, id + 0.5).getBytes(StandardCharsets.UTF_8));
        assertEquals(201, post.getResponseCode());
        assertTrue(run.await(3, 10000));
        Thread.sleep(600);
        assertEquals(triggers[t], 3, run.count());
        List<Integer> ids = new ArrayList<>();
        for (Result<?, ?> e : events) {
          ids.add(json(e).getAsJsonObject().get("idComment").getAsInt());
        }
        // The order must be the two stored comments first, then the posted one.
        assertEquals(List.of(1, 2, id), ids);
        // The attributes of the posted comment's event, as text, must show status 200 and a
        // content-type header, whichever trigger ran.
        String attributes = String.valueOf(events.get(2).getAttributes().orElse(null));
        assertTrue(attributes, attributes.contains("statusCode=200") && attributes.contains("content-type"));
        run.stop();
      }
    }
  }

  @Test
  public void aWrongPasswordStopsTheWatermarkTriggerAsUnauthorized() throws Throwable {
    try (Host host = host("basic", "password", "wrong")) {
      Host.SourceRun run = host.startSource("GetRecipesCommentsCustomWatermarkTrigger", Map.of(), e -> { });
      // Polls every 100 ms, up to 100 times (about 10 s), until the source reports a failure.
      for (int i = 0; i < 100 && run.failure() == null; i++) {
        Thread.sleep(100);
      }
      assertEquals(0, run.count());
      assertTrue(host.errorLine(run.failure()).startsWith("COOKBOOK-CONNECTOR:UNAUTHORIZED"));
    }
  }

  // ---------------------------------------------------------------- job 6: DataSense

  @Test
  public void addIngredientOutputAndAddCategoryInputAreTheirSchemasTypes() throws Throwable {
    // DataSense must give addIngredient's output the nested type with optional fields.
    try (Host host = host("basic")) {
      assertTrue(host.metadata("addIngredient", Map.of())
          .contains("output: Object{id?: Integer, name?: String, amount?: Object{quantity?: Number, unit?: String}}"));
      String category = host.metadata("addCategory", Map.of());
      assertTrue(category, category.contains("input category: Object{name?: String, description?: String}"));
      // The category input must not start with an id field: the input type is name and description
      // only.
      assertFalse(category.contains("input category: Object{id"));
    }
  }
}
