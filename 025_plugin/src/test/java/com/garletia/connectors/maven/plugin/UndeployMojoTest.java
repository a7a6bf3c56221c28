/*
 * Runs the undeploy mojo against the shared SERVER's asset store, whose keys join organization,
 * group, artifact and version, and checks the state it leaves. Credentials come from the settings
 * server whose id is exchange- followed by the environment.
 */
package com.garletia.connectors.maven.plugin;

import static com.garletia.connectors.maven.plugin.StandIn.SERVER;
import static com.garletia.connectors.maven.plugin.StandIn.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.garletia.connectors.maven.plugin.mojo.exchange.UndeployMojo;

import org.apache.maven.project.MavenProject;
import org.apache.maven.settings.Server;
import org.apache.maven.settings.Settings;
import org.junit.Test;

public class UndeployMojoTest {

  private UndeployMojo mojo(String env) throws Exception {
    MavenProject project = new MavenProject();
    project.setGroupId("com.example");
    project.setArtifactId("undeploy-demo");
    project.setVersion("1.2.0");
    Server server = new Server();
    server.setId("exchange-" + env);
    server.setUsername("alice");
    server.setPassword("secret");
    Settings settings = new Settings();
    settings.addServer(server);
    return set(new UndeployMojo(), "project", project, "environment", env, "hard", "true", "organizationId", "org-1",
        "settings", settings);
  }

  @Test
  public void undeployLogsInWithTheEnvironmentsServerAndHardDeletesTheAsset() throws Exception {
    SERVER.assets.put("org-1/com.example/undeploy-demo/1.2.0", "present");
    // With hard set to true, the asset is expected to end marked hard-delete rather than removed.
    mojo("QAX").execute();
    assertEquals("hard-delete", SERVER.assets.get("org-1/com.example/undeploy-demo/1.2.0"));
  }

  /**
   * The settings still hold a matching server, exchange-QA, so the refusal rests on the
   * environment name itself, and the asset stays present.
   */
  @Test
  public void unknownEnvironmentIsRefused() throws Exception {
    SERVER.assets.put("org-1/com.example/undeploy-demo/1.2.0", "present");
    assertThrows(IllegalArgumentException.class, () -> mojo("QA").execute());
    assertEquals("present", SERVER.assets.get("org-1/com.example/undeploy-demo/1.2.0"));
  }
}
