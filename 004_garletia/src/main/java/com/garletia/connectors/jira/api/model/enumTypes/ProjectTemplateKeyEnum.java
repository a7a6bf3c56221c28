/*
 * Pairs each project template key string with the project type it belongs to, so that choosing a
 * template also fixes the type that goes with it. Each constant stores a fixed key and a
 * ProjectTypeKeyEnum value, which callers read back through getValue and getProjectType.
 */
package com.garletia.connectors.jira.api.model.enumTypes;

import com.garletia.connectors.jira.api.metadata.ProjectTypeKeyEnum;

public enum ProjectTemplateKeyEnum {

    /**
     * The five constants with the greenhopper prefix all map to SOFTWARE.
     */
    GH_SIMPLIFIED_AGILITY_KANBAN("com.pyxis.greenhopper.jira:gh-simplified-agility-kanban", ProjectTypeKeyEnum.SOFTWARE),
    GH_SIMPLIFIED_AGILITY_SCRUM("com.pyxis.greenhopper.jira:gh-simplified-agility-scrum", ProjectTypeKeyEnum.SOFTWARE),
    GH_SIMPLIFIED_BASIC("com.pyxis.greenhopper.jira:gh-simplified-basic", ProjectTypeKeyEnum.SOFTWARE),
    GH_SIMPLIFIED_KANBAN_CLASSIC("com.pyxis.greenhopper.jira:gh-simplified-kanban-classic", ProjectTypeKeyEnum.SOFTWARE),
    GH_SIMPLIFIED_SCRUM_CLASSIC("com.pyxis.greenhopper.jira:gh-simplified-scrum-classic", ProjectTypeKeyEnum.SOFTWARE),

    /**
     * The seven constants with the servicedesk prefix all map to SERVICE_DESK.
     */
    SIMPLIFIED_IT_SERVICE_MANAGEMENT("com.atlassian.servicedesk:simplified-it-service-management", ProjectTypeKeyEnum.SERVICE_DESK),
    SIMPLIFIED_GENERAL_SERVICE_DESK("com.atlassian.servicedesk:simplified-general-service-desk", ProjectTypeKeyEnum.SERVICE_DESK),
    SIMPLIFIED_INTERNAL_SERVICE_DESK("com.atlassian.servicedesk:simplified-internal-service-desk", ProjectTypeKeyEnum.SERVICE_DESK),
    SIMPLIFIED_EXTERNAL_SERVICE_DESK("com.atlassian.servicedesk:simplified-external-service-desk", ProjectTypeKeyEnum.SERVICE_DESK),
    SIMPLIFIED_HR_SERVICE_DESK("com.atlassian.servicedesk:simplified-hr-service-desk", ProjectTypeKeyEnum.SERVICE_DESK),
    SIMPLIFIED_FACILITIES_SERVICE_DESK("com.atlassian.servicedesk:simplified-facilities-service-desk", ProjectTypeKeyEnum.SERVICE_DESK),
    SIMPLIFIED_LEGAL_SERVICE_DESK("com.atlassian.servicedesk:simplified-legal-service-desk", ProjectTypeKeyEnum.SERVICE_DESK),

    /**
     * The eight constants with the jira-core-project-templates prefix all map to BUSINESS.
     */
    JIRA_CORE_SIMPLIFIED_CONTENT_MANAGEMENT("com.atlassian.jira-core-project-templates:jira-core-simplified-content-management", ProjectTypeKeyEnum.BUSINESS),
    JIRA_CORE_SIMPLIFIED_DOCUMENT_APPROVAL("com.atlassian.jira-core-project-templates:jira-core-simplified-document-approval", ProjectTypeKeyEnum.BUSINESS),
    JIRA_CORE_SIMPLIFIED_LEAD_TRACKING("com.atlassian.jira-core-project-templates:jira-core-simplified-lead-tracking", ProjectTypeKeyEnum.BUSINESS),
    JIRA_CORE_SIMPLIFIED_PROCESS_CONTROL("com.atlassian.jira-core-project-templates:jira-core-simplified-process-control", ProjectTypeKeyEnum.BUSINESS),
    JIRA_CORE_SIMPLIFIED_PROCUREMENT("com.atlassian.jira-core-project-templates:jira-core-simplified-procurement", ProjectTypeKeyEnum.BUSINESS),
    JIRA_CORE_SIMPLIFIED_PROJECT_MANAGEMENT("com.atlassian.jira-core-project-templates:jira-core-simplified-project-management", ProjectTypeKeyEnum.BUSINESS),
    JIRA_CORE_SIMPLIFIED_RECRUITMENT("com.atlassian.jira-core-project-templates:jira-core-simplified-recruitment", ProjectTypeKeyEnum.BUSINESS),
    JIRA_CORE_SIMPLIFIED_TASK_("com.atlassian.jira-core-project-templates:jira-core-simplified-task-tracking", ProjectTypeKeyEnum.BUSINESS)
    ;

    /**
     * Only the constructor sets these fields, and nothing reassigns them, so each constant keeps
     * the same key and type for the life of the program.
     */
    private String value;
    private ProjectTypeKeyEnum projectType;

    /**
     * Every constant supplies both arguments, so getValue and getProjectType never return null for
     * any constant.
     */
    ProjectTemplateKeyEnum(String value, ProjectTypeKeyEnum projectType){
        this.value = value;
        this.projectType = projectType;
    }

    /**
     * Returns the full key, including the prefix before the colon. This text is not the constant's
     * name, so anything that sends or matches template keys must use this value rather than
     * name().
     */
    public String getValue() {
        return value;
    }

    /**
     * Tells which project type a template may be used with, for example SERVICE_DESK for
     * SIMPLIFIED_HR_SERVICE_DESK.
     */
    public ProjectTypeKeyEnum getProjectType() {
        return projectType;
    }
}
