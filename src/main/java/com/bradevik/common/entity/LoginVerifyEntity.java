package com.bradevik.common.entity;

/**
 * Gson response of User/getVerifyUrl. An empty url means no captcha is needed before the code is
 * requested.
 */
public class LoginVerifyEntity {

    /**
     * 人机验证页面url
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
