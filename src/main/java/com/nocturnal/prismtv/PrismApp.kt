/*
 * The Application the app's files import: it builds the app's AppContainer once, at start, keeps
 * it for every screen and service, and starts the check of the ad-free purchase.
 */
package com.nocturnal.prismtv

import android.app.Application
import unnamed.AppContainer
import unnamed.AppLifecycleTracker

class PrismApp : Application() {

    lateinit var container: AppContainer
        private set

    override fun onCreate() {
        super.onCreate()
        AppLifecycleTracker.attach(this)
        container = AppContainer(this)
        container.purchases().connect()
    }
}
