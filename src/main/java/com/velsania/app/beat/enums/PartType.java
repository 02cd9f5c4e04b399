/*
 * Single part kind whose integer code is 1, not its ordinal 0.
 */
package com.velsania.app.beat.enums;

public enum PartType {
    OLD_PART(1);
    public int value;

    PartType(int value) {
        this.value = value;
    }

}
