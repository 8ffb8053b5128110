/*
 * Mutable holder whose fields start as empty strings, zeros, an empty list and a mode of 1.
 */
package com.tools.app.mvi

class SessionState {
    var name: String = ""
    var title: String = ""
    var locale: String = ""
    var timestamp: Long = 0
    var count: Int = 0
    var index: Int = 0
    var pairs: List<Pair<Int, Long>> = emptyList()
    var mode: Int = 1

    companion object
}
