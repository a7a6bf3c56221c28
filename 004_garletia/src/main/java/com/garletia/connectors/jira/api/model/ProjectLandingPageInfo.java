/*
 * Describes where a project's landing page points: a url, the owning project's key and type, and
 * details of a board or a queue. Every field is nullable and set independently, so a caller reads
 * the board fields and queue fields without any flag saying which group is filled.
 */
package com.garletia.connectors.jira.api.model;

/**
 * data about the project landing page.
 */
public class ProjectLandingPageInfo {
    private String url;
    /**
     * Kept as its own string; nothing ties it to the key of a Project that holds this object.
     */
    private String projectKey;
    private String projectType;
    /**
     * Wrapper Boolean, so an unset value is null and unboxing it to boolean throws
     * NullPointerException.
     */
    private Boolean simplified;
    private String boardName;
    private Boolean simpleBoard;
    /**
     * queueId and boardId are independent nullable Integers; the class does not require exactly
     * one of them.
     */
    private Integer queueId;
    private Integer boardId;
    private String queueName;
    private String queueCategory;
    /**
     * Typed as this package's Object class, which wraps a single additionalProperties string.
     */
    private Object attributes;

    public ProjectLandingPageInfo() {
    }

    /**
     * Eleven positional arguments are assigned in field order; adjacent String parameters such as
     * queueName and queueCategory can be swapped without a compile error.
     */
    public ProjectLandingPageInfo(String url, String projectKey, String projectType, Boolean simplified, String boardName, Boolean simpleBoard, Integer queueId, Integer boardId, String queueName, String queueCategory, Object attributes) {
        this.url = url;
        this.projectKey = projectKey;
        this.projectType = projectType;
        this.simplified = simplified;
        this.boardName = boardName;
        this.simpleBoard = simpleBoard;
        this.queueId = queueId;
        this.boardId = boardId;
        this.queueName = queueName;
        this.queueCategory = queueCategory;
        this.attributes = attributes;
    }

    public String getUrl() {
        return url;
    }

    public String getProjectKey() {
        return projectKey;
    }

    public String getProjectType() {
        return projectType;
    }

    public Boolean getSimplified() {
        return simplified;
    }

    public String getBoardName() {
        return boardName;
    }

    public Boolean getSimpleBoard() {
        return simpleBoard;
    }

    public Integer getQueueId() {
        return queueId;
    }

    public Integer getBoardId() {
        return boardId;
    }

    public String getQueueName() {
        return queueName;
    }

    public String getQueueCategory() {
        return queueCategory;
    }

    public Object getAttributes() {
        return attributes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setProjectKey(String projectKey) {
        this.projectKey = projectKey;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setSimplified(Boolean simplified) {
        this.simplified = simplified;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setSimpleBoard(Boolean simpleBoard) {
        this.simpleBoard = simpleBoard;
    }

    public void setQueueId(Integer queueId) {
        this.queueId = queueId;
    }

    public void setBoardId(Integer boardId) {
        this.boardId = boardId;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public void setQueueCategory(String queueCategory) {
        this.queueCategory = queueCategory;
    }

    public void setAttributes(Object attributes) {
        this.attributes = attributes;
    }
}
