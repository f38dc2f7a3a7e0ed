/*
 * Declares a Dagger scope for bindings held once per router component.
 */
package com.telnotia.push

import javax.inject.Scope
import kotlin.annotation.Retention

@Scope
@Retention
annotation class NotificationRouterComponentScope
