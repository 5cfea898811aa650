/*
 * Stand-in for the Matisse image picker: the engine that would draw the picker's thumbnails.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
