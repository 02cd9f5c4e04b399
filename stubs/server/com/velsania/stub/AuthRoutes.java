package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Company set-up and login: InitialConfig maps a company code to the company and its API URL (this
 * server); ValidateUser checks a login id and password against the users and hands out a token.
 */
class AuthRoutes implements BeatServer.Routes {

    @Override
    public void register(BeatServer server) {
        server.on("GET", "InitialConfig", request -> {
            String code = request.q("COMPCODE");
            JsonArray result = new JsonArray();
            for (JsonElement c : server.list("companies")) {
                JsonObject company = c.getAsJsonObject();
                if (code != null && code.equalsIgnoreCase(company.get("code").getAsString())) {
                    JsonObject details = new JsonObject();
                    details.addProperty("COMPANYNAME", company.get("name").getAsString());
                    details.addProperty("COMPID", company.get("id").getAsString());
                    details.addProperty("LOGOURL", "");
                    details.addProperty("APIURL", server.url());
                    result.add(details);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("RESULT", result);
            return BeatServer.Reply.ok(answer);
        });

        server.on("POST", "ValidateUser", request -> {
            String loginId = request.q("USERID");
            String password = request.q("Password");
            JsonArray result = new JsonArray();
            for (JsonElement u : server.list("users")) {
                JsonObject user = u.getAsJsonObject();
                if (user.get("loginId").getAsString().equalsIgnoreCase(loginId)
                        && user.get("password").getAsString().equals(password)) {
                    String token = UUID.randomUUID().toString();
                    user.addProperty("token", token);
                    JsonObject details = new JsonObject();
                    details.addProperty("USERID", user.get("userId").getAsInt());
                    details.addProperty("USERNAME", user.get("userName").getAsString());
                    details.addProperty("LOGINID", user.get("loginId").getAsString());
                    details.addProperty("UTYPEID", user.get("userTypeId").getAsInt());
                    details.addProperty("TOEKN", token);
                    details.addProperty("ExpiresOn", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                            .format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000)));
                    result.add(details);
                }
            }
            return BeatServer.Reply.ok(result);
        });
    }
}
