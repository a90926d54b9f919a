package com.selvivia.miyu.entity;

/**
 * How many cards one signed-in user has swiped; equal to another by its token (the user id).
 */
public class LoginCiSuBean {
    private String token;
    private int cisu;

    public LoginCiSuBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCisu() {
        return cisu;
    }

    public void setCisu(int cisu) {
        this.cisu = cisu;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoginCiSuBean && token != null && token.equals(((LoginCiSuBean) o).token);
    }

    @Override
    public int hashCode() {
        return token == null ? 0 : token.hashCode();
    }
}
