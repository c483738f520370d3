/*
 * Gson wrapper whose list field receives the parsed Category entries of a response.
 */
package brinoria.jobs.career.placement.pojo

data class Job_Category(
    val list: ArrayList<Category>
)
