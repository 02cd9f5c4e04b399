/*
 * Wraps a single public String value and has no JSON annotations.
 */
package com.velsania.app.beat.models;

public class Product {
    public String value;
}
