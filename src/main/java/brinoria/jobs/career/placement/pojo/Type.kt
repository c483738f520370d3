package brinoria.jobs.career.placement.pojo

/**
 * One job type of the filter (Job_Type.list): id and its English name.
 */
data class Type(val id: String, val english: String)
