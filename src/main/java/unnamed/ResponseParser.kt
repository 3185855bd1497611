/*
 * The reader of a sports feed answer that ScoreboardLambda hands HttpJson: kind 12 reads the F1
 * race, through the race parser that SportsJsonMapper (mode 12) provides.
 */
package unnamed

class ResponseParser(private val kind: Int) : Invokable {
    override fun invoke(value: Any?): Any? = (ScoreboardRepository.raceParser ?: throw IllegalStateException("no race parser")).invoke(value)
}
