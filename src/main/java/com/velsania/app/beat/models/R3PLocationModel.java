/*
 * Declares an empty class with no fields and no MasterPojo interface.
 */
package com.velsania.app.beat.models;

public class R3PLocationModel {

}
