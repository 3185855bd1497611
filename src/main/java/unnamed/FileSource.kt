/*
 * One backup file the restore list shows: the file, when it was written, and the note saved beside
 * it (the device it came from), empty when there is none.
 */
package unnamed

import java.io.File

class FileSource(@JvmField val file: File, @JvmField val timestamp: Long, @JvmField val deviceName: String)
