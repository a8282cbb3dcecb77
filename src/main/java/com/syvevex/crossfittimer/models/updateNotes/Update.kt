/*
 * Gson-mapped update note holding a name and its list of news strings.
 */
package com.syvevex.crossfittimer.models.updateNotes

import com.google.gson.annotations.SerializedName

data class Update(
    @SerializedName("name")
    val name: String?,
    @SerializedName("news")
    val news: ArrayList<String>?
)
