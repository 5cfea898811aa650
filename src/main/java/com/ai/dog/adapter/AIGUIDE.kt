/*
 * Declares three constants with no properties or behaviour attached.
 */
package com.ai.dog.adapter

enum class AIGUIDE {
    Wikipedia,
    Assistant,
    Program
}
