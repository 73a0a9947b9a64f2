package com.bradevik.application.entity;

/**
 * One entry of User/CommonProblems: the question shown in the list and the page that answers it.
 */
public class CommonProblemsResult {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
