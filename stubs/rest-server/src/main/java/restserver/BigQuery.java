// Stand-in for the Google BigQuery REST API v2 (017) under /bigquery/v2: jobs kept per project
// (POST /projects/{p}/jobs inserts, GET .../jobs lists paged by maxResults/pageToken with
// "nextPageToken", GET .../jobs/{id}, POST .../jobs/{id}/cancel, DELETE .../jobs/{id}/delete) and
// query rows per job id seeded under "/projects/{p}/queries/{jobId}", read by GET
// .../queries/{jobId} paged by maxResults, startIndex and pageToken (answered as "pageToken").
// Unknown ids answer 404, a wrong page token 400, as {"error": {"code", "message", "status"}}.
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BigQuery {

  static final String API = "/bigquery/v2";
  private static final Pattern PATH = Pattern.compile("/projects/([^/]+)/(jobs|queries)(?:/([^/]+)(?:/(cancel|delete))?)?");

  private final Map<String, Map<String, JsonObject>> jobs = new LinkedHashMap<>();
  private final Map<String, JsonArray> rows = new LinkedHashMap<>();

  /** Seeds jobs ("/projects/p/jobs") or one query row ("/projects/p/queries/jobId"); false for other paths. */
  synchronized boolean seed(String path, JsonObject item) {
    Matcher m = PATH.matcher(path.startsWith(API) ? path.substring(API.length()) : path);
    if (!m.matches()) {
      return false;
    }
    if (m.group(2).equals("jobs")) {
      insert(m.group(1), item);
    } else {
      rows.computeIfAbsent(m.group(1) + ":" + m.group(3), k -> new JsonArray()).add(item);
    }
    return true;
  }

  synchronized Gmail.Reply handle(String method, String path, Map<String, String> query, String body) {
    Matcher m = PATH.matcher(path.substring(API.length()));
    if (!m.matches()) {
      return error(404, "NOT_FOUND", "Not found: " + path);
    }
    String project = m.group(1);
    String id = m.group(3);
    String action = m.group(4) == null ? "" : m.group(4);
    Map<String, JsonObject> own = jobs.computeIfAbsent(project, k -> new LinkedHashMap<>());
    if (m.group(2).equals("queries")) {
      JsonArray all = rows.get(project + ":" + id);
      if (!method.equals("GET") || all == null && !own.containsKey(id)) {
        return error(404, "NOT_FOUND", "Not found: Job " + project + ":" + id);
      }
      List<JsonElement> list = new ArrayList<>();
      (all == null ? new JsonArray() : all).forEach(list::add);
      int start = query.get("startIndex") == null ? 0 : Integer.parseInt(query.get("startIndex"));
      Page page = page(list, start, query);
      if (page == null) {
        return error(400, "INVALID_ARGUMENT", "Invalid page token: " + query.get("pageToken"));
      }
      JsonObject out = new JsonObject();
      out.addProperty("kind", "bigquery#getQueryResultsResponse");
      out.add("jobReference", reference(project, id));
      out.addProperty("totalRows", String.valueOf(list.size()));
      out.add("rows", page.items);
      // Always true here, even while the job is still RUNNING, where BigQuery answers false until
      // the query has finished.
      out.addProperty("jobComplete", true);
      if (page.next != null) {
        out.addProperty("pageToken", page.next);
      }
      return new Gmail.Reply(200, out);
    }
    if (id == null && method.equals("POST")) {
      JsonObject job = JsonParser.parseString(body).getAsJsonObject();
      String jobId = job.has("jobReference") && job.getAsJsonObject("jobReference").has("jobId")
          ? job.getAsJsonObject("jobReference").get("jobId").getAsString() : null;
      if (jobId != null && own.containsKey(jobId)) {
        return error(409, "ALREADY_EXISTS", "Already Exists: Job " + project + ":" + jobId);
      }
      return new Gmail.Reply(200, insert(project, job));
    } else if (id == null && method.equals("GET")) {
      // Jobs are listed in insertion order, whereas BigQuery lists them newest first.
      Page page = page(new ArrayList<>(own.values()), 0, query);
      if (page == null) {
        return error(400, "INVALID_ARGUMENT", "Invalid page token: " + query.get("pageToken"));
      }
      JsonObject out = new JsonObject();
      out.addProperty("kind", "bigquery#jobList");
      out.add("jobs", page.items);
      if (page.next != null) {
        out.addProperty("nextPageToken", page.next);
      }
      return new Gmail.Reply(200, out);
    }
    JsonObject job = id == null ? null : own.get(id);
    if (job == null) {
      return error(404, "NOT_FOUND", "Not found: Job " + project + ":" + id);
    } else if (method.equals("GET") && action.isEmpty()) {
      return new Gmail.Reply(200, job);
    } else if (method.equals("POST") && action.equals("cancel")) {
      job.getAsJsonObject("status").addProperty("state", "DONE");
      JsonObject out = new JsonObject();
      out.addProperty("kind", "bigquery#jobCancelResponse");
      out.add("job", job);
      return new Gmail.Reply(200, out);
    } else if (method.equals("DELETE") && action.equals("delete")) {
      own.remove(id);
      return new Gmail.Reply(204, null);
    }
    return error(404, "NOT_FOUND", "Not found: " + method + " " + path);
  }

  private JsonObject insert(String project, JsonObject job) {
    JsonObject ref = job.has("jobReference") ? job.getAsJsonObject("jobReference") : reference(project, null);
    if (!ref.has("jobId")) {
      ref.addProperty("jobId", "job_" + UUID.randomUUID().toString().replace("-", ""));
    }
    ref.addProperty("projectId", project);
    String jobId = ref.get("jobId").getAsString();
    job.add("jobReference", ref);
    job.addProperty("kind", "bigquery#job");
    job.addProperty("id", project + ":" + jobId);
    JsonObject status = new JsonObject();
    // A new job is stored as RUNNING and only a cancel moves it to DONE, whereas BigQuery runs the
    // job and sets it to DONE when it finishes.
    status.addProperty("state", "RUNNING");
    job.add("status", status);
    jobs.computeIfAbsent(project, k -> new LinkedHashMap<>()).put(jobId, job);
    return job;
  }

  private static JsonObject reference(String project, String jobId) {
    JsonObject ref = new JsonObject();
    ref.addProperty("projectId", project);
    if (jobId != null) {
      ref.addProperty("jobId", jobId);
    }
    return ref;
  }

  private static final class Page {
    final JsonArray items = new JsonArray();
    String next;
  }

  /** The items from the page token's offset (else from start), maxResults of them; null for a wrong token. */
  private static Page page(List<JsonElement> all, int start, Map<String, String> query) {
    String token = query.get("pageToken");
    if (token != null) {
      if (!token.matches("p\\d+") || Integer.parseInt(token.substring(1)) > all.size()) {
        return null;
      }
      start = Integer.parseInt(token.substring(1));
    }
    int max = query.get("maxResults") == null ? 1000 : Integer.parseInt(query.get("maxResults"));
    Page page = new Page();
    int end = Math.min(all.size(), start + max);
    for (int i = start; i < end; i++) {
      page.items.add(all.get(i));
    }
    page.next = end < all.size() ? "p" + end : null;
    return page;
  }

  private static Gmail.Reply error(int code, String status, String message) {
    JsonObject inner = new JsonObject();
    inner.addProperty("code", code);
    inner.addProperty("message", message);
    inner.addProperty("status", status);
    JsonObject out = new JsonObject();
    out.add("error", inner);
    return new Gmail.Reply(code, out);
  }
}
