/*
 * Generic callback with one method that receives a single value of type T.
 */
package com.tools.app.common;

public interface Task<T> {
    void call(T value);
}
