/*
 * The launcher activity: creates the MainViewModel over the application's container, with a
 * scope that lives as long as the activity, and loads the catalog.
 */
package com.nocturnal.prismtv

import android.app.Activity
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.MainViewModel

class MainActivity : Activity() {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    lateinit var viewModel: MainViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = MainViewModel((application as PrismApp).container, scope)
        scope.launch { viewModel.refreshCatalog() }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
