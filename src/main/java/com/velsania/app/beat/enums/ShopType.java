/*
 * Maps SHOP_PHOTO1 to SHOP_PHOTO5 and SIGN_PHOTO to integer codes 0 through 5.
 */
package com.velsania.app.beat.enums;

public enum ShopType {
    SHOP_PHOTO1(0),
    SHOP_PHOTO2(1),
    SHOP_PHOTO3(2),
    SHOP_PHOTO4(3),
    SHOP_PHOTO5(4),
    SIGN_PHOTO(5);

    public int value;

    ShopType(int value) {
        this.value = value;
    }
}
