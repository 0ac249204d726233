/*
 * Actions the layout triggers: share, copy, clear and paste text.
 */
package com.bravaro.lengthtext.ui

interface TextLengthEventListener {
    fun share(text: String)
    fun copy(text: String)
    fun delete()
    fun paste()
}
