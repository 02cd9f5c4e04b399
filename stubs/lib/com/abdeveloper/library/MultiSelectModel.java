package com.abdeveloper.library;

/**
 * Stand-in for the Android-Multi-Select-Dialog library (com.abdeveloper.library, not served): one
 * entry of a {@link MultiSelectDialog}, an id and the name shown for it.
 */
public class MultiSelectModel {
    final int id;
    final String name;

    public MultiSelectModel(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
