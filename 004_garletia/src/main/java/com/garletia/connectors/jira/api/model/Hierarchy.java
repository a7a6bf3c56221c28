/*
 * Holds a project's issue type hierarchy as a base level id and a list of levels; both are
 * nullable, and the no-argument constructor leaves them null until the setters fill them.
 */
package com.garletia.connectors.jira.api.model;

import java.util.List;

/**
 * The project issue type hierarchy.
 */
public class Hierarchy {
    private Integer baseLevelId;
    private List<SimplifiedHierarchyLevel> levels;
    public Hierarchy() {
    }

    public Hierarchy(Integer baseLevelId, List<SimplifiedHierarchyLevel> levels) {
        this.baseLevelId = baseLevelId;
        // The list is stored by reference, so later changes by the caller show through getLevels.
        this.levels = levels;
    }

    public Integer getBaseLevelId() {
        return baseLevelId;
    }

    public List<SimplifiedHierarchyLevel> getLevels() {
        return levels;
    }

    public void setBaseLevelId(Integer baseLevelId) {
        this.baseLevelId = baseLevelId;
    }

    public void setLevels(List<SimplifiedHierarchyLevel> levels) {
        this.levels = levels;
    }
}
