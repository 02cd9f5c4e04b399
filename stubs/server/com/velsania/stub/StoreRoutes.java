package com.velsania.stub;

import com.google.gson.JsonObject;

/**
 * Stand-in for the app store, whose page the version check after a sync reads: the page of an
 * app (store/apps/details?id=PACKAGE) is a small HTML page where the element "Current Version"
 * has a sibling holding the published version of that app, taken from the data's "storeVersions".
 */
class StoreRoutes implements BeatServer.Routes {

    @Override
    public void register(BeatServer server) {
        server.on("GET", "store/apps/details", request -> {
            JsonObject versions = server.data().getAsJsonObject("storeVersions");
            String id = request.q("id");
            if (id == null || !versions.has(id))
                return BeatServer.Reply.error(404, "No such app: " + id);
            BeatServer.Reply page = new BeatServer.Reply(200, "<html><body><div><div>Current Version</div><span>"
                    + versions.get(id).getAsString() + "</span></div></body></html>");
            page.type = "text/html; charset=utf-8";
            return page;
        });
    }
}
