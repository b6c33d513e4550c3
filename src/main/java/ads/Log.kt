/*
 * Forwards each tag and message unchanged to Logger.log.
 */
package ads

/**
 * Writes one line of the ads log under [tag].
 */
fun log(tag: String, message: String) {
    Logger.log(tag, message)
}
