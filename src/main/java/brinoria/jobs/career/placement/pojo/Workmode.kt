package brinoria.jobs.career.placement.pojo

/**
 * One work mode of the filter (Job_Workmode.list).
 */
data class Workmode(val id: String, val workmode: String)
