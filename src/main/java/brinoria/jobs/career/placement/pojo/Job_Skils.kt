/*
 * Gson wrapper whose list field receives the parsed Skils entries of a response.
 */
package brinoria.jobs.career.placement.pojo

data class Job_Skils(
    val list: ArrayList<Skils>
)
