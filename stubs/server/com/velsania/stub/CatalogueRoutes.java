package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Product catalogue attachments: the list of an item's attachments, and one attachment's
 * file, from "catalogueAttachments" in data/catalogue.json.
 */
class CatalogueRoutes implements BeatServer.Routes {

    @Override
    public void register(BeatServer server) {
        server.on("GET", "/api/Sync/DownloadItemAttachments", request -> {
            JsonArray result = new JsonArray();
            for (JsonElement a : server.list("catalogueAttachments")) {
                JsonObject attachment = a.getAsJsonObject();
                if (attachment.get("ITEMID").getAsString().equals(request.q("MID"))) {
                    JsonObject row = attachment.deepCopy();
                    row.remove("CONTENT");
                    result.add(row);
                }
            }
            return BeatServer.Reply.ok(result);
        });

        server.on("GET", "/api/Sync/GetAttachment", request -> {
            for (JsonElement a : server.list("catalogueAttachments")) {
                JsonObject attachment = a.getAsJsonObject();
                if (attachment.get("ITEMID").getAsString().equals(request.q("MID"))
                        && attachment.get("FILEID").getAsString().equals(request.q("FILEID")))
                    return BeatServer.Reply.ok(attachment.get("CONTENT").getAsString());
            }
            return BeatServer.Reply.error(404, "No such attachment");
        });
    }
}
