/*
 * Gson model pairing a skill name with its id, bound through the "skills" key.
 */
package brinoria.jobs.career.placement.pojo

data class Skils(val id:String, val skills:String
)
