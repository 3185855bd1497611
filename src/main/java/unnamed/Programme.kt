/*
 * One programme of the guide, as the programme table holds it: its title, when it starts and
 * ends (milliseconds since 1970) and its description.
 */
package unnamed

data class Programme(
    @JvmField val title: String,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val description: String?,
)
