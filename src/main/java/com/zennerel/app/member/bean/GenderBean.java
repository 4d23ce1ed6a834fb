package com.zennerel.app.member.bean;

/**
 * id is the numeric code sent to the server; gender is the label the spinner shows.
 */
public class GenderBean {
    private int id;
    private String gender;

    public GenderBean(int id, String gender) {
        this.id = id;
        this.gender = gender;
    }

    public int getId() {
        return id;
    }

    public String getGender() {
        return gender;
    }
}
