/*
 * Holds a language id and display name. The two-argument constructor sets both fields, the empty
 * constructor leaves them null, and toString returns the name.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class LanguageData implements MasterPojo {

    public String langId;
    public String language;

    public LanguageData(String langId, String language) {
        this.langId = langId;
        this.language = language;
    }

    public LanguageData() {
    }

    @Override
    public String toString() {
        return language;
    }
}
