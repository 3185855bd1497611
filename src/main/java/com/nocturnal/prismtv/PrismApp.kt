/*
 * The Application the app's files import.
 */
package com.nocturnal.prismtv

import android.app.Application

class PrismApp : Application()
