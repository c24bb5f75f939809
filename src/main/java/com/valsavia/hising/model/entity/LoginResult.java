/*
 * Holds only a token string for a login outcome.
 */
package com.valsavia.hising.model.entity;

public class LoginResult {
    public String token;
}
