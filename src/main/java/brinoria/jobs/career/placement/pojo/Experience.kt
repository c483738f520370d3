/*
 * Gson model pairing an experience label with its id, both as strings.
 */
package brinoria.jobs.career.placement.pojo

data class Experience(
    val experience: String,
    val id: String
)
