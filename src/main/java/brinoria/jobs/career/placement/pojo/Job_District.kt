/*
 * Gson wrapper whose list field receives the parsed District entries of a response.
 */
package brinoria.jobs.career.placement.pojo

data class Job_District(
    val list: ArrayList<District>
)
