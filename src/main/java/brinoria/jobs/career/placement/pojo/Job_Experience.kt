/*
 * Gson wrapper whose list field receives the parsed Experience entries of a response.
 */
package brinoria.jobs.career.placement.pojo

data class Job_Experience(
    val list: ArrayList<Experience>
)
