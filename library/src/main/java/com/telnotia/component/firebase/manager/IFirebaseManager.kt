/*
 * Read and write access to the current Firebase messaging token.
 */
package com.telnotia.component.firebase.manager

interface IFirebaseManager {
    /**
     * The last token Firebase gave, or null before the first one.
     */
    var firebaseToken: String?
}
