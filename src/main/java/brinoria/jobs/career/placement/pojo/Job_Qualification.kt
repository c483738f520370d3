/*
 * Gson wrapper whose list field receives the parsed Qualification entries of a response.
 */
package brinoria.jobs.career.placement.pojo

data class Job_Qualification(
    val list: ArrayList<Qualification>
)
