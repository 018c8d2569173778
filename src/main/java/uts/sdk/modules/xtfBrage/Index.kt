/*
 * Wraps a badge library and the Android notification service for a uni-app plugin: badge count,
 * notification permission check, opening notification settings, and posting or cancelling
 * notifications. Each call asserts the current uni activity is non-null, so it throws when none is
 * attached. The ByJs functions adapt JS callbacks and JSON objects to the Kotlin functions.
 */
package uts.sdk.modules.xtfBrage

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import io.dcloud.uts.compareTo
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback

import me.leolin.shortcutbadger.ShortcutBadger

fun showBrage(num: Number) {
	// Zero or negative counts clear the badge; a fractional count such as 2.7 becomes 2 through
	// toInt.
	if (num > 0) {
		ShortcutBadger.applyCount(UTSAndroid.getUniActivity()!!, num.toInt())
	} else {
		ShortcutBadger.removeCount(UTSAndroid.getUniActivity()!!)
	}
}

fun isXiaomiDevice(): Boolean {
	// Lowercasing first means "Xiaomi" and "XIAOMI" both match.
	if (Build.MANUFACTURER.toLowerCase() == "xiaomi") {
		return true
	}
	return false
}
fun checkAppNotification(callback: (r: Boolean) -> Unit) {
	callback(ShortcutBadger.checkAppNotification(UTSAndroid.getUniActivity()!!))
}
fun onOpenNotificationSetting(callbak: (on: Boolean) -> Unit) {
	// 从设置页返回后重新检查通知权限
	UTSAndroid.onAppActivityResume(fun(){
		UTSAndroid.offAppActivityResume()
		checkAppNotification(callbak)
	})
	ShortcutBadger.goNotificationSetting(UTSAndroid.getUniActivity()!!)
}

/**
 * 发送Notifation消息
 */
fun sendNotifation(para:NotifationPara){
	// Defaults are written back into para, so the caller's object keeps them; title and content
	// have no default and must be set.
	if (para.id == null) {
		para.id = 6234542
	}
	if (para.channelId == null) {
		para.channelId = "keeplive"
	}
	if (para.channelName == null) {
		para.channelName = "keeplive"
	}
	if (para.channelSound == null) {
		para.channelSound = false
	}
	if (para.showBrage == null) {
		para.showBrage = true
	}
	if (para.count == null) {
		para.count = 1
	}
	ShortcutBadger.showNofation(UTSAndroid.getUniActivity()!!,para.channelId!!,para.channelName!!,para.channelSound!!,para.showBrage!!,para.id!!.toInt(),para.title!!,para.content!!,para.count!!.toInt())
}

/**
 * 取消Notifation消息
 */
fun cancelNotifation(id:Number = 6234542){
	// The default id matches sendNotifation's, so both defaults target the same notification.
	val notificationManager = UTSAndroid.getAppContext()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;
	notificationManager.cancel(id.toInt())
}


/**************** 供JS调用的接口 ********************/

fun showBrageByJs(num: Number): Unit {
	showBrage(num)
}
fun isXiaomiDeviceByJs(): Boolean {
	return isXiaomiDevice()
}
fun checkAppNotificationByJs(callback: UTSCallback) {
	// The wrapper is cached in fnJS, so repeated calls with this callback reuse it.
	if (callback.fnJS == null) {
		callback.fnJS = fun(a:Boolean){
			callback.invoke(a)
		}
	}
	checkAppNotification(callback.fnJS as (r: Boolean) -> Unit)
}
fun onOpenNotificationSettingByJs(callbak: UTSCallback) {
	if (callbak.fnJS == null) {
		callbak.fnJS = fun(a:Boolean){
			callbak.invoke(a)
		}
	}
	onOpenNotificationSetting(callbak.fnJS as (on: Boolean) -> Unit)
}
/**
 * 发送Notifation消息
 */
fun sendNotifationByJs(para:NotifationParaJSONObject){
	// Copies into a fresh object, so defaults filled later never reach para.
	sendNotifation(NotifationPara(para.id,para.title,para.content,para.channelId,para.channelName,para.channelSound,para.showBrage,para.count))
}
/**
 * 取消Notifation消息
 */
fun cancelNotifationByJs(id:Number = 6234542){
	cancelNotifation(id)
}
