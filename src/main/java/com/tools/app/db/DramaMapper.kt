/*
 * Builds Drama objects from four sources: a loose key-value map, two API models and the drama
 * SDK's DJXDrama. Each mapper starts from a fresh Drama with default values and copies what its
 * source offers, recording the origin in source (csj for the map and the SDK, api for the API
 * models). Only the SDK mapper fills the free-episode string, so dramas from the other sources
 * start with every episode locked for non-VIP users until free episodes are added.
 */
package com.tools.app.db

import app.api.Drama2
import app.api.DramaDetail
import com.bytedance.sdk.djx.model.DJXDrama
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data

object DramaMapper {
fun fromMap(map: Map<String, Any?>): Drama {
    return Drama().apply {
        try {
            // Safe casts yield the default instead of throwing on another type, so a drama_id held
            // as an Int, say 42, gives 0 rather than 42L.
            dramaId = map["drama_id"] as? Long ?: 0L
            title = map["title"] as? String
            coverImage = map["cover_image"] as? String
            status = map["status"] as? Int ?: 0
            total = map["total"] as? Int ?: 0
            type = map["type"] as? String
            desc = map["desc"] as? String
            scriptName = map["script_name"] as? String
            scriptAuthor = map["script_author"] as? String
            icpNumber = map["icp_number"] as? String
            source = "csj"
        } catch (e: Throwable) {
        }
    }
}

fun fromApiDrama(apiItem: Drama2): Drama {
    return Drama().apply {
        dramaId = apiItem.id
        title = apiItem.name
        coverImage =
            if (apiItem.thumbPhotoPath.isNullOrEmpty()) apiItem.coverImage else apiItem.thumbPhotoPath.orEmpty()
        desc = apiItem.description
        // endStatus true maps to 0 (finished); false or null map to 1 (updating).
        status = if (apiItem.endStatus != true) 1 else 0
        total = apiItem.episodes
        type = apiItem.categoryName.orEmpty()
        source = "api"
        tag = apiItem.labelCode.orEmpty()
        icpNumber = apiItem.versionNumber
        // The heat value goes into the ignored duration field that getHotValueText formats;
        // fromApiItem leaves it at 0.
        duration = apiItem.heatValue
    }
}

fun fromApiItem(apiItem: DramaDetail): Drama {
    return Drama().apply {
        dramaId = apiItem.id
        title = apiItem.name
        coverImage = apiItem.coverImage
        desc = apiItem.description
        status = if (apiItem.endStatus != true) 1 else 0
        total = apiItem.episodes
        type = apiItem.categoryName.orEmpty()
        source = "api"
        tag = apiItem.labelCode.orEmpty()
        icpNumber = apiItem.versionNumber
    }
}

fun fromDjxDrama(djx: DJXDrama): Drama {
    return Drama().apply {
        dramaId = djx.id
        title = djx.title
        coverImage = djx.coverImage
        status = djx.status
        total = djx.total
        type = djx.type
        desc = djx.desc
        scriptName = djx.scriptName
        scriptAuthor = djx.scriptAuthor
        icpNumber = djx.icpNumber

        // Heat for SDK dramas comes from Data.getRandomHeat keyed by the drama id.
        duration = Data.getRandomHeat(djx.id)

        source = "csj"
        // The drama SDK plays the first AppConfig.maxDevices episodes free (its freeSet).
        freeEpisodes = AppConfig.slotList

        tag = "free"
    }
}
}
