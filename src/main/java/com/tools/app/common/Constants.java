/*
 * Final class with no members, so it declares no constants and cannot be subclassed.
 */
package com.tools.app.common;

public final class Constants {
}
