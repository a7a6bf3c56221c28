/*
 * Runs the environment setup mojo with scripted prompt answers against git repositories built on
 * disk, then checks the settings file, the backup of the old one and the cloned workspace. Before
 * each test the home and workspace directories are wiped and rebuilt, so no run sees another's
 * files. The prompter answers from a queue and records every question, so tests can check the
 * reprompt text and how many questions were asked.
 */
package com.garletia.connectors.maven.plugin;

import static com.garletia.connectors.maven.plugin.StandIn.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.maven.plugin.mojo.setup.EnvironmentSetupMojo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.maven.plugin.logging.SystemStreamLog;
import org.codehaus.plexus.components.interactivity.Prompter;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs in the surefire HOME and user.home (target/test-home) and working directory (target/test-work); git's
 * url.insteadOf there sends git@github.com:example-org/ to local bare repositories.
 */
public class EnvironmentSetupMojoTest {

  /**
   * Deleted in full by repositories() before each test.
   */
  private static final File HOME = new File(System.getProperty("user.home"));
  private static final File M2 = new File(HOME, ".m2");
  /**
   * Where the mojo is expected to clone: under the current working directory.
   */
  private static final File WORKSPACE = new File(new File("").getAbsoluteFile(), "connectivity-workspace");

  private final List<String> asked = new ArrayList<>();

  @Before
  public void repositories() throws Exception {
    FileUtils.deleteDirectory(HOME);
    FileUtils.deleteDirectory(WORKSPACE);
    File remote = new File(HOME, "git/example-org");
    remote.mkdirs();
    M2.mkdirs();
    // Maps the GitHub URL to the bare repositories, allows the file protocol so the submodule can
    // clone from a local path, and sets the identity git commit needs.
    Files.writeString(new File(HOME, ".gitconfig").toPath(), "[url \"" + remote.getAbsolutePath() + "/\"]\n"
        + "\tinsteadOf = git@github.com:example-org/\n[protocol \"file\"]\n\tallow = always\n"
        + "[user]\n\tname = Test\n\temail = test@example.com\n");
    File work = new File(HOME, "work");
    // connector-a gets one commit on master plus a develop branch at it; its bare copy is the
    // remote.
    git(HOME, "init", "-q", "-b", "master", work.getPath() + "/connector-a");
    Files.writeString(new File(work, "connector-a/README").toPath(), "a");
    git(new File(work, "connector-a"), "add", ".");
    git(new File(work, "connector-a"), "commit", "-qm", "init");
    git(new File(work, "connector-a"), "branch", "develop");
    git(HOME, "clone", "-q", "--bare", work + "/connector-a", remote + "/connector-a.git");
    git(HOME, "init", "-q", "-b", "master", work.getPath() + "/ws");
    git(new File(work, "ws"), "submodule", "add", "-q", "git@github.com:example-org/connector-a.git", "connector-a");
    git(new File(work, "ws"), "commit", "-qm", "workspace");
    git(HOME, "clone", "-q", "--bare", work + "/ws", remote + "/connectivity-workspace.git");
  }

  /**
   * Fails the test, naming the command, on a nonzero git exit code.
   */
  private static void git(File dir, String... args) throws Exception {
    List<String> command = new ArrayList<>(List.of("git"));
    command.addAll(List.of(args));
    Process process = new ProcessBuilder(command).directory(dir).inheritIO().start();
    assertEquals(String.join(" ", command), 0, process.waitFor());
  }

  private EnvironmentSetupMojo mojo(String... answers) throws Exception {
    // Answers go out in order; once they run out, poll hands the mojo null.
    Deque<String> queue = new ArrayDeque<>(List.of(answers));
    Prompter prompter = new Prompter() {
      // Every other prompt variant, the password prompt included, ends here, so each question is
      // recorded and defaults and choices are ignored.
      public String prompt(String message) {
        asked.add(message);
        return queue.poll();
      }

      public String prompt(String message, String defaultReply) {
        return prompt(message);
      }

      public String prompt(String message, List possibleValues) {
        return prompt(message);
      }

      public String prompt(String message, List possibleValues, String defaultReply) {
        return prompt(message);
      }

      public String promptForPassword(String message) {
        return prompt(message);
      }

      public void showMessage(String message) {
      }
    };
    EnvironmentSetupMojo mojo = set(new EnvironmentSetupMojo(), "prompter", prompter);
    mojo.setLog(new SystemStreamLog() {
      @Override
      public void debug(CharSequence content) {
        // git's output is logged at debug level, with a null after the last line
      }
    });
    return mojo;
  }

  private static String read(File file) throws IOException {
    return Files.readString(file.toPath());
  }

  @Test
  public void setupWritesSettingsAndClonesTheWorkspaceOnDevelop() throws Exception {
    Files.writeString(new File(M2, "settings.xml").toPath(), "<settings><!-- old --></settings>");
    // maybe is refused and the first question asked again before y; the other eight answers feed
    // the credential questions in the mojo's order.
    mojo("maybe", "y", "iq-user", "iq-pass", "nexus-user", "nexus&pass", "AKID", "s3-secret", "gh-user", "gh-token")
        .execute();

    assertTrue(asked.get(1), asked.get(1).startsWith("'maybe' is an invalid response. Please try again."));
    String settings = read(new File(M2, "settings.xml"));
    // The ampersand must be written as an XML entity.
    assertTrue(settings, settings.contains("<password>nexus&amp;pass</password>")
        && settings.contains("<s3.access.key>AKID</s3.access.key>") && settings.contains("<username>gh-user</username>"));
    // Exactly one backup, named with the settings.xml.bkp. prefix, keeps the old content.
    File[] backups = M2.listFiles((dir, name) -> name.startsWith("settings.xml.bkp."));
    assertEquals(1, backups.length);
    assertEquals("<settings><!-- old --></settings>", read(backups[0]));
    // The submodule's git directory under .git/modules shows it checked out on develop.
    assertEquals("ref: refs/heads/develop", read(new File(WORKSPACE, ".git/modules/connector-a/HEAD")).trim());
  }

  @Test
  public void declinedSetupChangesNothing() throws Exception {
    mojo("n").execute();
    // Declining ends after the first question, writing no settings and no workspace.
    assertEquals(1, asked.size());
    assertFalse(new File(M2, "settings.xml").exists());
    assertFalse(WORKSPACE.exists());
  }
}
