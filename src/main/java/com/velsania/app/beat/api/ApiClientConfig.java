package com.velsania.app.beat.api;

import retrofit2.Retrofit;

/**
 * Client of the company set-up server, which maps a company code to its API URL. Its address is
 * the setting "beat.config.url" (a system property), by default a server on this machine.
 */
public class ApiClientConfig {
    public static final String CONFIG_URL_SETTING = "beat.config.url";
    private static final String DEFAULT_CONFIG_URL = "http://127.0.0.1:18080/";

    public static Retrofit getClient() {
        return ApiClient.getClient(System.getProperty(CONFIG_URL_SETTING, DEFAULT_CONFIG_URL));
    }
}
