/*
 * Gson wrapper whose list field receives the parsed Sub_Qualification entries of a response.
 */
package brinoria.jobs.career.placement.pojo

data class Job_Sub_Qualification(
    val list: ArrayList<Sub_Qualification>
)
