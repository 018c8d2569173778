// Stand-in for the uni-app runtime that loads the plug-in: only what the plug-in calls.
package io.dcloud.uts

import android.app.Activity

open class UTSObject

class UTSCallback(val fn: (Array<out Any?>) -> Unit) {
	var fnJS: Any? = null
	fun invoke(vararg args: Any?) = fn(args)
}

operator fun Number.compareTo(other: Number) = toDouble().compareTo(other.toDouble())

fun String.toLowerCase() = lowercase()

object UTSAndroid {
	var activity: Activity? = null
	val resumeListeners = mutableListOf<() -> Unit>()
	fun getUniActivity() = activity
	fun getAppContext() = activity?.applicationContext
	fun onAppActivityResume(callback: () -> Unit) = resumeListeners.add(callback)
	fun offAppActivityResume() = resumeListeners.clear()
}

// The host's page: it hands itself over and runs the resume listeners.
class UniActivity : Activity() {
	override fun onResume() {
		super.onResume()
		UTSAndroid.activity = this
		UTSAndroid.resumeListeners.toList().forEach { it() }
	}
}
