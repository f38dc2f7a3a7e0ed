/*
 * Declares what this component offers to dependent graphs: the settings manager.
 */
package com.telnotia.push

import com.telnotia.push.settings.IPushSettingsManager

interface PushSettingsComponentDependency {

    val manager: IPushSettingsManager
}
