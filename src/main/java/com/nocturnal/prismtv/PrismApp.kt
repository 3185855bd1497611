/*
 * The Application the app's files import: it builds the app's AppContainer once, at start, and
 * keeps it for every screen and service.
 */
package com.nocturnal.prismtv

import android.app.Application
import unnamed.AppContainer

class PrismApp : Application() {

    lateinit var container: AppContainer
        private set

    override fun onCreate() {
        super.onCreate()
        container = AppContainer(this)
    }
}
