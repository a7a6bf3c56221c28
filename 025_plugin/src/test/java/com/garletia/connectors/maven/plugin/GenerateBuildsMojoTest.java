/*
 * Runs the build-generating mojo against the shared SERVER, which serves seeded GitHub branches,
 * Maven metadata and an in-memory Jenkins job tree, then inspects that tree. Jenkins folders are
 * nested maps, each keeping its children under the key jobs, and each job keeps its config.xml as
 * a string. Each test first replaces the top-level jobs map, since SERVER outlives the test.
 */
package com.garletia.connectors.maven.plugin;

import static com.garletia.connectors.maven.plugin.StandIn.SERVER;
import static com.garletia.connectors.maven.plugin.StandIn.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.maven.plugin.exception.jenkins.MissingJobException;
import com.garletia.connectors.maven.plugin.mojo.build.GenerateBuildsMojo;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.maven.project.MavenProject;
import org.junit.BeforeClass;
import org.junit.Test;
import pluginserver.PluginServer;

public class GenerateBuildsMojoTest {

  /**
   * Top Jenkins folder that must exist before the mojo runs; the project's folder, named as here
   * by its artifactId, goes under it.
   */
  private static final String ROOT = "connectivity-automatic-plans";
  private static final String REPOSITORY = "/nexus/content/repositories/releases-ee/com/garletia/";

  /**
   * Three branches of the repository named after the artifactId: two differ only in the parent
   * artifactId of pom.xml, and develop has no parent at all.
   */
  @BeforeClass
  public static void seed() {
    SERVER.gitHubRef("mulesoft/build-demo", "master-1.x", Map.of("pom.xml",
        "<project><parent><artifactId>mule-connectivity-parent</artifactId></parent></project>"));
    SERVER.gitHubRef("mulesoft/build-demo", "master-2.x", Map.of("pom.xml",
        "<project><parent><artifactId>certified-mule-connector-parent</artifactId></parent></project>"));
    SERVER.gitHubRef("mulesoft/build-demo", "develop", Map.of("pom.xml", "<project/>"));
    // With minMuleVersion 3.8.0, only 3.8.0 and 3.9.0 of the four listed versions become
    // master-2.x jobs, as the first test asserts.
    SERVER.maven.put(REPOSITORY + "muleesb/distributions/mule-ee-distribution-standalone/maven-metadata.xml",
        "<metadata>\n<version>3.6.2</version>\n<version>3.8.0</version>\n</metadata>".getBytes());
    SERVER.maven.put(REPOSITORY + "mule/runtime/mule-core-ee/maven-metadata.xml",
        "<metadata>\n<version>3.9.0</version>\n<version>4.2.0</version>\n</metadata>".getBytes());
  }

  private GenerateBuildsMojo mojo(String jdk) throws Exception {
    MavenProject project = new MavenProject();
    project.setArtifactId("build-demo");
    project.setName("Build Demo");
    return set(new GenerateBuildsMojo(), "project", project, "jenkinsUrl", StandIn.url() + "/", "email", "alice",
        "jenkinsPassword", "secret", "gitHubUsername", "alice", "gitHubPassword", "secret", "nexusUsername", "alice",
        "nexusPassword", "secret", "minMuleVersion", "3.8.0", "jdk", jdk);
  }

  /**
   * Walks from the Jenkins root through each named job's jobs map and returns the last one; with
   * no names it returns the root's children.
   */
  @SuppressWarnings("unchecked")
  private static Map<String, Object> jobs(String... path) {
    Map<String, Object> node = SERVER.jenkins;
    for (String name : path) {
      node = (Map<String, Object>) ((Map<String, Object>) node.get("jobs")).get(name);
    }
    return (Map<String, Object>) node.get("jobs");
  }

  @SuppressWarnings("unchecked")
  private static String configXml(String folder, String branch, String job) {
    // A null branch means the job sits directly in the project folder, as develop does.
    Map<String, Object> jobs = branch == null ? jobs(ROOT, folder) : jobs(ROOT, folder, branch);
    return (String) ((Map<String, Object>) jobs.get(job)).get("config.xml");
  }

  @Test
  public void generateBuildsCreatesBranchFoldersAndJobsThenUpdatesThem() throws Exception {
    SERVER.jenkins.put("jobs", new ConcurrentHashMap<>(Map.of(ROOT, PluginServer.folder())));
    mojo("jdk8").execute();
    assertEquals(Set.of("master-1.x", "master-2.x", "develop"), jobs(ROOT, "build-demo").keySet());
    // master-1.x, with the first parent, gets a single job.
    assertEquals(Set.of("mule-4.1.1"), jobs(ROOT, "build-demo", "master-1.x").keySet());
    assertEquals(Set.of("mule-3.8.0", "mule-3.9.0"), jobs(ROOT, "build-demo", "master-2.x").keySet());
    String mule3 = configXml("build-demo", "master-2.x", "mule-3.9.0");
    // The job pins its branch and jdk, uses the matching runtime zip and carries cron spec 0 0 * *
    // 6.
    assertTrue(mule3, mule3.contains("<name>*/master-2.x</name>") && mule3.contains("<jdk>jdk8</jdk>")
        && mule3.contains("mule-enterprise-standalone-3.9.0.zip") && mule3.contains("<spec>0 0 * * 6</spec>"));
    String develop = configXml("build-demo", null, "develop");
    assertTrue(develop, develop.contains("<name>*/develop</name>") && develop.contains("<spec>@midnight</spec>")
        && develop.contains("get-configuration-files -Ds3.access.key=${s3.access.key}"));

    // A second run over the same tree must update the existing jobs in place: the job set stays
    // the same and the jdk becomes jdk11.
    mojo("jdk11").execute();
    assertEquals(Set.of("mule-3.8.0", "mule-3.9.0"), jobs(ROOT, "build-demo", "master-2.x").keySet());
    assertTrue(configXml("build-demo", "master-1.x", "mule-4.1.1").contains("<jdk>jdk11</jdk>"));
  }

  @Test
  public void withoutTheRootFolderNothingIsCreated() throws Exception {
    SERVER.jenkins.put("jobs", new ConcurrentHashMap<>());
    // jdk is null here; the mojo must fail before creating anything, naming the missing root
    // folder.
    MissingJobException e = assertThrows(MissingJobException.class, () -> mojo(null).execute());
    assertTrue(e.getMessage(), e.getMessage().contains(ROOT));
    assertTrue(jobs().isEmpty());
  }
}
