/*
 * Plain value pairing a name with a needed invite count, compared by both fields.
 */
package app.api

data class InviteProgress(
    val needInviteCount: Int = 0,

    val name: String = ""
)
