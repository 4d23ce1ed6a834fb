/*
 * Holds the token and the id of the tree to delete. It has setters only, so its fields serve only
 * as the serialized body.
 */
package com.zennerel.app.tree.bean;

/**
 * Request body of /Api/Seed/Delete.
 */
public class DeleteTreeReq {
    private String Token;
    private int SeedId;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setSeedId(int SeedId) {
        this.SeedId = SeedId;
    }
}
