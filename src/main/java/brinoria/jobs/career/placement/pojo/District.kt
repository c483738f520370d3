/*
 * Gson model for one district entry, with fields bound by property name, all as strings.
 */
package brinoria.jobs.career.placement.pojo

data class District(
    val count: String,
    val district: String,
    val district_english: String,
    val district_id: String,
    val old_count: String
)
