/*
 * A viewer profile from the profile table. A kids profile's category is what PageDatabase keeps
 * as the active category when the profile is chosen.
 */
package unnamed

class Profile(@JvmField val color: Int, @JvmField val id: Long, @JvmField val name: String, @JvmField val kids: Boolean) {
    val category: Boolean get() = kids
}
