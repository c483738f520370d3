package brinoria.jobs.career.placement.pojo

import na.b_2

/**
 * jobCount is a String, so parse it before doing arithmetic or numeric sorting.
 */
data class Category(
    @b_2("id")
    val id: String,

    @b_2("job-cat")
    val job_cat: String,

    @b_2("job-cat-english")
    val job_cat_english: String,

    @b_2("jobCount")
    val jobCount: String

)
