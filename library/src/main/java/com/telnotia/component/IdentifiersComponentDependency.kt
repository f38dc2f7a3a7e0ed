/*
 * Exposes the two identifier providers; they are unscoped, so each read gives a fresh instance.
 */
package com.telnotia.component

/**
 * Device identifiers, used in subreg and as URL macros.
 */
interface IdentifiersComponentDependency {
    val androidIdProvider: AndroidIdProvider
    val androidVersionProvider: AndroidVersionProvider
}
