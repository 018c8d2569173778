package uts.sdk.modules.xtfBrage

import android.app.Notification
import android.app.NotificationManager
import android.provider.Settings
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UniActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

// The start: the host page makes its calls and prints the answers.
@RunWith(RobolectricTestRunner::class)
class Example {
	@Test
	fun start() {
		val page = Robolectric.buildActivity(UniActivity::class.java).setup()
		val print = UTSCallback { println(it[0]) }
		showBrageByJs(3)
		println(isXiaomiDeviceByJs())
		checkAppNotificationByJs(print)
		onOpenNotificationSettingByJs(print)
		page.pause().resume()
		sendNotifationByJs(NotifationParaJSONObject().apply { title = "Hello"; content = "from xtfBrage" })
		cancelNotifationByJs()
	}
}

@RunWith(RobolectricTestRunner::class)
class IndexTest {
	val page = Robolectric.buildActivity(UniActivity::class.java).setup()
	val notifications = shadowOf(page.get().getSystemService(NotificationManager::class.java))
	val answers = mutableListOf<Any?>()
	val callback = UTSCallback { answers.add(it[0]) }

	fun send() = sendNotifationByJs(NotifationParaJSONObject().apply { title = "t"; content = "c" })

	@Test
	fun badge() {
		showBrageByJs(3)
		showBrageByJs(0)
		assertEquals(listOf(3, 0), shadowOf(page.get().application).broadcastIntents.map { it.getIntExtra("badge_count", -1) })
	}

	@Test
	fun xiaomi() {
		assertEquals(false, isXiaomiDeviceByJs())
		ShadowBuild.setManufacturer("XiaoMi")
		assertEquals(true, isXiaomiDeviceByJs())
	}

	@Test
	fun check() {
		checkAppNotificationByJs(callback)
		notifications.setNotificationsEnabled(false)
		checkAppNotificationByJs(callback)
		assertEquals(listOf(true, false), answers)
	}

	@Test
	fun settings() {
		onOpenNotificationSettingByJs(callback)
		assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(page.get()).nextStartedActivity.action)
		notifications.setNotificationsEnabled(false)
		page.pause().resume().pause().resume()
		assertEquals(listOf(false), answers)
	}

	@Test
	fun sendDefaults() {
		send()
		assertEquals(listOf("keeplive", 1, "t"), notifications.getNotification(6234542).run { listOf(channelId, number, extras.getString(Notification.EXTRA_TITLE)) })
	}

	@Test
	fun cancelDefault() {
		send()
		cancelNotifationByJs()
		assertEquals(0, notifications.size())
	}
}
