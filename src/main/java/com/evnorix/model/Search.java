package com.evnorix.model;

/**
 * One entry of the search history (prefs "ss").
 */
public class Search {
    private String name;
    private Integer type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
