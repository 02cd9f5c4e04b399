/*
 * Maps each attachment kind to a fixed integer code, 0 through 7, read through the public value
 * field.
 */
package com.velsania.app.beat.enums;

public enum AttachmentType {
    MECHANIC(0),
    KYC1(1),
    KYC2(2),
    KYC3(3),
    PASSBOOK_FRONT_PAGE(4),
    REDEEMED_PASSBOOK(5),
    GIFT_ONE(6),
    GIFT_TWO(7);

    public int value;

    AttachmentType(int value) {
        this.value = value;
    }
}
