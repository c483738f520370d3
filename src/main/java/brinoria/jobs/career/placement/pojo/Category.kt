/*
 * Gson model for one job category, mapping hyphenated JSON keys onto Kotlin-legal property names.
 */
package brinoria.jobs.career.placement.pojo

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    val id: String,

    @SerializedName("job-cat")
    val job_cat: String,

    @SerializedName("job-cat-english")
    val job_cat_english: String,

    @SerializedName("jobCount")
    val jobCount: String

)
