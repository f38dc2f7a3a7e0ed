/*
 * Reports failed repository reads and writes, naming the preference key involved.
 */
package com.telnotia.push.repository.logger

interface IPushSettingsRepositoryLogger {

    fun logGetterException(fieldKey: String, e: Exception)
    fun logSetterException(fieldKey: String, e: Exception)
}
