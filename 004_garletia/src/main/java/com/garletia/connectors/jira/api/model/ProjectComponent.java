/*
 * Describes one component of a project, including its lead, how issues are assigned and which
 * project it belongs to. Related values are stored side by side rather than derived: the lead as
 * both a User and a user name string, the project as both a string and an Integer id, and the
 * assignee type in two forms with a validity flag. The class only stores what it is given and
 * keeps none of these pairs in step.
 */
package com.garletia.connectors.jira.api.model;

/**
 * details about project component
 */
public class ProjectComponent {
    private String self;
    private Integer id;
    private String name;
    private String description;
    private User lead;
    /**
     * Set separately from lead, so changing one through its setter leaves the other unchanged.
     */
    private String leadUserName;
    private Enum assigneeType;
    private User assignee;
    private Enum realAssigneeType;
    /**
     * Stored as given; the class does not compute it from assigneeType and realAssigneeType. Being
     * a Boolean wrapper, it is null when unset.
     */
    private Boolean isAssigneeTypeValid;
    private String project;
    private Integer projectId;

    /**
     * Twelve arguments are assigned in field order; same-typed parameters such as the User values
     * lead and assignee, or the Strings name and description, still compile if swapped, so a call
     * must match this order.
     */
    public ProjectComponent(String self, Integer id, String name, String description, User lead, String leadUserName, Enum assigneeType, User assignee, Enum realAssigneeType, Boolean isAssigneeTypeValid, String project, Integer projectId) {
        this.self = self;
        this.id = id;
        this.name = name;
        this.description = description;
        this.lead = lead;
        this.leadUserName = leadUserName;
        this.assigneeType = assigneeType;
        this.assignee = assignee;
        this.realAssigneeType = realAssigneeType;
        this.isAssigneeTypeValid = isAssigneeTypeValid;
        this.project = project;
        this.projectId = projectId;
    }
    public ProjectComponent() {
    }

    public String getSelf() {
        return self;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public User getLead() {
        return lead;
    }

    public String getLeadUserName() {
        return leadUserName;
    }

    public Enum getAssigneeType() {
        return assigneeType;
    }

    public User getAssignee() {
        return assignee;
    }

    public Enum getRealAssigneeType() {
        return realAssigneeType;
    }

    public Boolean getIsAssigneeTypeValid() {
        return isAssigneeTypeValid;
    }

    public String getProject() {
        return project;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLead(User lead) {
        this.lead = lead;
    }

    public void setLeadUserName(String leadUserName) {
        this.leadUserName = leadUserName;
    }

    public void setAssigneeType(Enum assigneeType) {
        this.assigneeType = assigneeType;
    }

    public void setAssignee(User assignee) {
        this.assignee = assignee;
    }

    public void setRealAssigneeType(Enum realAssigneeType) {
        this.realAssigneeType = realAssigneeType;
    }

    public void setIsAssigneeTypeValid(Boolean assigneeTypeValid) {
        // The parameter name differs from the field, so the assignment needs no this qualifier.
        isAssigneeTypeValid = assigneeTypeValid;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }
}
