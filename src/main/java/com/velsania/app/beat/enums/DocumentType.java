/*
 * Maps each document constant, all declared in numbered 1 and 2 pairs, to consecutive integer
 * codes 0 through 21.
 */
package com.velsania.app.beat.enums;

public enum DocumentType {

    AADHAR_CARD1(0),
    AADHAR_CARD2(1),
    PASSPORT1(2),
    PASSPORT2(3),
    VOTER_ID1(4),
    VOTER_ID2(5),
    OTHER1(6),
    OTHER2(7),
    GST_CERTIFICATE1(8),
    GST_CERTIFICATE2(9),
    BSNL_BILL1(10),
    BSNL_BILL2(11),
    BANK_STATEMENT1(12),
    BANK_STATEMENT2(13),
    SHOP_LICENSE1(14),
    SHOP_LICENSE2(15),
    DRIVING_LICENSE1(16),
    DRIVING_LICENSE2(17),
    PANCARD1(18),
    PANCARD2(19),
    OTHERS1(20),
    OTHERS2(21);

    /**
     * Codes follow declaration order, so ordinal() and value agree for every constant.
     */
    public int value;

    DocumentType(int value) {
        this.value = value;
    }
}
