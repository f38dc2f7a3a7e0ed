/*
 * Scope annotation that makes the repository, logger and manager one instance per component.
 */
package com.telnotia.push

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PushSettingsComponentScope
