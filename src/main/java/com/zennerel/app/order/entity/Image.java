/*
 * Abstraction that exposes a single image path string to callers.
 */
package com.zennerel.app.order.entity;

public interface Image {
    String getImagePath();
}
