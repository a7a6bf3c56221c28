/*
 * Carries a scope as a type string, a project details object and an additionalProperties string,
 * all null until set.
 */
package com.garletia.connectors.jira.api.model;

public class Scope {
    private String type;
    private ProjectDetails project;
    /**
     * Kept as one plain string; nothing here parses it into separate properties or checks its
     * format.
     */
    private String additionalProperties;

    public Scope() {
    }

    /**
     * Arguments are assigned as given, so a null type or project is accepted.
     */
    public Scope(String type, ProjectDetails project, String additionalProperties) {
        this.type = type;
        this.project = project;
        this.additionalProperties = additionalProperties;
    }

    public String getType() {
        return type;
    }

    public ProjectDetails getProject() {
        return project;
    }

    public String getAdditionalProperties() {
        return additionalProperties;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProject(ProjectDetails project) {
        this.project = project;
    }

    public void setAdditionalProperties(String additionalProperties) {
        this.additionalProperties = additionalProperties;
    }
}
