package brinoria.jobs.career.placement.pojo

/**
 * One course of a qualification (Job_Sub_Qualification.list).
 */
data class Sub_Qualification(val id: String, val course: String)
