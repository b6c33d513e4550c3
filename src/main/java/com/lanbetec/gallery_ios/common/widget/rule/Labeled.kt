/*
 * Lets an object expose a text, which may be null, through getText.
 */
package com.lanbetec.gallery_ios.common.widget.rule

interface Labeled {
    fun getText(): String?
}
