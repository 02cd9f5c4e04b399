package com.app.kickdrill.db;

import java.io.Serializable;

/**
 * Marks a model that the web-service callers and adapters can carry; models travel in intents and
 * bundles, so it is Serializable.
 */
public interface MasterPojo extends Serializable {
}
