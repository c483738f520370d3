/*
 * Gson wrapper whose list field receives the parsed Workmode entries of a response.
 */
package brinoria.jobs.career.placement.pojo

data class Job_Workmode(
    val list: ArrayList<Workmode>
)
