/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.velsania.app.beat;

public class DataBindingInfo {}
