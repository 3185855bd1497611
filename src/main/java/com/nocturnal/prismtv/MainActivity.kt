/*
 * The launcher activity: creates the MainViewModel over the application's container, with a
 * scope that lives as long as the activity, and loads the catalog, then refreshes the TV home
 * screen's channel.
 */
package com.nocturnal.prismtv

import android.app.Activity
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ComposeRootView
import unnamed.HomeRowsUpdater
import unnamed.MainViewModel
import unnamed.RootScreen

class MainActivity : Activity() {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    lateinit var viewModel: MainViewModel
        private set

    /** The renderer view that shows the composed screens. */
    lateinit var rootView: ComposeRootView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = MainViewModel((application as PrismApp).container, scope)
        viewModel.activity = this
        rootView = ComposeRootView(this)
        setContentView(rootView)
        rootView.setContent { RootScreen.Root(viewModel, it) }
        scope.launch {
            viewModel.refreshCatalog()
            // The TV home screen's channel follows the catalog of the profile just loaded.
            with(viewModel.app) { scope.launch { HomeRowsUpdater(context, prefs(), database()).run() } }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
