/*
 * Gson wrapper for Type entries, where list is nullable and callers must handle its absence.
 */
package brinoria.jobs.career.placement.pojo

data class Job_Type(
    val list: ArrayList<Type>? = null
)
