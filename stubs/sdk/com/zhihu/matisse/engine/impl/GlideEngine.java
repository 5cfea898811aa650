/*
 * Stand-in for the Matisse image picker: the Glide-backed thumbnail engine.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
