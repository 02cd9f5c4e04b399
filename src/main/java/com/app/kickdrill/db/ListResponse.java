package com.app.kickdrill.db;

import java.util.ArrayList;

/**
 * A JSON array answer: Gson fills it as a list of T.
 */
public class ListResponse<T> extends ArrayList<T> implements MasterPojo {
}
