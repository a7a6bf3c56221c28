/*
 * Turns each service call into a site-relative REST path, sends it through one shared pipeline and
 * maps the OData answer back. call() builds the request with request(), sends it with send() and
 * unwraps the verbose "d" object. request() maps every non-GET onto POST with the real verb in
 * X-HTTP-Method, and gets the form digest from digest(), which caches it in the instance until it
 * times out. uri() resolves paths against the site and encodes them, and as() renames SharePoint's
 * properties for the connector's beans.
 */
package com.garletia.connectors.sharepoint.internal.service.rest;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.sharepoint.api.EncodingCharset;
import com.garletia.connectors.sharepoint.api.ResolveRequestType;
import com.garletia.connectors.sharepoint.api.SharepointDraftVisibilityType;
import com.garletia.connectors.sharepoint.api.SharepointListBaseTemplate;
import com.garletia.connectors.sharepoint.api.output.SharepointFile;
import com.garletia.connectors.sharepoint.api.output.SharepointFolder;
import com.garletia.connectors.sharepoint.api.output.SharepointList;
import com.garletia.connectors.sharepoint.internal.error.exception.UnableToSendException;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListItem;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListItemResults;
import com.garletia.connectors.sharepoint.internal.service.mapping.mapper.impl.ObjectMapperBasedMapper;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * SharepointService over SharePoint's REST API ({@code _api}, OData verbose JSON) with Apache HttpClient, for
 * on-premise and online sites alike; the login left its cookies or credentials in the context, OAuth connections
 * add their bearer header. Writes carry the form digest from {@code _api/contextinfo}.
 */
public class OnpremiseSharepointService implements SharepointService {

  /**
   * Accept header of every request, the contextinfo call included, and the Content-Type of JSON
   * bodies.
   */
  private static final String VERBOSE = "application/json;odata=verbose";
  /**
   * The same ObjectMapper as ObjectMapperBasedMapper's singleton, so configureDeserialization
   * there also changes parsing here.
   */
  private static final ObjectMapper JSON = ObjectMapperBasedMapper.getInstance().getObjectMapper();

  private final Charset charset;
  private final CloseableHttpClient client;
  private final HttpContext context;
  private final String site;
  private final Map<String, String> headers;
  /**
   * Cached form digest; null forces a refetch before the next POST.
   */
  private String digest;
  /**
   * Epoch millis at which the cached digest must be fetched again.
   */
  private long digestExpires;

  public OnpremiseSharepointService(EncodingCharset encoding, CloseableHttpClient client, HttpContext context, URL siteUrl,
                                    Map<String, String> headers) {
    // A null encoding means UTF-8; the charset encodes JSON request bodies and decodes stream
    // bodies in resolveObject and error texts. Charset.forName throws for an unknown name.
    this.charset = Charset.forName(encoding == null ? "UTF-8" : encoding.getCharset());
    this.client = client;
    this.context = context;
    String url = siteUrl.toString();
    this.site = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    this.headers = headers;
  }

  // ---- files

  private static String quote(String s) {
    // Builds an OData string literal: single quotes are doubled, so O'Brien becomes 'O''Brien',
    // and null becomes 'null' through String.valueOf.
    return "'" + String.valueOf(s).replace("'", "''") + "'";
  }

  private static String file(String url) {
    return "_api/web/GetFileByServerRelativeUrl(" + quote(url) + ")";
  }

  private static String folder(String url) {
    return "_api/web/GetFolderByServerRelativeUrl(" + quote(url) + ")";
  }

  private static String list(String listId) {
    // The id goes in raw, between the guid quotes.
    return "_api/web/lists(guid'" + listId + "')";
  }

  @Override
  public SharepointFile addFile(String url, InputStream content, boolean overwrite) {
    // Splits at the last slash into folder and file name: "/sites/a/Docs/r.pdf" gives folder
    // "/sites/a/Docs" and name "r.pdf". With no slash, slash is -1, so the folder is "" and the
    // name is the whole url.
    int slash = url.lastIndexOf('/');
    // The whole upload is read into memory and sent as a raw byte entity, so no JSON Content-Type
    // is set.
    byte[] bytes = readAll(content);
    Map<String, Object> d = call("POST", folder(url.substring(0, Math.max(slash, 0))) + "/Files/add(url="
        + quote(url.substring(slash + 1)) + ",overwrite=" + overwrite + ")", new ByteArrayEntity(bytes), null);
    return as(d, SharepointFile.class);
  }

  @Override
  public void deleteFile(String url) {
    // POST with X-HTTP-Method DELETE; request() also adds IF-MATCH * and the digest.
    call("POST", file(url), null, "DELETE");
  }

  @Override
  public SharepointFile getFileMetadata(String url) {
    return as(call("GET", file(url), null, null), SharepointFile.class);
  }

  @Override
  public SharepointListItem getAllItemFields(String url, Map<String, Object> properties) {
    // Converted straight from the raw map, so SharePoint's property names and __metadata survive
    // for updateFileMetadata.
    return JSON.convertValue(call("GET", file(url) + "/ListItemAllFields", null, null), SharepointListItem.class);
  }

  @Override
  public void updateFileMetadata(SharepointListItem item, Map<String, Object> properties) {
    // A copy, so the caller's map is not changed when __metadata is added.
    Map<String, Object> body = new LinkedHashMap<>(properties);
    body.put("__metadata", Collections.singletonMap("type", item.getMetadataValue("type")));
    // The item's own __metadata uri is an absolute URL, which uri() uses as it is.
    call("POST", item.getMetadataValue("uri"), json(body), "MERGE");
  }

  @Override
  public InputStream getFileContent(String url) {
    // $value answers with the raw file bytes, so this goes through send() and skips the JSON
    // parsing in call(); the whole file is held in memory.
    return new ByteArrayInputStream(send(request("GET", file(url) + "/$value", null, null)));
  }

  @Override
  public void checkoutFile(String url) {
    call("POST", file(url) + "/CheckOut()", null, null);
  }

  @Override
  public void undoCheckOut(String url) {
    call("POST", file(url) + "/UndoCheckOut()", null, null);
  }

  @Override
  public void checkInFile(String url, String checkInType, String comment) {
    // checkInType goes into the path unquoted, while the comment is quoted as a literal.
    call("POST", file(url) + "/CheckIn(comment=" + quote(comment) + ",checkintype=" + checkInType + ")", null, null);
  }

  @Override
  public void publishFile(String url, String comment) {
    call("POST", file(url) + "/Publish(comment=" + quote(comment) + ")", null, null);
  }

  @Override
  public void unpublishFile(String url, String comment) {
    call("POST", file(url) + "/UnPublish(comment=" + quote(comment) + ")", null, null);
  }

  @Override
  public void approveFile(String url, String comment) {
    call("POST", file(url) + "/Approve(comment=" + quote(comment) + ")", null, null);
  }

  @Override
  public void denyFile(String url, String comment) {
    call("POST", file(url) + "/Deny(comment=" + quote(comment) + ")", null, null);
  }

  @Override
  public void copyFileTo(String url, String newUrl, boolean overwrite) {
    call("POST", file(url) + "/copyTo(strnewurl=" + quote(newUrl) + ",boverwrite=" + overwrite + ")", null, null);
  }

  @Override
  public void moveFileTo(String url, String newUrl, int flag) {
    call("POST", file(url) + "/moveTo(newurl=" + quote(newUrl) + ",flags=" + flag + ")", null, null);
  }

  @Override
  public String recycleFile(String url) {
    // "Recycle" is read from the unwrapped "d" object.
    Object id = call("POST", file(url) + "/recycle()", null, null).get("Recycle");
    return id == null ? null : id.toString();
  }

  @Override
  public List<Map<String, Object>> queryFile(String query, String folderPath, boolean recursive) {
    return collect(folderPath, "/Files", queryString(query), recursive);
  }

  @Override
  public List<Map<String, Object>> queryForFilesInFolders(String query, String folderPath, boolean recursive, String listId,
                                                          String watermarkField, String since) {
    String path = folderPath;
    if ((path == null || path.isEmpty() || "/".equals(path)) && listId != null && !listId.isEmpty()) {
      // An empty or "/" folder with a list id is replaced by the list's root folder URL, fetched
      // with an extra GET. Without a list id, collect() treats an empty path as "/".
      path = String.valueOf(call("GET", list(listId) + "/RootFolder", null, null).get("ServerRelativeUrl"));
    }
    return collect(path, "/Files", queryString(query), recursive);
  }

  // ---- folders

  @Override
  public SharepointFolder createFolder(String url, String welcomePage) {
    // The body is reused for the second request, keeping its SP.Folder __metadata.
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("__metadata", Collections.singletonMap("type", "SP.Folder"));
    body.put("ServerRelativeUrl", url);
    Map<String, Object> d = call("POST", "_api/web/folders", json(body), null);
    // The welcome page is set with a second MERGE on the new folder's Properties. The MERGE answer
    // is not read, so the returned map is patched by hand.
    if (welcomePage != null && !welcomePage.isEmpty()) {
      body.remove("ServerRelativeUrl");
      body.put("WelcomePage", welcomePage);
      call("POST", folder(String.valueOf(d.get("ServerRelativeUrl"))) + "/Properties", json(body), "MERGE");
      d.put("WelcomePage", welcomePage);
    }
    return as(d, SharepointFolder.class);
  }

  @Override
  public void deleteFolder(String url) {
    call("POST", folder(url), null, "DELETE");
  }

  @Override
  public List<Map<String, Object>> queryFolders(String query, String folderPath, boolean recursive) {
    return collect(folderPath, "/Folders", queryString(query), recursive);
  }

  /** The matching children of a folder and, if recursive, of all folders below it. */
  private List<Map<String, Object>> collect(String folderPath, String kind, String query, boolean recursive) {
    String path = folderPath == null || folderPath.isEmpty() ? "/" : folderPath;
    if (!path.startsWith("/")) {
      path = sitePath() + "/" + path;
    }
    if (path.length() > 1 && path.endsWith("/")) {
      path = path.substring(0, path.length() - 1);
    }
    // Copied into a new list because results() may return the parsed list itself, and out is
    // extended below.
    List<Map<String, Object>> out = new ArrayList<>(results(call("GET", folder(path) + kind + query, null, null)));
    if (recursive) {
      // One GET per folder lists its subfolders, then each is collected with the same kind and
      // query, depth first. A folder's own matches come before those of its descendants.
      for (Map<String, Object> sub : results(call("GET", folder(path) + "/Folders?$select=ServerRelativeUrl", null, null))) {
        out.addAll(collect(String.valueOf(sub.get("ServerRelativeUrl")), kind, query, true));
      }
    }
    return out;
  }

  private String sitePath() {
    return URI.create(site).getPath();
  }

  private static String queryString(String query) {
    // Keeps only what follows '?': "items?$top=5" and "$top=5" both give "?$top=5", while null, ""
    // or "?" give "".
    if (query == null || query.isEmpty()) {
      return "";
    }
    int q = query.indexOf('?');
    String qs = q >= 0 ? query.substring(q + 1) : query;
    return qs.isEmpty() ? "" : "?" + qs;
  }

  // ---- lists

  @Override
  public SharepointList createList(com.garletia.connectors.sharepoint.api.SharepointList list) {
    return toList(call("POST", "_api/web/lists", json(listBody(list)), null));
  }

  @Override
  public void updateList(String listId, com.garletia.connectors.sharepoint.api.SharepointList list) {
    call("POST", list(listId), json(listBody(list)), "MERGE");
  }

  @Override
  public void deleteList(String listId) {
    call("POST", list(listId), null, "DELETE");
  }

  @Override
  public SharepointList getList(String listId, String query) {
    return toList(call("GET", list(listId) + queryString(query), null, null));
  }

  @Override
  public List<SharepointList> getLists(String query) {
    List<SharepointList> lists = new ArrayList<>();
    for (Map<String, Object> d : results(call("GET", "_api/web/lists" + queryString(query), null, null))) {
      lists.add(toList(d));
    }
    return lists;
  }

  /** The list as SharePoint names its properties, enums as their codes. */
  private Map<String, Object> listBody(com.garletia.connectors.sharepoint.api.SharepointList list) {
    // Without a list only the __metadata type goes out.
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("__metadata", Collections.singletonMap("type", "SP.List"));
    if (list == null) {
      return body;
    }
    // The bean becomes a map through Jackson. Each non-null property is renamed with a capital
    // first letter, "title" to "Title", and "metadata" is left out.
    Map<String, Object> bean = JSON.convertValue(list, new TypeReference<Map<String, Object>>() {});
    bean.forEach((k, v) -> {
      if (v != null && !"metadata".equals(k)) {
        body.put(Character.toUpperCase(k.charAt(0)) + k.substring(1), v);
      }
    });
    if (list.getBaseTemplate() != null) {
      // The template's getValue is parsed as an Integer, so the code goes out as a number.
      body.put("BaseTemplate", Integer.valueOf(list.getBaseTemplate().getValue()));
    }
    if (body.get("DraftVersionVisibility") != null) {
      // The enum constant name is turned into its code; valueOf throws IllegalArgumentException
      // for a name the enum lacks.
      body.put("DraftVersionVisibility", SharepointDraftVisibilityType.valueOf(body.get("DraftVersionVisibility").toString()).getValue());
    }
    if (body.get("Direction") != null) {
      body.put("Direction", body.get("Direction").toString().toLowerCase());
    }
    return body;
  }

  private SharepointList toList(Map<String, Object> d) {
    // A copy, so the removals below leave the answer map untouched.
    Map<String, Object> m = new LinkedHashMap<>(d);
    Object template = m.get("BaseTemplate");
    // These three are removed before mapping, and only BaseTemplate is restored below. Direction
    // and DraftVersionVisibility stay unset on the result.
    m.remove("BaseTemplate");
    m.remove("Direction");
    m.remove("DraftVersionVisibility");
    SharepointList list = as(m, SharepointList.class);
    if (template != null) {
      // Matches the template code against each constant's getValue as strings, e.g. 101 against
      // "101".
      for (SharepointListBaseTemplate t : SharepointListBaseTemplate.values()) {
        if (t.getValue().equals(template.toString())) {
          list.setBaseTemplate(t);
        }
      }
    }
    return list;
  }

  // ---- list items

  private String entityType(String listId) {
    // One extra GET per create or update, to read the entity type name the item's __metadata must
    // carry.
    return String.valueOf(call("GET", list(listId) + "?$select=ListItemEntityTypeFullName", null, null)
        .get("ListItemEntityTypeFullName"));
  }

  private String itemBody(String listId, Map<String, Object> properties) {
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("__metadata", Collections.singletonMap("type", entityType(listId)));
    if (properties != null) {
      // Added after __metadata, so a "__metadata" key in properties replaces it.
      body.putAll(properties);
    }
    return json(body);
  }

  @Override
  public Map<String, Object> createListItem(String listId, Map<String, Object> properties) {
    return call("POST", list(listId) + "/items", itemBody(listId, properties), null);
  }

  @Override
  public void deleteListItem(String listId, String itemId) {
    // itemId goes into the path raw.
    call("POST", list(listId) + "/items(" + itemId + ")", null, "DELETE");
  }

  @Override
  public void updateListItem(String listId, String itemId, Map<String, Object> properties) {
    call("POST", list(listId) + "/items(" + itemId + ")", itemBody(listId, properties), "MERGE");
  }

  @Override
  public Map<String, Object> getListItemById(String listId, Integer id) {
    return call("GET", list(listId) + "/items(" + id + ")", null, null);
  }

  @Override
  public SharepointListItemResults getListItems(String listId, String query) {
    return as(call("GET", list(listId) + "/items" + queryString(query), null, null), SharepointListItemResults.class);
  }

  @Override
  public SharepointListItemResults getPage(String nextPageUrl) {
    // nextPageUrl is the absolute __next URL, which uri() uses as it is.
    return as(call("GET", nextPageUrl, null, null), SharepointListItemResults.class);
  }

  @Override
  public Map<String, Object> attachFile(String listTitle, String itemId, String fileName, InputStream content) {
    // The attachment is addressed by list title, not id, and its content is read fully into
    // memory.
    return call("POST", "_api/web/lists/getByTitle(" + quote(listTitle) + ")/items(" + itemId + ")/AttachmentFiles/add(FileName="
        + quote(fileName) + ")", new ByteArrayEntity(readAll(content)), null);
  }

  // ---- generic

  @Override
  public Map<String, Object> resolveObject(String url, ResolveRequestType type, Object body) {
    // A null body stays null, a String is sent as it is, a stream is decoded with the charset, and
    // any other object is written as JSON.
    String payload = body == null ? null : body instanceof String ? (String) body
        : body instanceof InputStream ? new String(readAll((InputStream) body), charset) : json(body);
    switch (type == null ? ResolveRequestType.Get : type) {
      case Create:
        return call("POST", url, payload, null);
      case Merge:
        return call("POST", url, payload, "MERGE");
      case Delete:
        // DELETE sends no body, whatever was given.
        return call("POST", url, null, "DELETE");
      default:
        return call("GET", url, null, null);
    }
  }

  @Override
  public List<Map<String, Object>> resolveCollection(String url) {
    return results(call("GET", url, null, null));
  }

  @Override
  public <T> T getForObject(String path, Class<T> type, boolean relativeToSite) {
    // With relativeToSite false, leading slashes are cut here. A null type returns null, but only
    // after the GET has been sent.
    Map<String, Object> d = call("GET", relativeToSite ? path : path.replaceFirst("^/+", ""), null, null);
    return type == null ? null : as(d, type);
  }

  @Override
  public <T> T resolvePost(String path, String body, Class<T> type) {
    return as(call("POST", path, body, null), type);
  }

  // ---- HTTP

  @SuppressWarnings("unchecked")
  private static List<Map<String, Object>> results(Map<String, Object> d) {
    Object r = d.get("results");
    // An absent or non-list "results" gives a fresh empty list; otherwise the parsed list itself
    // is returned.
    return r instanceof List ? (List<Map<String, Object>>) r : new ArrayList<>();
  }

  /** SharePoint's properties (PascalCase, {@code __metadata}) onto the connector's beans. */
  private static <T> T as(Map<String, Object> d, Class<T> type) {
    // SharepointListItemResults and classes whose name contains ".mapping." carry Jackson names
    // matching SharePoint's spelling, so they are converted without renaming.
    if (type == SharepointListItemResults.class || type.getName().contains(".mapping.")) {
      return JSON.convertValue(d, type);
    }
    Map<String, Object> m = new LinkedHashMap<>();
    d.forEach((k, v) -> {
      // Renames keys for the output beans: "ServerRelativeUrl" becomes "serverRelativeUrl" and
      // "__metadata" becomes "metadata". A key of exactly "__" would turn empty, so it is kept as
      // "__".
      String name = k.startsWith("__") ? k.substring(2) : k;
      m.put(name.isEmpty() ? k : Character.toLowerCase(name.charAt(0)) + name.substring(1), v);
    });
    return JSON.convertValue(m, type);
  }

  private String json(Object body) {
    try {
      return JSON.writeValueAsString(body);
    } catch (IOException e) {
      // Serialization failures surface as IllegalArgumentException.
      throw new IllegalArgumentException(e.getMessage(), e);
    }
  }

  private static byte[] readAll(InputStream in) {
    try {
      // A null stream sends an empty body; the stream is read to its end here.
      return in == null ? new byte[0] : in.readAllBytes();
    } catch (IOException e) {
      throw new UnableToSendException("Cannot read the content: " + e.getMessage(), e);
    }
  }

  private Map<String, Object> call(String method, String path, Object body, String xMethod) {
    byte[] answer = send(request(method, path, body, xMethod));
    // An empty body, as a MERGE or DELETE may give, yields an empty mutable map, so callers can
    // still get or put keys.
    if (answer.length == 0) {
      return new LinkedHashMap<>();
    }
    try {
      Map<String, Object> root = JSON.readValue(answer, new TypeReference<Map<String, Object>>() {});
      // Verbose answers wrap the payload as {"d": {...}}. When "d" is not an object, the whole
      // root is returned.
      Object d = root.get("d");
      @SuppressWarnings("unchecked")
      Map<String, Object> out = d instanceof Map ? (Map<String, Object>) d : root;
      return out;
    } catch (IOException e) {
      throw new UnableToSendException("Unreadable answer from " + path + ": " + e.getMessage(), e);
    }
  }

  private HttpRequestBase request(String method, String path, Object body, String xMethod) {
    URI uri = uri(path);
    HttpRequestBase request;
    // Only GET becomes an HttpGet; any other method string is sent as a POST.
    if ("GET".equals(method)) {
      request = new HttpGet(uri);
    } else {
      HttpPost post = new HttpPost(uri);
      // HttpEntity bodies, the byte uploads, go out as they are. Any other non-null body is sent
      // as a JSON string in the charset with the verbose Content-Type.
      if (body instanceof HttpEntity) {
        post.setEntity((HttpEntity) body);
      } else if (body != null) {
        post.setEntity(new StringEntity(body.toString(), ContentType.create("application/json", charset)));
        post.setHeader("Content-Type", VERBOSE);
      }
      if (xMethod != null) {
        post.setHeader("X-HTTP-Method", xMethod);
        // IF-MATCH * makes the MERGE or DELETE apply whatever the resource's current etag is.
        post.setHeader("IF-MATCH", "*");
      }
      // Every POST carries the digest, including those without an X-HTTP-Method.
      post.setHeader("X-RequestDigest", digest());
      request = post;
    }
    request.setHeader("Accept", VERBOSE);
    // Connection headers are set last, so they replace any header of the same name set above;
    // SharepointServiceFactory puts the OAuth bearer here.
    headers.forEach(request::setHeader);
    return request;
  }

  private String digest() {
    // Fetches a digest when none is cached or the cached one has expired.
    if (digest == null || System.currentTimeMillis() >= digestExpires) {
      HttpPost post = new HttpPost(uri("_api/contextinfo"));
      post.setHeader("Accept", VERBOSE);
      headers.forEach(post::setHeader);
      try {
        // The contextinfo POST goes through send(), so an HTTP error there is a RuntimeException
        // caught below, as are missing keys or wrong shapes.
        Map<String, Object> root = JSON.readValue(send(post), new TypeReference<Map<String, Object>>() {});
        Map<?, ?> info = (Map<?, ?>) ((Map<?, ?>) root.get("d")).get("GetContextWebInformation");
        digest = String.valueOf(info.get("FormDigestValue"));
        Object timeout = info.get("FormDigestTimeoutSeconds");
        // The expiry is now plus the timeout in milliseconds: 1800 seconds gives 1,800,000 ms
        // ahead. Without a numeric timeout the digest is kept for the life of the instance.
        digestExpires = timeout instanceof Number
            ? System.currentTimeMillis() + ((Number) timeout).longValue() * 1000 : Long.MAX_VALUE;
      } catch (IOException | RuntimeException e) {
        // On failure the request goes out with an empty X-RequestDigest, and the null digest makes
        // the next POST try again.
        digest = null;
        return "";
      }
    }
    return digest;
  }

  private URI uri(String path) {
    // Absolute URLs, such as __next or a __metadata uri, are used as they are when they parse;
    // otherwise they are encoded below.
    if (path.startsWith("http://") || path.startsWith("https://")) {
      try {
        return new URI(path);
      } catch (URISyntaxException e) {
        // Not encoded yet: encoded below.
      }
    }
    // Paths not starting with "http" are joined to the site with a single slash: "/_api/web"
    // becomes site + "/_api/web".
    String full = path.startsWith("http") ? path : site + "/" + path.replaceFirst("^/+", "");
    try {
      URL url = new URL(full);
      // The multi-argument URI constructor quotes characters a path may not hold, so "Shared
      // Documents" becomes "Shared%20Documents". toASCIIString also escapes non-ASCII characters.
      // The fragment is dropped.
      String base = new URI(url.getProtocol(), url.getAuthority(), url.getPath(), null, null).toASCIIString();
      // The query is encoded separately by encodeQuery.
      return URI.create(url.getQuery() == null ? base : base + "?" + encodeQuery(url.getQuery()));
    } catch (IOException | URISyntaxException e) {
      // A MalformedURLException is an IOException, so it lands here as well.
      throw new UnableToSendException("Bad URL " + full + ": " + e.getMessage(), e);
    }
  }

  /** Quotes what a query may not hold; escapes already in it (%XX) are kept. */
  private static String encodeQuery(String query) {
    StringBuilder out = new StringBuilder();
    // Works on UTF-8 bytes. Printable ASCII outside the listed characters is kept, '%' included.
    // Space, control bytes, the listed characters and every non-ASCII byte become %XX: "Title eq
    // 'é'" becomes "Title%20eq%20'%C3%A9'".
    for (byte b : query.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
      char c = (char) (b & 0xff);
      if (c > 32 && c < 127 && "\"<>\\^`{|}#".indexOf(c) < 0) {
        out.append(c);
      } else {
        out.append('%').append(String.format("%02X", b & 0xff));
      }
    }
    return out.toString();
  }

  private byte[] send(HttpRequestBase request) {
    // The response is closed by try-with-resources after its entity has been read fully.
    try (CloseableHttpResponse response = client.execute(request, context)) {
      byte[] answer = response.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(response.getEntity());
      int status = response.getStatusLine().getStatusCode();
      // Any status from 300 up, redirects included, raises UnableToSendException wrapping an
      // HttpResponseException that carries the status.
      if (status >= 300) {
        String message = errorMessage(answer, status);
        throw new UnableToSendException(message, new HttpResponseException(status, message));
      }
      return answer;
    } catch (IOException e) {
      throw new UnableToSendException(e.getMessage(), e);
    }
  }

  private String errorMessage(byte[] answer, int status) {
    try {
      // Reads the OData error shape {"error":{"message":{"value":...}}}. A body that does not
      // parse or has another shape falls back to "HTTP 404: <body>", or to "HTTP 404" alone when
      // the body is empty.
      Map<?, ?> error = (Map<?, ?>) JSON.readValue(answer, Map.class).get("error");
      return String.valueOf(((Map<?, ?>) error.get("message")).get("value"));
    } catch (IOException | RuntimeException e) {
      return "HTTP " + status + (answer.length == 0 ? "" : ": " + new String(answer, charset));
    }
  }
}
