/*
 * Gson fills the private fields by name from the JSON keys id, name and child, and there are no
 * setters. child stays null for an entry without that key, and the spinner adapters show only
 * name.
 */
package com.zennerel.app.member.bean;

import java.util.List;

/**
 * A province with its cities, read with Gson from the asset china-city-area.json:
 * [{"id":1,"name":"北京市","child":[{"id":1,"name":"北京市"}]}].
 */
public class ProvinceBean {
    private int id;
    private String name;
    private List<ChildBean> child;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public static class ChildBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
