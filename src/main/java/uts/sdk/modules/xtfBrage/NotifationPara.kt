/*
 * Holds notification parameters, all nullable so sendNotifation fills only missing ones; the JSON
 * subclass only adds a type for JS objects.
 */
package uts.sdk.modules.xtfBrage

import io.dcloud.uts.UTSObject

open class NotifationPara(
	var id: Number? = null,
	var title: String? = null,
	var content: String? = null,
	var channelId: String? = null,
	var channelName: String? = null,
	var channelSound: Boolean? = null,
	var showBrage: Boolean? = null,
	var count: Number? = null
) : UTSObject() {

}

open class NotifationParaJSONObject : NotifationPara()
