/*
 * Holds the login token that the server returns in exchange for a carrier token.
 */
package com.pelvotix.app.bean;

public class TokenBean {
    public String token;
}
