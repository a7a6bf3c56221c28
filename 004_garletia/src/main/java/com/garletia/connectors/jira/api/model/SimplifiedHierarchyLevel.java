/*
 * Describes one level of an issue type hierarchy: its own id and name, the ids of the levels above
 * and below it, its position numbers and the issue type ids it contains. Levels refer to their
 * neighbours only through Integer ids, and nothing here checks that those ids match another
 * level's id.
 */
package com.garletia.connectors.jira.api.model;

import java.util.List;

/**
 * details about issue type hierarchy.
 */
public class SimplifiedHierarchyLevel {
    private Integer id;
    private String name;
    /**
     * Both links are nullable Integers stored as given, with no check that they differ from id or
     * from each other.
     */
    private Integer aboveLevelId;
    private Integer belowLevelId;
    private Integer projectConfigurationId;
    /**
     * level and hierarchyLevelNumber are separate fields set independently, so nothing keeps them
     * equal.
     */
    private Integer level;
    /**
     * The list is kept by reference: the constructor, getter and setter neither copy nor wrap it,
     * so changes made by a caller are visible through this object.
     */
    private List<Integer> issueTypeIds;
    private String externalUuid;
    private Integer hierarchyLevelNumber;

    public SimplifiedHierarchyLevel() {
    }

    public SimplifiedHierarchyLevel(Integer id, String name, Integer aboveLevelId, Integer belowLevelId, Integer projectConfigurationId, Integer level, List<Integer> issueTypeIds, String externalUuid, Integer hierarchyLevelNumber) {
        this.id = id;
        this.name = name;
        this.aboveLevelId = aboveLevelId;
        this.belowLevelId = belowLevelId;
        this.projectConfigurationId = projectConfigurationId;
        this.level = level;
        this.issueTypeIds = issueTypeIds;
        this.externalUuid = externalUuid;
        this.hierarchyLevelNumber = hierarchyLevelNumber;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getAboveLevelId() {
        return aboveLevelId;
    }

    public Integer getBelowLevelId() {
        return belowLevelId;
    }

    public Integer getProjectConfigurationId() {
        return projectConfigurationId;
    }

    public Integer getLevel() {
        return level;
    }

    public List<Integer> getIssueTypeIds() {
        return issueTypeIds;
    }

    public String getExternalUuid() {
        return externalUuid;
    }

    public Integer getHierarchyLevelNumber() {
        return hierarchyLevelNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAboveLevelId(Integer aboveLevelId) {
        this.aboveLevelId = aboveLevelId;
    }

    public void setBelowLevelId(Integer belowLevelId) {
        this.belowLevelId = belowLevelId;
    }

    public void setProjectConfigurationId(Integer projectConfigurationId) {
        this.projectConfigurationId = projectConfigurationId;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setIssueTypeIds(List<Integer> issueTypeIds) {
        this.issueTypeIds = issueTypeIds;
    }

    public void setExternalUuid(String externalUuid) {
        this.externalUuid = externalUuid;
    }

    public void setHierarchyLevelNumber(Integer hierarchyLevelNumber) {
        this.hierarchyLevelNumber = hierarchyLevelNumber;
    }
}
