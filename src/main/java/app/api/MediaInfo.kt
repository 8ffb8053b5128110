/*
 * Holds media and company details that Gson fills from JSON and that can travel between Android
 * components as a Parcelable. Setters are private, so values come only from Gson, the no-argument
 * constructor's empty defaults or the parcel constructor. The parcel constructor reads the seven
 * strings in exactly the order writeToParcel writes them, and reordering one side without the
 * other would shift values into the wrong fields.
 */
package app.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MediaInfo : Parcelable {
    @SerializedName("mediaId")
    var mediaId: String? = ""
        private set

    @SerializedName("mediaName")
    var mediaName: String? = ""
        private set

    @SerializedName("mediaAvatar")
    var mediaAvatar: String? = ""
        private set

    @SerializedName("companyName")
    var companyName: String? = ""
        private set

    @SerializedName("companyCode")
    var companyCode: String? = ""
        private set

    @SerializedName("companyTypeName")
    var companyTypeName: String? = ""
        private set

    @SerializedName("authInfo")
    var authInfo: String? = ""
        private set

    /**
     * Leaves every field as an empty string, and Gson can use it before filling fields.
     */
    constructor()

    /**
     * Null strings read from the parcel stay null here, unlike the empty defaults.
     */
    constructor(parcelIn: Parcel) : this() {
        mediaId = parcelIn.readString()
        mediaName = parcelIn.readString()
        mediaAvatar = parcelIn.readString()
        companyName = parcelIn.readString()
        companyCode = parcelIn.readString()
        companyTypeName = parcelIn.readString()
        authInfo = parcelIn.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaId)
        parcel.writeString(mediaName)
        parcel.writeString(mediaAvatar)
        parcel.writeString(companyName)
        parcel.writeString(companyCode)
        parcel.writeString(companyTypeName)
        parcel.writeString(authInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = MediaInfoCreator()
    }

    class MediaInfoCreator : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(source: Parcel): MediaInfo {
            return MediaInfo(source)
        }
        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
