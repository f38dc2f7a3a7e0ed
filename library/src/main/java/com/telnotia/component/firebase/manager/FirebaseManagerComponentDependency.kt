/*
 * The contract through which other components reach the Firebase token store.
 */
package com.telnotia.component.firebase.manager

interface FirebaseManagerComponentDependency {
    val firebaseManager: IFirebaseManager
}
