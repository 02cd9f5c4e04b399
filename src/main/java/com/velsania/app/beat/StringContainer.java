package com.velsania.app.beat;

/**
 * Marks a class that holds texts of the screens (the filter dialog); it declares none itself.
 */
public interface StringContainer {
}
