/*
 * Holds the user-entered fields for creating a project, as a plain bean that the extension
 * framework fills in and an operation reads through its getters. Only key and name are required.
 * Every other field is optional and stays null when left unset, including the boxed avatar ID and
 * the enums. Several scheme and category fields name a value provider, so the design tool can
 * offer a pick list of IDs, and the project type key accepts only a literal value. The class
 * checks nothing itself, so rules stated in the summaries, such as key uniqueness or a template
 * excluding explicit schemes, are not enforced here.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.parametergroup;

import com.garletia.connectors.jira.api.metadata.ProjectTypeKeyEnum;
import com.garletia.connectors.jira.api.model.enumTypes.AssigneeTypeEnum;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.FieldConfigurationValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssueSecuritySchemeValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssueTypeSchemeValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssueTypeScreenSchemeValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.NotificationSchemeValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.PermissionSchemeValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.ProjectCategoryValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.ProjectTemplateKeyValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.WorkflowSchemeValueProvider;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;

/**
 * The input structure for Create Project endpoint.
 *
 */
public class CreateProjectParameterGroup {

  @Parameter
  @DisplayName("Key")
  @Summary("must be unique, start with an uppercase letter followed by one or more uppercase alphanumeric characters")
  private String key;

  /**
   * Also required; together with key, these are the only two fields the framework insists on.
   */
  @Parameter
  @DisplayName("Name")
  @Summary("The name of the project.")
  private String name;

  @Parameter
  @DisplayName("Description")
  @Summary("a brief description of project")
  @Optional
  private String description;

  /**
   * Optional, so it is null when the user leaves it unset.
   */
  @Parameter
  @DisplayName("Lead Account Id")
  @Summary("Either lead or leadAccountId must be set when creating a project. Cannot be provided with lead.")
  @Optional
  private String leadAccountId;

  @Parameter
  @DisplayName("Url")
  @Summary("A link to information about this project, such as project documentation")
  @Optional
  private String url;

  /**
   * Enum-typed, so the design tool can offer only the constants of AssigneeTypeEnum; it is null
   * when omitted.
   */
  @Parameter
  @DisplayName("Assignee Type")
  @Summary("The default assignee when creating issues for this project.")
  @Optional
  private AssigneeTypeEnum assigneeType;

  /**
   * A boxed Integer rather than an int, so "not given" stays null instead of turning into 0.
   */
  @Parameter
  @DisplayName("Avatar Id")
  @Summary("An integer value for the project's avatar.")
  @Optional
  private Integer avatarId;

  @Parameter
  @DisplayName("Issue Security Scheme")
  @Summary("The ID of the issue security scheme for the project, which enables you to control who can and cannot view issues. Use the Get issue security schemes resource to get all issue security scheme IDs.")
  @Optional
  @OfValues(IssueSecuritySchemeValueProvider.class)
  private String issueSecurityScheme;

  @Parameter
  @DisplayName("Permission Scheme")
  @Summary("The ID of the permission scheme for the project. Use the Get all permission schemes resource to see a list of all permission scheme IDs")
  @Optional
  @OfValues(PermissionSchemeValueProvider.class)
  private String permissionScheme;

  @Parameter
  @DisplayName("Notification Scheme")
  @Summary("The ID of the notification scheme for the project. Use the Get notification schemes resource to get a list of notification scheme IDs.")
  @Optional
  @OfValues(NotificationSchemeValueProvider.class)
  private String notificationScheme;

  /**
   * Kept as a String here, whereas the update group stores the category as an Integer, so any code
   * that copies between the two must convert.
   */
  @Parameter
  @DisplayName("Category Id")
  @Summary("The ID of the project's category. A complete list of category IDs is found using the Get all project categories operation. (for update operationL To remove the project category from the project, set the value to -1.)")
  @Optional
  @OfValues(ProjectCategoryValueProvider.class)
  private String categoryId;

  /**
   * Expression support is NOT_SUPPORTED, so the value must be one fixed enum constant chosen at
   * design time; it cannot be computed from the message at runtime.
   */
  @Parameter
  @DisplayName("Project Type Key")
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Summary("The project type, which defines the application-specific feature set. If you don't specify the project template you have to specify the project type.")
  private ProjectTypeKeyEnum projectTypeKey;

  /**
   * Its pick list comes from ProjectTemplateKeyValueProvider. The summary says it must agree with
   * projectTypeKey, but this class does not check that pairing.
   */
  @Parameter
  @DisplayName("Project Template Key")
  @Optional
  @OfValues(ProjectTemplateKeyValueProvider.class)
  @Summary("A predefined configuration for a project. The type of the projectTemplateKey must match with the type of the projectTypeKey.")
  private String projectTemplateKey;

  /**
   * The summaries of this field and the next three each say it excludes the template key. No code
   * here enforces that, so a filled group may carry both.
   */
  @Parameter
  @DisplayName("Workflow Scheme")
  @Summary("The ID of the workflow scheme for the project. Use the Get all workflow schemes operation to get a list of workflow scheme IDs. If you specify the workflow scheme you cannot specify the project template key.")
  @Optional
  @OfValues(WorkflowSchemeValueProvider.class)
  private String workflowScheme;

  @Parameter
  @DisplayName("Issue Type Screen Scheme")
  @Summary("The ID of the issue type screen scheme for the project. Use the Get all issue type screen schemes operation to get a list of issue type screen scheme IDs. If you specify the issue type screen scheme you cannot specify the project template key.")
  @Optional
  @OfValues(IssueTypeScreenSchemeValueProvider.class)
  private String issueTypeScreenScheme;

  @Parameter
  @DisplayName("Issue Type Scheme")
  @Summary("The ID of the issue type scheme for the project. Use the Get all issue type schemes operation to get a list of issue type scheme IDs. If you specify the issue type scheme you cannot specify the project template key.")
  @Optional
  @OfValues(IssueTypeSchemeValueProvider.class)
  private String issueTypeScheme;

  @Parameter
  @DisplayName("Field Configuration Scheme")
  @Summary("The ID of the field configuration scheme for the project. Use the Get all field configuration schemes operation to get a list of field configuration scheme IDs. If you specify the field configuration scheme you cannot specify the project template key.")
  @Optional
  @OfValues(FieldConfigurationValueProvider.class)
  private String fieldConfigurationScheme;

  /**
   * Getters return the stored fields unchanged, with no defaults or copies, so optional values
   * come back null when they were not set.
   */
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

  /**
   * Returns the boxed value; unboxing it into an int when avatarId was omitted throws
   * NullPointerException.
   */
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

  public String getCategoryId() {
    return categoryId;
  }

  public ProjectTypeKeyEnum getProjectTypeKey() {
    return projectTypeKey;
  }

  public String getProjectTemplateKey() {
    return projectTemplateKey;
  }

  public String getWorkflowScheme() {
    return workflowScheme;
  }

  public String getIssueTypeScreenScheme() {
    return issueTypeScreenScheme;
  }

  public String getIssueTypeScheme() {
    return issueTypeScheme;
  }

  public String getFieldConfigurationScheme() {
    return fieldConfigurationScheme;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order. String fields are wrapped in single quotes, while
    // the enums and the Integer are not. Nulls print as the word null, so key "ABC" with no name
    // gives key='ABC', name='null'.
    return "CreateProjectParameterGroup{" +
        "key='" + key + '\'' +
        ", name='" + name + '\'' +
        ", description='" + description + '\'' +
        ", leadAccountId='" + leadAccountId + '\'' +
        ", url='" + url + '\'' +
        ", assigneeType=" + assigneeType +
        ", avatarId=" + avatarId +
        ", issueSecurityScheme='" + issueSecurityScheme + '\'' +
        ", permissionScheme='" + permissionScheme + '\'' +
        ", notificationScheme='" + notificationScheme + '\'' +
        ", categoryId='" + categoryId + '\'' +
        ", projectTypeKey=" + projectTypeKey +
        ", projectTemplateKey='" + projectTemplateKey + '\'' +
        ", workflowScheme='" + workflowScheme + '\'' +
        ", issueTypeScreenScheme='" + issueTypeScreenScheme + '\'' +
        ", issueTypeScheme='" + issueTypeScheme + '\'' +
        ", fieldConfigurationScheme='" + fieldConfigurationScheme + '\'' +
        '}';
  }
}
