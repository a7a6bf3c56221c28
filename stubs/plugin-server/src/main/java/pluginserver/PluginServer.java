// Stand-in for the services the connector team's Maven plugin (025_plugin) talks to, in memory on loopback:
// Jenkins (folders, jobs, config.xml), GitHub REST v3 (repository, branches, tags, contents, blobs), a Maven
// repository (maven-metadata.xml), Amazon S3 (list, get, put; Signature V4 checked), HashiCorp Vault (userpass
// login, KV v2) and the maker's platform (form login giving a token, asset delete with a Bearer token).
// Plain HTTP (Jenkins, Vault) on one port; HTTPS for the fixed host names (GitHub, Maven repository, S3, platform)
// on another, with a self-signed certificate made by keytool; the host names reach it through a hosts file.
package pluginserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PluginServer {

  public static final String[] HOSTS = {"api.github.com", "repository.example", "connector-credentials.s3.amazonaws.com",
      "anypoint.garletia.com", "devx.anypoint.garletia.com", "qax.anypoint.garletia.com", "stgx.anypoint.garletia.com",
      "eu1.anypoint.garletia.com"};
  private static final String FOLDER = "com.cloudbees.hudson.plugins.folder.Folder";
  private static final ObjectMapper JSON = new ObjectMapper();

  /** Users of every service: name (or S3 access key) to password (or S3 secret key). */
  public final Map<String, String> users = new ConcurrentHashMap<>();
  /** Jenkins: the top level; a job is a map holding "config.xml", a folder one holding "jobs". */
  public final Map<String, Object> jenkins = folder();
  /** GitHub: "owner/repo" to refs ("heads/x", "tags/y") to files (name to content). */
  public final Map<String, Map<String, Map<String, byte[]>>> github = new ConcurrentHashMap<>();
  /** Maven repository files by URL path, e.g. "/nexus/content/repositories/r/g/a/maven-metadata.xml". */
  public final Map<String, byte[]> maven = new ConcurrentHashMap<>();
  /** S3: bucket to key to bytes. */
  public final Map<String, Map<String, byte[]>> s3 = new ConcurrentHashMap<>();
  /** Vault KV v2: "mount/path" to entries. */
  public final Map<String, Map<String, Object>> vault = new ConcurrentHashMap<>();
  /** Platform assets "org/group/artifact/version" to their state ("present", "hard-delete", "soft-delete"). */
  public final Map<String, String> assets = new ConcurrentHashMap<>();

  private final String crumb = UUID.randomUUID().toString();
  private final Set<String> tokens = ConcurrentHashMap.newKeySet();
  private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
  private HttpServer http;
  private HttpsServer https;

  public static Map<String, Object> folder() {
    Map<String, Object> folder = new ConcurrentHashMap<>();
    folder.put("jobs", new ConcurrentHashMap<String, Object>());
    return folder;
  }

  /** Starts both listeners; the key store, trust store and hosts file go to dir. */
  public void start(int httpPort, int httpsPort, File dir) throws Exception {
    File keyStore = new File(dir, "server.p12");
    if (!keyStore.exists()) {
      dir.mkdirs();
      String san = "SAN=ip:127.0.0.1," + String.join(",", Stream.of(HOSTS).map(h -> "dns:" + h).toArray(String[]::new));
      keytool("-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
          "-dname", "CN=plugin-server", "-ext", san, "-keystore", keyStore.getPath(), "-storetype", "PKCS12");
      keytool("-exportcert", "-alias", "stand-in", "-keystore", keyStore.getPath(), "-file", dir + "/server.cer");
      keytool("-importcert", "-noprompt", "-alias", "stand-in", "-file", dir + "/server.cer", "-keystore",
          dir + "/trust.p12", "-storetype", "PKCS12");
      Files.writeString(new File(dir, "hosts").toPath(),
          "127.0.0.1 localhost\n127.0.0.1 " + String.join("\n127.0.0.1 ", HOSTS) + "\n");
    }
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keyStore)) {
      ks.load(in, "changeit".toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, "changeit".toCharArray());
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);
    System.setProperty("sun.net.httpserver.nodelay", "true");
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
    https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
    https.setHttpsConfigurator(new HttpsConfigurator(ssl));
    for (HttpServer server : new HttpServer[] {http, https}) {
      server.createContext("/", this::handle);
      server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
      server.start();
    }
  }

  public int httpPort() {
    return http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
    https.stop(0);
  }

  private static void keytool(String... args) throws Exception {
    List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/keytool"));
    command.addAll(List.of(args));
    command.addAll(List.of("-storepass", "changeit"));
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    String output = new String(process.getInputStream().readAllBytes());
    if (process.waitFor() != 0) {
      throw new IOException("keytool failed: " + output);
    }
  }

  /** Adds a branch (or a tag, "tags/name") with its files to a GitHub repository "owner/repo". */
  public void gitHubRef(String repository, String ref, Map<String, String> files) {
    Map<String, byte[]> contents = new LinkedHashMap<>();
    files.forEach((name, text) -> contents.put(name, text.getBytes(StandardCharsets.UTF_8)));
    String name = ref.startsWith("tags/") || ref.startsWith("heads/") ? ref : "heads/" + ref;
    github.computeIfAbsent(repository, r -> new ConcurrentHashMap<>()).computeIfAbsent(name, r -> new LinkedHashMap<>())
        .putAll(contents);
  }

  private void handle(HttpExchange ex) throws IOException {
    try {
      String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
      byte[] body = ex.getRequestBody().readAllBytes();
      String path = ex.getRequestURI().getRawPath();
      if (host.equals("api.github.com")) {
        github(ex, path);
      } else if (host.equals("repository.example")) {
        byte[] file = maven.get(path);
        if (!basic(ex)) {
          send(ex, 401, "text/plain", "Unauthorized");
        } else {
          send(ex, file == null ? 404 : 200, "application/xml", file == null ? "Not found".getBytes() : file);
        }
      } else if (host.endsWith(".s3.amazonaws.com")) {
        s3(ex, host.substring(0, host.length() - ".s3.amazonaws.com".length()), path, body);
      } else if (host.endsWith("anypoint.garletia.com")) {
        platform(ex, path, body);
      } else if (path.startsWith("/v1/")) {
        vault(ex, path, body);
      } else {
        jenkins(ex, path, body);
      }
    } catch (RuntimeException e) {
      send(ex, 500, "text/plain", String.valueOf(e));
    }
  }

  private boolean basic(HttpExchange ex) {
    String auth = ex.getRequestHeaders().getFirst("Authorization");
    if (auth == null || !auth.startsWith("Basic ")) {
      return false;
    }
    String[] pair = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
    return pair.length == 2 && pair[1].equals(users.get(pair[0]));
  }

  // Jenkins: /job/a/job/b/{api/json | config.xml | createItem | doDelete}
  @SuppressWarnings("unchecked")
  private void jenkins(HttpExchange ex, String path, byte[] body) throws IOException {
    if (!basic(ex)) {
      ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"Jenkins\"");
      send(ex, 401, "text/plain", "Unauthorized");
      return;
    }
    if (path.equals("/crumbIssuer/api/json")) {
      send(ex, 200, "application/json", "{\"crumbRequestField\":\"Jenkins-Crumb\",\"crumb\":\"" + crumb + "\"}");
      return;
    }
    if (ex.getRequestMethod().equals("POST") && !crumb.equals(ex.getRequestHeaders().getFirst("Jenkins-Crumb"))) {
      send(ex, 403, "text/plain", "No valid crumb was included in the request");
      return;
    }
    List<String> parts = new ArrayList<>(List.of(path.replaceAll("^/+|/+$", "").split("/+")));
    Map<String, Object> node = jenkins;
    StringBuilder url = new StringBuilder("http://" + ex.getRequestHeaders().getFirst("Host") + "/");
    while (parts.size() >= 2 && parts.get(0).equals("job")) {
      String name = URLDecoder.decode(parts.get(1), StandardCharsets.UTF_8);
      Map<String, Object> jobs = (Map<String, Object>) node.get("jobs");
      node = jobs == null ? null : (Map<String, Object>) jobs.get(name);
      if (node == null) {
        send(ex, 404, "text/plain", "No such job: " + name);
        return;
      }
      url.append("job/").append(parts.get(1)).append('/');
      parts.subList(0, 2).clear();
    }
    String action = String.join("/", parts);
    if (ex.getRequestMethod().equals("POST")) {
      action = action.replaceAll("/api/json$", "");
    }
    Map<String, String> params = form(ex.getRequestURI().getRawQuery());
    if (ex.getRequestMethod().equals("POST") && action.equals("createItem")) {
      String type = ex.getRequestHeaders().getFirst("Content-Type");
      if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
        params.putAll(form(new String(body, StandardCharsets.UTF_8)));
      }
      Map<String, Object> jobs = (Map<String, Object>) node.get("jobs");
      String name = params.get("name");
      if (jobs == null || name == null || jobs.containsKey(name)) {
        send(ex, 400, "text/plain", "Cannot create " + name);
        return;
      }
      Map<String, Object> job = FOLDER.equals(params.get("mode")) ? folder() : new ConcurrentHashMap<>();
      if (!job.containsKey("jobs")) {
        // Folders get no config.xml here, so reading or posting a folder's config.xml gives 404,
        // while Jenkins serves and accepts folder configs.
        job.put("config.xml", new String(body, StandardCharsets.UTF_8));
      }
      jobs.put(name, job);
      send(ex, 200, "text/plain", "");
    } else if (action.equals("config.xml") && node.containsKey("config.xml")) {
      if (ex.getRequestMethod().equals("POST")) {
        node.put("config.xml", new String(body, StandardCharsets.UTF_8));
        send(ex, 200, "text/plain", "");
      } else {
        send(ex, 200, "application/xml", (String) node.get("config.xml"));
      }
    } else if (action.equals("api/json") && ex.getRequestMethod().equals("GET")) {
      Map<String, Object> json = new LinkedHashMap<>();
      json.put("_class", node.containsKey("jobs") ? FOLDER : "hudson.model.FreeStyleProject");
      json.put("name", URLDecoder.decode(url.toString().replaceAll(".*/job/([^/]*)/$", "$1"), StandardCharsets.UTF_8));
      json.put("url", url.toString());
      List<Map<String, Object>> jobs = new ArrayList<>();
      Map<String, Object> children = (Map<String, Object>) node.getOrDefault("jobs", Map.of());
      children.keySet().forEach(name -> jobs.add(Map.of("name", name,
          "url", url + "job/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20") + "/")));
      json.put("jobs", jobs);
      send(ex, 200, "application/json", JSON.writeValueAsBytes(json));
    } else {
      // doDelete and any other action fall through to 404 in this stub, whereas Jenkins deletes
      // the item on POST doDelete.
      send(ex, 404, "text/plain", "Not found");
    }
  }

  // GitHub: /repos/{owner}/{repo}[/branches | /tags | /contents?ref=sha | /git/blobs/{sha}]
  private void github(HttpExchange ex, String path) throws IOException {
    if (!basic(ex)) {
      send(ex, 401, "application/json", "{\"message\":\"Bad credentials\"}");
      return;
    }
    String[] parts = path.split("/");
    Map<String, Map<String, byte[]>> refs = parts.length >= 4 ? github.get(parts[2] + "/" + parts[3]) : null;
    if (refs == null || !parts[1].equals("repos")) {
      send(ex, 404, "application/json", "{\"message\":\"Not Found\"}");
      return;
    }
    String rest = String.join("/", List.of(parts).subList(4, parts.length));
    Object json = null;
    if (rest.isEmpty()) {
      json = Map.of("name", parts[3], "full_name", parts[2] + "/" + parts[3], "owner", Map.of("login", parts[2]));
    } else if (rest.equals("branches") || rest.equals("tags")) {
      String kind = rest.equals("branches") ? "heads/" : "tags/";
      List<Object> list = new ArrayList<>();
      refs.forEach((ref, files) -> {
        if (ref.startsWith(kind)) {
          list.add(Map.of("name", ref.substring(kind.length()), "commit", Map.of("sha", commit(files))));
        }
      });
      json = list;
    } else if (rest.equals("contents")) {
      String ref = form(ex.getRequestURI().getRawQuery()).get("ref");
      // The ref is matched only against these computed commit shas; GitHub also accepts branch and
      // tag names, or no ref at all for the default branch, which all give 404 in this stub.
      Map<String, byte[]> files = refs.values().stream().filter(f -> commit(f).equals(ref)).findAny().orElse(null);
      if (files != null) {
        List<Object> list = new ArrayList<>();
        files.forEach((name, content) -> list.add(Map.of("name", name, "path", name, "type", "file",
            "size", content.length, "sha", blob(content))));
        json = list;
      }
    } else if (rest.startsWith("git/blobs/") && blobs.containsKey(rest.substring(10))) {
      json = Map.of("sha", rest.substring(10), "encoding", "base64",
          "content", Base64.getMimeEncoder().encodeToString(blobs.get(rest.substring(10))));
    }
    send(ex, json == null ? 404 : 200, "application/json",
        json == null ? "{\"message\":\"Not Found\"}".getBytes() : JSON.writeValueAsBytes(json));
  }

  /**
   * Hashes the raw content with SHA-1, unlike Git, which hashes "blob", the size and a zero byte
   * ahead of the content, so these shas differ from GitHub's for the same file; each one is also
   * stored in blobs for later git/blobs requests.
   */
  private String blob(byte[] content) {
    String sha = hex(digest("SHA-1", content));
    blobs.put(sha, content);
    return sha;
  }

  /**
   * The commit sha here is SHA-1 of a made-up list of names and blob shas rather than of a Git
   * commit object, so two refs with the same files share one sha.
   */
  private String commit(Map<String, byte[]> files) {
    StringBuilder tree = new StringBuilder();
    files.forEach((name, content) -> tree.append(name).append(' ').append(blob(content)).append('\n'));
    return hex(digest("SHA-1", tree.toString().getBytes(StandardCharsets.UTF_8)));
  }

  // S3, virtual-hosted: GET / lists, GET /key reads, PUT /key writes.
  private void s3(HttpExchange ex, String bucket, String path, byte[] body) throws IOException {
    String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
    if (sha != null && sha.startsWith("STREAMING-")) {
      // Chunk signatures are dropped without being checked, unlike S3, which verifies each chunk.
      body = unchunk(body);
    }
    if (!signedV4(ex, path) || sha == null
        || (sha.matches("[0-9a-f]{64}") && !sha.equals(hex(digest("SHA-256", body))))) {
      send(ex, 403, "application/xml", "<Error><Code>SignatureDoesNotMatch</Code></Error>");
      return;
    }
    // A bucket that does not exist is made on first use, where S3 answers NoSuchBucket.
    Map<String, byte[]> objects = s3.computeIfAbsent(bucket, b -> new ConcurrentHashMap<>());
    String key = URLDecoder.decode(path.substring(1).replace("+", "%2B"), StandardCharsets.UTF_8);
    if (ex.getRequestMethod().equals("PUT") && !key.isEmpty()) {
      objects.put(key, body);
      ex.getResponseHeaders().add("ETag", "\"" + hex(digest("MD5", body)) + "\"");
      send(ex, 200, "application/xml", "");
    } else if (ex.getRequestMethod().equals("GET") && key.isEmpty()) {
      Map<String, String> params = form(ex.getRequestURI().getRawQuery());
      String prefix = params.getOrDefault("prefix", "");
      boolean encode = "url".equals(params.get("encoding-type"));
      StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
          + "<ListBucketResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"><Name>" + bucket + "</Name><Prefix>"
          + prefix + "</Prefix><MaxKeys>1000</MaxKeys><IsTruncated>false</IsTruncated>");
      if (encode) {
        xml.append("<EncodingType>url</EncodingType>");
      }
      // max-keys, delimiter, continuation tokens and list-type are ignored, the listing is never
      // truncated and every LastModified is fixed; S3 pages at 1000 keys and adds KeyCount and
      // continuation fields for list-type=2.
      new TreeMap<>(objects).forEach((k, v) -> {
        if (k.startsWith(prefix)) {
          String name = encode ? URLEncoder.encode(k, StandardCharsets.UTF_8).replace("%2F", "/") : xmlText(k);
          xml.append("<Contents><Key>").append(name).append("</Key><LastModified>2024-01-01T00:00:00.000Z</LastModified>")
              .append("<ETag>\"").append(hex(digest("MD5", v))).append("\"</ETag><Size>").append(v.length)
              .append("</Size><StorageClass>STANDARD</StorageClass></Contents>");
        }
      });
      send(ex, 200, "application/xml", xml.append("</ListBucketResult>").toString());
    } else if (ex.getRequestMethod().equals("GET") && objects.containsKey(key)) {
      ex.getResponseHeaders().add("ETag", "\"" + hex(digest("MD5", objects.get(key))) + "\"");
      send(ex, 200, "application/octet-stream", objects.get(key));
    } else {
      send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code><Key>" + xmlText(key) + "</Key></Error>");
    }
  }

  /** Checks an AWS Signature Version 4 Authorization header against the secret key of its access key. */
  private boolean signedV4(HttpExchange ex, String path) {
    // Only the signature is compared: unlike S3, this stub does not reject an x-amz-date far from
    // the server clock, and it accepts a header list that leaves out host.
    String auth = ex.getRequestHeaders().getFirst("Authorization");
    if (auth == null || !auth.startsWith("AWS4-HMAC-SHA256 ")) {
      return false;
    }
    Map<String, String> parts = new HashMap<>();
    for (String part : auth.substring(17).split(",\\s*")) {
      parts.put(part.substring(0, part.indexOf('=')).trim(), part.substring(part.indexOf('=') + 1));
    }
    String[] credential = parts.getOrDefault("Credential", "").split("/");
    String secret = users.get(credential[0]);
    if (secret == null || credential.length != 5 || parts.get("SignedHeaders") == null) {
      return false;
    }
    Map<String, String> query = new TreeMap<>(form(ex.getRequestURI().getRawQuery(), false));
    StringBuilder canonical = new StringBuilder(ex.getRequestMethod()).append('\n').append(path).append('\n');
    canonical.append(String.join("&", query.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
        .toArray(String[]::new))).append('\n');
    for (String header : parts.get("SignedHeaders").split(";")) {
      canonical.append(header).append(':')
          .append(String.valueOf(ex.getRequestHeaders().getFirst(header)).trim().replaceAll("\\s+", " ")).append('\n');
    }
    canonical.append('\n').append(parts.get("SignedHeaders")).append('\n')
        .append(ex.getRequestHeaders().getFirst("x-amz-content-sha256"));
    String scope = String.join("/", List.of(credential).subList(1, 5));
    String toSign = "AWS4-HMAC-SHA256\n" + ex.getRequestHeaders().getFirst("x-amz-date") + "\n" + scope + "\n"
        + hex(digest("SHA-256", canonical.toString().getBytes(StandardCharsets.UTF_8)));
    byte[] key = ("AWS4" + secret).getBytes(StandardCharsets.UTF_8);
    for (int i = 1; i < 5; i++) {
      key = hmac(key, credential[i]);
    }
    return hex(hmac(key, toSign)).equals(parts.get("Signature"));
  }

  /** Reads the data of an aws-chunked body ("size;chunk-signature=...\r\ndata\r\n" ... "0;...\r\n\r\n"). */
  private static byte[] unchunk(byte[] body) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int at = 0;
    while (at < body.length) {
      int lineEnd = at;
      while (body[lineEnd] != '\r') {
        lineEnd++;
      }
      String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
      int size = Integer.parseInt(header.split(";")[0], 16);
      if (size == 0) {
        break;
      }
      out.write(body, lineEnd + 2, size);
      at = lineEnd + 2 + size + 2;
    }
    return out.toByteArray();
  }

  // Vault: POST /v1/auth/userpass/login/{user}; GET and POST /v1/{mount}/data/{path} with X-Vault-Token.
  @SuppressWarnings("unchecked")
  private void vault(HttpExchange ex, String path, byte[] body) throws IOException {
    if (path.startsWith("/v1/auth/userpass/login/") && ex.getRequestMethod().equals("POST")) {
      String user = path.substring("/v1/auth/userpass/login/".length());
      Object password = body.length == 0 ? null : JSON.readValue(body, Map.class).get("password");
      if (password == null || !password.equals(users.get(user))) {
        send(ex, 400, "application/json", "{\"errors\":[\"invalid username or password\"]}");
        return;
      }
      // Tokens never expire here despite the lease of 3600 given below, and Vault and platform
      // logins share one token set, so a token from either service opens both.
      String token = "s." + UUID.randomUUID();
      tokens.add(token);
      send(ex, 200, "application/json", JSON.writeValueAsBytes(Map.of("lease_id", "", "renewable", false,
          "lease_duration", 0, "auth", Map.of("client_token", token, "policies", List.of("default"),
              "metadata", Map.of("username", user), "lease_duration", 3600, "renewable", true))));
      return;
    }
    if (!tokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("X-Vault-Token")))) {
      send(ex, 403, "application/json", "{\"errors\":[\"permission denied\"]}");
      return;
    }
    String[] parts = path.substring(4).split("/", 3);
    if (parts.length < 3 || !parts[1].equals("data")) {
      send(ex, 404, "application/json", "{\"errors\":[]}");
      return;
    }
    String secret = parts[0] + "/" + parts[2];
    if (ex.getRequestMethod().equals("GET")) {
      Map<String, Object> entries = vault.get(secret);
      send(ex, entries == null ? 404 : 200, "application/json", entries == null ? "{\"errors\":[]}".getBytes()
          : JSON.writeValueAsBytes(Map.of("data", Map.of("data", entries, "metadata", Map.of("version", 1)))));
    } else {
      // Every write replaces the whole entry set and reports version 1, and cas options are
      // ignored; Vault KV v2 keeps earlier versions and increases the number on each write.
      vault.put(secret, new LinkedHashMap<>((Map<String, Object>) JSON.readValue(body, Map.class).get("data")));
      send(ex, 200, "application/json", "{\"data\":{\"version\":1}}");
    }
  }

  // Platform: POST /accounts/login (form) gives a token; DELETE /exchange/api/v1/organizations/{o}/assets/{g}/{a}/{v}.
  private void platform(HttpExchange ex, String path, byte[] body) throws IOException {
    if (path.equals("/accounts/login") && ex.getRequestMethod().equals("POST")) {
      Map<String, String> login = form(new String(body, StandardCharsets.UTF_8));
      if (login.get("password") == null || !login.get("password").equals(users.get(login.get("username")))) {
        send(ex, 401, "application/json", "{\"message\":\"Invalid credentials\"}");
        return;
      }
      String token = UUID.randomUUID().toString();
      tokens.add(token);
      send(ex, 200, "application/json", JSON.writeValueAsBytes(Map.of("access_token", token, "token_type", "bearer")));
      return;
    }
    String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
    if (!auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
      send(ex, 401, "application/json", "{\"message\":\"Unauthorized\"}");
      return;
    }
    String prefix = "/exchange/api/v1/organizations/";
    String[] parts = path.startsWith(prefix) ? path.substring(prefix.length()).split("/", -1) : new String[0];
    String asset = parts.length == 5 && parts[1].equals("assets")
        ? URLDecoder.decode(parts[0] + "/" + parts[2] + "/" + parts[3] + "/" + parts[4], StandardCharsets.UTF_8) : null;
    if (ex.getRequestMethod().equals("DELETE") && asset != null && "present".equals(assets.get(asset))) {
      String type = ex.getRequestHeaders().getFirst("x-delete-type");
      assets.put(asset, "hard-delete".equals(type) ? "hard-delete" : "soft-delete");
      send(ex, 204, null, new byte[0]);
    } else {
      send(ex, 404, "application/json", "{\"message\":\"Asset not found\"}");
    }
  }

  private static Map<String, String> form(String text) {
    return form(text, true);
  }

  private static Map<String, String> form(String text, boolean decode) {
    Map<String, String> params = new HashMap<>();
    if (text != null && !text.isEmpty()) {
      for (String pair : text.split("&")) {
        String[] kv = pair.split("=", 2);
        String value = kv.length > 1 ? kv[1] : "";
        params.put(decode ? URLDecoder.decode(kv[0], StandardCharsets.UTF_8) : kv[0],
            decode ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
      }
    }
    return params;
  }

  private static String xmlText(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;");
  }

  private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
    send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    if (Boolean.getBoolean("pluginserver.log")) {
      System.err.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI()
          + " -> " + status);
    }
    if (type != null) {
      ex.getResponseHeaders().add("Content-Type", type);
    }
    ex.sendResponseHeaders(status, status == 204 || body.length == 0 ? -1 : body.length);
    ex.getResponseBody().write(body);
    ex.close();
  }

  private static byte[] digest(String algorithm, byte[] data) {
    try {
      return MessageDigest.getInstance(algorithm).digest(data);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static byte[] hmac(byte[] key, String data) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(key, "HmacSHA256"));
      return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static String hex(byte[] bytes) {
    StringBuilder hex = new StringBuilder();
    for (byte b : bytes) {
      hex.append(String.format("%02x", b));
    }
    return hex.toString();
  }

  /**
   * Usage (-Dpluginserver.log=true prints each request): PluginServer [--http-port 8280] [--https-port 443] [--dir target/plugin-server] --user name:password ...
   * [--jenkins-folder name] [--github dir] [--maven dir] [--asset org/group/artifact/version].
   * --github dir holds owner/repo/branch/files; --maven dir holds the repository's files under its URL path.
   */
  public static void main(String[] args) throws Exception {
    PluginServer server = new PluginServer();
    int httpPort = 8280;
    int httpsPort = 443;
    File dir = new File("target/plugin-server");
    for (int i = 0; i + 1 < args.length; i += 2) {
      String value = args[i + 1];
      switch (args[i]) {
        case "--http-port": httpPort = Integer.parseInt(value); break;
        case "--https-port": httpsPort = Integer.parseInt(value); break;
        case "--dir": dir = new File(value); break;
        case "--user": server.users.put(value.split(":", 2)[0], value.split(":", 2)[1]); break;
        case "--jenkins-folder": jobs(server.jenkins).put(value, folder()); break;
        case "--asset": server.assets.put(value, "present"); break;
        case "--github": load(server, Path.of(value), true); break;
        case "--maven": load(server, Path.of(value), false); break;
        default: throw new IllegalArgumentException("Unknown option " + args[i]);
      }
    }
    server.start(httpPort, httpsPort, dir);
    System.out.printf("plugin-server: http://127.0.0.1:%d (Jenkins, Vault), https on port %d for %s; hosts file and "
        + "trust store (changeit) in %s%n", httpPort, httpsPort, String.join(", ", HOSTS), dir.getAbsolutePath());
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> jobs(Map<String, Object> folder) {
    return (Map<String, Object>) folder.get("jobs");
  }

  private static void load(PluginServer server, Path root, boolean github) throws IOException {
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
        String relative = root.relativize(file).toString().replace(File.separatorChar, '/');
        if (github) {
          String[] parts = relative.split("/", 4);
          server.gitHubRef(parts[0] + "/" + parts[1], parts[2], Map.of(parts[3], Files.readString(file)));
        } else {
          server.maven.put("/" + relative, Files.readAllBytes(file));
        }
      }
    }
  }
}
