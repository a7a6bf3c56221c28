/*
 * Holds the fixed settings for generating a build plan. The constructor folds two master switches
 * into the per-version Mule 3 and Mule 4 flags and stores every other value as given. The getters
 * then expose only those combined results, so callers never see the master switches themselves.
 */
package com.garletia.connectors.maven.plugin.config;

public class GenerateBuildPlanConfiguration {

  private final boolean onlyAdditionalMuleVersion;
  private final boolean mule3BranchesAllowed;
  private final boolean mule4BranchesAllowed;
  private final boolean developM3Allowed;
  private final boolean developM4Allowed;
  private final String uncertifiedMule3PreExecutionScript;
  private final boolean disableAllJobs;
  private final String jdk;

  public GenerateBuildPlanConfiguration(boolean muleBranchesAllowed, boolean mule3BranchesAllowed, boolean mule4BranchesAllowed,
                                        boolean developAllowed, boolean developM3Allowed, boolean developM4Allowed,
                                        boolean onlyAdditionalMuleVersion, String uncertifiedMule3PreExecutionScript,
                                        boolean disableAllJobs,
                                        String jdk) {
    // Both flags must be true for the result to be true: muleBranchesAllowed=false with
    // mule3BranchesAllowed=true stores false.
    this.mule3BranchesAllowed = muleBranchesAllowed && mule3BranchesAllowed;
    this.mule4BranchesAllowed = muleBranchesAllowed && mule4BranchesAllowed;
    // The develop flags follow the same rule, so developAllowed=false turns off both the M3 and M4
    // develop flags.
    this.developM3Allowed = developAllowed && developM3Allowed;
    this.developM4Allowed = developAllowed && developM4Allowed;
    this.onlyAdditionalMuleVersion = onlyAdditionalMuleVersion;
    // The script and jdk strings are stored unchecked, so a null passed in comes back from the
    // getter as null.
    this.uncertifiedMule3PreExecutionScript = uncertifiedMule3PreExecutionScript;
    this.disableAllJobs = disableAllJobs;
    this.jdk = jdk;
  }

  public boolean isDevelopM3Allowed() {
    return developM3Allowed;
  }

  public boolean isDevelopM4Allowed() {
    return developM4Allowed;
  }

  public boolean isMule3BranchesAllowed() {
    return mule3BranchesAllowed;
  }

  public boolean isMule4BranchesAllowed() {
    return mule4BranchesAllowed;
  }

  public boolean isOnlyAdditionalMuleVersion() {
    return onlyAdditionalMuleVersion;
  }

  public String getUncertifiedMule3PreExecutionScript() {
    return uncertifiedMule3PreExecutionScript;
  }

  public boolean isDisableAllJobs() {
    return disableAllJobs;
  }

  public String getJdk() {
    return jdk;
  }
}
