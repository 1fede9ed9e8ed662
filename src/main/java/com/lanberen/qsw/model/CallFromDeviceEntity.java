/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.lanberen.qsw.model;

public class CallFromDeviceEntity {
}
