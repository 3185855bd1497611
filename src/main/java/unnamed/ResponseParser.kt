/*
 * SportsJsonMapper under the name ScoreboardLambda gives the reader of the F1 race (kind 12, the
 * mapper's mode 12).
 */
package unnamed

class ResponseParser(kind: Int) : SportsJsonMapper(kind.toByte())
