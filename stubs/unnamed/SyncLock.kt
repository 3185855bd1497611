/*
 * Stand-in for kotlinx-coroutines' Mutex under the name the files use: a lock taken with tryLock
 * and released with unlock, handing on to the served Mutex.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class SyncLock : Mutex by Mutex()
