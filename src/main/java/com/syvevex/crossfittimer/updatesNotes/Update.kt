/*
 * Holds one update note that Gson fills from the JSON keys "name" and "news".
 */
package com.syvevex.crossfittimer.updatesNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Stops code shrinking from removing or renaming the class, so Gson reflection still finds its
 * fields.
 */
@Keep
data class UpdateNote(
    @SerializedName("name")
    val title: String,
    @SerializedName("news")
    val news: ArrayList<String>
)
