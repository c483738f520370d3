/*
 * Gson model pairing a qualification name with its id, both as strings.
 */
package brinoria.jobs.career.placement.pojo

data class Qualification(val id:String, val qualification:String
)
