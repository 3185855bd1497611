/*
 * The launcher activity: creates the MainViewModel over the application's container, with a
 * scope that lives as long as the activity, and loads the catalog, then refreshes the TV home
 * screen's channel; it runs the playlists' auto refresh and the guide reminder checks.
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
import unnamed.PlaylistRefreshJob
import unnamed.RootScreen
import unnamed.Screen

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
        // The playlists' auto refresh (kind 0) and the guide reminders (kind 1) run while the activity does.
        scope.launch(block = PlaylistRefreshJob(viewModel, viewModel.app, null) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = PlaylistRefreshJob(viewModel.app, viewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    /** BACK closes the top overlay (playback with its own), else goes back to home; at home it does what Android does. */
    @Deprecated("Kept for the renderer's BACK")
    override fun onBackPressed() {
        when {
            viewModel.pendingDialogs.isNotEmpty() -> viewModel.dismissDialog()
            viewModel.currentScreen.value != Screen.HOME -> viewModel.currentScreen.value = Screen.HOME
            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
