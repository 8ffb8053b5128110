package app.api

import json.JsonKey

class DramaCategory {
    @field:JsonKey("categoryId")
    private val categoryId: String = ""

    /**
     * The only readable member; categoryId stays private.
     */
    @field:JsonKey("categoryName")
    val categoryName: String = ""
}
