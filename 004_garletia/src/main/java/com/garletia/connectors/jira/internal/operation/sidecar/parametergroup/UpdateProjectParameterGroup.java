/*
 * Holds the inputs for updating an existing project: the project ID or key that selects it, plus
 * optional new values. Only projectIdOrKey is required. Every other field stays null when left
 * unset, so a reader of the getters can tell "not supplied" apart from a given value. Compared
 * with the create group, it has no project type, template, workflow, issue type or field
 * configuration fields, and it stores the category ID as an Integer.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.parametergroup;

import com.garletia.connectors.jira.api.model.enumTypes.AssigneeTypeEnum;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssueSecuritySchemeValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.NotificationSchemeValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.PermissionSchemeValueProvider;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;

/**
 * The input structure for Update Project endpoint.
 *
 */
public class UpdateProjectParameterGroup {

  /**
   * The only required field. It identifies which project to change rather than setting a new
   * value, which is why key, below, is a separate optional field.
   */
  @Parameter
  @DisplayName("Project Id Or Key")
  @Summary("The project ID or project key (case sensitive).")
  private String projectIdOrKey;

  /**
   * Optional new key for the project; the format rule in the summary is not checked here.
   */
  @Parameter
  @DisplayName("Key")
  @Optional
  @Summary("must be unique, start with an uppercase letter followed by one or more uppercase alphanumeric characters")
  private String key;

  @Parameter
  @DisplayName("Name")
  @Optional
  @Summary("The name of the project.")
  private String name;

  @Parameter
  @DisplayName("Description")
  @Optional
  @Summary("a brief description of projeect")
  private String description;

  @Parameter
  @DisplayName("Lead Account Id")
  @Optional
  @Summary("Either lead or leadAccountId must be set when creating a project. Cannot be provided with lead.")
  private String leadAccountId;

  @Parameter
  @DisplayName("Url")
  @Optional
  @Summary("A link to information about this project, such as project documentation")
  private String url;

  @Parameter
  @DisplayName("Assignee Type")
  @Optional
  @Summary("The default assignee when creating issues for this project.")
  private AssigneeTypeEnum assigneeType;

  /**
   * Boxed so that an omitted avatar stays null rather than becoming 0.
   */
  @Parameter
  @DisplayName("Avatar Id")
  @Optional
  @Summary("An integer value for the project's avatar.")
  private Integer avatarId;

  /**
   * The pick list comes from IssueSecuritySchemeValueProvider, but any String ID is accepted.
   */
  @Parameter
  @DisplayName("Issue Security Scheme")
  @Optional
  @Summary("The ID of the issue security scheme for the project, which enables you to control who can and cannot view issues. Use the Get issue security schemes resource to get all issue security scheme IDs.")
  @OfValues(IssueSecuritySchemeValueProvider.class)
  private String issueSecurityScheme;

  @Parameter
  @DisplayName("Permission Scheme")
  @Optional
  @Summary("The ID of the permission scheme for the project. Use the Get all permission schemes resource to see a list of all permission scheme IDs")
  @OfValues(PermissionSchemeValueProvider.class)
  private String permissionScheme;

  @Parameter
  @DisplayName("Notification Scheme")
  @Optional
  @Summary("The ID of the notification scheme for the project. Use the Get notification schemes resource to get a list of notification scheme IDs.")
  @OfValues(NotificationSchemeValueProvider.class)
  private String notificationScheme;

  /**
   * An Integer here, unlike the String in the create group. Per the summary, -1 asks for the
   * category to be removed, so null (unset) and -1 mean different things.
   */
  @Parameter
  @DisplayName("Category Id")
  @Optional
  @Summary("The ID of the project's category. A complete list of category IDs is found using the Get all project categories operation. (for update operationL To remove the project category from the project, set the value to -1.)")
  private Integer categoryId;

  public String getProjectIdOrKey() {
    return projectIdOrKey;
  }

  public String getKey() {
    return key;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public String getLeadAccountId() {
    return leadAccountId;
  }

  public String getUrl() {
    return url;
  }

  public AssigneeTypeEnum getAssigneeType() {
    return assigneeType;
  }

  public Integer getAvatarId() {
    return avatarId;
  }

  public String getIssueSecurityScheme() {
    return issueSecurityScheme;
  }

  public String getPermissionScheme() {
    return permissionScheme;
  }

  public String getNotificationScheme() {
    return notificationScheme;
  }

  /**
   * Returns the boxed value as stored; check it for null before unboxing, since an omitted
   * category would otherwise throw NullPointerException.
   */
  public Integer getCategoryId() {
    return categoryId;
  }

  @Override
  public String toString() {
    // Strings are single-quoted, while avatarId and categoryId are not. For example,
    // projectIdOrKey "PRJ" with categoryId -1 prints projectIdOrKey='PRJ' near the start and
    // categoryId=-1 at the end.
    return "UpdateProjectParameterGroup{" +
        "projectIdOrKey='" + projectIdOrKey + '\'' +
        ", key='" + key + '\'' +
        ", name='" + name + '\'' +
        ", description='" + description + '\'' +
        ", leadAccountId='" + leadAccountId + '\'' +
        ", url='" + url + '\'' +
        ", assigneeType=" + assigneeType +
        ", avatarId=" + avatarId +
        ", issueSecurityScheme='" + issueSecurityScheme + '\'' +
        ", permissionScheme='" + permissionScheme + '\'' +
        ", notificationScheme='" + notificationScheme + '\'' +
        ", categoryId=" + categoryId +
        '}';
  }
}
